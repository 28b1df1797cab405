/*
 * Bottom sheet of notification switches for a followed shop: products, offers, posts, stories and
 * a turn-off-all switch. setFollowObject loads the switches from an InfoContainerBean.Follow, and
 * each row forwards its tap to its own switch. The all switch disables and resets the four
 * category switches. Nothing is sent while the sheet is open: on every dismissal the current
 * switch states go to OptionsDialogHandler as a string map. The unfollow text calls the handler at
 * once without closing the sheet.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShopNotificationOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public class ShopNotificationOptionsDialog {

    private final BottomSheetDialog dialog;
    DialogShopNotificationOptionsBinding binding;
    private final OptionsDialogHandler mClickHandler;
    Context context;
    private InfoContainerBean.Follow followObject;

    /**
     * Must be called after the constructor, since it writes into the bound views; followObject
     * must not be null.
     */
    public void setFollowObject(InfoContainerBean.Follow followObject) {
        this.followObject = followObject;
        binding.sProducts.setChecked(followObject.isProducts());
        binding.sOffers.setChecked(followObject.isOffers());
        binding.sPosts.setChecked(followObject.isPublications());
        binding.sStories.setChecked(followObject.isStories());
        // When this changes the switch's state, onAllSwitchCheckedChanged runs, because it was
        // registered in the constructor.
        binding.sAllNotifications.setChecked(followObject.isTurn_off_notifications());
        // Disables and clears the four category switches directly. This also covers the case where
        // the all switch was already checked, so setChecked changed nothing and fired no callback.
        if (followObject.isTurn_off_notifications()) {
            binding.sProducts.setEnabled(false);
            binding.sOffers.setEnabled(false);
            binding.sPosts.setEnabled(false);
            binding.sStories.setEnabled(false);
            binding.sProducts.setChecked(false);
            binding.sOffers.setChecked(false);
            binding.sPosts.setChecked(false);
            binding.sStories.setChecked(false);
        }
    }

    public ShopNotificationOptionsDialog(Context context, OptionsDialogHandler clickHandler) {

        this.dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogShopNotificationOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setOnDismissListener(this::onDismiss);
        binding.llProducts.setOnClickListener(this::onProductsNotificationsClick);
        binding.llOffers.setOnClickListener(this::onOffersNotificationsClick);
        binding.llPosts.setOnClickListener(this::onPostsNotificationsClick);
        binding.llStories.setOnClickListener(this::onStoriesNotificationsClick);
        binding.llAllNotifications.setOnClickListener(this::onAllNotificationsClick);
        binding.tvUnfollow.setOnClickListener(this::onUnfollowClick);
        // Only the all switch has a checked-change listener; the four category switches are read
        // only when the map is built.
        binding.sAllNotifications.setOnCheckedChangeListener(this::onAllSwitchCheckedChanged);
    }

    /**
     * Runs on every dismissal, whether by a tap outside, back or dismiss(), so the handler gets a
     * snapshot of the final states.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        if (mClickHandler != null) mClickHandler.onNotificationSwitch(getSwitches());
    }

    /**
     * Builds a map with the keys products, offers, posts, stories and turn_off and the values
     * "true" or "false"; e.g. with the all switch on it holds turn_off=true and false for the
     * other four.
     */
    private HashMap<String, String> getSwitches() {
        HashMap<String, String> switches = new HashMap<String, String>();
        switches.put("products", String.valueOf(binding.sProducts.isChecked()));
        switches.put("offers", String.valueOf(binding.sOffers.isChecked()));
        switches.put("posts", String.valueOf(binding.sPosts.isChecked()));
        switches.put("stories", String.valueOf(binding.sStories.isChecked()));
        switches.put("turn_off", String.valueOf(binding.sAllNotifications.isChecked()));
        return switches;
    }

    /**
     * performClick toggles a switch even when it is disabled, so the isEnabled check keeps a row
     * tap from changing a category locked by the all switch.
     */
    private void onStoriesNotificationsClick(View view) {
        if (binding.sStories.isEnabled()) binding.sStories.performClick();
    }

    /**
     * Leaves the sheet open; closing it after an unfollow is left to the handler.
     */
    private void onUnfollowClick(View view) {
        if (mClickHandler != null) mClickHandler.onUnfollowClick();
    }

    private void onProductsNotificationsClick(View view) {
        if (binding.sProducts.isEnabled()) binding.sProducts.performClick();
    }

    private void onOffersNotificationsClick(View view) {
        if (binding.sOffers.isEnabled()) binding.sOffers.performClick();
    }

    private void onPostsNotificationsClick(View view) {
        if (binding.sPosts.isEnabled()) binding.sPosts.performClick();
    }

    private void onAllNotificationsClick(View view) {
        if (binding.sAllNotifications.isEnabled()) binding.sAllNotifications.performClick();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each category switch is enabled and checked exactly when the all switch is off. Turning it
     * on leaves four disabled, unchecked switches; turning it off leaves four enabled, checked
     * ones. The state is read from the switch itself, which equals isChecked.
     */
    private void onAllSwitchCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        binding.sProducts.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sOffers.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sPosts.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sStories.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sProducts.setChecked(!binding.sAllNotifications.isChecked());
        binding.sOffers.setChecked(!binding.sAllNotifications.isChecked());
        binding.sPosts.setChecked(!binding.sAllNotifications.isChecked());
        binding.sStories.setChecked(!binding.sAllNotifications.isChecked());
    }

    public interface OptionsDialogHandler {
        void onNotificationSwitch(HashMap<String, String> switches);
        void onUnfollowClick();
    }
}
