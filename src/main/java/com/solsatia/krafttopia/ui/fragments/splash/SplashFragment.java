/*
 * Runs the startup sequence: it asks for notification permission on newer Android versions,
 * refreshes the push token, and then either logs the saved account back in or goes home. A denied
 * permission, a missing token, an unchanged token and an upload response all lead to
 * onSendFcmTokenProceed. That method calls the login when a session is stored and otherwise opens
 * HomeFragment. The login result chooses between the needed-data screen, home, or a logout that
 * clears local data. Both presenter callbacks are registered in init before any request is
 * started.
 */
package com.solsatia.krafttopia.ui.fragments.splash;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSplashScreenBinding;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashFragment extends BaseFragment
{
    /**
     * Registered in a field initializer because the activity-result API needs registration before
     * the fragment is started. A denied permission still continues startup, only without fetching
     * a token.
     */
    private final ActivityResultLauncher<String> requestNotificationsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted ->
            {
                if (isGranted) {
                    requestFCMToken();
                } else {
                    onSendFcmTokenProceed();
                }
            });
    private final SplashPresenter presenter = new SplashPresenter();
    private FragmentSplashScreenBinding binding;
    /**
     * Holds the token from Firebase until the upload response arrives; it is saved only if that
     * response is a success.
     */
    private String pendingFcmToken;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {

            binding = FragmentSplashScreenBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    private void init() {
        initObserves();
        binding.tvVersion.setText("1.4.19");
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.vendor.example/"));
        setLogo();
        // The runtime notification permission exists only from API 33; older versions fetch the
        // token directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationsPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            requestFCMToken();
        }
    }

    private void setLogo() {
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.logo.setImageResource(R.drawable.arabic_logo_krafttopia);
        } else {
            binding.logo.setImageResource(R.drawable.logo_1);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void initObserves() {
        presenter.setSendNewTokenResponseMutableLiveData(this::onSendNewTokenResponse);
        presenter.setAccountLoginResponseMutableLiveData(this::onAccountLoginResponse);
    }

    private void onSendNewTokenResponse(BaseResponse baseResponse) {
        // Proceeds whether or not the server accepted the token, so a rejected upload does not
        // block startup.
        if (NetworkUtil.isSuccess(baseResponse))
            PreferencesHelper.putFcmToken(pendingFcmToken);
        onSendFcmTokenProceed();
    }


    private void requestAccountLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.putAll(getHeaderMapData());
        presenter.requestAccountLogin(map);
    }

    private void onAccountLoginResponse(AuthResponse registerResponse) {
        // Both success and needs-data responses carry data; isDataNeeded then chooses the
        // needed-data screen or home.
        if (NetworkUtil.isSuccess(registerResponse)
                ||
                NetworkUtil.isNeedData(registerResponse)) {
            if (registerResponse.getData().isDataNeeded()) {
                pushFragmentReplacement(new NeededDataProcessorFragment(registerResponse.getData().getVerification_callback(), registerResponse.getData().getVerification(), false));
            } else {
                pushFragmentUntil(new HomeFragment());
            }
        }
        else if (NetworkUtil.isLogout(registerResponse))
        {
            showMessage(registerResponse.getDetails());
            // The user id is read here, before clearPreferencesHelper runs on the next line.
            presenter.requestDeleteAccount(PreferencesHelper.getUserId());
            MainActivity.getInstance().clearPreferencesHelper();
            List<BaseFragment> fragmentList = new ArrayList<>();
            fragmentList.add(new HomeFragment());
            pushFragmentsUntil(fragmentList);
        }
        else {
            NetworkUtil.handleError(registerResponse);
        }
    }


    public void requestFCMToken() {
        // Without Play services no token can be fetched, so startup continues at once.
        if (Constants.isGooglePlayServicesAvailable) {
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        onFcmTokenResponse(task.getResult());
                    } else {
                        onSendFcmTokenProceed();
                    }
                }).addOnFailureListener(e -> {
                    e.printStackTrace();
                });
            } catch (Exception e) {
                // An exception thrown while starting the token request also continues startup.
                onSendFcmTokenProceed();
            }
        } else {
            onSendFcmTokenProceed();
        }
    }

    private void onFcmTokenResponse(String newToken) {
        String oldToken = PreferencesHelper.getFcmToken();

        // The new token is stored once the server accepts it, so the next start compares against it.
        pendingFcmToken = newToken;

        // An unchanged token needs no upload.
        if (oldToken.equals(newToken)) {
            onSendFcmTokenProceed();
        } else {
            // Sends the old token, the new token and the shop id; the reply comes back through
            // onSendNewTokenResponse.
            HashMap<String, String> map = new HashMap<>();
            map.put("old_tk", oldToken);
            map.put("new_tk", newToken);
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestSendNewToken(map);
        }
    }

    private void onSendFcmTokenProceed() {
        // A stored session is refreshed through the login request; otherwise the app goes straight
        // to HomeFragment.
        if (PreferencesHelper.isLoggedIn())
            requestAccountLogin();
        else
            pushFragmentUntil(new HomeFragment());
    }

}
