/*
 * Holds one cart entry as Gson-style data with Lombok setters, and derives display strings and
 * quantity-button states from it. Shipping choices live in the nested Shipping object, which has a
 * normal and a fast ShippingType. Every shipping getter and setter on the outer class reads or
 * writes through shipment, so it must be non-null before any of them is called. Selected fees are
 * picked in two steps: Shipping.isFast chooses the normal or fast type, then that type's isNearby
 * chooses home fees or nearby pickup fees. Price and fee getters return strings formatted by
 * GeneralUtil.numberFormat.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.domain.models.responses.Customize;
import com.solsatia.krafttopia.domain.models.responses.Product;

import java.util.List;

import lombok.Setter;

@Setter
public class CartItemBean {

    private String id;
    private String image;
    private String product_id;
    private String title;
    private String currency;
    private float price;
    private int quantity_available;
    private String note;
    private String customization_note;
    private String note_image;
    private int quantity;
    private boolean available;
    private boolean product_available;
    private boolean customization;
    private Boolean status;
    private int quantity_required;
    private Product product;
    private List<Variation> variations;
    private Customize customize;
    private Shipping shipment;

    /**
     * Transient, so Gson skips it by default; it is in-memory UI state only and is never filled
     * from the response.
     */
    private transient boolean isUpdatingQuantity;

    private transient boolean isChanging;

    public String getId() {
        return id;
    }

    public Customize getCustomize() {
        return customize;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity_required() {
        return quantity_required;
    }

    public Boolean getStatus() {
        return status;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isProduct_available() {
        return product_available;
    }

    public String getNote() {
        return note;
    }

    public boolean isCustomization() {
        return customization;
    }

    public String getCustomization_note() {
        return customization_note;
    }

    public String getNote_image() {
        return note_image;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantity_available() {
        return quantity_available;
    }

    public boolean isUpdatingQuantity() {
        return isUpdatingQuantity;
    }

    public Shipping getShipment() {
        return shipment;
    }

    public boolean isChanging() {
        return isChanging;
    }

    /**
     * Exposes only the formatted string; the raw float price has no getter.
     */
    public String getPrice() {
        return GeneralUtil.numberFormat(price);
    }

    public boolean hasNote() {
        return (note != null && !note.isEmpty()) || (note_image != null && !note_image.isEmpty());
    }

    /**
     * Compares quantity_required, not quantity, against the lower bound of 1.
     */
    public boolean isMinimumQuantity() {
        return this.quantity_required == 1;
    }

    /**
     * Needs product and its pricing to be non-null. It uses strict equality, so a
     * quantity_required above stock gives false and isIncreasable then returns true.
     */
    public boolean isMaximumQuantity() {
        return getProduct().getPricing().getStock() == this.quantity_required;
    }

    public boolean isIncreasable() {
        return !isMaximumQuantity();
    }

    /**
     * Both branches reduce to quantity_required != 1: for 1, the else branch returns !true, which
     * is false; for 3 or 0 it returns true.
     */
    public boolean isDecreasable() {
        if(this.quantity_required != 1){
            return true;
        }else return !isMinimumQuantity();
    }

    public boolean isShippingAvailable() {
        return shipment.status;
    }

    /**
     * A sold-out product gets the localized sold_out string instead of the server's shipment
     * message.
     */
    public String getShippingWarningMessage(Context ctx) {
        return isProduct_available() ? shipment.msg : ctx.getString(R.string.sold_out);
    }

    /**
     * Returns an empty label when shipping is unavailable, so callers can show it without a null
     * check.
     */
    public String getShippingTypeLabel(Context ctx) {
        if (isShippingAvailable()) {
            if (shipment.isNormalShipping()) {
                return ctx.getString(R.string.normal_shipping);
            } else {
                return ctx.getString(R.string.fast_shipping);
            }
        } else {
            return "";
        }
    }

    /**
     * Delegates to ShippingType.getDays of the selected type; for example, a fast type with days 2
     * to 4 gives "(2-4 days)".
     */
    public String getSelectedShippingTypeDays(Context ctx) {
        if (isShippingAvailable()) {
            return shipment.getSelectedShippingType().getDays(ctx);
        } else {
            return "";
        }
    }

    public String getNormalHomeShippingFees() {
        return GeneralUtil.numberFormat(shipment.normal.fees);
    }

    public String getNormalNearbyShippingFees() {
        return GeneralUtil.numberFormat(shipment.normal.pickUp_nearby_fees);
    }

    public String getFastHomeShippingFees() {
        return GeneralUtil.numberFormat(shipment.fast.fees);
    }

    public String getFastNearbyShippingFees() {
        return GeneralUtil.numberFormat(shipment.fast.pickUp_nearby_fees);
    }

    public boolean isNormalShipping() {
        return shipment.isNormalShipping();
    }

    /**
     * Home shipping means the type's isNearby flag is false.
     */
    public boolean isNormalHomeShippingFees() {
        return shipment.isNormalShipping() && shipment.normal.isHomeShipping();
    }

    public boolean isNormalNearbyShippingFees() {
        return shipment.isNormalShipping() && !shipment.normal.isHomeShipping();
    }

    public boolean isFastShipping() {
        return !shipment.isNormalShipping();
    }

    /**
     * Only flips which type is selected. Each type keeps its own isNearby flag, so switching back
     * restores that type's earlier home or nearby choice.
     */
    public void setFastShipping(boolean fastShipping) {
        shipment.setFast(fastShipping);
    }

    public boolean isFastHomeShippingFees() {
        return !shipment.isNormalShipping() && shipment.fast.isHomeShipping();
    }

    public boolean isFastNearbyShippingFees() {
        return !shipment.isNormalShipping() && !shipment.fast.isHomeShipping();
    }

    /**
     * Reports the nearby choice of whichever type is currently selected.
     */
    public boolean isNearbyShipping() {
        return isFastShipping() ? isFastNearbyShippingFees() : isNormalNearbyShippingFees();
    }

    /**
     * Changes only the currently selected type; the other type's nearby flag is left untouched.
     */
    public void setNearbyShipping(boolean nearbyShipping) {
        if (isFastShipping()) {
            shipment.fast.setNearby(nearbyShipping);
        } else {
            shipment.normal.setNearby(nearbyShipping);
        }
    }

    public void setNormalShipping() {
        shipment.setFast(false);
    }

    public void setNormalHomeShippingFees() {
        shipment.normal.setNearby(false);
    }

    public void setNormalNearbyShippingFees() {
        shipment.normal.setNearby(true);
    }

    public void setFastHomeShippingFees() {
        shipment.fast.setNearby(false);
    }

    public void setFastNearbyShippingFees() {
        shipment.fast.setNearby(true);
    }

    public String getNormalShippingDays(Context ctx) {
        return shipment.normal.getDays(ctx);
    }

    public String getFastShippingDays(Context ctx) {
        return shipment.fast.getDays(ctx);
    }

    /**
     * With isFast false and normal.isNearby true, this returns normal.pickUp_nearby_fees as a raw
     * double, unformatted.
     */
    public double getSelectedShippingTypeFees() {
        return shipment.getSelectedShippingType().getSelectedFees();
    }

    public boolean isNormalShippingAvailable() {
        return shipment.normal.status;
    }

    public boolean isFastShippingAvailable() {
        return shipment.fast.status;
    }

    /**
     * Non-static inner class, so each instance belongs to an outer CartItemBean. setFast sets the
     * isFast flag; it does not set the fast ShippingType, which has no setter here.
     */
    public class Shipping {
        private boolean isFast;
        private String msg;
        private boolean status;

        private ShippingType normal;
        private ShippingType fast;

        public void setFast(boolean fast) {
            this.isFast = fast;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNormal(ShippingType normal) {
            this.normal = normal;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isFast() {
            return isFast;
        }

        public ShippingType getNormal() {
            return normal;
        }

        public ShippingType getFast() {
            return fast;
        }

        /**
         * Returns normal when isFast is false, otherwise fast, and may be null if that type was
         * not set.
         */
        public ShippingType getSelectedShippingType() {
            return isNormalShipping() ? normal : fast;
        }

        private boolean isNormalShipping() {
            return !isFast;
        }
    }

    public class ShippingType {

        private boolean status;
        private double fees;
        private double cod;
        private double pickUp_nearby_fees;
        private Days days;
        private boolean isNearby;

        public void setCod(double cod) {
            this.cod = cod;
        }

        public void setDays(Days days) {
            this.days = days;
        }

        public void setFees(double fees) {
            this.fees = fees;
        }

        public void setNearby(boolean nearby) {
            this.isNearby = nearby;
        }

        public void setPickUp_nearby_fees(double pickUp_nearby_fees) {
            this.pickUp_nearby_fees = pickUp_nearby_fees;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }

        public double getFees() {
            return fees;
        }

        public double getCod() {
            return cod;
        }

        public double getPickUp_nearby_fees() {
            return pickUp_nearby_fees;
        }

        public Days getDays() {
            return days;
        }

        public boolean isNearby() {
            return isNearby;
        }

        /**
         * Home shipping returns fees; nearby pickup returns pickUp_nearby_fees.
         */
        public double getSelectedFees() {
            return isHomeShipping() ? fees : pickUp_nearby_fees;
        }

        /**
         * Needs days to be non-null. For from=to=3 it gives "(3 days)"; for from=to=1 it gives "(1
         * day)"; for 0 it also takes the singular branch; for from=2, to=5 it gives "(2-5 days)".
         */
        public String getDays(Context ctx) {
            // Any unequal pair, including from greater than to, goes to the range format.
            if (days.from == days.to) {
                if (days.from > 1) {
                    return String.format("(%s %s)", days.from, ctx.getString(R.string.days));
                } else {
                    return String.format("(%s %s)", days.from, ctx.getString(R.string.day));
                }
            } else {
                return String.format("(%s-%s %s)", days.from, days.to, ctx.getString(R.string.days));
            }
        }

        private boolean isHomeShipping() {
            return !isNearby;
        }

        public String getFeesLabel(Context ctx) {
            return isHomeShipping() ? ctx.getString(R.string.home_shipping) : ctx.getString(R.string.pick_up_from_nearby_location);
        }
    }

    /**
     * Day counts read by ShippingType.getDays(Context) to build its label.
     */
    public class Days {
        private int from;
        private int to;

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }
    }

}
