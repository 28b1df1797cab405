/*
 * Declares the Room database that holds favorite products, shipping choices and accounts, and
 * exposes one DAO per table. Fields that are not plain columns, such as image lists, prices, shops
 * and customizations, are stored as JSON text through the four registered converters. RoomModule
 * builds and holds the instance that callers use.
 */
package com.solsatia.krafttopia.data.local.room.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.solsatia.krafttopia.data.local.room.dao.AccountsDao;
import com.solsatia.krafttopia.data.local.room.dao.FavoriteProductDao;
import com.solsatia.krafttopia.data.local.room.dao.ShippingItemDao;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.local.room.entity.CustomizationConverter;
import com.solsatia.krafttopia.data.local.room.entity.FavoriteProduct;
import com.solsatia.krafttopia.data.local.room.entity.ImagesConverter;
import com.solsatia.krafttopia.data.local.room.entity.PriceConverter;
import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;
import com.solsatia.krafttopia.data.local.room.entity.ShopConverter;

/**
 * Schema version 1 with no exported schema; RoomModule allows destructive migration, so raising
 * this version without a migration wipes all three tables.
 */
@Database(
        entities = {FavoriteProduct.class, ShippingItem.class, AccountBean.class},
        version = 1,
        exportSchema = false
)
@TypeConverters(value = {ImagesConverter.class, PriceConverter.class, ShopConverter.class, CustomizationConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    public abstract FavoriteProductDao productDao();

    public abstract ShippingItemDao shippingItemsDao();

    public abstract AccountsDao accountsDaoDao();
}
