/*
 * Room type converter that writes a Price as a JSON string column with Gson and rebuilds the Price
 * object from that string when rows are read back.
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.room.TypeConverter;

import com.solsatia.krafttopia.domain.models.beans.Price;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PriceConverter {


    @TypeConverter
    public Price storedStringToPrice(String value) {
        return new Gson().fromJson(value, new TypeToken<Price>() {
        }.getType());
    }

    @TypeConverter
    public String priceToStoredString(Price price) {
        return new Gson().toJson(price);
    }
}
