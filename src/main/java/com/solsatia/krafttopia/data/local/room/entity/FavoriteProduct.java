package com.solsatia.krafttopia.data.local.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solsatia.krafttopia.domain.models.beans.Price;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The favorites_products table: the products a guest marked as favorite, kept on the device. Its
 * columns are the ProductBean fields that the product cards show, in the order of ProductBean's
 * 13-argument constructor, so FavoriteProductDao stores and loads ProductBean objects directly.
 * shop, customization, pricing and images are JSON text through the database's converters.
 */
@Getter
@Setter
@Entity(tableName = "favorites_products")
public class FavoriteProduct {

    public FavoriteProduct(@NonNull String id, String title, String description, int quantity, float evaluation, int reviews, String delivery, String data_time, boolean favorite, ProductBean.Shop shop, ProductBean.Customization customization, Price pricing, List<String> images) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
        this.evaluation = evaluation;
        this.reviews = reviews;
        this.delivery = delivery;
        this.data_time = data_time;
        this.favorite = favorite;
        this.shop = shop;
        this.customization = customization;
        this.pricing = pricing;
        this.images = images;
    }

    private @NonNull
    @PrimaryKey
    String id;

    private String title;
    private String description;
    private int quantity;
    private float evaluation;
    private int reviews;
    private String delivery;
    private String data_time;
    private boolean favorite;
    private ProductBean.Shop shop;
    private ProductBean.Customization customization;
    private Price pricing;
    private List<String> images;
}
