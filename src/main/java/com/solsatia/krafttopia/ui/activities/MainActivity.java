/*
 * Hosts every screen in one fragment container and keeps the back stack itself in the fragments
 * list, whose last element is the screen shown. Navigation methods edit that list, then
 * replaceFragment shows its last element. Pushes check connectivity first; when offline they open
 * a shared NoInternetConnectionDialog whose retry repeats the push. A network callback registered
 * in onResume triggers that retry when a network appears. onCreate readies preferences, the
 * database and the stored language; init then picks the first screen from notification extras,
 * link data or the splash screen, and handleIntent(Intent) may push a linked screen on top.
 */
package com.solsatia.krafttopia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.AppToast;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.HyperLinkUtil;
import com.solsatia.krafttopia.classes.utils.NotificationsUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.databinding.ActivityMainBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.LoadingDialog;
import com.solsatia.krafttopia.ui.dialogs.NoInternetConnectionDialog;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.force_update.ForceUpdateFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.splash.SplashFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate so that code without a Context can reach the running activity through
     * getInstance; each new instance overwrites it.
     */
    private static MainActivity instance;

    private final MainPresenter mainPresenter=new MainPresenter();



    /**
     * The last element is the screen on display. Nothing else keeps this list in step with the
     * container, so screens must change through the push and pop methods here, not through the
     * fragment manager directly.
     */
    private final LinkedList<BaseFragment> fragments = new LinkedList<>();
    private AppToast appToast;
    ActivityMainBinding binding;
    LoadingDialog loadingDialog;
    /**
     * Created lazily and shared by every dialog method below; each one replaces the retry
     * listener, so only the most recent retry action survives.
     */
    public NoInternetConnectionDialog noInternetConnectionDialog;

    public static MainActivity getInstance() {
        return instance;
    }
    public MainPresenter getMainPresenter() {
        return mainPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // The saved state is not handed on: the back stack lives in the fragments list, which a new
        // instance starts empty, and init pushes the first screen again. Screens the system saved
        // would be rebuilt only to be replaced, and most of them can only be built with their
        // arguments.
        super.onCreate(null);
        // Both must be ready before setLanguage reads the stored language and before init builds
        // the first screens.
        PreferencesHelper.init(getApplicationContext());
        RoomModule.init(getApplication());
        setLanguage();
        // binding starts null on every new instance, so the layout is inflated and init runs once
        // per instance.
        if (binding == null) {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            init();
        }
        // Set the status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.viewBackground));
        // Change icons of status bar
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(8192);
        Constants.isGooglePlayServicesAvailable = GeneralUtil.isGooglePlayServicesAvailable(this);
        Intent intent = getIntent();
        if(HomeFragment.fm==null)
            HomeFragment.fm = getSupportFragmentManager();
        // Runs after init, so a matching VIEW link pushes its screen on top of whatever init
        // already pushed (a shop screen init already opened is not pushed twice).
        handleIntent(intent);
    }

    /**
     * Needs the binding in place, since the first push fills the fragments container; clearing the
     * list first makes the stack hold only what handleIntent() now pushes.
     */
    private void init() {
        loadingDialog = new LoadingDialog(this);
        appToast = new AppToast(getApplicationContext(), getLayoutInflater());
        fragments.clear();
        handleIntent();
    }
    /**
     * Reacts only to VIEW intents whose URI has both a path and an id query parameter, and picks
     * the screen by path prefix. Example: path /post with ?id=42 pushes PostDetailsFragment("42").
     * A /shop link is skipped when an OtherProfileProcessorFragment is already on top, and
     * /product only logs.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String host = data.getPath();
            String id = data.getQueryParameter("id");
            Log.e("handleIntent: ",host);
            if (host != null && id != null) {
                if (host.startsWith("/product")) {
                    // Handle product URL
                    Log.d("TAG", "handleIntent: /product");
                } else if (host.startsWith("/shop")) {
                    pushIfNotPushed(new OtherProfileProcessorFragment(id,"shops"));
                    Log.d("TAG", "handleIntent: "+host);
                    // Handle shop URL
                } else if (host.startsWith("/event")) {
                    push(new EventDetailsFragment(id));
                    // Handle event URL
                }else if (host.startsWith("/post")) {
                    push(new PostDetailsFragment(id));
                }
            }
        }
    }


    /**
     * The null check registers the callback once per instance, so later resumes add no further
     * callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // The dialog only has to exist, not be showing, so every newly available
                    // network reruns its latest retry action. The click is posted to the main
                    // looper half a second later, because network callbacks do not arrive on the
                    // UI thread.
                    if (noInternetConnectionDialog!=null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> noInternetConnectionDialog.performRetryClick(),500);
                    }
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                }
            };
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            connectivityManager.requestNetwork(networkRequest, networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onResume. The dialog is dismissed so its window does not
        // outlive the activity.
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (noInternetConnectionDialog!=null) {
            noInternetConnectionDialog.dismiss();
        }
        super.onDestroy();
    }

    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Matches a network with internet capability over either Wi-Fi or cellular; the listed
     * transport types are alternatives.
     */
    NetworkRequest networkRequest = new NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLanguage();
        // Set the status bar color
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.viewBackground));
        // Change icons of status bar
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(8192);
    }

    @Override
    public void onBackPressed() {
        // getCurrentFragment refills an empty stack with HomeFragment, so there is always a top
        // screen to decide what back does.
        getCurrentFragment().onBackPressed(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    public void restartActivity() {
        // The new instance gets the same intent, so its init repeats the notification, link or
        // splash choice.
        Intent intent = getIntent();
        finish();
        getApplicationContext().startActivity(intent);
    }

    public void changeLanguage() {
        // Toggles between "ar" and "en": any stored value other than "ar" becomes "ar". It only
        // saves the choice; setLanguage or a restart applies it.
        PreferencesHelper.putLanguage(PreferencesHelper.getLanguage().equals("ar") ? "en" : "ar");
    }

    public void showMessage(int textStringRes) {
        appToast.show(textStringRes);
    }

    public void showMessage(String text) {
        appToast.show(text);
    }

    /**
     * Picks the first screens from the launching intent. A notification click goes to
     * NotificationsUtil; link data builds a stack with HomeFragment under the target, so back
     * leads home; anything else starts at SplashFragment. If link data matches no known kind, only
     * HomeFragment is pushed.
     */
    private void handleIntent(){
        // Print data of an intent extras
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            for(String key: extras.keySet()) {
                Log.d("Extras", key + ": " + extras.get(key));
            }
        }
        if (NotificationsUtil.hasNotification(getIntent())) {
            NotificationsUtil.onNotificationClick(NotificationsUtil.bundleToNotificationData(Objects.requireNonNull(getIntent().getExtras())));
        } else if (HyperLinkUtil.hasHyperLinkData(getIntent())) {
            List<BaseFragment> baseFragments = new ArrayList<>();
            baseFragments.add(new HomeFragment());

            if (HyperLinkUtil.isProduct(getIntent())) {
                baseFragments.add(new ProductDetailsFragment(HyperLinkUtil.getProductId(getIntent())));
            } else if (HyperLinkUtil.isShop(getIntent()) || getIntent().getData().toString().startsWith("https://www.shop-app.example/shop")) {
                 baseFragments.add(new OtherProfileProcessorFragment(HyperLinkUtil.getShopId(getIntent())!=null?HyperLinkUtil.getShopId(getIntent()):getIntent().getData().getQueryParameter("id"),"shops"));
            } else if (HyperLinkUtil.isUser(getIntent()) || getIntent().getData().toString().replace("www.", "").startsWith("https://shop-app.example/profile")) {
                 baseFragments.add(new OtherProfileProcessorFragment(HyperLinkUtil.getUserId(getIntent())!=null?HyperLinkUtil.getUserId(getIntent()):getIntent().getData().getQueryParameter("id"),"users"));
            } else if (HyperLinkUtil.isPost(getIntent()) || getIntent().getData().toString().startsWith("https://www.shop-app.example/you/news/post")) {
                baseFragments.add(new PostDetailsFragment(HyperLinkUtil.getPostId(getIntent())!=null?HyperLinkUtil.getPostId(getIntent()):getIntent().getData().getQueryParameter("id")));

            }

            pushUntil(baseFragments);
        } else {
            push(new SplashFragment());
        }
    }

    public void closeKeyboard() {
        // Hides the soft keyboard only when some view has focus; with nothing focused there is no
        // window token to pass.
        View view = this.getCurrentFocus();
        if (view != null) ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void logout() {
        // Session keys go first, then this app's notifications; the restart makes init choose the
        // first screen again without the stored session.
        clearPreferencesHelper();
        NotificationManagerCompat.from(this).cancelAll();
        restartActivity();
    }

    public void clearPreferencesHelper() {
        // Only these five keys are removed; any other stored preference remains.
        PreferencesHelper.removeKey("auth_token");
        PreferencesHelper.removeKey("name");
        PreferencesHelper.removeKey("profile_pic");
        PreferencesHelper.removeKey("shop_id");
        PreferencesHelper.removeKey("gender");
    }

    public void setLanguage() {
        // Builds a locale from the stored language code, makes it the JVM default and pushes it
        // into the resources so later string lookups use it. The decor view then gets
        // right-to-left layout when isArabic is true, left-to-right otherwise.
        Locale locale = new Locale(PreferencesHelper.getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLayoutDirection(locale);
        configuration.locale = locale;
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        try {
            getWindow().getDecorView().setLayoutDirection(PreferencesHelper.isArabic() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void forceUpdateApp() {
        // pushIfNotPushed keeps repeated calls from stacking a second ForceUpdateFragment on one
        // already shown.
        pushIfNotPushed(new ForceUpdateFragment());
    }

    public void forceNeededData() {
        pushIfNotPushed(new NeededDataProcessorFragment());
    }

    public void networkDialog(final BaseFragment baseFragment) {
        if (noInternetConnectionDialog == null) {
            noInternetConnectionDialog = new NoInternetConnectionDialog(this);
        }
        // Retry calls push again, which checks connectivity afresh and reopens this dialog if
        // still offline.
        noInternetConnectionDialog.setOnRetryClickListener(v -> push(baseFragment));
        noInternetConnectionDialog.show();
    }

    public void networkDialog(final List<BaseFragment> baseFragments) {
        if (noInternetConnectionDialog == null) {
            noInternetConnectionDialog = new NoInternetConnectionDialog(this);
        }
        // List variant: retry rebuilds the whole stack through pushUntil.
        noInternetConnectionDialog.setOnRetryClickListener(v -> pushUntil(baseFragments));
        noInternetConnectionDialog.show();
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when any network of type WIFI or MOBILE reports connected; other types, such as
        // Ethernet, do not count.
        NetworkInfo[] allNetwork = connectivityManager.getAllNetworkInfo();
        boolean wifi = false, mobile = false;
        for (NetworkInfo netInfo : allNetwork) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) if (netInfo.isConnected()) wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) if (netInfo.isConnected()) mobile = true;
        }
        return wifi || mobile;
    }

    public void showDismissibleLoading() {
        // loadingDialog exists only after init, so these three calls need onCreate to have run
        // first.
        loadingDialog.showDismissibleLoading();
    }

    public void showUnDismissibleLoading() {
        loadingDialog.showUnDismissibleLoading();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showNoInternetConnectionDialog() {
        if (noInternetConnectionDialog == null) {
            noInternetConnectionDialog = new NoInternetConnectionDialog(this);
        }
        // The empty listener replaces any earlier retry action, so a retry, including the
        // automatic one from the network callback, triggers nothing here.
        noInternetConnectionDialog.setOnRetryClickListener(v -> {
        });
        noInternetConnectionDialog.show();
    }

    public void showNoInternetConnectionDialog(Runnable retryFunction) {
        if (noInternetConnectionDialog == null) {
            noInternetConnectionDialog = new NoInternetConnectionDialog(this);
        }
        // Runs the caller's Runnable on every retry, including the automatic one from the network
        // callback.
        noInternetConnectionDialog.setOnRetryClickListener(v -> retryFunction.run());
        noInternetConnectionDialog.show();
    }

    public void push(BaseFragment fragment) {
        push(fragment, R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * When offline the fragment is not added; it waits in the dialog's retry. Otherwise it is
     * appended before replaceFragment, so getCurrentFragment already returns it.
     */
    public void push(BaseFragment fragment, int enterAnimation, int exitAnimation) {
        if (!isInternetAvailable()) {
            networkDialog(fragment);
            return;
        }
        fragments.addLast(fragment);
        closeKeyboard();
        replaceFragment(fragment, enterAnimation, exitAnimation);
    }

    /**
     * Swaps the top screen in place with a fade: [Home, A] becomes [Home, B]. The stack must not
     * be empty, since getLast throws NoSuchElementException on an empty list.
     */
    public void pushReplacement(BaseFragment fragment) {
        if (!isInternetAvailable()) {
            networkDialog(fragment);
            return;
        }
        fragments.getLast().unregisterGlobalChangesBroadcastReceiver();
        fragments.removeLast();
        fragments.addLast(fragment);
        closeKeyboard();
        replaceFragment(fragment, R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Drops every screen, unregistering each one's receiver first, and leaves the given fragment
     * as the only entry, so back from it goes through pop's one-screen case.
     */
    public void pushUntil(final BaseFragment fragment) {
        if (!isInternetAvailable()) {
            networkDialog(fragment);
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).unregisterGlobalChangesBroadcastReceiver();
        }
        fragments.clear();
        fragments.add(fragment);
        closeKeyboard();
        replaceFragment(fragment, R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * baseFragments must not be empty; after addAll, the index this.fragments.size() - 1 is its
     * last entry. Example: [Home, ProductDetails] shows ProductDetails, and back returns to Home.
     */
    public void pushUntil(final List<BaseFragment> baseFragments) {
        if (!isInternetAvailable()) {
            networkDialog(baseFragments);
            return;
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            this.fragments.get(i).unregisterGlobalChangesBroadcastReceiver();
        }
        this.fragments.clear();
        this.fragments.addAll(baseFragments);
        closeKeyboard();
        replaceFragment(baseFragments.get(this.fragments.size() - 1), R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Compares only simple class names with the top screen. A screen of the same class with other
     * arguments is not pushed, while a copy deeper in the stack does not block it.
     */
    public void pushIfNotPushed(BaseFragment fragment) {
        String fragmentName = fragment.getClass().getSimpleName();
        String currentFragmentName = getCurrentFragment().getClass().getSimpleName();
        if (fragmentName.equals(currentFragmentName)) return;
        push(fragment, R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public void pop() {
        pop(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * The leaving fragment's receiver is unregistered first. On a one-screen stack, Home sends the
     * task to the background, and any other screen is replaced by a HomeFragment in the stack and
     * the container.
     */
    public void pop(int enterAnimation, int exitAnimation) {
        getCurrentFragment().unregisterGlobalChangesBroadcastReceiver();
        if (fragments.size() == 1) {
            if (getCurrentFragment() instanceof HomeFragment){
                moveTaskToBack(true);
                return;
            }
            fragments.set(0, new HomeFragment());
            replaceFragment(getCurrentFragment(), R.anim.fadein, R.anim.fadeout);
        } else {
            fragments.removeLast();
            closeKeyboard();
            replaceFragment(getCurrentFragment(), enterAnimation, exitAnimation);
        }
    }

    /**
     * Removes screens from the top, unregistering each, until one has the same simple class name;
     * that one stays and is shown. Example: [Home, A, B, C] with popUntil of A's class leaves
     * [Home, A]. With no match the list empties, and getCurrentFragment adds a HomeFragment, which
     * is then shown.
     */
    public void popUntil(Class fragment) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            String fragmentName = fragment.getSimpleName();
            String currentFragmentName = fragments.get(i).getClass().getSimpleName();
            if (!fragmentName.equals(currentFragmentName)) {
                fragments.get(i).unregisterGlobalChangesBroadcastReceiver();
                fragments.remove(i);
            } else break;
        }
        closeKeyboard();
        replaceFragment(getCurrentFragment(), R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * replace keeps one fragment in the container, tagged with its simple class name.
     * commitAllowingStateLoss lets navigation happen after the state is saved, for example from
     * the delayed network retry, without an IllegalStateException.
     */
    private void replaceFragment(BaseFragment fragment, int enterAnimation, int exitAnimation) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.fragments, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public BaseFragment getCurrentFragment() {
        // An empty stack gets a HomeFragment in the list only, not in the container; it appears
        // with the next replaceFragment.
        if (fragments.isEmpty()) {
            fragments.add(new HomeFragment());
        }
        return fragments.getLast();
    }

    /**
     * Removes and re-adds the same top fragment in one transaction to rebuild its view. Unlike
     * replaceFragment it uses commit, which throws IllegalStateException once the activity state
     * is saved.
     */
    public void restartFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(getCurrentFragment());
        transaction.add(R.id.fragments, getCurrentFragment(), getCurrentFragment().getClass().getSimpleName());
        transaction.commit();
    }
}
