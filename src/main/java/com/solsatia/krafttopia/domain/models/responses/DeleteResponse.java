/*
 * Holds the parsed reply to a cart delete request: a details message plus a Data block with the
 * remaining cart items, subtotal, shipping and warnings. Unlike its sibling responses it does not
 * extend BaseResponse. Its outer fields have getters only, so they are filled by the deserializer
 * rather than by callers.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteResponse {

    private String details;
    private Data data;

    public String getDetails() {
        return details;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<CartItemBean> listItems;
        private double subtotal;
        private Shipping shipping;
        @SerializedName("self.warnings")
        private List<Warning> warnings;

        public void setListItems(List<CartItemBean> listItems) {
            this.listItems = listItems;
        }

        public void setShipping(Shipping shipping) {
            this.shipping = shipping;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public void setWarnings(List<Warning> warnings) {
            this.warnings = warnings;
        }

        public List<CartItemBean> getListItems() {
            return listItems;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public Shipping getShipping() {
            return shipping;
        }

        public List<Warning> getWarnings() {
            return warnings;
        }

        /**
         * Takes the currency from the first cart item only. With a null or empty list it returns
         * the string "0" instead of null, so callers never get null here.
         */
        public String getCurrency() {
            if (listItems != null && !listItems.isEmpty())
                return listItems.get(0).getCurrency();
            else return "0";
        }
    }
}
