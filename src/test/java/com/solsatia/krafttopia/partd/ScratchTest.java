package com.solsatia.krafttopia.partd;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.branch_details.BranchDetailsFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest extends DTest {
    void tab(int i) { TabLayout t = view(R.id.tab_layout); touch(t.getTabAt(i).view); settle(); }

    @Test
    public void shots() throws Exception {
        home("1");
        shop("13", "Olive Ceramics");
        settle(); settle();
        screenshot("s_products");
        tab(1); settle(); screenshot("s_posts");
        tab(2); settle(); screenshot("s_stories");
        tab(3); settle(); waitText("https://olive-ceramics.example"); settle(); screenshot("s_about");
    }
}
