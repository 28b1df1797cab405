/*
 * One video source with its rank, both nullable and null by default.
 */
package com.solsatia.krafttopia.domain.models.beans

data class VideosList(
    val rank: Int? = null,
    val source: String? = null
)
