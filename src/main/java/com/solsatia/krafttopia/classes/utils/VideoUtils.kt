/*
 * Declares a singleton object that has no members.
 */
package com.solsatia.krafttopia.classes.utils

object VideoUtils
