/*
 * Implements AccountsDao on a RoomDatabase by pairing each method with a prepared SQL statement or
 * query. Write methods share one pattern: check that no suspending transaction is open, begin a
 * transaction, run the statement and mark success. The transaction then ends in finally, so a
 * thrown error leaves nothing committed. Reads build a RoomSQLiteQuery, run it through DBUtil to
 * get a Cursor and map rows to AccountBean. The cursor is closed and the query released in
 * finally. The insert and update adapters and the two shared delete statements are built once in
 * the constructor and reused for the DAO's lifetime.
 */
package com.solsatia.krafttopia.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solsatia.krafttopia.data.local.room.entity.AccountBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountsDao_Impl implements AccountsDao {
  // Database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Insert adapter built from the INSERT OR IGNORE text set up in the constructor.
  private final EntityInsertionAdapter<AccountBean> __insertionAdapterOfAccountBean;

  private final EntityDeletionOrUpdateAdapter<AccountBean> __updateAdapterOfAccountBean;

  // Reusable statements; each call acquires one and releases it only after its transaction has
  // ended.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private final SharedSQLiteStatement __preparedStmtOfRequestRemoveAccounts;

  public AccountsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountBean = new EntityInsertionAdapter<AccountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `accounts` (`id`,`name`,`image`,`auth_token`,`fcm_token`,`gender`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAuth_token() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuth_token());
        }
        if (value.getFcm_token() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFcm_token());
        }
        stmt.bindLong(6, value.getGender());
      }
    };
    this.__updateAdapterOfAccountBean = new EntityDeletionOrUpdateAdapter<AccountBean>(__db) {
      @Override
      public String createQuery() {
        // id appears both in the SET list and in the WHERE clause, so the row is found by the
        // bean's own id and that id is written back unchanged.
        return "UPDATE OR ABORT `accounts` SET `id` = ?,`name` = ?,`image` = ?,`auth_token` = ?,`fcm_token` = ?,`gender` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAuth_token() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuth_token());
        }
        if (value.getFcm_token() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFcm_token());
        }
        stmt.bindLong(6, value.getGender());
        // Parameter 7 fills the WHERE placeholder with the same id bound as parameter 1.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accounts WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRequestRemoveAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }

  @Override
  public long insertAccount(final AccountBean sampleBeen) {
    // Room's guard against blocking DAO calls inside a suspending transaction; it throws if one is
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id, or -1 when IGNORE skipped the row.
      final long _result = __insertionAdapterOfAccountBean.insertAndReturnId(sampleBeen);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccount(final AccountBean sampleBeen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict under ABORT throws here, so setTransactionSuccessful is skipped and
      // endTransaction commits nothing.
      __updateAdapterOfAccountBean.handle(sampleBeen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAccount(final String accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
    int _argIndex = 1;
    // A null id binds as NULL, and id = NULL matches no row, so the call then returns 0.
    if (accountId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays owned by this call until the
      // transaction is finished.
      __preparedStmtOfDeleteAccount.release(_stmt);
    }
  }

  @Override
  public int requestRemoveAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRequestRemoveAccounts.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows removed, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRequestRemoveAccounts.release(_stmt);
    }
  }

  @Override
  public List<AccountBean> loadAccounts() {
    final String _sql = "SELECT * FROM accounts";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if a
      // column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      // Capacity is sized from the row count; an empty table yields an empty list, never null.
      final List<AccountBean> _result = new ArrayList<AccountBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpAuth_token;
        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
          _tmpAuth_token = null;
        } else {
          _tmpAuth_token = _cursor.getString(_cursorIndexOfAuthToken);
        }
        final String _tmpFcm_token;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcm_token = null;
        } else {
          _tmpFcm_token = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final int _tmpGender;
        // Unlike the string columns there is no null check, since gender is read straight into an
        // int.
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item = new AccountBean(_tmpId,_tmpName,_tmpImage,_tmpAuth_token,_tmpFcm_token,_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int accountsCount() {
    final String _sql = "SELECT COUNT(*) FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so the 0 branch only covers a cursor that has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a String or an int.
    return Collections.emptyList();
  }
}
