/*
 * Adds nothing to BasePresenter; AddStoryFragment only creates and clears it.
 */
package com.solsatia.krafttopia.ui.fragments.add_story;

import com.solsatia.krafttopia.ui.base.BasePresenter;

public class AddStoryPresenter extends BasePresenter {



}
