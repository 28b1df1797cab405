package com.solsatia.krafttopia.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solsatia.krafttopia.data.local.room.entity.CustomizationConverter;
import com.solsatia.krafttopia.data.local.room.entity.ImagesConverter;
import com.solsatia.krafttopia.data.local.room.entity.PriceConverter;
import com.solsatia.krafttopia.data.local.room.entity.ShopConverter;
import com.solsatia.krafttopia.domain.models.beans.Price;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of FavoriteProductDao (see AppDatabase_Impl). ProductBean is stored as a
 * partial FavoriteProduct: its card fields go into the table's columns, and rows come back through
 * ProductBean's 13-argument constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteProductDao_Impl implements FavoriteProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductBean> __insertionAdapterOfProductBean;

  private final ShopConverter __shopConverter = new ShopConverter();

  private final CustomizationConverter __customizationConverter = new CustomizationConverter();

  private final PriceConverter __priceConverter = new PriceConverter();

  private final ImagesConverter __imagesConverter = new ImagesConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteProduct;

  private final SharedSQLiteStatement __preparedStmtOfRequestRemoveFavoriteProducts;

  public FavoriteProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductBean = new EntityInsertionAdapter<ProductBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `favorites_products` (`id`,`title`,`description`,`quantity`,`evaluation`,`reviews`,`delivery`,`data_time`,`favorite`,`shop`,`customization`,`pricing`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getQuantity());
        stmt.bindDouble(5, value.getEvaluation());
        stmt.bindLong(6, value.getReviews());
        if (value.getDelivery() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelivery());
        }
        if (value.getData_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getData_time());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1 = __shopConverter.shopToStoredString(value.getShop());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = __customizationConverter.customizationToStoredString(value.getCustomization());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __priceConverter.priceToStoredString(value.getPricing());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __imagesConverter.imagesToStoredString(value.getImages());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteFavoriteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites_products WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRequestRemoveFavoriteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites_products";
        return _query;
      }
    };
  }

  @Override
  public long insertFavoriteProduct(final ProductBean productBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductBean.insertAndReturnId(productBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFavoriteProduct(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteProduct.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteProduct.release(_stmt);
    }
  }

  @Override
  public int requestRemoveFavoriteProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRequestRemoveFavoriteProducts.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRequestRemoveFavoriteProducts.release(_stmt);
    }
  }

  @Override
  public List<ProductBean> loadFavoriteProducts() {
    final String _sql = "SELECT * FROM favorites_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "data_time");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfShop = CursorUtil.getColumnIndexOrThrow(_cursor, "shop");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "customization");
      final int _cursorIndexOfPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "pricing");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpEvaluation;
        _tmpEvaluation = _cursor.getFloat(_cursorIndexOfEvaluation);
        final int _tmpReviews;
        _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
        final String _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        }
        final String _tmpData_time;
        if (_cursor.isNull(_cursorIndexOfDataTime)) {
          _tmpData_time = null;
        } else {
          _tmpData_time = _cursor.getString(_cursorIndexOfDataTime);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final ProductBean.Shop _tmpShop;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShop);
        }
        _tmpShop = __shopConverter.storedStringToShop(_tmp_1);
        final ProductBean.Customization _tmpCustomization;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomization)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomization);
        }
        _tmpCustomization = __customizationConverter.storedStringToCustomization(_tmp_2);
        final Price _tmpPricing;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPricing)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPricing);
        }
        _tmpPricing = __priceConverter.storedStringToPrice(_tmp_3);
        final List<String> _tmpImages;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = __imagesConverter.storedStringToImages(_tmp_4);
        _item = new ProductBean(_tmpId,_tmpTitle,_tmpDescription,_tmpQuantity,_tmpEvaluation,_tmpReviews,_tmpDelivery,_tmpData_time,_tmpFavorite,_tmpShop,_tmpCustomization,_tmpPricing,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadFavoriteProductsIds() {
    final String _sql = "SELECT id FROM favorites_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
