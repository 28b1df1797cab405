/*
 * Room data access contract for the favorites_products table. It reads and writes ProductBean
 * values directly, while FavoriteProduct remains the table's entity.
 */
package com.solsatia.krafttopia.data.local.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solsatia.krafttopia.data.local.room.entity.FavoriteProduct;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import java.util.List;

@Dao
public interface FavoriteProductDao {
    /**
     * The entity attribute maps ProductBean fields onto FavoriteProduct columns; a conflicting row
     * is skipped and -1 is returned.
     */
    @Insert(entity = FavoriteProduct.class, onConflict = OnConflictStrategy.IGNORE)
    long insertFavoriteProduct(ProductBean productBean);

    @Query("DELETE FROM favorites_products WHERE id = :productId")
    int deleteFavoriteProduct(String productId);

    @Query("DELETE FROM favorites_products")
    int requestRemoveFavoriteProducts();

    @Query("SELECT * FROM favorites_products")
    List<ProductBean> loadFavoriteProducts();

    /**
     * Returns only the id column, one string per stored favorite.
     */
    @Query("SELECT id FROM favorites_products")
    List<String> loadFavoriteProductsIds();

}
