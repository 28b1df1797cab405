package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.beans.Transaction;
import com.solsatia.krafttopia.domain.models.beans.User;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Appending a second page must report the new rows as inserted and change only rows the list
 * already has.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedAdapters2Test {

    private static <T> List<T> beans(int n, Supplier<T> bean) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(bean.get());
        return list;
    }

    /** A page of stories as the history-stories reply gives it; its items are inner classes. */
    private static List<HistoryStoryResponse.Data.ListItems> stories(int n) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < n; i++) items.append(i == 0 ? "{}" : ",{}");
        return new Gson().fromJson("{\"data\":{\"list_items\":[" + items + "]}}", HistoryStoryResponse.class).getData().getListItems();
    }

    @Test
    public void shopRatingReactsPageIsInserted() {
        ShopRatingReactsAdapter adapter = new ShopRatingReactsAdapter(null);
        adapter.addData(beans(8, ReactBean::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(4, ReactBean::new));
        assertTrue(list.inSync());
    }

    @Test
    public void shopStoriesPageIsInserted() {
        ShopStoriesAdapter adapter = new ShopStoriesAdapter(false, null);
        adapter.addData(stories(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(stories(5));
        assertTrue(list.inSync());
    }

    @Test
    public void shopSuggestionsPageIsInserted() {
        ShopSuggestionsAdapter adapter = new ShopSuggestionsAdapter(RuntimeEnvironment.getApplication(), null, null);
        adapter.addData(beans(10, Shop::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, Shop::new));
        assertTrue(list.inSync());
    }

    @Test
    public void shopsSearchPageIsInserted() {
        ShopsSearchAdapter adapter = new ShopsSearchAdapter(null);
        adapter.addData(beans(10, InfoContainerBean::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, InfoContainerBean::new));
        assertTrue(list.inSync());
    }

    @Test
    public void storyCommentsPageIsInserted() {
        StoryCommentsAdapter adapter = new StoryCommentsAdapter(null);
        adapter.addAllData(beans(5, CommentBean::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(beans(5, CommentBean::new));
        assertTrue(list.inSync());
    }

    @Test
    public void shopsPageIsInserted() {
        ShopsAdapter adapter = new ShopsAdapter();
        adapter.addData(beans(10, Shop::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, Shop::new));
        assertTrue(list.inSync());
    }

    @Test
    public void storiesPageIsInserted() {
        StoriesAdapter adapter = new StoriesAdapter(null);
        adapter.addData(beans(10, StoriesResponse.ListItems::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, StoriesResponse.ListItems::new));
        assertTrue(list.inSync());
    }

    @Test
    public void storiesSuggestionsPageIsInserted() {
        StoriesSuggestionsAdapter adapter = new StoriesSuggestionsAdapter(null);
        adapter.addData(beans(5, SuggestionsResponse.Story::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(5, SuggestionsResponse.Story::new));
        assertTrue(list.inSync());
    }

    @Test
    public void storyReactsPageIsInserted() {
        StoryReactsAdapter adapter = new StoryReactsAdapter(null);
        adapter.addData(beans(10, ReactBean::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, ReactBean::new));
        assertTrue(list.inSync());
    }

    @Test
    public void transactionNewPageIsInserted() {
        TransactionNewAdapter adapter = new TransactionNewAdapter(RuntimeEnvironment.getApplication());
        adapter.addData(beans(10, Transaction::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, Transaction::new));
        assertTrue(list.inSync());
    }

    @Test
    public void transactionsPageIsInserted() {
        TransactionsAdapter adapter = new TransactionsAdapter(null, true);
        adapter.addData(beans(10, Transaction::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, Transaction::new));
        assertTrue(list.inSync());
    }

    @Test
    public void usersPageIsInserted() {
        UsersAdapter adapter = new UsersAdapter(null);
        adapter.setType("");
        adapter.addData(beans(10, User::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(5, User::new));
        assertTrue(list.inSync());
    }

    @Test
    public void usersSuggestionsPageIsInserted() {
        UsersSuggestionsAdapter adapter = new UsersSuggestionsAdapter(null, null);
        adapter.addData(beans(10, User::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(10, User::new));
        assertTrue(list.inSync());
    }

    @Test
    public void usersSuggestions2PageIsInserted() {
        UsersSuggestions2Adapter adapter = new UsersSuggestions2Adapter(null, null);
        adapter.addData(beans(4, User::new));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(beans(3, User::new));
        assertTrue(list.inSync());
    }

    @Test
    public void userStoriesPageIsInserted() {
        UserStoriesAdapter adapter = new UserStoriesAdapter(false, null);
        adapter.addData(stories(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(stories(5));
        assertTrue(list.inSync());
    }
}
