/*
 * Holds an item's details as nested immutable data classes: Data carries the shop, rating, return
 * terms, pricing and variations, and each Variation lists Items that carry their own Pricing and
 * ReturnObject. The types only hold values and share no state, and data-class equality compares
 * every field, nested lists included.
 */
package com.solsatia.krafttopia.domain.models.responses

/**
 * Every field is nullable, so a missing value arrives as null and each use needs a null check.
 * details is the one BaseResponse declares.
 */
data class PDResponse(
    val data: Data?
) : BaseResponse() {
    data class Data(
        val customization: Customization?,
        val delivery: String?,
        val description: String?,
        val favorite: Boolean?,
        val id: Int?,
        val images: List<String>?,
        val pricing: Pricing?,
        val rating: Rating?,
        val return_status: ReturnStatus?,
        val safe_delivery: String?,
        val shop: Shop?,
        val title: String?,
        val variations: List<Variation>?
    ) {
        data class Customization(
            val note: String?,
            val status: Boolean?
        )

        data class Pricing(
            val currency: String?,
            val discount: Int?,
            val old_price: Double?,
            val price: Double?,
            val stock: Int?
        )

        data class Rating(
            val create: Boolean?,
            val reviews: Int?,
            val stars: Int?
        )

        /**
         * policy is typed Any?, so its real type is only known at runtime and a caller needs a
         * type check or cast before using it.
         */
        data class ReturnStatus(
           val days: Int?,
           val note: String?,
           val policy: Any?,
           val status: Boolean?
        )

        data class Shop(
            val id: String?,
            val image: String?,
            val name: String?
        )

        /**
         * This stock field is separate from the stock inside each item's Pricing, and nothing here
         * keeps the two consistent.
         */
        data class Variation(
            val index: Int?,
            val list_items: List<Items>?,
            val stock: Int?,
           val title: String?
        ) {
            data class Items(
                val color: Boolean?,
                val id: Int?,
                val images: List<String>?,
                val index: Int?,
                val name: String?,
                val pricing: Pricing?,
                val return_object: ReturnObject?
            ) {
                /**
                 * This is a different type from Data.Pricing despite the shared name, and it has
                 * no discount field. Code that handles both must name each one by its qualified
                 * name.
                 */
                data class Pricing(
                    val currency: String?,
                    val old_price: Double?,
                    val price: Double?,
                    val stock: Int?
                )

                data class ReturnObject(
                    val index_num: Int?,
                    val main_var_id: Int?,
                    val sub_var_id: Int?,
                    val type: String?
                )
            }
        }
    }
}
