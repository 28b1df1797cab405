/*
 * Holds an order's money breakdown as doubles plus a currency text, filled by Gson and embedded in
 * OrderDetailsResponse.Data under payment_summary. discounts and discount are separate fields
 * bound to different JSON keys, as are totalPrice and total, so the values in each pair can
 * differ. Each of the three isFree checks tests one charge for exact zero.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

public class PaymentSummary {
    private int item;

    @SerializedName("product_price")
    private double productPrice;

    @SerializedName("shipping_charges")
    private double shippingCharges;

    @SerializedName("cash_on_delivery")
    private double cashOnDelivery;

    @SerializedName("discounts")
    private double discounts;

    private double subtotal;

    @SerializedName("total_price")
    private double totalPrice;

    private double discount;
    private double total;
    private String currency;

    public void setCashOnDelivery(double cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setShippingCharges(double shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getItem() {
        return item;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getShippingCharges() {
        return shippingCharges;
    }

    public double getCashOnDelivery() {
        return cashOnDelivery;
    }

    public double getDiscounts() {
        return discounts;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotal() {
        return total;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Uses exact equality with 0 on a double: 0.0 passes, but a value such as 0.001 counts as not
     * free. The primitive comparison is boxed into a Boolean, so the result is never null.
     */
    public Boolean isFreeShippingCharges() {
        return shippingCharges == 0;
    }

    public Boolean isFreeCashOnDelivery() {
        return cashOnDelivery == 0;
    }

    /**
     * Tests totalPrice, read from the total_price key, not the total field. An order whose total
     * is 0 but whose total_price is 5.0 reports false here.
     */
    public Boolean isFreeTotalPrice() {
        return totalPrice == 0;
    }
}
