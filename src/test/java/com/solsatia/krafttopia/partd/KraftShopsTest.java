package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.add_kraft.AddKraftFragment;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

/** The shops that contribute to a new kraft and the shop it is posted as, from the kraft form. */
public class KraftShopsTest extends DTest {

    /** The kraft form, as the trim screen hands a clip to it. */
    private void kraftForm(String userId) throws Exception {
        home(userId);
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[16]);
        activity.push(new AddKraftFragment(clip.getPath(), 20));
        waitForScreen(AddKraftFragment.class);
    }

    @Test
    public void pickContributingShops() throws Exception {
        kraftForm("1");
        click(R.id.tv_contributors);
        Dialog sheet = dialog();
        ((EditText) sheet.findViewById(R.id.etSearchShop)).setText("o");
        // the search waits a second after the last key
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView found = sheet.findViewById(R.id.rv_contributed_shops);
        click(row(found, "Olive Ceramics"));
        // Sara's own shop is not offered
        assertTrue(!texts(found).contains("Clay Corner"));
        sheet.dismiss();
        settle();
        assertTrue(view(R.id.cv_contributors).isShown());
        // the chosen shop shows as a picture in the form
        assertEquals(1, ((RecyclerView) view(R.id.rv_contributors)).getAdapter().getItemCount());
    }

    @Test
    public void postKraftAsOwnShop() throws Exception {
        kraftForm("1");
        click(R.id.cl_share_on);
        clickIn(dialog(R.id.tv_on_shop), R.id.tv_on_shop);
        Dialog shops = dialog(R.id.rv_shops);
        click(row((RecyclerView) shops.findViewById(R.id.rv_shops), "Clay Corner"));
        settle();
        assertEquals(string(R.string.share_on) + " Clay Corner", ((TextView) view(R.id.tv_share_name)).getText().toString());
    }
}
