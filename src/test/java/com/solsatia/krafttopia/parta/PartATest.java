package com.solsatia.krafttopia.parta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Helpers that part A's tests share: the home feed, texts on screen and in dialogs, connectivity. */
public abstract class PartATest extends AppTest {

    @org.junit.Before
    public void debugLog() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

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

    /** The card of the nested list that shows the text. */
    protected View card(View row, String text) {
        View v = find(row, text);
        for (RecyclerView nested : nestedLists(row)) {
            for (int i = 0; v == null && i < nested.getAdapter().getItemCount(); i++) {
                nested.scrollToPosition(i);
                nested.measure(View.MeasureSpec.makeMeasureSpec(nested.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(nested.getHeight(), View.MeasureSpec.EXACTLY));
                nested.layout(nested.getLeft(), nested.getTop(), nested.getRight(), nested.getBottom());
                v = find(row, text);
            }
        }
        if (v == null) throw new AssertionError("no " + text + " in " + texts(row));
        while (!(v.getParent() instanceof RecyclerView) || v.getParent() == view(R.id.rv_home)) v = (View) v.getParent();
        return v;
    }

    private static List<RecyclerView> nestedLists(View v) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        if (v instanceof RecyclerView) lists.add((RecyclerView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists.addAll(nestedLists(((ViewGroup) v).getChildAt(i)));
        }
        return lists;
    }


    /** Turns every network of the device on or off, as the system reports it. */
    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The dialog or sheet shown last. */
    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected View dialogView(int id) {
        View v = dialog().findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " in the dialog");
        return v;
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown text: the text's own view or the nearest parent that listens for clicks. */
    protected void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no text \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
        click(v);
    }

    protected void clickText(String text) {
        clickText(current().requireView(), text);
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the work off the main thread, as the app runs its Room queries, and returns its result. */
    protected static <T> T onIo(java.util.concurrent.Callable<T> work) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A pull-to-refresh gesture on the list. */
    protected void pullToRefresh(SwipeRefreshLayout swipe) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
