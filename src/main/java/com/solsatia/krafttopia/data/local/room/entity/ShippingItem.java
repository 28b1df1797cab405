/*
 * Room row in shipping_items that records, for each cart item id, whether the fast and nearby
 * shipping flags are set; Lombok generates accessors and a builder.
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
@Entity(tableName = "shipping_items")
public class ShippingItem {

    /**
     * Room can build rows through this constructor because its parameter names match the field
     * names.
     */
    public ShippingItem(@NonNull String cart_item_id, boolean isFast, boolean isNearby) {
        this.cart_item_id = cart_item_id;
        this.isFast = isFast;
        this.isNearby = isNearby;
    }

    private @NonNull
    @PrimaryKey
    String cart_item_id;

    private boolean isFast;
    private boolean isNearby;
}
