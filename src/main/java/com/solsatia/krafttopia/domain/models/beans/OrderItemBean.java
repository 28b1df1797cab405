/*
 * Holds a detailed order item parsed by Gson and turns its order_status string into UI values: a
 * color, a localized label, and predicates for pending, missing-payment, cancelled and
 * non-cancellable states. The nested Shipment, PromoCode and Times classes hold the shipping
 * choice, the discount and the timestamps, each with a Context-based formatter for display. Every
 * status method reads order_status directly, so it must be set before any of them is called.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;
import android.graphics.Color;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.domain.models.responses.PaymentSummary;
import com.solsatia.krafttopia.domain.models.responses.Product;
import com.solsatia.krafttopia.domain.models.responses.TimeLine;
import com.google.gson.annotations.SerializedName;

public class OrderItemBean {
    /**
     * There are two separate ids here: orderId comes from the JSON key "item_id", and order_id
     * from "order_id".
     */
    @SerializedName("item_id")
    private String orderId;

    private String notes;

    private String order_id;
    private String order_status;

    /**
     * Read as given; it is independent of isStatusCanceled, which derives its answer from
     * order_status.
     */
    private boolean cancel_status;

    private Product product;

    @SerializedName("payment_summary")
    private PaymentSummary paymentSummary;

    @SerializedName("time_line")
    private TimeLine timeLine;

    /**
     * Kept apart from product; neither getter converts one into the other.
     */
    private ProductBean productBean;
    private Shipment shipment;
    private PromoCode promo_code;
    private Times times;
    private ProductBean.Shop shop;
    private Totals totals;


    public void setCancel_status(final boolean cancel_status) {
        this.cancel_status = cancel_status;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setOrder_id(final String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(final String order_status) {
        this.order_status = order_status;
    }

    public void setPaymentSummary(final PaymentSummary paymentSummary) {
        this.paymentSummary = paymentSummary;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }


    public void setProductBean(final ProductBean productBean) {
        this.productBean = productBean;
    }

    public void setPromo_code(final PromoCode promo_code) {
        this.promo_code = promo_code;
    }

    public void setShipment(final Shipment shipment) {
        this.shipment = shipment;
    }

    public void setShop(final ProductBean.Shop shop) {
        this.shop = shop;
    }

    public void setTimeLine(final TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    public void setTimes(final Times times) {
        this.times = times;
    }

    public void setTotals(final Totals totals) {
        this.totals = totals;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public Shipment getShipment() {
        return shipment;
    }

    public PromoCode getPromo_code() {
        return promo_code;
    }

    public Times getTimes() {
        return times;
    }

    public ProductBean.Shop getShop() {
        return shop;
    }

    public Totals getTotals() {
        return totals;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isCancel_status() {
        return cancel_status;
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

    /**
     * Maps each known status to a fixed color, and the three cancelled statuses share one color
     * with "returned". Any other non-null string, including "", falls to the default color.
     * order_status must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public int getStatusColor() {
        switch (order_status) {
            case "partially_disabled":
                return Color.parseColor("#FD1400");
            case "fully_disabled":
                return Color.parseColor("#D71202");
            case "cancelled_shop":
            case "returned":
            case "cancelled_user":
            case "cancelled_shipping":
                return Color.parseColor("#575757");
            case "delivered":
                return Color.parseColor("#FF6969");
            case "being_shipped":
                return Color.parseColor("#009C9C");
            case "under_delivery":
                return Color.parseColor("#FF6B00");
            case "accepted":
                return Color.parseColor("#34A853");
            case "disabled_payment_method":
                return Color.parseColor("#FF0000");
            case "shipping_company_received":
                return Color.parseColor("#0943DA");
            case "in_progress":
                return Color.parseColor("#2A2A4E");
            case "pending":
                return Color.parseColor("#FF9900");
            default:
                return Color.parseColor("#000000");
        }

    }

    /**
     * Covers the same fourteen statuses as getStatusColor, so a status added to one switch also
     * needs adding to the other. "disabled_payment_method" gets the missing_payment string.
     * Unknown values show a row of underscores instead of a localized string.
     */
    public String getStatusLabel(Context context) {
        switch (order_status) {
            case "partially_disabled":
                return context.getString(R.string.partially_disabled);
            case "fully_disabled":
                return context.getString(R.string.fully_disabled);
            case "cancelled_shop":
                return context.getString(R.string.cancelled_by_shop);
            case "cancelled_user":
                return context.getString(R.string.cancelled_by_user);
            case "cancelled_shipping":
                return context.getString(R.string.cancelled_by_shipping_company);
            case "delivered":
                return context.getString(R.string.delivered);
            case "being_shipped":
                return context.getString(R.string.being_shipped);
            case "under_delivery":
                return context.getString(R.string.under_delivery);
            case "accepted":
                return context.getString(R.string.accepted);
            case "returned":
                return context.getString(R.string.returned);
            case "disabled_payment_method":
                return context.getString(R.string.missing_payment);
            case "shipping_company_received":
                return context.getString(R.string.shipping_company_received);
            case "in_progress":
                return context.getString(R.string.in_progress);
            case "pending":
                return context.getString(R.string.pending);
            default:
                return "__________";
        }
    }

    public boolean isStatusPending() {
        // Uses equals on order_status, so the field must be non-null; this and the next predicates
        // match exactly and case-sensitively.
        return order_status.equals("pending");
    }

    public boolean isStatusMissingPayment() {
        return order_status.equals("disabled_payment_method");
    }

    public boolean isNotCancellable() {
        // Lists nine statuses. "pending", "disabled_payment_method", the three cancelled statuses
        // and any unknown value all return false here, so false alone does not mean the order can
        // be cancelled.
        return order_status.equals("accepted") ||
                order_status.equals("in_progress") ||
                order_status.equals("under_delivery") ||
                order_status.equals("shipping_company_received") ||
                order_status.equals("being_shipped") ||
                order_status.equals("delivered") ||
                order_status.equals("partially_disabled") ||
                order_status.equals("fully_disabled") ||
                order_status.equals("returned");
    }

    public boolean isStatusCanceled() {
        // Only the three cancelled statuses count; "returned" counts as not cancellable but not as
        // cancelled.
        return order_status.equals("cancelled_shipping") ||
                order_status.equals("cancelled_user") ||
                order_status.equals("cancelled_shop")
                ;
    }


    /**
     * Inner class for the chosen shipping option. from_days and to_days give the delivery range,
     * and fees is kept as the string received.
     */
    public class Shipment {
        private String name;
        private int from_days;
        private int to_days;
        private String fees;
        private boolean normal;

        public void setFees(final String fees) {
            this.fees = fees;
        }

        public void setFrom_days(final int from_days) {
            this.from_days = from_days;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setNormal(final boolean normal) {
            this.normal = normal;
        }

        public void setTo_days(final int to_days) {
            this.to_days = to_days;
        }

        public String getName() {
            return name;
        }

        public int getFrom_days() {
            return from_days;
        }

        public int getTo_days() {
            return to_days;
        }

        public String getFees() {
            return fees;
        }

        public boolean isNormal() {
            return normal;
        }

        public String getShippingTypeLabel(Context context) {
            // Only two outcomes: normal true gives the normal-shipping label, and false gives the
            // fast-shipping label.
            if (normal) return context.getString(R.string.normal_shipping);
            else return context.getString(R.string.fast_shipping);
        }

        public String getDays(Context context) {
            // Equal bounds print one number, and only values above 1 take the plural: 3 and 3 give
            // "3 " plus the days string, while 1 and 1, or 0 and 0, use the singular day string.
            // Unequal bounds always use the plural, so 2 and 5 give "2-5 " plus days; the order of
            // the two bounds is not checked.
            if (from_days == to_days) {
                if (from_days > 1) {
                    return String.format("%s %s", from_days, context.getString(R.string.days));
                } else {
                    return String.format("%s %s", from_days, context.getString(R.string.day));
                }
            } else {
                return String.format("%s-%s %s", from_days, to_days, context.getString(R.string.days));
            }
        }
    }

    /**
     * Discount code with its numeric value and a status flag; getFormattedValue hands value to
     * GeneralUtil.numberFormat for display.
     */
    public class PromoCode {
        private String code;
        private float value;
        private boolean status;

        public void setCode(final String code) {
            this.code = code;
        }

        public void setStatus(final boolean status) {
            this.status = status;
        }

        public void setValue(final float value) {
            this.value = value;
        }

        public boolean isStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public float getValue() {
            return value;
        }

        public String getFormattedValue() {
            return GeneralUtil.numberFormat(value);
        }
    }

    /**
     * Time strings are kept exactly as received; nothing here parses them.
     */
    public class Times {
        private String starting_time;
        private String
                construction_time;
        private String last_updated_time;

        public void setConstruction_time(final String construction_time) {
            this.construction_time = construction_time;
        }

        public void setLast_updated_time(final String last_updated_time) {
            this.last_updated_time = last_updated_time;
        }

        public void setStarting_time(final String starting_time) {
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
         * An overload of the plain getter. An empty starting_time is replaced by the localized
         * not-started text, and any other value is returned unchanged. starting_time must be
         * non-null, since isEmpty is called on it directly.
         */
        public String getStarting_time(Context context) {
            if (starting_time.isEmpty()) {
                return context.getString(R.string.hasnt_started_yet);
            } else {
                return starting_time;
            }
        }
    }
}
