package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.gson.Gson;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.HistoryComment;
import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.solsatia.krafttopia.domain.models.beans.Order;
import com.solsatia.krafttopia.domain.models.beans.OrderStep;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.domain.models.beans.VideoBean;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Appending a second page must report the new rows as inserted, so the list stays in step with
 * the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedAdapters1Test {

    private final Context context = RuntimeEnvironment.getApplication();

    private static <T> List<T> page(Class<T> type, int size) {
        List<T> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(new Gson().fromJson("{}", type));
        return page;
    }

    @Test
    public void activeSessionsSecondPage() {
        ActiveSessionsAdapter adapter = new ActiveSessionsAdapter();
        adapter.addData(page(ActiveSessionsResponse.Data.ActiveSession.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(ActiveSessionsResponse.Data.ActiveSession.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void blocksSecondPage() {
        BlocksAdapter adapter = new BlocksAdapter(new ContextThemeWrapper(context, R.style.AppTheme), false, null);
        adapter.addData(page(BlocksResponse.Data.Block.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(BlocksResponse.Data.Block.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void contactsSecondPage() {
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.addAllData(page(ContactsResponse.Data.Contact.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(page(ContactsResponse.Data.Contact.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void historyCommentsSecondPage() {
        HistoryCommentsAdapter adapter = new HistoryCommentsAdapter(context, null);
        adapter.addData(page(HistoryComment.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(HistoryComment.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void kraftGallerySecondPage() {
        KraftGalleryAdapter adapter = new KraftGalleryAdapter(address -> { });
        adapter.addData(page(VideoBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(VideoBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void kraftReactsSecondPage() {
        KraftReactsAdapter adapter = new KraftReactsAdapter(null);
        adapter.addData(page(ReactBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(ReactBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void notificationsSecondPage() {
        NotificationsAdapter adapter = new NotificationsAdapter(null);
        adapter.addData(page(NotificationBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(NotificationBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void ordersSecondPage() {
        OrdersAdapter adapter = new OrdersAdapter(null);
        adapter.addData(page(Order.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(Order.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void postReactsSecondPage() {
        PostReactsAdapter adapter = new PostReactsAdapter(null);
        adapter.addData(page(ReactBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(ReactBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void productRatingReactsSecondPage() {
        ProductRatingReactsAdapter adapter = new ProductRatingReactsAdapter(null);
        adapter.addData(page(ReactBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(ReactBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void reactionsSecondPage() {
        ReactionsAdapter adapter = new ReactionsAdapter(context, null);
        adapter.addData(page(Reaction.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(Reaction.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void orderTrackingSecondPage() {
        OrderTrackingAdapter adapter = new OrderTrackingAdapter();
        adapter.addData(page(OrderStep.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(OrderStep.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void postsSecondPage() {
        PostsAdapter adapter = new PostsAdapter(context, null);
        adapter.addData(page(PostBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(PostBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void searchesSecondPage() {
        SearchesAdapter adapter = new SearchesAdapter(null);
        adapter.addData(page(SearchBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(SearchBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void searchHistorySecondPage() {
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(null);
        adapter.setData(page(SearchBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.setData(page(SearchBean.class, 5));
        assertTrue(list.inSync());
    }

    @Test
    public void securitiesSecondPage() {
        SecuritiesAdapter adapter = new SecuritiesAdapter();
        adapter.addData(page(SecuritiesResponse.Data.Security.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(page(SecuritiesResponse.Data.Security.class, 5));
        assertTrue(list.inSync());
    }
}
