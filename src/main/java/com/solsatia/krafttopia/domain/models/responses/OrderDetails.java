/*
 * Holds contact and shipping text for an order, embedded in OrderDetailsResponse.Data under
 * order_details. Email and mobile are read from keys of the same name, while shipping_address is
 * renamed to shippingAddress.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

public class OrderDetails {
    private String email;
    private String mobile;

    @SerializedName("shipping_address")
    private String shippingAddress;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
