package com.solsatia.krafttopia.data.local.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of ShippingItemDao (see AppDatabase_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShippingItemDao_Impl implements ShippingItemDao {
  private final RoomDatabase __db;

  public ShippingItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ShippingItem> loadShippingItems() {
    final String _sql = "SELECT * FROM shipping_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_item_id");
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "isFast");
      final int _cursorIndexOfIsNearby = CursorUtil.getColumnIndexOrThrow(_cursor, "isNearby");
      final List<ShippingItem> _result = new ArrayList<ShippingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShippingItem _item;
        final String _tmpCart_item_id;
        if (_cursor.isNull(_cursorIndexOfCartItemId)) {
          _tmpCart_item_id = null;
        } else {
          _tmpCart_item_id = _cursor.getString(_cursorIndexOfCartItemId);
        }
        final boolean _tmpIsFast;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFast);
        _tmpIsFast = _tmp != 0;
        final boolean _tmpIsNearby;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNearby);
        _tmpIsNearby = _tmp_1 != 0;
        _item = new ShippingItem(_tmpCart_item_id,_tmpIsFast,_tmpIsNearby);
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
