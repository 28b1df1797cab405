/*
 * Lets Room store a product's Customization as a JSON text column: one method serializes it with
 * Gson when a row is written, and the other parses it back when the row is read.
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.room.TypeConverter;

import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CustomizationConverter {


    @TypeConverter
    public ProductBean.Customization storedStringToCustomization(String value) {
        // A new Gson is built on each call, and the TypeToken names the target type.
        return new Gson().fromJson(value, new TypeToken<ProductBean.Customization>() {
        }.getType());
    }

    @TypeConverter
    public String customizationToStoredString(ProductBean.Customization customization) {
        return new Gson().toJson(customization);
    }
}
