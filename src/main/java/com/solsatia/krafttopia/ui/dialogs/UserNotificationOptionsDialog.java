/*
 * Shows a bottom sheet of three notification switches for one followed user: posts, stories and a
 * turn-off-all switch. setFollowObject seeds the switches from a Follow bean, and while the
 * turn-off switch is on, the posts and stories switches stay unchecked and disabled. Tapping a row
 * toggles its switch only when that switch is enabled. Each dismiss reports the three switch
 * states to the handler unless isUnfollowing is set, and then resets that flag.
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
import com.solsatia.krafttopia.databinding.DialogUserNotificationOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public class UserNotificationOptionsDialog {
    private final BottomSheetDialog dialog;
    private final OptionsDialogHandler mClickHandler;
    DialogUserNotificationOptionsBinding binding;
    Context context;
    private InfoContainerBean.Follow followObject;
    private boolean isUnfollowing;

    public UserNotificationOptionsDialog(Context context, OptionsDialogHandler clickHandler) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        mClickHandler = clickHandler;
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Opens the sheet fully expanded on each show instead of at its peek height.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogUserNotificationOptionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setOnDismissListener(this::onDismiss);
        binding.llPosts.setOnClickListener(this::onPostsNotificationsClick);
        binding.llStories.setOnClickListener(this::onStoriesNotificationsClick);
        binding.llAllNotifications.setOnClickListener(this::onAllNotificationsClick);
        binding.sAllNotifications.setOnCheckedChangeListener(this::onAllSwitchCheckedChanged);
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // The flag skips the report for a single dismiss and is cleared afterwards either way.
        if (!isUnfollowing) {
            if (mClickHandler != null) {
                mClickHandler.onNotificationSwitch(getSwitches());
            }
        }
        isUnfollowing = false;
    }

    public void setFollowObject(InfoContainerBean.Follow followObject) {
        this.followObject = followObject;
        binding.sPosts.setChecked(followObject.isPublications());
        binding.sStories.setChecked(followObject.isStories());
        // A change to this switch fires onAllSwitchCheckedChanged, which rewrites the other two
        // switches. The block below then forces them unchecked and disabled whenever the bean has
        // notifications turned off.
        binding.sAllNotifications.setChecked(followObject.isTurn_off_notifications());
        if (followObject.isTurn_off_notifications()) {
            binding.sPosts.setEnabled(false);
            binding.sStories.setEnabled(false);
            binding.sPosts.setChecked(false);
            binding.sStories.setChecked(false);
        }
    }

    /**
     * Builds the map passed to the handler, with keys posts, stories and turn_off and values
     * "true" or "false". For example, turn-off on gives posts=false, stories=false, turn_off=true.
     */
    private HashMap<String, String> getSwitches() {
        HashMap<String, String> query_map = new HashMap<>();
        query_map.put("posts", String.valueOf(binding.sPosts.isChecked()));
        query_map.put("stories", String.valueOf(binding.sStories.isChecked()));
        query_map.put("turn_off", String.valueOf(binding.sAllNotifications.isChecked()));
        return query_map;
    }

    private void onStoriesNotificationsClick(View view) {
        if (binding.sStories.isEnabled()) {
            // performClick toggles the switch the same way a direct tap would, so its listeners
            // run too.
            binding.sStories.performClick();
        }
    }

    private void onPostsNotificationsClick(View view) {
        if (binding.sPosts.isEnabled()) {
            binding.sPosts.performClick();
        }
    }

    private void onAllNotificationsClick(View view) {
        // Toggling this switch through performClick also runs onAllSwitchCheckedChanged.
        if (binding.sAllNotifications.isEnabled()) {
            binding.sAllNotifications.performClick();
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Turning the switch on leaves posts and stories unchecked and disabled. Turning it off
     * re-enables both and checks them, which discards earlier choices.
     */
    private void onAllSwitchCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        binding.sPosts.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sStories.setEnabled(!binding.sAllNotifications.isChecked());
        binding.sPosts.setChecked(!binding.sAllNotifications.isChecked());
        binding.sStories.setChecked(!binding.sAllNotifications.isChecked());
    }

    public interface OptionsDialogHandler {
        void onNotificationSwitch(HashMap<String, String> notificationParams);
    }
}
