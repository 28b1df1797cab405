/*
 * Models a single order's details response. Gson fills the inner Data from JSON, renaming
 * snake-case keys through SerializedName and matching the rest by field name, and nests shared
 * types such as PaymentSummary, OrderDetails, Totals and the inner Times. Beyond plain accessors,
 * Data turns the server's public_status string into a color int and a localized label, and
 * compares the numeric payment method against three fixed codes. Times supplies fallback text when
 * the start time is empty.
 */
package com.solsatia.krafttopia.domain.models.responses;

import android.content.Context;
import android.graphics.Color;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.AddressBean;
import com.solsatia.krafttopia.domain.models.beans.EmailBean;
import com.solsatia.krafttopia.domain.models.beans.OrderItemBean;
import com.solsatia.krafttopia.domain.models.beans.PhoneBean;
import com.solsatia.krafttopia.domain.models.beans.Totals;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * PublicID has no annotation, so it binds only to a JSON key spelled exactly PublicID,
         * while PublicOrderId comes from public_order_id; the two are filled independently.
         */
        private String PublicID;

        @SerializedName("public_order_id")
        private String PublicOrderId;

        /**
         * Boxed Long, so it stays null when item_id is absent instead of defaulting to 0.
         */
        private Long item_id;
        private String id;
        /**
         * Primitive int: a missing status key leaves it at 0.
         */
        private int status;

        @SerializedName("order_items")
        private List<OrderItemBean> orderItems;

        private ShippingCompany shipment;

        /**
         * Boxed Long read from payment_method; isCash, isOnlinePayment and isWallet unbox it for
         * their comparisons.
         */
        @SerializedName("payment_method")
        private Long paymentMethod;

        @SerializedName("payment_summary")
        private PaymentSummary paymentSummary;

        @SerializedName("time_line")
        private TimeLine timeLine;

        @SerializedName("order_details")
        private OrderDetails orderDetails;

        private List<com.solsatia.krafttopia.domain.models.beans.Variation> variations;
        private String items;
        /**
         * Keyword that drives isStatusMissingPayment, getStatusColor and getStatusLabel; the
         * String switches compare with equals, so the match is exact and case-sensitive.
         */
        private String public_status;
        private String data_time;
        /**
         * The float total is separate from the Totals object and from PaymentSummary's totals;
         * each comes from its own JSON key.
         */
        private float total;
        private AddressBean location;
        private EmailBean email;
        private PhoneBean mobile;
        private List<OrderItemBean> orders;
        private Product product;
        private Times times;
        private Totals totals;
        private boolean cancel_status;

        public void setCancel_status(boolean cancel_status) {
            this.cancel_status = cancel_status;
        }

        public void setData_time(String data_time) {
            this.data_time = data_time;
        }

        public void setEmail(EmailBean email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItem_id(Long item_id) {
            this.item_id = item_id;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public void setLocation(AddressBean location) {
            this.location = location;
        }

        public void setMobile(PhoneBean mobile) {
            this.mobile = mobile;
        }

        public void setOrderDetails(OrderDetails orderDetails) {
            this.orderDetails = orderDetails;
        }

        public void setOrderItems(List<OrderItemBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setOrders(List<OrderItemBean> orders) {
            this.orders = orders;
        }

        public void setPaymentMethod(Long paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentSummary(PaymentSummary paymentSummary) {
            this.paymentSummary = paymentSummary;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setPublicID(String PublicID) {
            this.PublicID = PublicID;
        }

        public void setPublicOrderId(String PublicOrderId) {
            this.PublicOrderId = PublicOrderId;
        }

        public void setPublic_status(String public_status) {
            this.public_status = public_status;
        }

        public void setShipment(ShippingCompany shipment) {
            this.shipment = shipment;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeLine(TimeLine timeLine) {
            this.timeLine = timeLine;
        }

        public void setTimes(Times times) {
            this.times = times;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public void setTotals(Totals totals) {
            this.totals = totals;
        }

        public void setVariations(List<com.solsatia.krafttopia.domain.models.beans.Variation> variations) {
            this.variations = variations;
        }

        public String getPublicID() {
            return PublicID;
        }

        public Long getItem_id() {
            return item_id;
        }

        public String getPublicOrderId() {
            return PublicOrderId;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public List<OrderItemBean> getOrderItems() {
            return orderItems;
        }

        public ShippingCompany getShipment() {
            return shipment;
        }

        public Long getPaymentMethod() {
            return paymentMethod;
        }

        public PaymentSummary getPaymentSummary() {
            return paymentSummary;
        }

        public TimeLine getTimeLine() {
            return timeLine;
        }

        public OrderDetails getOrderDetails() {
            return orderDetails;
        }

        public List<com.solsatia.krafttopia.domain.models.beans.Variation> getVariations() {
            return variations;
        }

        public String getItems() {
            return items;
        }

        public String getPublic_status() {
            return public_status;
        }

        public String getData_time() {
            return data_time;
        }

        public float getTotal() {
            return total;
        }

        public AddressBean getLocation() {
            return location;
        }

        public EmailBean getEmail() {
            return email;
        }

        public PhoneBean getMobile() {
            return mobile;
        }

        public List<OrderItemBean> getOrders() {
            return orders;
        }

        public Product getProduct() {
            return product;
        }

        public Times getTimes() {
            return times;
        }

        public Totals getTotals() {
            return totals;
        }

        public boolean isCancel_status() {
            return cancel_status;
        }

        /**
         * True only when public_status equals disabled_payment_method exactly. The same keyword
         * maps to the missing_payment label and to its own color below.
         */
        public boolean isStatusMissingPayment() {
            return public_status.equals("disabled_payment_method");
        }

        /**
         * Maps each known public_status keyword to a color int by calling Color.parseColor on a
         * fixed hex string. Several cancellation and return states share one hex value, and any
         * unlisted keyword falls to the default hex. For example, "accepted" returns the parsed
         * value of "#34A853".
         */
        public int getStatusColor() {
            switch (public_status) {
                case "pending":
                    return Color.parseColor("#FF9900");
                case "accepted":
                    return Color.parseColor("#34A853");
                case "cancelled_user":
                    return Color.parseColor("#575757");
                case "cancelled_shop":
                    return Color.parseColor("#575757");
                case "partially_disabled":
                    return Color.parseColor("#FD1400");
                case "fully_disabled":
                    return Color.parseColor("#D71202");
                case "disabled_payment_method":
                    return Color.parseColor("#FF0000");
                case "in_progress":
                    return Color.parseColor("#2A2A4E");
                case "shipping_company_received":
                    return Color.parseColor("#0943DA");
                case "being_shipped":
                    return Color.parseColor("#009C9C");
                case "under_delivery":
                    return Color.parseColor("#FF6B00");
                case "delivered":
                    return Color.parseColor("#FF6969");
                case "returned":
                    return Color.parseColor("#575757");
                case "cancelled_shipping":
                    return Color.parseColor("#575757");
                default:
                    return Color.parseColor("#000000");
            }
        }

        /**
         * Resolves public_status to a localized string resource through the given Context,
         * covering the same fourteen keywords as getStatusColor. An unlisted keyword returns a
         * literal run of underscores instead of a resource. Add any new status to both switches so
         * its label and color stay in step.
         */
        public String getStatusLabel(Context context) {
            switch (public_status) {
                case "pending":
                    return context.getString(R.string.pending);
                case "accepted":
                    return context.getString(R.string.accepted);
                case "cancelled_user":
                    return context.getString(R.string.cancelled_by_user);
                case "cancelled_shop":
                    return context.getString(R.string.cancelled_by_shop);
                case "partially_disabled":
                    return context.getString(R.string.partially_disabled);
                case "fully_disabled":
                    return context.getString(R.string.fully_disabled);
                case "disabled_payment_method":
                    return context.getString(R.string.missing_payment);
                case "in_progress":
                    return context.getString(R.string.in_progress);
                case "shipping_company_received":
                    return context.getString(R.string.shipping_company_received);
                case "being_shipped":
                    return context.getString(R.string.being_shipped);
                case "under_delivery":
                    return context.getString(R.string.under_delivery);
                case "delivered":
                    return context.getString(R.string.delivered);
                case "returned":
                    return context.getString(R.string.returned);
                case "cancelled_shipping":
                    return context.getString(R.string.cancelled_by_shipping_company);
                default:
                    return "__________";
            }
        }

        /**
         * The three payment checks compare paymentMethod against distinct fixed codes, so at most
         * one returns true, and a value matching none makes all three false. The Long is unboxed,
         * so the comparison is numeric rather than by reference.
         */
        public boolean isCash() {
            return paymentMethod == 312700;
        }

        public boolean isOnlinePayment() {
            return paymentMethod == 312701;
        }

        public boolean isWallet() {
            return paymentMethod == 312699;
        }
    }

    /**
     * Inner class holding the order's timing strings as the server sends them; construction_time,
     * last_updated_time and starting_time keep their JSON key names.
     */
    public class Times {
        private String construction_time;
        private String last_updated_time;
        private String starting_time;

        public void setConstruction_time(String construction_time) {
            this.construction_time = construction_time;
        }

        public void setLast_updated_time(String last_updated_time) {
            this.last_updated_time = last_updated_time;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public String getConstruction_time() {
            return construction_time;
        }

        public String getLast_updated_time() {
            return last_updated_time;
        }

        /**
         * Overload that returns the hasnt_started_yet resource when starting_time is an empty
         * string and the raw value otherwise. The no-argument getter always returns the raw value,
         * empty or not.
         */
        public String getStarting_time(Context context) {
            if (starting_time.isEmpty())
                return context.getString(R.string.hasnt_started_yet);
            else
                return starting_time;
        }
    }
}
