/*
 * Models the response after checkout, whose data carries the main order id from the main_order_id
 * key and a slug string.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CheckoutResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data {
        @SerializedName("main_order_id")
        private String mainOrderId;
        private String slug;
    }
}
