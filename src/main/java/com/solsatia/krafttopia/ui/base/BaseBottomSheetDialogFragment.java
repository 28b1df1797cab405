/*
 * Base bottom sheet that keeps its BottomSheetDialog so it can open fully expanded, checks
 * connectivity through the MainActivity singleton before showing, and passes navigation, resource
 * lookups and messages to that activity. Changes meant for other screens go out as local
 * broadcasts with action "GlobalChanges", each carrying one extra keyed by what changed. The
 * GlobalChangesBroadcastReceiver.Listener callbacks are empty here, so subclasses override only
 * the ones they handle. getHeaderMapData builds a string map of language, token and device fields.
 */
package com.solsatia.krafttopia.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.GlobalChangesBroadcastReceiver;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.dialogs.NoInternetConnectionDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GlobalChangesBroadcastReceiver.Listener {
    /**
     * Set in onCreateDialog and null before it, which is why expandDialog and onStart check it.
     */
    private BottomSheetDialog bottomSheetDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
        // BottomSheetDialog.
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        return bottomSheetDialog;
    }

    @Override
    public int getTheme() {
        return R.style.MyTransparentBottomSheetDialogTheme;
    }

    @Override
    public void show(@Nullable FragmentManager manager, @Nullable String tag) {
        // When offline, the no-internet dialog is shown instead of the sheet; a null manager falls
        // back to the static HomeFragment.fm in both branches.
        if (!MainActivity.getInstance().isInternetAvailable()) {
            networkDialog(manager == null ? HomeFragment.fm : manager, tag);
        } else {
            super.show(manager == null ? HomeFragment.fm : manager, tag);

        }
    }

    public void networkDialog(FragmentManager manager, String tag) {
        // The activity keeps one NoInternetConnectionDialog, created on first need. Each call
        // replaces its retry listener, so retry re-enters show for the latest sheet only, and show
        // checks connectivity again.
        if (MainActivity.getInstance().noInternetConnectionDialog == null) {
            MainActivity.getInstance().noInternetConnectionDialog = new NoInternetConnectionDialog(MainActivity.getInstance());
        }
        MainActivity.getInstance().noInternetConnectionDialog.setOnRetryClickListener(view -> {
            show(manager, tag);
        });
        MainActivity.getInstance().noInternetConnectionDialog.show();
    }

    protected void pushFragment(BaseFragment fragment) {
        // Does nothing when detached; the cast needs the host activity to be a MainActivity.
        if (getActivity() != null && isAdded()) {
            ((MainActivity) getActivity()).push(fragment);
        }
    }

    public void expandDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected void popFragment() {
        if (getActivity() != null && isAdded()) {
            ((MainActivity) getActivity()).pop();
        }
    }

    public HashMap<String, String> getHeaderMapData() {
        // Both "token" and "tk" carry the FCM token, and "device" holds Build.ID.
        HashMap<String, String> map = new HashMap<>();
        map.put("ln", PreferencesHelper.getLanguage());
        map.put("os", "android");
        map.put("ty", "android");
        map.put("vc", "1.4.19");
        map.put("token", PreferencesHelper.getFcmToken());
        map.put("tk", PreferencesHelper.getFcmToken());
        map.put("type", "mobile");
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("device", Build.ID);
        map.put("version", Build.VERSION.RELEASE);
        return map;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the sheet is always
        // shown expanded rather than at its collapsed height.
        if (bottomSheetDialog != null)
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

    }


    /**
     * These lookups use MainActivity's resources instead of this fragment's context, so they do
     * not depend on the fragment being attached.
     */
    public String getAppString(int resourceId) {
        return MainActivity.getInstance().getResources().getString(resourceId);
    }

    public Drawable getDrawable(int resourceId) {
        // A null theme resolves the resource without theme attributes.
        return ResourcesCompat.getDrawable(MainActivity.getInstance().getResources(), resourceId, null);
    }

    public int getColor(int resourceId) {
        return ResourcesCompat.getColor(MainActivity.getInstance().getResources(), resourceId, null);
    }

    public boolean getBoolean(int resourceId) {
        return MainActivity.getInstance().getResources().getBoolean(resourceId);
    }

    public float getDimension(int resourceId) {
        return MainActivity.getInstance().getResources().getDimension(resourceId);
    }

    public void showMessage(String message) {
        MainActivity.getInstance().showMessage(message);
    }

    protected void setNotificationsCount(int notificationsCount) {
        // requireContext throws IllegalStateException when the fragment is not attached; receivers
        // registered for "GlobalChanges" tell changes apart by which extra key is present.
        Intent result = new Intent("GlobalChanges");
        result.putExtra("notifications_count", notificationsCount);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    protected void setCartCount(int cartCount) {
        Intent result = new Intent("GlobalChanges");
        result.putExtra("cart_count", cartCount);
        Log.d("TAG", "setCartCount: " + cartCount);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    protected void setFollowAction(ActionBean actionBean) {
        Intent result = new Intent("GlobalChanges");
        result.putExtra("follow", actionBean);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    protected void setPostReactAction(ActionBean actionBean) {
        Intent result = new Intent("GlobalChanges");
        result.putExtra("post_react", actionBean);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    public void setProductFavoriteAction(ActionBean actionBean) {
        Intent result = new Intent("GlobalChanges");
        result.putExtra("product_favorite", actionBean);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    public void setProfileImage(String image) {
        Intent result = new Intent("GlobalChanges");
        result.putExtra("profile_image", image);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    public void setSwitchingAccount() {
        Intent result = new Intent("GlobalChanges");
        // The value repeats the key; only the presence of the extra signals the switch.
        result.putExtra("switching_account", "switching_account");
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(result);
    }

    /**
     * The listener callbacks are empty defaults so subclasses override only the changes they react
     * to.
     */
    @Override
    public void onNotificationsCountChange(int count) {

    }

    @Override
    public void onIncreaseNotificationsCount() {

    }

    @Override
    public void onCartCountChange(int count) {

    }

    @Override
    public void onFollowChange(ActionBean actionBean) {

    }

    @Override
    public void onPostReactChange(ActionBean actionBean) {

    }

    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {

    }

    @Override
    public void onProfileImageChange() {

    }

    @Override
    public void onSwitchingAccount() {

    }
}
