package com.solsatia.krafttopia.parta;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Helpers that part A's tests share: the home feed, texts on screen and in dialogs. */
public abstract class PartATest extends AppTest {

    /** Launches the program and waits until Home shows the server's feed. */
    protected HomeFragment home() {
        HomeFragment home = launch(HomeFragment.class);
        RecyclerView list = view(R.id.rv_home);
        waitUntil("home feed", () -> list.getAdapter().getItemCount() >= 3 && view(R.id.sfl_home_holder).getVisibility() == View.GONE);
        return home;
    }

    /** The home row with the given title (the ads row for ""), scrolled into view. */
    protected View section(String title) {
        RecyclerView list = view(R.id.rv_home);
        List<HomeBean> rows = ReflectionHelpers.getField(list.getAdapter(), "data");
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(rows.get(i).getTitle())) {
                list.scrollToPosition(i);
                settle();
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row != null) return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Whether the home row with the title shows the text (false while the row isn't there). */
    protected boolean rowShows(String title, String text) {
        try {
            return find(section(title), text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** The card of the nested list (products, categories, ads) whose item shows or is titled with the text. */
    protected View card(View row, String text) {
        for (RecyclerView nested : nestedLists(row)) {
            List<?> items = ReflectionHelpers.getField(nested.getAdapter(), "data");
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                String title = item instanceof com.solsatia.krafttopia.domain.models.beans.ProductBean
                        ? ((com.solsatia.krafttopia.domain.models.beans.ProductBean) item).getTitle() : null;
                nested.scrollToPosition(i);
                nested.measure(View.MeasureSpec.makeMeasureSpec(nested.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(nested.getHeight(), View.MeasureSpec.EXACTLY));
                nested.layout(nested.getLeft(), nested.getTop(), nested.getRight(), nested.getBottom());
                View card = nested.getLayoutManager().findViewByPosition(i);
                if (card != null && (text.equals(title) || find(card, text) != null)) return card;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(row));
    }

    private static List<RecyclerView> nestedLists(View v) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) lists.add((RecyclerView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists.addAll(nestedLists(((ViewGroup) v).getChildAt(i)));
        }
        return lists;
    }


    /** Types into the field and lets the screen settle. */
    protected void type(View field, String text) {
        ((android.widget.EditText) field).setText(text);
        settle();
    }

    private BaseFragment openedFrom;

    /**
     * Taps the view as a user does (a press for controls that act on touch, such as the tabs) and
     * returns the screen it pushed, before that screen has loaded.
     */
    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T opens(View v, Class<T> screen) {
        openedFrom = current();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            long now = android.os.SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        BaseFragment shown = current();
        if (!screen.isInstance(shown)) throw new AssertionError("opened " + shown + " instead of " + screen.getSimpleName());
        waitUntil(screen.getSimpleName(), () -> shown.getView() != null || current() != shown);
        return (T) shown;
    }

    /** Goes back from the screen opens() showed to the one before it. */
    protected void back() {
        settle();
        activity.pop();
        BaseFragment before = openedFrom;
        waitUntil("back", () -> current() == before && before.getView() != null);
    }

    protected static <V> V field(Object object, String name) {
        return ReflectionHelpers.getField(object, name);
    }

    /** Whether the app started MainActivity again with the intent it was started with (a restart). */
    protected boolean restarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.filterEquals(activity.getIntent())) return true;
        }
        return false;
    }

    /** The HTTP status the server answers a GET of the path with the session token. */
    protected int statusOf(String path, String token) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
            http.setRequestProperty("Authorization", token);
            return http.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
