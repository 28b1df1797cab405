/*
 * Carries the nullable city, country and region ids returned by an address check.
 */
package com.solsatia.krafttopia.domain.models.responses

data class QuickCheckAddressResponse(
    val data: Data?
) : BaseResponse() {
    data class Data(
        val city_id: Int?,
        val country_id: Int?,
        val region_id: Int?,
    )
}
