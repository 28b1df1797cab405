/*
 * Holds the shop id and promo code sent at checkout, filled through its builder, constructor or
 * setters.
 */
package com.solsatia.krafttopia.domain.models.requests;

import com.google.gson.annotations.SerializedName;

public class CheckoutRequest {
    /**
     * Boxed Long, so a request built without shop_id carries null here.
     */
    private Long shop_id;
    /**
     * Gson writes and reads this field under the key promocode rather than promo_code, while
     * shop_id keeps its field name as the key.
     */
    @SerializedName("promocode")
    private String promo_code;

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }

    public static CheckoutRequestBuilder builder() {
        return new CheckoutRequestBuilder();
    }

    public static class CheckoutRequestBuilder {
        private Long shop_id;
        private String promo_code;

        CheckoutRequestBuilder() {
        }

        public CheckoutRequest build() {
            return new CheckoutRequest(this.shop_id, this.promo_code);
        }

        public CheckoutRequestBuilder promo_code(final String promo_code) {
            this.promo_code = promo_code;
            return this;
        }

        public CheckoutRequestBuilder shop_id(final Long shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        @Override
        public String toString() {
            return "CheckoutRequest.CheckoutRequestBuilder(shop_id=" + this.shop_id + ", promo_code=" + this.promo_code + ")";
        }
    }

    public CheckoutRequest(Long shop_id, String promo_code) {
        this.shop_id = shop_id;
        this.promo_code = promo_code;
    }

    public Long getShop_id() {
        return shop_id;
    }

    public String getPromo_code() {
        return promo_code;
    }
}
