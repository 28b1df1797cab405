/*
 * Lists the shop's saved addresses, lets the user mark one as primary and save it, and opens the
 * add and edit flows. Addresses are fetched through AddressesPresenter with the stored shop id and
 * drawn by AddressesAdapter; the chosen id lives in addressId, which every fetch resets to the
 * adapter's primary address. Adding an address needs location permission, asked through an
 * activity result launcher, before AddAddressDialog is shown, while shop accounts are sent to a
 * separate shop app instead. A LocationBean passed in with its bottom-sheet flag set makes init
 * and onResume rebuild and reshow the add dialog.
 */
package com.solsatia.krafttopia.ui.fragments.addresses;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.PermissionUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddressesBinding;
import com.solsatia.krafttopia.domain.models.beans.LocationBean;
import com.solsatia.krafttopia.domain.models.responses.AddressesResponse;
import com.solsatia.krafttopia.ui.adapters.AddressesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddAddressDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.edit_address.EditAddressFragment;

import java.util.HashMap;

public class AddressesFragment extends BaseFragment implements AddressesAdapter.Listener , AddAddressDialog.Listener {

    private FragmentAddressesBinding binding;
    private AddressesAdapter addressesAdapter;
    /**
     * Id sent as the new primary on save; set by the adapter's make-primary callback or reset from
     * each address response.
     */
    private String addressId;
    private ConfirmBottomDialog confirmBottomDialog;
    /**
     * Created lazily in init, onResume or onAddAddressClick and then reused.
     */
    private AddAddressDialog addAddressDialog;
    private final AddressesPresenter presenter = new AddressesPresenter();
    private static final String TAG = "AddressesFragment";
    /**
     * Non-null only through the two-argument constructor; when its bottom-sheet flag is TRUE the
     * add dialog is rebuilt from it.
     */
    private LocationBean locationBean;
    /**
     * When true, the save button is shown and the adapter's edit and delete actions are hidden.
     */
    private boolean isSelectingAddress;
    boolean isCheckOutScreen;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. A single denied permission in the result map sends the user toward
     * settings; only a full grant opens the add dialog.
     */
    private final ActivityResultLauncher<String[]> requestLocationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions()
            , result -> {
                // Any denied permission: point the user to the app settings
                if (result.containsValue(false)) {
                    new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                            .setPositiveButton(getContext().getString(R.string.okay), (dialogInterface, i) -> {
                                // Opens this app's details page in system settings, where the user
                                // can grant the location permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            })
                            .setMessage(getContext().getString(R.string.we_need_your_location_permission_message))
                            .show();
                    return;
                }
                addAddressDialog.setListener(AddressesFragment.this);
                addAddressDialog.showDialog();
            });

    public AddressesFragment() {
    }
    public AddressesFragment(LocationBean address, boolean isCheckOutScreen) {
        locationBean = address;
        this.isCheckOutScreen = isCheckOutScreen;
    }
    public AddressesFragment(boolean isSelectingAddress) {
        this.isSelectingAddress = isSelectingAddress;
    }

    @NonNull
    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and everything init sets up survive view recreation, so the address list is
        // fetched only once per fragment instance.
        if (binding == null) {
            binding = FragmentAddressesBinding.inflate(inflater, container, false);
            init();
            Log.e(TAG, "onCreateFragmentView: " + TAG);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void initObserves() {
        // Callbacks are wired before init issues the first request so the response has a receiver.
        presenter.setAddressDataResponseMutableLiveData(this::onAddressesResponse);
        presenter.setMakeAddressPrimaryResponseMutableLiveData(baseResponse -> {
            // A successful primary change reports a result to the caller, closes this screen and
            // shows the server's message; other responses go to the shared error handler.
            if (NetworkUtil.isSuccess(baseResponse)) {
                setResult();
                popFragment();
                showMessage(baseResponse.getDetails());
            } else
                NetworkUtil.handleError(baseResponse);
        });
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * requestAddresses runs before the adapter exists, which works because the response is
     * delivered later through the main-thread scheduler, after init has returned.
     */
    private void init() {
        initObserves();
        setOnClickListeners();
        requestAddresses();
        // The spinner is stopped at once; progress is shown by the loading view that
        // requestAddresses opens instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        initAddressesAdapter();
        if (addAddressDialog == null) {
            // Three cases: no bean gives an empty add dialog; a bean with the bottom-sheet flag
            // TRUE gives a dialog filled from it and pops this screen; a bean without the flag
            // creates no dialog here.
            if (locationBean == null) {
                addAddressDialog = new AddAddressDialog(getParentFragmentManager(), false,"");
                addAddressDialog.setListener(this);
            } else if (Boolean.TRUE.equals(locationBean.isBottomSheetOpen())){
                addAddressDialog = new AddAddressDialog(getParentFragmentManager(), locationBean,isCheckOutScreen);
                addAddressDialog.setListener(this);
                popFragment();
            }
        }
        Log.e("init1234: ", ""+locationBean );
        if (isSelectingAddress){
            binding.btnSave.setVisibility(View.VISIBLE);
            addressesAdapter.hideEdit();
            addressesAdapter.hideDelete();
        }
        Log.e("onCreate: ", "Dialog Created");
    }
    /**
     * Reshows an existing dialog when the bean still has its bottom-sheet flag, or builds, shows
     * and pops for a bean whose dialog was never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (addAddressDialog != null && locationBean != null && Boolean.TRUE.equals(locationBean.isBottomSheetOpen()) ){
            addAddressDialog.onResume();
            addAddressDialog.setListener(this);
            addAddressDialog.showDialog();
            Log.e(TAG, "Dialog Resumed2");
        }
        if(addAddressDialog == null ){
            if (locationBean != null) {
                if(Boolean.TRUE.equals(locationBean.isBottomSheetOpen())){
                    addAddressDialog = new AddAddressDialog(getParentFragmentManager(), locationBean,isCheckOutScreen);
                    addAddressDialog.setListener(this);
                    addAddressDialog.showDialog();
                    AddressesFragment.this.popFragment();
                    Log.e(TAG, "Dialog Resumed1");
                }
                Log.e(TAG, "Dialog Resumed3");
            }Log.e(TAG, "Dialog Resumed5");
        }Log.e(TAG, "Dialog Resumed4");
    }
    private void initAddressesAdapter() {
        addressesAdapter = new AddressesAdapter(this);
        binding.rvAddresses.setItemAnimator(new DefaultItemAnimator());
        binding.rvAddresses.setAdapter(addressesAdapter);
    }
    /**
     * Sends whichever id is current, picked in the list or taken from the last response;
     * String.valueOf turns a null id into the text "null".
     */
    private void onSaveClick(View view){
        Log.e(TAG, "onSaveClick: " + addressId);
        HashMap<String, String> body = new HashMap<>();
        body.put("object_id", String.valueOf(addressId));
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestMakeAddressPrimary(body);
    }
    /**
     * Passes the result on to this fragment's caller and refetches, so changes made in a pushed
     * screen such as the edit form appear in the list.
     */
    @Override
    protected void onFragmentResult() {
        super.onFragmentResult();
        setResult();
        requestAddresses();

    }

    /**
     * Built once and reused; with the No button hidden the only action is opening the shop app.
     */
    private void showConfirmBottomDialog() {
        if (confirmBottomDialog == null) {
            confirmBottomDialog = new ConfirmBottomDialog(getContext());
            confirmBottomDialog.hideNoBtn();
            confirmBottomDialog.setYesBtnText(getContext().getString(R.string.open_krafttopia_shop_app));
            confirmBottomDialog.setTitle(getContext().getString(R.string.you_can_add_and_edit_addresses_from_krafttopia_shop_app));
            // Open the shop app if installed, otherwise its store page
            confirmBottomDialog.setClickHandler(() -> {
                // A launch intent exists only when the shop app package is installed; otherwise
                // the store page for that package is opened.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.solsatia.krafttopia_shop");
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent notIntent = new Intent(Intent.ACTION_VIEW);
                    notIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notIntent.setData(Uri.parse("market://details?id=com.solsatia.krafttopia_shop"));
                    startLinkIntent(notIntent);
                }
            });
        }
        confirmBottomDialog.show();
    }

    /**
     * The presenter is cleared before the new request so earlier subscriptions are dropped; the
     * adapter is emptied after, and the fresh list reaches it later on the main thread.
     */
    private void resetState() {
        presenter.clear();
        requestAddresses();
        addressesAdapter.clear();
    }

    private void requestAddresses() {
        // The loading view opened here is closed in onAddressesResponse.
        showDismissibleLoading();
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddresses(body);
    }

    private void setOnClickListeners() {
        binding.fabAddAddress.setOnClickListener(this::onAddAddressClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Shop accounts get the shop-app prompt instead of the add flow. Without location permission
     * this only starts the request and returns, because the launcher callback opens the dialog
     * itself after a grant.
     */
    private void onAddAddressClick(View view) {
        if (PreferencesHelper.isShop()) {
            showConfirmBottomDialog();
        } else {
            if (!PermissionUtil.isLocationPermissionGranted(requireActivity())) {
                try {
                    requestLocationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                } catch (Exception e) {
                    new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                            .setPositiveButton(getContext().getString(R.string.okay), (dialogInterface, i) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            })
                            .setMessage(getContext().getString(R.string.we_need_your_location_permission_message))
                            .show();
                }
                return;
            }
            if (addAddressDialog == null) {
                addAddressDialog = new AddAddressDialog(getParentFragmentManager(), false,"");
            }
            addAddressDialog.setListener(this);
            addAddressDialog.showDialog();
        }
    }

    @Override
    public void onEditClick(String addressId) {
        // The same shop-account check as adding: shops are redirected to the shop app instead of
        // the edit screen.
        if (PreferencesHelper.isShop()) {
            showConfirmBottomDialog();
        } else {
            pushFragment(new EditAddressFragment(String.valueOf(addressId)));
        }
    }
    /**
     * Only records the choice; nothing is sent until the save button is pressed.
     */
    @Override
    public void onMakePrimaryClick(String addressId) {
        this.addressId = addressId;

    }

    /**
     * An empty list hides the list and the save button and shows the empty view. A non-empty list
     * replaces addressId with the adapter's primary, so any selection not yet saved is lost on
     * every refresh.
     */
    public void onAddressesResponse(AddressesResponse addressesResponse) {
        dismissLoading();
        if (addressesResponse.getData().getListItems().isEmpty()) {
            binding.emptyData.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            binding.emptyData.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        addressesAdapter.setData(addressesResponse.getData().getListItems());
        addressId = addressesAdapter.getPrimaryAddressId();
        if (addressesResponse.getData().getListItems().isEmpty()){
            binding.btnSave.setVisibility(View.GONE);
        }
        Log.e(TAG, "onAddressesResponse: " + addressesAdapter.getCheckedItemPosition());
    }

    /**
     * Replaces this screen with a fresh AddressesFragment built without arguments, so the new one
     * has no LocationBean and is not in selecting mode.
     */
    @Override
    public void onSuccessAddAddress() {
        addAddressDialog.dismiss();
        AddressesFragment addressesFragment = new AddressesFragment();
        pushFragmentReplacement(addressesFragment);
        Log.e(TAG, "onSuccessAddAddress: success");
    }
}
