/*
 * Holds one product entry as parsed from a JSON response, with plain setters and getters over its
 * fields and two checks on the version string. Gson fills the fields by name, except
 * customizedOrder, which it reads from the "customized_order" key. No method derives one field
 * from another, so each value stays exactly as parsed or as last set.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Product {

    private String currency;
    /**
     * Boxed Boolean, so an absent value stays null and getCustomization can return null; unboxing
     * that result into a boolean would throw.
     */
    private Boolean customization;
    private Customize customize;
    @SerializedName("customized_order")
    private CustomizedOrder customizedOrder;
    private int id;
    private String image;
    private List<String> images;
    private String name;
    private double price;
    /**
     * Typed as the Shop nested in PDResponse.Data, so shop data parsed here has that nested type
     * rather than a standalone shop bean.
     */
    private PDResponse.Data.Shop shop;
    private int status;
    /**
     * qty and quantity are separate fields with their own setters and getters; setting one never
     * changes the other.
     */
    private int qty;
    private String title;
    private String version;
    private Pricing pricing;
    private int quantity;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomization(Boolean customization) {
        this.customization = customization;
    }

    public void setCustomize(Customize customize) {
        this.customize = customize;
    }

    public void setCustomizedOrder(CustomizedOrder customizedOrder) {
        this.customizedOrder = customizedOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setShop(PDResponse.Data.Shop shop) {
        this.shop = shop;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Boolean getCustomization() {
        return customization;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public CustomizedOrder getCustomizedOrder() {
        return customizedOrder;
    }

    public PDResponse.Data.Shop getShop() {
        return shop;
    }

    public int getQty() {
        return qty;
    }

    public Customize getCustomize() {
        return customize;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Null-safe comparison: a null version makes this and isEvent both false. Because version is a
     * single string, at most one of the two checks can be true; for example "new" makes this true
     * and isEvent false.
     */
    public boolean isNewVersion() {
        return Objects.equals(version, "new");
    }

    public boolean isEvent() {
        return Objects.equals(version, "event");
    }
}
