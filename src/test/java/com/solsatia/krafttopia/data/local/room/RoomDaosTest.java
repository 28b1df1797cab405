package com.solsatia.krafttopia.data.local.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.solsatia.krafttopia.data.local.room.db.AppDatabase;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;
import com.solsatia.krafttopia.domain.models.beans.Price;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's Room database on Robolectric's SQLite: guest favorites, saved accounts and shipping
 * choices.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDaosTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static ProductBean product(String id, String title, float price) {
        Price pricing = new Price();
        pricing.setPrice(price);
        pricing.setCurrency("EGP");
        ProductBean product = new ProductBean(id, title, "A vase", 3, 4.5f, 12, "2 days", "2024-01-01",
                true, null, null, pricing, Arrays.asList("a.png", "b.png"));
        ProductBean.Shop shop = product.new Shop();
        shop.setName("Clay Shop");
        product.setShop(shop);
        return product;
    }

    @Test
    public void favoriteProductComesBackWhole() {
        assertTrue(db.productDao().insertFavoriteProduct(product("p1", "Clay vase", 120.5f)) > 0);

        List<ProductBean> favorites = db.productDao().loadFavoriteProducts();
        assertEquals(1, favorites.size());
        ProductBean stored = favorites.get(0);
        assertEquals("p1", stored.getId());
        assertEquals("Clay vase", stored.getTitle());
        assertEquals(3, stored.getQuantity());
        assertEquals(4.5f, stored.getEvaluation(), 0f);
        assertTrue(stored.isFavorite());
        assertEquals(120.5f, stored.getPricing().getPrice(), 0f);
        assertEquals("EGP", stored.getPricing().getCurrency());
        assertEquals(Arrays.asList("a.png", "b.png"), stored.getImages());
        assertEquals("Clay Shop", stored.getShop().getName());
        assertEquals(Collections.singletonList("p1"), db.productDao().loadFavoriteProductsIds());
    }

    @Test
    public void favoritingAgainKeepsTheFirstCopy() {
        db.productDao().insertFavoriteProduct(product("p1", "Clay vase", 120f));
        assertEquals(-1, db.productDao().insertFavoriteProduct(product("p1", "Renamed", 99f)));
        assertEquals("Clay vase", db.productDao().loadFavoriteProducts().get(0).getTitle());
    }

    @Test
    public void favoritesAreRemovedByIdOrAllAtOnce() {
        db.productDao().insertFavoriteProduct(product("p1", "Clay vase", 120f));
        db.productDao().insertFavoriteProduct(product("p2", "Mug", 40f));
        db.productDao().insertFavoriteProduct(product("p3", "Bowl", 60f));

        assertEquals(1, db.productDao().deleteFavoriteProduct("p1"));
        assertEquals(0, db.productDao().deleteFavoriteProduct("p1"));
        assertEquals(Arrays.asList("p2", "p3"), db.productDao().loadFavoriteProductsIds());

        assertEquals(2, db.productDao().requestRemoveFavoriteProducts());
        assertTrue(db.productDao().loadFavoriteProducts().isEmpty());
    }

    @Test
    public void savedAccountKeepsItsTokenUntilUpdated() {
        assertTrue(db.accountsDaoDao().insertAccount(new AccountBean("u1", "Sara", "s.png", "Token old", "fcm", 1)) > 0);
        assertEquals(-1, db.accountsDaoDao().insertAccount(new AccountBean("u1", "Sara", "s.png", "Token new", "fcm", 1)));
        assertEquals("Token old", db.accountsDaoDao().loadAccounts().get(0).getAuth_token());

        db.accountsDaoDao().updateAccount(new AccountBean("u1", "Sara A", "s.png", "Token new", "fcm", 1));
        AccountBean account = db.accountsDaoDao().loadAccounts().get(0);
        assertEquals("Token new", account.getAuth_token());
        assertEquals("Sara A", account.getName());
        assertFalse(account.isMale());
    }

    @Test
    public void accountsAreCountedAndDeletedById() {
        db.accountsDaoDao().insertAccount(new AccountBean("u1", "Sara", null, "Token a", "fcm", 1));
        db.accountsDaoDao().insertAccount(new AccountBean("u2", "Omar", null, "Token b", "fcm", 0));
        assertEquals(2, db.accountsDaoDao().accountsCount());

        assertEquals(1, db.accountsDaoDao().deleteAccount("u1"));
        assertEquals(0, db.accountsDaoDao().deleteAccount("u1"));
        assertEquals(1, db.accountsDaoDao().accountsCount());
        assertEquals("u2", db.accountsDaoDao().loadAccounts().get(0).getId());

        assertEquals(1, db.accountsDaoDao().requestRemoveAccounts());
        assertEquals(0, db.accountsDaoDao().accountsCount());
    }

    @Test
    public void shippingChoicesAreReadPerCartItem() {
        ContentValues fast = new ContentValues();
        fast.put("cart_item_id", "c1");
        fast.put("isFast", 1);
        fast.put("isNearby", 0);
        ContentValues nearby = new ContentValues();
        nearby.put("cart_item_id", "c2");
        nearby.put("isFast", 0);
        nearby.put("isNearby", 1);
        db.getOpenHelper().getWritableDatabase().insert("shipping_items", SQLiteDatabase.CONFLICT_ABORT, fast);
        db.getOpenHelper().getWritableDatabase().insert("shipping_items", SQLiteDatabase.CONFLICT_ABORT, nearby);

        List<ShippingItem> items = db.shippingItemsDao().loadShippingItems();
        assertEquals(2, items.size());
        assertEquals("c1", items.get(0).getCart_item_id());
        assertTrue(items.get(0).isFast());
        assertFalse(items.get(0).isNearby());
        assertEquals("c2", items.get(1).getCart_item_id());
        assertFalse(items.get(1).isFast());
        assertTrue(items.get(1).isNearby());
    }
}
