package com.solsatia.krafttopia.data.local.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;

import java.util.List;

@Dao
public interface ShippingItemDao {

    /**
     * The shipping choice (fast, nearby pick-up) kept for each cart item.
     */
    @Query("SELECT * FROM shipping_items")
    List<ShippingItem> loadShippingItems();
}
