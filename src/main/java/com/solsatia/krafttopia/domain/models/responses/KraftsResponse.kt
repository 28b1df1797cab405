/*
 * Holds a page of kraft items together with the total page count.
 */
package com.solsatia.krafttopia.domain.models.responses

import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2

data class KraftsResponse(val data: Data) : BaseResponse() {
    data class Data(val list_items: List<KraftBeanV2>, val total_pages: Int)
}
