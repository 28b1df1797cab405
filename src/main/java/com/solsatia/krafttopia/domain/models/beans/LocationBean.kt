/*
 * Optional coordinates and address, all null by default; the bottom-sheet flag defaults to false.
 */
package com.solsatia.krafttopia.domain.models.beans

data class LocationBean(
    var lon: Double? = null, // Longitude
    var lat: Double? = null, // Latitude
    var address: String? = null,
    var isBottomSheetOpen: Boolean? = false
)
