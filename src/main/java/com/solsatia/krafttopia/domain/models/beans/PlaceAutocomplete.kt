/*
 * Holds one place suggestion as nullable id, address and area text.
 */
package com.solsatia.krafttopia.domain.models.beans

data class PlaceAutocomplete(
    val placeId: CharSequence? = null,
    val address: CharSequence? = null,
    val area: CharSequence? = null
)
