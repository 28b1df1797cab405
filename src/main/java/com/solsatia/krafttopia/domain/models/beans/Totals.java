/*
 * Stores the amounts of a cost summary: items, item, shipping, discounts, cash_on_delivery, tax
 * and totals, plus a currency code. It only holds values and computes nothing. totals is therefore
 * whatever was set and is not derived from or checked against the other fields.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class Totals {

    /**
     * Every amount is a primitive float that reads 0.0 when never set, so an absent value cannot
     * be told apart from a real zero.
     */
    private float items;
    private float item;
    private float shipping;
    private float discounts;
    private float cash_on_delivery;
    private float tax;
    private float totals;
    /**
     * The only field here that can be null.
     */
    private String currency;

    public void setCash_on_delivery(float cash_on_delivery) {
        this.cash_on_delivery = cash_on_delivery;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscounts(float discounts) {
        this.discounts = discounts;
    }

    public void setItem(float item) {
        this.item = item;
    }

    public void setItems(float items) {
        this.items = items;
    }

    public void setShipping(float shipping) {
        this.shipping = shipping;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public void setTotals(float totals) {
        this.totals = totals;
    }

    public float getItems() {
        return items;
    }

    public float getItem() {
        return item;
    }

    public float getShipping() {
        return shipping;
    }

    public float getDiscounts() {
        return discounts;
    }

    public float getCash_on_delivery() {
        return cash_on_delivery;
    }

    public float getTax() {
        return tax;
    }

    public float getTotals() {
        return totals;
    }

    public String getCurrency() {
        return currency;
    }
}
