/*
 * Pairs an image address with a mutable flag marking it selected.
 */
package com.solsatia.krafttopia.domain.models.beans

class ImageBean(
    var address: String,
    var isSelected: Boolean
)
