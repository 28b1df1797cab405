/*
 * Holds a price record: currency text, boxed old_price and price that stay null when absent, and
 * an int stock that defaults to 0. Gson binds each field by its exact name, including old_price.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class Pricing {
    private String currency;
    private Double old_price;
    private Double price;
    private int stock;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOld_price(Double old_price) {
        this.old_price = old_price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getOld_price() {
        return old_price;
    }

    public Double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
