package com.solsatia.krafttopia.parte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.posts_views.PostsViewsFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Part E's helpers: Sara (user 1, owner of shop 11) signed in, the menu, texts in screens and dialogs. */
public abstract class PartETest extends AppTest {

    protected static final String SARA = "1";

    /** Signs Sara in, starts the program and opens the menu (Home's last tab). */
    protected MenuFragment openMenu() {
        signIn(SARA);
        launch(HomeFragment.class);
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(5).view);
        return waitForScreen(MenuFragment.class);
    }

    /** Opens a screen from the menu's list by its title. */
    protected <T extends BaseFragment> T openFromMenu(String title, Class<T> screen) {
        openMenu();
        waitUntil(title, () -> find(current().requireView(), title) != null);
        clickText(title);
        return waitForScreen(screen);
    }

    /** Menu ▸ "Posts you've watched", the list of posts Sara opened, once it shows the post. */
    protected PostsViewsFragment openWatchedPosts(String post) {
        openMenu();
        click(R.id.cv_posts_you_ve_watched);
        PostsViewsFragment posts = waitForScreen(PostsViewsFragment.class);
        waitUntil("watched posts", () -> texts(posts.requireView()).contains(post));
        return posts;
    }

    /** The view that shows the text on the screen or in the latest dialog. */
    private View shownText(String text) {
        View v = find(current().requireView(), text);
        if (v == null && showingDialog() != null) v = find(showingDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown; screen: " + texts(current().requireView()));
        return v;
    }

    /** Clicks the view with the text (or its nearest clickable parent) on the screen or in the latest dialog. */
    protected void clickText(String text) {
        View v = shownText(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The view with the id inside the list row that shows the text. */
    private View inRow(String text, int id) {
        View v = shownText(text);
        while (v.findViewById(id) == null && v.getParent() instanceof View) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Clicks the view with the id inside the list row that shows the text. */
    protected void clickInRow(String text, int id) {
        click(inRow(text, id));
    }

    /** The shown row of a list at the adapter position, or null. */
    protected View row(int listId, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                ((androidx.recyclerview.widget.RecyclerView) view(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Scrolls the list so that its item comes first, and lets it lay out. */
    protected void scrollTo(int listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = view(listId);
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        settle();
    }

    /** The list row (a RecyclerView's child) that shows the text, on the screen or in the latest dialog. */
    protected View rowOf(String text) {
        View v = shownText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row of the given list that shows the text. */
    protected View rowOf(int listId, String text) {
        View v = find(view(listId), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the list: " + texts(view(listId)));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Long-presses the view with the id inside the list row that shows the text. */
    protected void longClickInRow(String text, int id) {
        inRow(text, id).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file in the phone's storage (DCIM), as a gallery or camera would hand over. */
    protected String picture(String name, int color) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(48, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The bytes the server serves at a /files/ URL it gave out. */
    protected byte[] served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The latest dialog while it shows, or null. */
    protected static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Texts of the latest dialog. */
    protected List<String> dialogTexts() {
        Dialog d = showingDialog();
        return d == null ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    /** The latest toast, once what the screen posted has run. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

}
