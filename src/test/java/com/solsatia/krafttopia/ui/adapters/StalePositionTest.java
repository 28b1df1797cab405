package com.solsatia.krafttopia.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.User;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** After removeItem, a tap on a row that moved up opens that row's item, and a tap on a row on its way out opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class StalePositionTest {

    private final List<String> opened = new ArrayList<>();

    private static List<CategoryBean> categories() {
        List<CategoryBean> list = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C"}) list.add(CategoryBean.builder().id(name).name(name).build());
        return list;
    }

    private static void layout(RecyclerView list) {
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);
    }

    /** Shows A, B, C, removes A and returns the first row (now B). */
    private static View firstRowAfter(RecyclerView.Adapter<?> adapter, Runnable removeFirst) {
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        layout(list);
        removeFirst.run();
        layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Shows A, B, C, removes A, taps the first row (now B) and returns what opened. */
    private String tapFirstAfter(RecyclerView.Adapter<?> adapter, Runnable removeFirst) {
        firstRowAfter(adapter, removeFirst).performClick();
        return String.join(",", opened);
    }

    @Test
    public void catAdapter() {
        CatAdapter adapter = new CatAdapter();
        adapter.setType("vC_2");
        adapter.setListener(new CatAdapter.Listener() {
            public void onCategoryClick(CategoryBean categoryBean) { opened.add(categoryBean.getName()); }
            public void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl) { }
        });
        adapter.addData(categories());
        assertEquals("B", tapFirstAfter(adapter, () -> adapter.removeItem(0)));
    }

    @Test
    public void categoriesAdapter() {
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
        CategoriesAdapter adapter = new CategoriesAdapter();
        adapter.setListener(new CategoriesAdapter.Listener() {
            public void onCategoryClick(CategoryBean category) { opened.add(category.getName()); }
            public void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl) { }
        });
        adapter.addData(categories());
        assertEquals("B", tapFirstAfter(adapter, () -> adapter.removeItem(0)));
    }

    @Test
    public void categoriesDrawerAdapter() {
        CategoriesDrawerAdapter adapter = new CategoriesDrawerAdapter();
        adapter.setListener(new CategoriesDrawerAdapter.Listener() {
            public void onCategoryClick(CategoryBean category) { opened.add(category.getName()); }
            public void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl) { }
        });
        adapter.addData(categories());
        assertEquals("B", tapFirstAfter(adapter, () -> adapter.removeItem(0)));
    }

    @Test
    public void followRequestsAfterAnEarlierOneIsRemoved() {
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
        UsersAdapter adapter = new UsersAdapter(new UsersAdapter.Listener() {
            public void onViewAllClick() { }
            public void onUserClick(String userId) { opened.add(userId); }
            public void onUserFollowClick(int pos, String userId) { }
            public void onUserUnFollowClick(int pos, String userId) { }
        });
        adapter.setRequestsListener(new UsersAdapter.RequestsListener() {
            public void onAcceptClick(int pos, String userId) { opened.add("accept " + userId); }
            public void onRejectClick(int pos, String userId) { opened.add("reject " + userId); }
        });
        adapter.setType("follow");
        adapter.addData(Arrays.asList(new Gson().fromJson("[{\"follow_id\":1,\"info_container\":{\"info\":{\"id\":\"A\"}}},"
                + "{\"follow_id\":2,\"info_container\":{\"info\":{\"id\":\"B\"}}},{\"follow_id\":3,\"info_container\":{\"info\":{\"id\":\"C\"}}}]", User[].class)));
        adapter.setFinishedLoading(true);
        View row = firstRowAfter(adapter, () -> adapter.removeItem(0));
        row.findViewById(R.id.btn_confirm).performClick();
        row.findViewById(R.id.iv_delete).performClick();
        row.performClick();
        assertEquals("accept 2,reject 2,B", String.join(",", opened));
    }

    @Test
    public void contactsCallWhileTheListIsCleared() {
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.setContactsAdapterListener(opened::add);
        adapter.addAllData(new Gson().fromJson("{\"data\":{\"list_items\":[{\"name\":\"A\",\"mobile\":\"1\"},{\"name\":\"B\",\"mobile\":\"2\"}]}}", ContactsResponse.class).getData().getListItems());
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        layout(list);
        View call = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_call);
        adapter.clear();
        call.performClick();
        assertEquals("", String.join(",", opened));
    }
}
