/*
 * A product variation created through the Lombok builder or all-args constructor and read through
 * Lombok getters, with explicit setters for later changes. Stock and the variant ids come from the
 * nested pricing and return_object objects. decreaseQuantity writes the new stock back into
 * pricing, so isOutOfStock reflects earlier decreases. The methods that read pricing or
 * return_object need those objects to be non-null.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor
@Getter
public class Variation {

    private String index;
    private String id;
    private String display_name;
    private String type;
    private boolean color;
    private String name;
    private String currency;
    /**
     * Shared Price object that holds the stock. isOutOfStock reads it and decreaseQuantity writes
     * it, so the changes are visible to anyone holding the same Price.
     */
    private Price pricing;
      private ReturnObject return_object;
    private String value;
    private Option option;
    private boolean main_product;
    private List<String> images;
    private String title;
    private boolean available;
    private String hexcode;

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setHexcode(String hexcode) {
        this.hexcode = hexcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMain_product(boolean main_product) {
        this.main_product = main_product;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public void setPricing(Price pricing) {
        this.pricing = pricing;
    }

    public void setReturn_object(ReturnObject return_object) {
        this.return_object = return_object;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stock at or below zero counts as out of stock: stock 0 gives true and stock 1 gives false.
     */
    public boolean isOutOfStock() {
        return pricing.getStock() <= 0;
    }

    /**
     * Both id getters delegate to return_object and fail with a NullPointerException when it is
     * null.
     */
    public int getMain_var_id() {
        return return_object.getMain_var_id();
    }

    public int getSub_var_id() {
        return return_object.getSub_var_id();
    }

    /**
     * Subtracts without clamping. Stock 2 decreased by 3 becomes -1, which isOutOfStock then
     * reports as out of stock.
     */
    public void decreaseQuantity(int quantity) {
        pricing.setStock(pricing.getStock() - quantity);
    }

}
