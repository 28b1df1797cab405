/*
 * Holds a product's price, previous price, stock, currency and discount, written through Lombok
 * setters and read through plain getters.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.Setter;

@Setter
public class Price {
    private float price;
    private float old_price;
    private int stock;
    private String currency;
    private int discount;

    public float getPrice() {
        return price;
    }

    public float getOld_price() {
        return old_price;
    }

    public int getStock() {
        return stock;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscount() {
        return discount;
    }
}
