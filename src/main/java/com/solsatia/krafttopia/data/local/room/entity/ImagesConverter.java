/*
 * Stores a list of image strings as a single JSON array column and parses it back on read; for
 * example, [a, b] is saved as ["a","b"].
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ImagesConverter {


    @TypeConverter
    public List<String> storedStringToImages(String value) {
        // The anonymous TypeToken keeps the List<String> generic type, so Gson knows the element
        // type.
        return new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public String imagesToStoredString(List<String> images) {
        return new Gson().toJson(images);
    }
}
