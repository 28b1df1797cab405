/*
 * Holds one order line as Gson parses it: the item id, its product, payment summary and timeline,
 * each exposed through plain getters and setters.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.domain.models.responses.PaymentSummary;
import com.solsatia.krafttopia.domain.models.responses.Product;
import com.solsatia.krafttopia.domain.models.responses.TimeLine;
import com.google.gson.annotations.SerializedName;

public class OrderItem {
    /**
     * Filled from the JSON key "item_id", even though the field is named orderId.
     */
    @SerializedName("item_id")
    private String orderId;

    private Product product;

    /**
     * The annotations map the snake_case keys payment_summary and time_line onto camelCase fields.
     */
    @SerializedName("payment_summary")
    private PaymentSummary paymentSummary;

    @SerializedName("time_line")
    private TimeLine timeLine;

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentSummary(final PaymentSummary paymentSummary) {
        this.paymentSummary = paymentSummary;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    public void setTimeLine(final TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    public String getOrderId() {
        return orderId;
    }

    public Product getProduct() {
        return product;
    }

    public PaymentSummary getPaymentSummary() {
        return paymentSummary;
    }

    public TimeLine getTimeLine() {
        return timeLine;
    }
}
