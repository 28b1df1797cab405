/*
 * Room data access contract for the accounts table. Inserts skip conflicting rows, updates abort
 * on a constraint conflict, and both delete methods return how many rows they removed.
 */
package com.solsatia.krafttopia.data.local.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solsatia.krafttopia.data.local.room.entity.AccountBean;

import java.util.List;

@Dao
public interface AccountsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertAccount(AccountBean sampleBeen);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAccount(AccountBean sampleBeen);

    @Query("DELETE FROM accounts WHERE id = :accountId")
    int deleteAccount(String accountId);

    @Query("DELETE FROM accounts")
    int requestRemoveAccounts();

    @Query("SELECT * FROM accounts")
    List<AccountBean> loadAccounts();

    @Query("SELECT COUNT(*) FROM accounts")
    int accountsCount();
}
