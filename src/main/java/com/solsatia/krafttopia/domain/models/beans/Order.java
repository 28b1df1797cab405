/*
 * Plain holder for an order summary that Gson fills from JSON whose keys match the field names,
 * read back through getters. items is a single string, while images is a list of strings. Fields
 * the JSON omits keep Java defaults: 0 for the numbers and false or null otherwise.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    private String currency;
    private String data_time;
    private List<String>
            images;
    /**
     * Gson reads the JSON key "items_count" into this field; without the annotation it would look
     * for "itemCount".
     */
    @SerializedName("items_count")
    private int itemCount;
    private String items;
    private String public_status;
    private String slug;
    private int status;
    private float total;

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setData_time(final String data_time) {
        this.data_time = data_time;
    }

    public void setImages(final List<String> images) {
        this.images = images;
    }

    public void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItems(final String items) {
        this.items = items;
    }

    public void setPublic_status(final String public_status) {
        this.public_status = public_status;
    }

    public void setSlug(final String slug) {
        this.slug = slug;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setTotal(final float total) {
        this.total = total;
    }


    public String getSlug() {
        return slug;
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

    public String getCurrency() {
        return currency;
    }

    public float getTotal() {
        return total;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public int getItemCount() {
        return itemCount;
    }
}
