package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertTrue;

import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Appending a further page of comments or ratings must report the new rows as inserted, so the
 * list stays in step with the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedAdapters3Test {

    private static List<CommentBean> comments(int size) {
        List<CommentBean> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(new CommentBean());
        return page;
    }

    private static List<RatingBean> ratings(int size) {
        List<RatingBean> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(new RatingBean());
        return page;
    }

    @Test
    public void postCommentsSecondPage() {
        PostCommentsAdapter adapter = new PostCommentsAdapter(null);
        adapter.addAllData(comments(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(comments(5));
        assertTrue(list.inSync());
    }

    @Test
    public void productRatingCommentsSecondPage() {
        ProductRatingCommentsAdapter adapter = new ProductRatingCommentsAdapter(null);
        adapter.addAllData(comments(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(comments(5));
        assertTrue(list.inSync());
    }

    @Test
    public void productRatingsSecondPage() {
        ProductRatingsAdapter adapter = new ProductRatingsAdapter(null, "61", null);
        adapter.addData(ratings(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(ratings(5));
        assertTrue(list.inSync());
    }

    @Test
    public void shopRatingsSecondPage() {
        ShopRatingsAdapter adapter = new ShopRatingsAdapter(null, "13", null);
        adapter.addData(ratings(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addData(ratings(5));
        assertTrue(list.inSync());
    }

    @Test
    public void kraftCommentsSecondPage() {
        KraftCommentsAdapter adapter = new KraftCommentsAdapter(null);
        adapter.addAllData(comments(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(comments(5));
        assertTrue(list.inSync());
    }

    @Test
    public void shopRatingCommentsSecondPage() {
        ShopRatingCommentsAdapter adapter = new ShopRatingCommentsAdapter(null);
        adapter.addAllData(comments(5));
        ListInSync list = ListInSync.on(adapter);
        adapter.addAllData(comments(5));
        assertTrue(list.inSync());
    }
}
