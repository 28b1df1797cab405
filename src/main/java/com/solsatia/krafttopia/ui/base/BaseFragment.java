/*
 * Base for the app's fragments: it inflates the subclass view through onCreateFragmentView, wires
 * the toolbar back arrow, and keeps a GlobalChangesBroadcastReceiver that is created in
 * onCreateView and registered on each onResume. Shared state travels as local broadcasts on the
 * "GlobalChanges" action. This covers badge counts, follow and reaction actions, the profile image
 * and account switches. The set* methods send these broadcasts, and the empty on* callbacks are
 * hooks that subclasses override to react. Navigation, messages, loading and language all go to
 * the MainActivity instance, which getContext also returns. Pushing with pushFragment links the
 * child's setResult back to this fragment's onFragmentResult.
 */
package com.solsatia.krafttopia.ui.base;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.OnBackListener;
import com.solsatia.krafttopia.classes.interfaces.OnLoginListener;
import com.solsatia.krafttopia.classes.others.GlobalChangesBroadcastReceiver;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.activities.MainPresenter;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.List;

public abstract class BaseFragment extends Fragment implements GlobalChangesBroadcastReceiver.Listener {

    /**
     * Replaced with a new object in each onCreateView and registered in onResume; it is null until
     * the first onCreateView, and the unregister helper checks for that.
     */
    private GlobalChangesBroadcastReceiver mMessageReceiver;
    private LoginDialog loginDialog;
    /**
     * Elapsed-realtime milliseconds of the last accepted onLoginResult call, used to drop repeats
     * within one second.
     */
    private long lastClickTime = 0;

    @Override
    public void onNotificationsCountChange(int count) {

    }

    /**
     * Each set* sender posts a single extra on the "GlobalChanges" action. Every receiver
     * registered at that moment gets it, including this fragment's own receiver while it is
     * resumed.
     */
    protected void setNotificationsCount(int count) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("notifications_count", count);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onCartCountChange(int count) {

    }

    protected void setCartCount(int count) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("cart_count", count);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onFollowChange(ActionBean followActionBean) {

    }

    protected void setFollowAction(ActionBean followAction) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("follow", followAction);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onPostReactChange(ActionBean postReactActionBean) {

    }

    protected void setPostReactAction(ActionBean postReactAction) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("post_react", postReactAction);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onProductFavoriteChange(ActionBean productFavoriteActionBean) {
    }

    public void setProductFavoriteAction(ActionBean productFavoriteAction) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("product_favorite", productFavoriteAction);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onProfileImageChange() {

    }

    public void setProfileImage(String image) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("profile_image", image);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onSwitchingAccount() {

    }

    public void setSwitchingAccount() {
        Intent intent = new Intent("GlobalChanges");
        // The extra's value is its own key; no other data is carried.
        intent.putExtra("switching_account", "switching_account");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onIncreaseNotificationsCount() {

    }

    /**
     * Set by the parent through pushFragment and its fade and pop variants; pushFragmentUntil,
     * pushFragmentsUntil and pushFragmentReplacement leave it null.
     */
    protected OnBackListener onBackListener;

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    /**
     * Runs the parent's onFragmentResult through the listener; does nothing when this fragment was
     * pushed without one.
     */
    public void setResult() {
        if (onBackListener != null) {
            onBackListener.setResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first keeps a repeated onResume from registering the same receiver twice.
        // Registration relies on onCreateView having created the receiver, which the fragment
        // lifecycle runs before onResume.
        unregisterGlobalChangesBroadcastReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("GlobalChanges"));
    }

    public void unregisterGlobalChangesBroadcastReceiver() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLanguage();
        // Drops the previous receiver's registration before the field is overwritten. If the view
        // is created again, the old object would otherwise stay registered with no reference left
        // to remove it.
        unregisterGlobalChangesBroadcastReceiver();
        mMessageReceiver = new GlobalChangesBroadcastReceiver(this);
        View view = onCreateFragmentView(inflater, container, savedInstanceState);
        setOnBackPressed(view);
        return view;
    }

    private void setOnBackPressed(View view) {
        if (view != null) {
            // Only layouts holding a MaterialToolbar with id action_bar get the back arrow wired;
            // other layouts are left as they are.
            MaterialToolbar toolbar = view.findViewById(R.id.action_bar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(this::onBackPressed);
            }
        }
    }

    protected void changeLanguage() {
        MainActivity.getInstance().changeLanguage();
    }

    public abstract View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public MainPresenter getMainPresenter() {
        return MainActivity.getInstance().getMainPresenter();
    }

    protected void onFragmentResult() {
    }

    public void pushFragment(BaseFragment baseFragment) {
        // A later setResult call on the child then runs this fragment's onFragmentResult.
        baseFragment.setOnBackListener(this::onFragmentResult);
        MainActivity.getInstance().push(baseFragment);
    }

    public void pushFragmentUntil(BaseFragment baseFragment) {
        MainActivity.getInstance().pushUntil(baseFragment);
    }

    public void pushFragmentsUntil(List<BaseFragment> baseFragments) {
        MainActivity.getInstance().pushUntil(baseFragments);
    }

    public void popFragment() {
        MainActivity.getInstance().pop();
    }

    protected void popUntilFragment(Class baseFragment) {
        MainActivity.getInstance().popUntil(baseFragment);
    }

    protected void pushFragmentWithFadeAnimations(BaseFragment baseFragment) {
        baseFragment.setOnBackListener(this::onFragmentResult);
        MainActivity.getInstance().push(baseFragment, R.anim.fadein, R.anim.fadeout);
    }

    protected void pushFragmentWithPopAnimations(BaseFragment baseFragment) {
        baseFragment.setOnBackListener(this::onFragmentResult);
        MainActivity.getInstance().push(baseFragment, R.anim.pop_enter, R.anim.pop_exit);
    }

    public void pushFragmentReplacement(BaseFragment baseFragment) {
        MainActivity.getInstance().pushReplacement(baseFragment);
    }

    protected void popFragmentWithFadeAnimations() {
        MainActivity.getInstance().pop(R.anim.fadein, R.anim.fadeout);
    }

    protected void clearPreferencesHelper() {
        MainActivity.getInstance().clearPreferencesHelper();
    }

    public void showMessage(String message) {
        MainActivity.getInstance().showMessage(message);
    }

    protected void showMessage(int message) {
        MainActivity.getInstance().showMessage(message);
    }

    /**
     * Resets the profile image and the notification and cart badges for every registered receiver,
     * then runs the activity-level logout.
     */
    protected void logout() {
        setProfileImage("");
        setNotificationsCount(0);
        setCartCount(0);
        MainActivity.getInstance().logout();
    }

    /**
     * Built fresh on each call from preferences and device build info. The FCM token goes under
     * both "token" and "tk", so a caller that stores a new token first (as account switching does)
     * sends the new value.
     */
    public HashMap<String, String> getHeaderMapData() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ln", PreferencesHelper.getLanguage());
        headers.put("os", "android");
        headers.put("ty", "android");
        headers.put("vc", "1.4.19");
        headers.put("token", PreferencesHelper.getFcmToken());
        headers.put("tk", PreferencesHelper.getFcmToken());
        headers.put("type", "mobile");
        headers.put("model", Build.MODEL);
        headers.put("brand", Build.BRAND);
        headers.put("device", Build.ID);
        headers.put("version", Build.VERSION.RELEASE);
        return headers;
    }

    public void showDismissibleLoading() {
        MainActivity.getInstance().showDismissibleLoading();
    }

    public void dismissLoading() {
        MainActivity.getInstance().dismissLoading();
    }

    /**
     * Ignores calls within 1000 ms of the last accepted one. Example: with a call accepted at
     * 5000, a call at 5600 gives 600 and returns. One at 6100 gives 1100, is accepted and opens a
     * new LoginDialog.
     */
    public void onLoginResult(OnLoginListener onLoginListener) {
        long SystemClockTime = SystemClock.elapsedRealtime();
        if (SystemClockTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClockTime;
        loginDialog = new LoginDialog(onLoginListener, getParentFragmentManager());
        loginDialog.showDialog();
    }

    public void setLanguage() {
        MainActivity.getInstance().setLanguage();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLanguage();
    }

    public void onBackPressed(View view) {
        popFragment();
    }

    public void closeKeyboard() {
        MainActivity.getInstance().closeKeyboard();
    }

    /**
     * The landscape-tablet flag is checked first, so it wins when both flags are true: 4 columns,
     * then 3 for portrait tablets, otherwise 2.
     */
    public int getProductsSpanCount() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet_landscape);
        if (isTablet) return 4;
        isTablet = getResources().getBoolean(R.bool.isTablet_portrait);
        if (isTablet) return 3;
        return 2;
    }

    /**
     * These resource helpers resolve through the overridden getContext, that is the MainActivity
     * instance, with a null theme.
     */
    public Drawable getDrawable(int drawable_res_id) {
        return ResourcesCompat.getDrawable(
                getContext().getResources(),
                drawable_res_id, null);
    }

    public int getColor(int color_res_id) {
        return ResourcesCompat.getColor(
                getContext().getResources(),
                color_res_id, null);
    }

    public boolean getBoolean(int boolean_res_id) {
        return getContext().getResources().getBoolean(boolean_res_id);
    }

    public float getDimension(int dimension_res_id) {
        return getContext().getResources().getDimension(dimension_res_id);
    }

    /**
     * Overrides the framework getter, so every getContext call in this class, broadcasts and
     * resource helpers included, uses the MainActivity instance.
     */
    @Override
    public Context getContext() {
        return MainActivity.getInstance();
    }

    /**
     * Starts an intent that opens another app, such as a store listing. When no app on the device
     * can open it, the user is told so, as openLink does.
     */
    protected void startLinkIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(R.string.cant_open_this_link);
        }
    }

    /**
     * Catches any Exception, not only ActivityNotFoundException, so a failure while parsing or
     * launching shows the same message. The flags start the viewer as the root of a new, cleared
     * task.
     */
    protected void openLink(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            showMessage(R.string.cant_open_this_link);
        }
    }
}
