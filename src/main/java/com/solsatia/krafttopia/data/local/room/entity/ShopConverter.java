/*
 * Persists a product's Shop as a JSON string column with Gson and parses it back, so Room can keep
 * this nested object inside entity rows.
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.room.TypeConverter;

import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ShopConverter {


    @TypeConverter
    public ProductBean.Shop storedStringToShop(String value) {
        return new Gson().fromJson(value, new TypeToken<ProductBean.Shop>() {
        }.getType());
    }

    @TypeConverter
    public String shopToStoredString(ProductBean.Shop shop) {
        return new Gson().toJson(shop);
    }
}
