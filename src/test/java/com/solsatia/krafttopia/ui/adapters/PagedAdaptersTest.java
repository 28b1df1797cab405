package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.HistoryComment;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.solsatia.krafttopia.domain.models.beans.Order;
import com.solsatia.krafttopia.domain.models.beans.OrderStep;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.beans.Transaction;
import com.solsatia.krafttopia.domain.models.beans.User;
import com.solsatia.krafttopia.domain.models.beans.VideoBean;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Appending a further page must report the new rows as inserted, so that each paged list stays in
 * step with its adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Adds a first page, then another, and checks that the list followed the second. */
    private static void secondPageKeepsListInSync(RecyclerView.Adapter<?> adapter, Runnable addPage) {
        addPage.run();
        ListInSync list = ListInSync.on(adapter);
        addPage.run();
        assertTrue(list.inSync());
    }

    private static <T> List<T> page(Class<T> type, int size) {
        List<T> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(new Gson().fromJson("{}", type));
        return page;
    }

    /** A page of stories as the history-stories reply gives it; its items are inner classes. */
    private static List<HistoryStoryResponse.Data.ListItems> stories(int n) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < n; i++) items.append(i == 0 ? "{}" : ",{}");
        return new Gson().fromJson("{\"data\":{\"list_items\":[" + items + "]}}", HistoryStoryResponse.class).getData().getListItems();
    }

    @Test
    public void activeSessionsSecondPage() {
        ActiveSessionsAdapter adapter = new ActiveSessionsAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ActiveSessionsResponse.Data.ActiveSession.class, 5)));
    }

    @Test
    public void blocksSecondPage() {
        BlocksAdapter adapter = new BlocksAdapter(new ContextThemeWrapper(context, R.style.AppTheme), false, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(BlocksResponse.Data.Block.class, 5)));
    }

    @Test
    public void contactsSecondPage() {
        ContactsAdapter adapter = new ContactsAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(ContactsResponse.Data.Contact.class, 5)));
    }

    @Test
    public void historyCommentsSecondPage() {
        HistoryCommentsAdapter adapter = new HistoryCommentsAdapter(context, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(HistoryComment.class, 5)));
    }

    @Test
    public void kraftGallerySecondPage() {
        KraftGalleryAdapter adapter = new KraftGalleryAdapter(address -> { });
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(VideoBean.class, 5)));
    }

    @Test
    public void kraftReactsSecondPage() {
        KraftReactsAdapter adapter = new KraftReactsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ReactBean.class, 5)));
    }

    @Test
    public void notificationsSecondPage() {
        NotificationsAdapter adapter = new NotificationsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(NotificationBean.class, 5)));
    }

    @Test
    public void ordersSecondPage() {
        OrdersAdapter adapter = new OrdersAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Order.class, 5)));
    }

    @Test
    public void postReactsSecondPage() {
        PostReactsAdapter adapter = new PostReactsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ReactBean.class, 5)));
    }

    @Test
    public void productRatingReactsSecondPage() {
        ProductRatingReactsAdapter adapter = new ProductRatingReactsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ReactBean.class, 5)));
    }

    @Test
    public void reactionsSecondPage() {
        ReactionsAdapter adapter = new ReactionsAdapter(context, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Reaction.class, 5)));
    }

    @Test
    public void orderTrackingSecondPage() {
        OrderTrackingAdapter adapter = new OrderTrackingAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(OrderStep.class, 5)));
    }

    @Test
    public void postsSecondPage() {
        PostsAdapter adapter = new PostsAdapter(context, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(PostBean.class, 5)));
    }

    @Test
    public void postsSinglePostAfterOthers() {
        PostsAdapter adapter = new PostsAdapter(context, null);
        adapter.addData(page(PostBean.class, 5));
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int itemCount) {
                inserted.add(start);
            }
        });
        adapter.addSinglePost(new Gson().fromJson("{}", PostBean.class));
        assertEquals(Collections.singletonList(5), inserted);
    }

    @Test
    public void searchesSecondPage() {
        SearchesAdapter adapter = new SearchesAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(SearchBean.class, 5)));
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
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(SecuritiesResponse.Data.Security.class, 5)));
    }

    @Test
    public void shopRatingReactsSecondPage() {
        ShopRatingReactsAdapter adapter = new ShopRatingReactsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ReactBean.class, 8)));
    }

    @Test
    public void shopStoriesSecondPage() {
        ShopStoriesAdapter adapter = new ShopStoriesAdapter(false, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(stories(5)));
    }

    @Test
    public void shopSuggestionsSecondPage() {
        ShopSuggestionsAdapter adapter = new ShopSuggestionsAdapter(context, null, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Shop.class, 10)));
    }

    @Test
    public void shopsSearchSecondPage() {
        ShopsSearchAdapter adapter = new ShopsSearchAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(InfoContainerBean.class, 10)));
    }

    @Test
    public void storyCommentsSecondPage() {
        StoryCommentsAdapter adapter = new StoryCommentsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(CommentBean.class, 5)));
    }

    @Test
    public void shopsSecondPage() {
        ShopsAdapter adapter = new ShopsAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Shop.class, 10)));
    }

    @Test
    public void storiesSecondPage() {
        StoriesAdapter adapter = new StoriesAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(StoriesResponse.ListItems.class, 10)));
    }

    @Test
    public void storiesSuggestionsSecondPage() {
        StoriesSuggestionsAdapter adapter = new StoriesSuggestionsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(SuggestionsResponse.Story.class, 5)));
    }

    @Test
    public void storyReactsSecondPage() {
        StoryReactsAdapter adapter = new StoryReactsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(ReactBean.class, 10)));
    }

    @Test
    public void transactionNewSecondPage() {
        TransactionNewAdapter adapter = new TransactionNewAdapter(context);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Transaction.class, 10)));
    }

    @Test
    public void transactionsSecondPage() {
        TransactionsAdapter adapter = new TransactionsAdapter(null, true);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(Transaction.class, 10)));
    }

    @Test
    public void usersSecondPage() {
        UsersAdapter adapter = new UsersAdapter(null);
        adapter.setType("");
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(User.class, 10)));
    }

    @Test
    public void usersSuggestionsSecondPage() {
        UsersSuggestionsAdapter adapter = new UsersSuggestionsAdapter(null, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(User.class, 10)));
    }

    @Test
    public void usersSuggestions2SecondPage() {
        UsersSuggestions2Adapter adapter = new UsersSuggestions2Adapter(null, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(User.class, 4)));
    }

    @Test
    public void userStoriesSecondPage() {
        UserStoriesAdapter adapter = new UserStoriesAdapter(false, null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(stories(5)));
    }

    @Test
    public void postCommentsSecondPage() {
        PostCommentsAdapter adapter = new PostCommentsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(CommentBean.class, 5)));
    }

    @Test
    public void productRatingCommentsSecondPage() {
        ProductRatingCommentsAdapter adapter = new ProductRatingCommentsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(CommentBean.class, 5)));
    }

    @Test
    public void productRatingsSecondPage() {
        ProductRatingsAdapter adapter = new ProductRatingsAdapter(null, "61", null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(RatingBean.class, 5)));
    }

    @Test
    public void shopRatingsSecondPage() {
        ShopRatingsAdapter adapter = new ShopRatingsAdapter(null, "13", null);
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(RatingBean.class, 5)));
    }

    @Test
    public void kraftCommentsSecondPage() {
        KraftCommentsAdapter adapter = new KraftCommentsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(CommentBean.class, 5)));
    }

    @Test
    public void shopRatingCommentsSecondPage() {
        ShopRatingCommentsAdapter adapter = new ShopRatingCommentsAdapter(null);
        secondPageKeepsListInSync(adapter, () -> adapter.addAllData(page(CommentBean.class, 5)));
    }

    @Test
    public void catAdapterSecondPage() {
        CatAdapter adapter = new CatAdapter();
        adapter.setType("vC_2");
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(CategoryBean.class, 4)));
    }

    @Test
    public void categoriesAdapterSecondPage() {
        CategoriesAdapter adapter = new CategoriesAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(CategoryBean.class, 5)));
    }

    @Test
    public void categoriesDrawerAdapterSecondPage() {
        CategoriesDrawerAdapter adapter = new CategoriesDrawerAdapter();
        secondPageKeepsListInSync(adapter, () -> adapter.addData(page(CategoryBean.class, 4)));
    }

    @Test
    public void productsAdapterSecondPage() {
        ProductsAdapter adapter = new ProductsAdapter();
        adapter.setDesign("design_3");
        adapter.setFinishedLoading(false);
        adapter.addData(page(ProductBean.class, 5));
        ListInSync list = ListInSync.on(adapter);
        adapter.setFinishedLoading(true);
        adapter.addData(page(ProductBean.class, 2));
        assertTrue(list.inSync());
    }
}
