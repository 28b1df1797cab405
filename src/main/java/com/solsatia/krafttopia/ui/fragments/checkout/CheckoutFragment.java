/*
 * Drives a three-step checkout screen: cart review, shipping details with address choice, and
 * payment method. The step is held in childsCount as 0, 1 or 2. Each step sends shop_id and
 * promocode to CheckoutPresenter, and the answer comes back through the callbacks registered in
 * initObserves, which redraw totals, warnings and the confirm button. The next button moves
 * forward one step, and on the payment step it places a cash, wallet or online order. Online
 * payment opens PayActivity and goes on to a success or pending-order screen from its result code.
 * totalMoney is shared state: setTotal recomputes it, and onPaymentMethodsResponse and
 * onChoicePayment add or remove the cash-on-delivery fee.
 */
package com.solsatia.krafttopia.ui.fragments.checkout;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.CartItemType;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.PermissionUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;
import com.solsatia.krafttopia.databinding.FragmentCheckoutBinding;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.domain.models.beans.LocationBean;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CartResponse;
import com.solsatia.krafttopia.domain.models.responses.CheckoutDataResponse;
import com.solsatia.krafttopia.domain.models.responses.CheckoutResponse;
import com.solsatia.krafttopia.domain.models.responses.Customize;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.ui.adapters.AddressesAdapter;
import com.solsatia.krafttopia.ui.adapters.CartAdapter;
import com.solsatia.krafttopia.ui.adapters.InstallmentPaymentsAdapter;
import com.solsatia.krafttopia.ui.adapters.PaymentMethodsAdapter;
import com.solsatia.krafttopia.ui.adapters.PromoCodeMessagesAdapter;
import com.solsatia.krafttopia.ui.adapters.ShippingCompaniesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddAddressDialog;
import com.solsatia.krafttopia.ui.dialogs.AddCartNoteDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.EditCartNoteDialog;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.edit_address.EditAddressFragment;
import com.solsatia.krafttopia.ui.fragments.emails.EmailsFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.pending_order.PendingOrderFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.successful_order.SuccessfulOrderFragment;
import com.solsatia.krafttopia.ui.fragments.verify_phone.VerifyPhoneDialog;
import com.paymob.acceptsdk.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the callbacks of the cart rows, address rows, payment choice, the add-address dialog
 * with its dismissal, and the wallet password dialog dismissal, so each of these widgets reports
 * straight back to this fragment.
 */
public class CheckoutFragment extends BaseFragment implements CartAdapter.Listener, AddressesAdapter.Listener,
        PaymentMethodsAdapter.OnChoosePayment, AddAddressDialog.Listener, AddAddressDialog.DismissListener , WalletPasswordDialog.OnDismissHandler {

    /**
     * Tag used by every log call in this class except the ones that pass their own literal tag.
     */
    private static final String TAG = "SwitchingOnlinePaymentF";
    /**
     * Created with the fragment and cleared in onDestroyView. Its result callbacks are bound in
     * initObserves before any request is sent.
     */
    private final CheckoutPresenter presenter = new CheckoutPresenter();
    /**
     * Inflated only once (see onCreateFragmentView), so the same views, adapters and click
     * listeners are reused when the fragment's view is created again from the back stack.
     */
    private FragmentCheckoutBinding binding;
    private CartAdapter checkoutAdapter;
    private AddressesAdapter addressesAdapter;
    private String addressId;
    /**
     * Id and text of the user's current mobile and email, refreshed by setMobileData and
     * setEmailData on each cart response. The email pair is what VerifyPhoneDialog receives.
     */
    private String currentMobileId, currentEmailId;
    private String currentMobile, currentEmail;
    private InstallmentPaymentsAdapter installmentPaymentsAdapter;
    /**
     * Result of presenter.loadShippingItems, stored by onShippingItemsLoad just before the cart
     * data is requested.
     */
    private List<ShippingItem> savedShippingItems;
    /**
     * True while a promo code is being applied or removed. It makes onLoading restyle the promo
     * buttons instead of showing the full loader, and keeps requestCheckoutData from showing the
     * placeholder. onLoading clears it when loading ends.
     */
    private boolean isLoadingPromo;
    /**
     * A null promoCode means no code, and every request map then sends an empty string. paymentKey
     * holds the token from the last successful payment token response.
     */
    private String promoCode, paymentKey;
    private String mobileId;
    private String emailId;
    private PromoCodeMessagesAdapter promoCodeMessagesAdapter;
    private ConfirmCenterDialog confirmCenterDialog;
    private ConfirmBottomDialog confirmBottomDialog;
    private ValidatorUtil validatorUtil;
    private PaymentMethodsAdapter paymentMethodsAdapter;
    private VerifyPhoneDialog verifyPhoneDialog;
    private ShippingCompaniesAdapter shippingCompaniesAdapter;
    private AddAddressDialog addAddressDialog;
    private EditCartNoteDialog editCartNoteDialog;
    private PaymentsMethod selectedShipment;
    /**
     * Set by onPaymentMethodSelect or onInstallmentSelect and read by handleNextButton. When it is
     * null or cash, the order is placed as cash on delivery.
     */
    private PaymentsMethod selectedPaymentMethod;
    private float total;
    private float promoDiscount;
    private boolean isConfirmOrderBtnEnabled;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. Its callback either sends the user to settings or shows the
     * add-address dialog.
     */
    private ActivityResultLauncher<String[]> requestLocationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // If either the coarse or the fine location permission is refused, the
                        // settings prompt is shown, even when the other one was granted.
                        if (result.containsValue(false)) {
                            new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme).setPositiveButton(getContext().getString(R.string.okay), (dialog, which) -> {
                                // A "package:" URI with this app's package name opens this app's
                                // own details page in system settings, where the user can grant
                                // the permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }).setMessage(getContext().getString(R.string.we_need_your_location_permission_message)).show();
                        } else {
                            // Reuses a dialog that is still set. onAddAddressDialogDismiss nulls
                            // the field, so the next grant after a dismissal builds a fresh
                            // dialog.
                            if (addAddressDialog == null)
                                addAddressDialog = new AddAddressDialog(getParentFragmentManager(), true, "checkout");
                            addAddressDialog.setListener(this);
                            addAddressDialog.setDismissListener(this);
                            addAddressDialog.showDialog();
                        }
                    });
    /**
     * Receives the outcome of PayActivity launched in onPaymentTokenResponse. Only the two success
     * codes return early; every other code, including codes not listed, ends on the pending order
     * screen.
     */
    ActivityResultLauncher<Intent> paymobActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Falls back to an empty Bundle when the result has no intent or no extras, so
                    // the getString calls below run on a real Bundle and simply get null for
                    // missing keys.
                    Bundle extras = result.getData() != null && result.getData().getExtras() != null ? result.getData().getExtras() : new Bundle();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            // Logs each extra's key and whether its value is set, never the value
                            // itself.
                            Log.e(TAG, key + " : " + (extras.get(key) != null ? "present" : "NULL"));
                        }
                    }

                    // Paymob result codes; successful payments return early, all others end on the pending order screen
                    switch (result.getResultCode()) {
                        case 1:
                            Log.d(TAG, "User canceled!!");
                            break;
                        case 2:
                            Log.d(TAG, "Missing Argument == " + extras.getString("missing_argument_value"));
                            break;
                        case 3:
                            Log.d(TAG, "Reason == " + extras.getString("transaction_error_reason"));
                            break;
                        case 4:
                            Log.d(TAG, extras.getString("data.message"));
                            break;
                        case 5:
                            Log.d(TAG, extras.getString("raw_pay_response"));
                            break;
                        case 6:
                            // Goes to the success screen with an empty string and returns, so the
                            // pending-order push at the end is skipped.
                            pushFragment(new SuccessfulOrderFragment(""));
                            Log.d(TAG, extras.getString("data.message"));
                            return;
                        case 7:
                            Log.d(TAG, "TRANSACTION_SUCCESSFUL - Parsing Issue");
                            break;
                        case 8:
                            // Second success path: the success screen is shown and only the
                            // presence of the token is logged.
                            pushFragment(new SuccessfulOrderFragment(""));
                            Log.d(TAG, "Token == " + (extras.getString("token") != null ? "received" : "null"));
                            return;
                        case 9:
                            Log.d(TAG, "User canceled 3-d scure verification!!");
                            Log.d(TAG, extras.getString("pending"));
                            break;
                        case 10:
                            Log.d(TAG, "User canceled 3-d scure verification - Parsing Issue!!");
                            Log.d(TAG, extras.getString("raw_pay_response"));
                            break;
                    }

                    // Failed, cancelled and unknown results pass the current total, cast to float,
                    // and both payment adapters to the pending order screen.
                    pushFragment(new PendingOrderFragment("", (float) totalMoney, paymentMethodsAdapter, installmentPaymentsAdapter));
                }
            });
    /**
     * Last note text sent by the edit-note or add-note flow.
     */
    private String newNote;
    /**
     * Passed in by the address flow. When its isBottomSheetOpen flag is TRUE, init and onResume
     * rebuild or reshow the add-address dialog from it.
     */
    private LocationBean locationBean;
    /**
     * Stored from the constructor and handed to AddAddressDialog along with locationBean.
     */
    private boolean isCheckOutScreen;
    private String navigationFrom;
    /**
     * Cleared by onShippingDetailsResponse when the user has no saved address, and set again by
     * that response or by handleBackButton. It is ANDed with the server's validity flags to enable
     * the confirm button.
     */
    private boolean isActive = true;

    /**
     * Current step: 0 cart, 1 shipping details, 2 payment. It decides what refresh, onResume, back
     * and next do, and handleNextButton briefly raises it to 3 to place the order.
     */
    private int childsCount = 0;
    private float shippingFees = 0;
    private float codFees = 0;
    /**
     * Cart subtotal copied from the last onCheckoutDataResponse.
     */
    private Double subtotal= Double.valueOf(0);
    /**
     * True while the cash-on-delivery fee is counted in totalMoney, or when cash is the first
     * listed method. It keeps the fee from being added twice.
     */
    private boolean isCODCalculated=false;
    /**
     * Set after a subtraction of cod, which blocks another subtraction until cod is added again.
     */
    private boolean isCODCalculatedBefore=false;
    /**
     * Cash-on-delivery fee from the payment methods response. A value of 0 is shown as free.
     */
    private double cod=0 ;
    /**
     * Set when the wallet password is accepted. onDismiss rolls back the wallet selection only
     * while it is false, and refreshing the payment step clears it.
     */
    private boolean isSuccessWalletPassword =false;
    /**
     * Subtotal plus shipping minus discount, from setTotal, plus cod while cash is counted. It is
     * checked against the wallet balance and passed to the pending order screen.
     */
    private double totalMoney;
    /**
     * Created on the first hidden-wallet selection and then reused, so its success callback keeps
     * the selectedItem from that first selection.
     */
    private WalletPasswordDialog walletPasswordDialog;
    /**
     * Wallet balance text from the password dialog, parsed as a float to compare with totalMoney.
     */
    private String walletAmount;

    /**
     * Starts on the cart step, since childsCount defaults to 0.
     */
    public CheckoutFragment() {

    }
    /**
     * Opens directly on the given step. onSuccessAddAddress uses 1 so a new instance lands on
     * shipping details.
     */
    public CheckoutFragment(int childsCount) {
        this.childsCount = childsCount;

    }

    /**
     * Used when coming back from the address flow with a location and its bottom-sheet state.
     */
    public CheckoutFragment(LocationBean locationBean, boolean isCheckOutScreen, String navigationFrom, int childsCount) {
        this.locationBean = locationBean;
        this.isCheckOutScreen = isCheckOutScreen;
        this.navigationFrom = navigationFrom;
        this.childsCount = childsCount;

    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires everything only on the first call. Later calls return the same root
        // view with its state intact.
        if (binding == null) {
            binding = FragmentCheckoutBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Binds the presenter callbacks first so any response has a handler, then builds the address
     * dialog and adapters, sets the click listeners, and ends by loading shipping items. That load
     * leads to requestCheckoutData through onShippingItemsLoad.
     */
    private void init() {
        initObserves();

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads only the current step. On the payment step it also clears
            // the wallet flag, because the method list is rebuilt and the wallet selection is
            // lost.
            if(childsCount==0){
                requestCheckoutData();
            }else if(childsCount==1){
                requestShippingDetails();
            }else {
                isSuccessWalletPassword=false;
                requestPaymentMethods();
            }
            // The spinner is stopped at once; llPlaceholder, which each request shows, acts as the
            // progress indicator instead.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // Without a location a plain dialog is prepared. With one whose bottom sheet is flagged
        // open, the dialog is built from that location and popFragment is called.
        if (addAddressDialog == null) {
            if (locationBean == null) {
                addAddressDialog=new AddAddressDialog(getParentFragmentManager(), false, "");
                addAddressDialog.setListener(this);

            } else {
                if (Boolean.TRUE.equals(locationBean.isBottomSheetOpen())) {
                    addAddressDialog = new AddAddressDialog(getParentFragmentManager(), locationBean, isCheckOutScreen);
                    addAddressDialog.setListener(this);
                    popFragment();
                }
            }
        }
        // Used by onAddPromoCodeClick to reject an empty promo field.
        validatorUtil = new ValidatorUtil();
        // Adapters must exist before the first response arrives, because the response handlers
        // call setData on them directly.
        initInstallmentPaymentAdapter();
        initShippingCompaniesAdapter();
        initCheckoutAdapter();
        initAddressesAdapter();
        initPromoCodeMessagesAdapter();

        binding.ivBackButton.setOnClickListener(v -> handleBackButton());
        binding.btnAddAddress.setOnClickListener(this::onAddAddressClick);
        binding.btnAddMobile.setOnClickListener(this::onAddMobileClick);
        binding.btnAddEmail.setOnClickListener(this::onAddEmailClick);
        binding.btnConfirmOrder.setOnClickListener(this::onConfirmClick);
        binding.tvChangeAddress.setOnClickListener(this::onChangeAddressClick);
        binding.tvChangeMobile.setOnClickListener(this::onChangeMobileClick);
        binding.tvChangeEmail.setOnClickListener(this::onChangeEmailClick);
        binding.btnAddPromoCode.setOnClickListener(this::onAddPromoCodeClick);
        binding.btnRemovePromoCode.setOnClickListener(this::onRemovePromoCodeClick);
        binding.btnMobileConfirmVerification.setOnClickListener(this::onMobileConfirmVerificationClick);
        binding.btnEmailConfirmVerification.setOnClickListener(this::onEmailConfirmVerificationClick);


        // Its result arrives in onShippingItemsLoad, which requests the cart data; onResume on
        // step 0 also sends a cart request.
        presenter.loadShippingItems();
    }

    /**
     * Re-requests the current step's data on every resume, so changes made on the phones, emails
     * or addresses screens show when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: "+childsCount );
        if(childsCount==0){
            requestCheckoutData();
        }
        else if(childsCount==1){
            // On the shipping step the view is switched before any data arrives, and the address
            // dialog is reshown when locationBean says its bottom sheet was open.
            requestShippingDetails();
            displayShipmentDetails();
            // A dialog still held is resumed and shown again with this fragment as its listener.
            if (addAddressDialog != null && locationBean != null) {
                if (Boolean.TRUE.equals(locationBean.isBottomSheetOpen())) {
                    Log.e(TAG, "onResume: "+locationBean.getAddress() );
                    addAddressDialog.onResume();
                    addAddressDialog.setListener(this);
                    addAddressDialog.showDialog();
                    Log.e(TAG, "Dialog Resumed2");
                }
            }if (addAddressDialog == null) {
                if (locationBean != null) {
                    if (Boolean.TRUE.equals(locationBean.isBottomSheetOpen())) {
                        addAddressDialog = new AddAddressDialog(getParentFragmentManager(), locationBean, isCheckOutScreen);
                        addAddressDialog.setListener(this);
                        addAddressDialog.showDialog();
                        popFragment();
                        Log.e(TAG, "Dialog Resumed1");

                    }
                    Log.e(TAG, "Dialog Resumed3");

                }
                Log.e(TAG, "Dialog Resumed5");

            }
        }else {
            requestPaymentMethods();
        }
    }

    /**
     * Wires the three stepper tabs. The cart tab opens freely; the shipping and payment tabs
     * respond only when the response has a mobile whose getIs_credibility is true.
     */
    private void handleShippingViewsCallBack(CartResponse response) {
        binding.llCheckoutView.setOnClickListener(v -> {
            checkoutViewClickListener();
        });
        binding.llShippingDetailsView.setOnClickListener(v -> {
            if (response.getData().getMobile()!=null && response.getData().getMobile().getIs_credibility()) {
                shippingDetailsViewClickListener();
            }

        });
        binding.llPaymentMethodsView.setOnClickListener(v -> {
            if (response.getData().getMobile()!=null && response.getData().getMobile().getIs_credibility()) {
                shipmentMethodsViewClickListener();
            }

        });

    }

    /**
     * Jumps to the payment step: only the payment layout is shown, the coupon section is hidden,
     * and the method list is requested.
     */
    private void shipmentMethodsViewClickListener() {
        childsCount=2;
        binding.tvCheckout.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvShippingDetails.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvPaymentMethod.setBackgroundResource(R.drawable.selected_checkout_stepper);
        binding.llCheckout.setVisibility(View.GONE);
        binding.llShippingDetails.setVisibility(View.GONE);
        binding.llPaymentAddress.setVisibility(View.VISIBLE);
        binding.llCoponsAndPayment.setVisibility(View.GONE);
        binding.tvTitle.setText(getString(R.string.payment_method));
        binding.btnConfirmOrder.setText(getString(R.string.go_to_pay));
        requestPaymentMethods();

    }

    /**
     * Jumps to the shipping step with the coupon section visible and requests the shipping data.
     */
    private void shippingDetailsViewClickListener() {
        childsCount=1;
        binding.tvCheckout.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvShippingDetails.setBackgroundResource(R.drawable.selected_checkout_stepper);
        binding.tvPaymentMethod.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.llCheckout.setVisibility(View.GONE);
        binding.llShippingDetails.setVisibility(View.VISIBLE);
        binding.llPaymentAddress.setVisibility(View.GONE);
        binding.llCoponsAndPayment.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(getString(R.string.shipping_details));
        binding.btnConfirmOrder.setText(getString(R.string.next));
        requestShippingDetails();

    }

    /**
     * Returns to the cart step and reloads the cart with the current promo code.
     */
    private void checkoutViewClickListener() {
        childsCount = 0;
        binding.tvCheckout.setBackgroundResource(R.drawable.selected_checkout_stepper);
        binding.tvShippingDetails.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvPaymentMethod.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.llCheckout.setVisibility(View.VISIBLE);
        binding.llShippingDetails.setVisibility(View.GONE);
        binding.llPaymentAddress.setVisibility(View.GONE);
        binding.llCoponsAndPayment.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(getString(R.string.checkout));
        binding.btnConfirmOrder.setText(getString(R.string.next));
        requestCheckoutData();
    }

    /**
     * On step 0 it leaves the screen. On steps 1 and 2 it moves back one step, first resetting
     * isActive to true so the reloaded response decides the button state afresh.
     */
    private void handleBackButton() {
        if(childsCount==0){
            popFragment();
            binding.tvTitle.setText(getString(R.string.checkout));
            binding.btnConfirmOrder.setText(getString(R.string.next));

        }else if(childsCount==1){
            isActive=true;
            requestCheckoutData();
            childsCount--;
            binding.tvCheckout.setBackgroundResource(R.drawable.selected_checkout_stepper);
            binding.tvShippingDetails.setBackgroundResource(R.drawable.unselected_checkout_stepper);
            binding.tvPaymentMethod.setBackgroundResource(R.drawable.unselected_checkout_stepper);
            binding.llCheckout.setVisibility(View.VISIBLE);
            binding.llShippingDetails.setVisibility(View.GONE);
            binding.llPaymentAddress.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.checkout));
            binding.btnConfirmOrder.setText(getString(R.string.next));
            binding.llCoponsAndPayment.setVisibility(View.VISIBLE);
        }else{
            isActive=true;
            requestShippingDetails();
            childsCount--;
            binding.tvCheckout.setBackgroundResource(R.drawable.unselected_checkout_stepper);
            binding.tvShippingDetails.setBackgroundResource(R.drawable.selected_checkout_stepper);
            binding.tvPaymentMethod.setBackgroundResource(R.drawable.unselected_checkout_stepper);
            binding.llCheckout.setVisibility(View.GONE);
            binding.llShippingDetails.setVisibility(View.VISIBLE);
            binding.llCoponsAndPayment.setVisibility(View.VISIBLE);
            binding.llPaymentAddress.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.shipping_details));
            binding.btnConfirmOrder.setText(getString(R.string.next));
        }
    }

    private void onConfirmClick(View view) {
        handleNextButton();
    }

    /**
     * Increments childsCount and acts on the new value. For example, step 2 becomes 3, which falls
     * to the last branch; that branch sets the step back to 2 so the screen stays on payment while
     * the order request runs.
     */
    private void handleNextButton() {
        if(childsCount<=3){
            childsCount++;
        }
        if(childsCount==1){
            requestShippingDetails();
            displayShipmentDetails();
        }else if(childsCount==2){
            requestPaymentMethods();
            displayShipmentMethod();
        }else{
            childsCount=2;
            // A null or cash selection creates a cash-on-delivery order. A non-cash method that is
            // neither online nor wallet sends no request.
            if (selectedPaymentMethod!=null && !selectedPaymentMethod.isCash()) {
                if(selectedPaymentMethod.isOnlinePayment()) {
                    requestOnlinePaymentToken();

                }else if (selectedPaymentMethod.isWallet()){
                    createWallet();
                }


            } else{
                Log.e(TAG, "handleNextButton: "+selectedPaymentMethod );
                createCOD();
            }
        }

    }

    /**
     * The answer arrives in onPaymentTokenResponse, which opens the payment screen.
     */
    private void requestOnlinePaymentToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestPaymentToken(map);
    }

    /**
     * Places a cash-on-delivery order for the shop with the current promo code;
     * onCreateCODResponse handles the result.
     */
    private void createCOD() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestCOD(map);
    }

    /**
     * Places a wallet order; onCreateWalletResponse handles the result the same way as a cash
     * order.
     */
    private void createWallet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestWallet(map);
    }

    /**
     * Switches the layout to the payment step without sending a request; handleNextButton sends it
     * separately.
     */
    private void displayShipmentMethod() {
        binding.tvShippingDetails.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvCheckout.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvPaymentMethod.setBackgroundResource(R.drawable.selected_checkout_stepper);
        binding.llCheckout.setVisibility(View.GONE);
        binding.llShippingDetails.setVisibility(View.GONE);
        binding.llPaymentAddress.setVisibility(View.VISIBLE);
        binding.llCoponsAndPayment.setVisibility(View.GONE);
        binding.tvTitle.setText(getString(R.string.payment_method));
        binding.btnConfirmOrder.setText(getString(R.string.confirm_order));
    }

    /**
     * Switches the layout to the shipping step and leaves the coupon section's visibility as it
     * was.
     */
    private void displayShipmentDetails() {
        binding.tvCheckout.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.tvShippingDetails.setBackgroundResource(R.drawable.selected_checkout_stepper);
        binding.tvPaymentMethod.setBackgroundResource(R.drawable.unselected_checkout_stepper);
        binding.llCheckout.setVisibility(View.GONE);
        binding.llShippingDetails.setVisibility(View.VISIBLE);
        binding.llPaymentAddress.setVisibility(View.GONE);
        binding.tvTitle.setText(getString(R.string.shipping_details));
        binding.btnConfirmOrder.setText(getString(R.string.next));
    }

    /**
     * Marks the first address as checked before any data is set.
     */
    private void initAddressesAdapter() {
        addressesAdapter = new AddressesAdapter(this);
        binding.rvAddresses.setItemAnimator(new DefaultItemAnimator());
        binding.rvAddresses.setAdapter(addressesAdapter);
        addressesAdapter.setCheckedPosition(0);
    }


    /**
     * Returns early when the field is empty. Otherwise it locks the field, hides confirm, shows
     * both loaders and stores the code, then reloads shipping items. That chain ends in
     * requestCheckoutData with the code, and onCheckoutDataResponse hides the loaders again.
     */
    private void onAddPromoCodeClick(View v) {
        if (!validatorUtil.isNotEmpty(binding.etPromoCode, R.string.please_enter_promo_code)) {
            return;
        }
        isLoadingPromo = true;
        binding.etPromoCode.setEnabled(false);
        binding.btnConfirmOrder.setVisibility(View.GONE);
        binding.pbLoader.setVisibility(View.VISIBLE);
        binding.pbPromoLoader.setVisibility(View.VISIBLE);
        promoCode = binding.etPromoCode.getText().toString();
        presenter.loadShippingItems();
    }

    /**
     * Clears the code and unlocks the field, then reloads the cart without a promocode.
     * isLoadingPromo keeps the reload on the promo-styled loading path.
     */
    private void onRemovePromoCodeClick(View v) {
        isLoadingPromo = true;
        binding.etPromoCode.setText("");
        promoCode = null;
        binding.ivPromoCodeStatus.setVisibility(View.GONE);
        binding.etPromoCode.setEnabled(true);
        requestCheckoutData();
    }

    /**
     * Verification of the mobile goes through the phones screen, opened with true.
     */
    private void onMobileConfirmVerificationClick(View v) {
        pushFragment(new PhonesFragment(true));
    }

    /**
     * Email verification runs in a dialog that receives the current email id and address from the
     * last cart response.
     */
    private void onEmailConfirmVerificationClick(View v) {
        verifyPhoneDialog = new VerifyPhoneDialog(getParentFragmentManager(), currentEmailId, currentEmail);
        verifyPhoneDialog.showDialog();
    }

    private void onChangeAddressClick(View v) {
        pushFragment(new AddressesFragment(true));
    }

    private void onChangeMobileClick(View v) {
        pushFragment(new PhonesFragment(true));
    }

    private void onChangeEmailClick(View v) {
        // Pops this screen before pushing the emails screen, the same as onAddEmailClick.
        popFragment();
        pushFragment(new EmailsFragment(true,true));
    }

    /**
     * Shows the placeholder unless a promo load is running, since the promo loader stands in for
     * it then.
     */
    private void requestCheckoutData() {
        if (!isLoadingPromo)
            binding.llPlaceholder.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestCheckoutData(map);
    }
    /**
     * Clears the presenter before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * The quantity-update response reuses onCheckoutDataResponse, because both return the whole
     * cart and redraw it the same way.
     */
    private void initObserves() {
        presenter.setOnLoadingResponseMutableLiveData(this::onLoading);
        presenter.setCheckOutDataResponseMutableLiveData(this::onCheckoutDataResponse);
        presenter.setCheckOutResponseMutableLiveData(this::onCheckoutResponse);
        presenter.setCreateCODResponseMutableLiveData(this::onCreateCODResponse);
        presenter.setCreateWalletResponseMutableLiveData(this::onCreateWalletResponse);
        presenter.setShippingItemsLoadMutableLiveData(this::onShippingItemsLoad);
        presenter.setDeleteCartItemResponseMutableLiveData(this::onDeleteCartItemResponse);
        presenter.setPaymentTokenResponseMutableLiveData(this::onPaymentTokenResponse);
        presenter.setUpdateQuantityResponseMutableLiveData(this::onCheckoutDataResponse);
        presenter.setShippingDetailsResponseMutableLiveData(this::onShippingDetailsResponse);
        presenter.setPaymentMethodsResponseMutableLiveData(this::onPaymentMethodsResponse);
        presenter.setEditNoteResponseMutableLiveData(this::onEditNoteResponse);
    }

    /**
     * After a note is saved, the cart is reloaded so the row shows the new note.
     */
    private void onEditNoteResponse(BaseResponse baseResponse) {
        dismissLoading();
        requestCheckoutData();
    }

    private void onCheckoutResponse(CheckoutResponse checkoutResponse) {
    }

    /**
     * After a cash order, the user is sent on to the home screen and then the orders screen.
     */
    private void onCreateCODResponse(CheckoutResponse checkoutResponse) {
        Log.e("onCreateCODResponse: ", "cod");
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new OrdersFragment());
        pushFragmentsUntil(list);

    }
    /**
     * A wallet order ends on the same home-then-orders screens as a cash order.
     */
    private void onCreateWalletResponse(CheckoutResponse checkoutResponse) {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new OrdersFragment());
        pushFragmentsUntil(list);
    }


    /**
     * On success the token opens PayActivity with display options and the app language. A 400
     * shows the server's details and reloads the shipping step. Any other failure goes to the
     * shared error handler.
     */
    private void onPaymentTokenResponse(PaymentKeyResponse response) {
        Log.e(TAG, "onPaymentTokenResponse: "+response.getStatusCode() );
        if (NetworkUtil.isSuccess(response)) {
            paymentKey = response.getData().getOnlineToken();
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("payment_key", paymentKey);
            intent.putExtra("three_d_secure_activity_title", "Verification");
            intent.putExtra("save_card_default", true);
            intent.putExtra("show_save_card", true);
            // The payment screen uses the app's primary colour as its theme colour.
            intent.putExtra("theme_color", getColor(R.color.colorPrimary));
            intent.putExtra("language", PreferencesHelper.getLanguage());
            // The result comes back to paymobActivityResultLauncher.
            paymobActivityResultLauncher.launch(intent);


        } else if (response.getStatusCode() == 400) {
            showMessage(response.getDetails());
            requestShippingDetails();

        }else{
            NetworkUtil.handleError(response);

        }
    }

    /**
     * A new PaymentMethodsAdapter is made for each response, so any earlier selection is dropped.
     * setTotal then resets totalMoney without cod, and the block below adds the fee back once when
     * cash is listed first.
     */
    private void onPaymentMethodsResponse(CartResponse response) {
        binding.llPlaceholder.setVisibility(View.GONE);

        initPaymentMethodsAdapter();
        cod=response.getData().getShipping().getCod();
        paymentMethodsAdapter.setData(response.getData().getPaymentMethods());
        binding.tvSubtotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getSubtotal())));
        binding.tvDiscount.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getDiscount())));
        binding.cartItems.setText(String.format("(%s %s)", response.getData().getItem_count(), getString(R.string.items)));
        setTotal(response);
        // For a total of 10 or less, the method at position 1 is removed. For example, a total of
        // 8 drops the second entry, so this needs at least two methods in the list.
        if (totalMoney<=10){
            paymentMethodsAdapter.getData().remove(1);
            paymentMethodsAdapter.notifyItemRemoved(1);
        }
        // Requires a non-empty method list. When the first method is cash, the fee is added to
        // totalMoney and shown in tvTotal. isCODCalculated is set
        // so that a later cash choice does not add it a second time. For example, with subtotal
        // 200, shipping 30, discount 20 and cod 15, tvTotal and totalMoney both show 225.
        if (response.getData().getPaymentMethods().get(0).isCash()){
            binding.llCashOnDelivery.setVisibility(View.VISIBLE);
            isCODCalculated=true;
            if(cod!=0){
                // A fresh addition of cod re-arms the single subtraction that onChoicePayment may
                // make.
                isCODCalculatedBefore=false;
                totalMoney=totalMoney+cod;
                binding.tvCashOnDeliveryFees.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getShipping().getCod())));
                binding.tvTotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(totalMoney)));
                binding.llCashOnDelivery.setVisibility(View.VISIBLE);
            }else {
                binding.tvCashOnDeliveryFees.setText(getString(R.string.free));
                binding.tvCashOnDeliveryFees.setTextColor(getColor(R.color.green));
                // A zero fee hides the fee row after labelling it free.
                binding.llCashOnDelivery.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Rebuilds the shipping companies adapter and redraws the totals, then enables confirm only
     * when at least one address exists and the response reports the address as valid.
     */
    private void onShippingDetailsResponse(CartResponse response) {
        binding.llPlaceholder.setVisibility(View.GONE);

        initShippingCompaniesAdapter();
        binding.tvSubtotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getSubtotal())));
        binding.tvDiscount.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getDiscount())));
        binding.cartItems.setText(String.format("(%s %s)", response.getData().getItem_count(), getString(R.string.items)));
        // With no addresses, isActive is cleared, which keeps confirm disabled below even if the
        // server reports the address as valid.
        if(response.getData().getAddresses().isEmpty()){
            binding.tvChangeAddress.setVisibility(View.GONE);
            isActive = false;
            binding.btnConfirmOrder.setEnabled(false);
            binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_disabled_background);
        }else{
            binding.tvChangeAddress.setVisibility(View.VISIBLE);
            isActive = true;
            binding.btnConfirmOrder.setEnabled(true);
            binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_enable_background);

        }
        setTotal(response);
        promoCodeMessagesAdapter.setData(response.getData().getWarnings());


        // These two lines override the state set above. For example, a non-empty list whose
        // address is not valid still ends up disabled.
        binding.btnConfirmOrder.setBackgroundResource(response.isAddressValid() && isActive ? R.drawable.button_enable_background : R.drawable.button_disabled_background);
        binding.btnConfirmOrder.setEnabled(response.isAddressValid() && isActive);
        addressesAdapter.setData(response.getData().getAddresses());
        shippingCompaniesAdapter.setData(response.getData().getShippingCompany());

    }

    /**
     * Public so it can be called from outside the fragment. It shows the placeholder and asks for
     * addresses, shipping companies and totals.
     */
    public void requestShippingDetails(){
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestShippingDetails(map);
    }
    /**
     * Public as well; it loads the payment methods and the cod fee for the payment step.
     */
    public void requestPaymentMethods(){
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("promocode", promoCode==null?"":promoCode);
        presenter.requestPaymentMethods(map);
    }

    /**
     * During a promo load only the promo buttons are dimmed and then restored to primary colours;
     * other loads use the shared dismissible loader. When loading ends, the promo flag is cleared
     * in both cases.
     */
    private void onLoading(Boolean isLoading) {
        if (isLoading) {
            if (isLoadingPromo) {
                binding.btnAddPromoCode.setBackgroundColor(Color.parseColor("#D9D9D9"));
                binding.btnAddPromoCode.setTextColor(Color.parseColor("#FFFFFF"));
                binding.btnRemovePromoCode.setBackgroundColor(Color.parseColor("#D9D9D9"));
                binding.btnRemovePromoCode.setTextColor(Color.parseColor("#FFFFFF"));

            } else {
                showDismissibleLoading();
            }
        } else {
            if (isLoadingPromo) {
                binding.tvLoadingPromoCode.setVisibility(View.GONE);
                binding.btnAddPromoCode.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.btnAddPromoCode.setTextColor(getColor(R.color.colorPrimary));
                binding.btnRemovePromoCode.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.btnRemovePromoCode.setTextColor(getColor(R.color.colorPrimary));
            } else {
                dismissLoading();
            }
            isLoadingPromo = false;
        }
    }

    /**
     * Stores the items and then requests the cart, so the cart request happens only after the
     * local items have loaded.
     */
    private void onShippingItemsLoad(List<ShippingItem> shippingItems) {
        savedShippingItems = shippingItems;
        requestCheckoutData();
    }

    /**
     * Runs after the server deletes a row. An empty adapter leaves the screen; otherwise the cart
     * is reloaded through the shipping-items path.
     */
    private void onDeleteCartItemResponse(CartResponse response) {
        Log.e("onDeleteCartItemResponse: ", response.getDetails());

        if(checkoutAdapter.getItemCount() == 0)
            popFragment();
        else
            presenter.loadShippingItems();
    }

    /**
     * A 404 calls popFragment, but the rest of the method still runs on the same response. It ends
     * promo loading visuals, fills the rows and warnings, then the contact data, totals and
     * shipping fee.
     */
    private void onCheckoutDataResponse(CartResponse response) {
        if (response.getStatusCode() == 404) {
            popFragment();
            Log.d("TAG", "onCheckoutDataResponse: "+response.getStatusCode());
        }
        Log.d("TAG", "onCheckoutDataResponse: "+response.getStatusCode());

        binding.llPlaceholder.setVisibility(View.GONE);
        binding.llDataContainer.setVisibility(View.VISIBLE);
        binding.btnConfirmOrder.setVisibility(View.VISIBLE);
        binding.pbLoader.setVisibility(View.GONE);
        // Builds "(count + items label)" without a space, unlike the formatted count used by the
        // shipping and payment responses.
        binding.cartItems.setText("(" + response.getData().getItem_count() + getString(R.string.items) + ")");
        binding.pbPromoLoader.setVisibility(View.GONE);
        promoCodeMessagesAdapter.setData(response.getData().getWarnings());
        checkoutAdapter.setData(response.getData().getListItems());

        setMobileData(response);
        setEmailData(response);
        setTotal(response);

        // Three cases: a free flag shows "free" in green, a non-zero amount shows the raw number
        // in black, and a zero amount that is not free shows "undetermined" in red.
        if (response.getData().getShipping().free) {
            Log.e("onCheckoutDataResponse: ", "free");
            binding.tvShippingFees.setText(R.string.free);
           binding.tvShippingFees.setTextColor(getColor(R.color.green));
        }else if (!response.getData().getShipping().free && response.getData().getShipping().amount.doubleValue()!=0) {
            binding.tvShippingFees.setText(response.getData().getShipping().amount.toString());
            binding.tvShippingFees.setTextColor(getColor(R.color.black));
        }
        else{
            binding.tvShippingFees.setText(getString(R.string.undetermined));
            binding.tvShippingFees.setTextColor(getColor(R.color.custom_red_2));
        }

        // Confirm needs every cart item to be valid and isActive to be true.
        binding.btnConfirmOrder.setBackgroundResource(response.isAllItemsValid() && isActive ? R.drawable.button_enable_background : R.drawable.button_disabled_background);
        binding.btnConfirmOrder.setEnabled(response.isAllItemsValid() && isActive);
        subtotal=response.getData().getSubtotal();
        binding.tvSubtotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(response.getData().getSubtotal())));
        setDiscount(response);
    }

    /**
     * A discount above 0 means a code is in effect: the remove button and status icon show and the
     * field is locked. Otherwise the add button shows and typing is allowed.
     */
    private void setDiscount(CartResponse response) {
        binding.tvDiscount.setText(getString(R.string.egp)+(String.format(" %s", response.getData().getDiscount()).equals("0.0")?" - "+String.format(" %s", response.getData().getDiscount()):String.format(" %s", response.getData().getDiscount())));
        if (response.getData().getDiscount()>0) {
            binding.btnRemovePromoCode.setVisibility(View.VISIBLE);
            binding.btnAddPromoCode.setVisibility(View.GONE);
            binding.ivPromoCodeStatus.setVisibility(View.VISIBLE);
            binding.etPromoCode.setEnabled(false);
        }else{
            binding.btnRemovePromoCode.setVisibility(View.GONE);
            binding.btnAddPromoCode.setVisibility(View.VISIBLE);
            binding.ivPromoCodeStatus.setVisibility(View.GONE);
            binding.etPromoCode.setEnabled(true);
        }
    }

    /**
     * Example: subtotal 200, shipping 30, discount 20 gives 210. A result of exactly 0 shows
     * "free" in green. The cod fee is not included here.
     */
    private void setTotal(CartResponse response) {
         totalMoney = 0;
         totalMoney = (response.getData().getSubtotal()+response.getData().getShipping().amount.doubleValue())-response.getData().getDiscount() ;
        if (totalMoney==0) {
            binding.tvTotal.setText(getString(R.string.free));
            binding.tvTotal.setTextColor(getColor(R.color.green));

        }else{
            binding.tvTotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(totalMoney)));
            binding.tvTotal.setTextColor(getColor(R.color.black));
        }

    }

    /**
     * Three states: no email shows the add button, an unverified email shows the verify button,
     * and a verified one shows the change link. The id and text are stored whenever an email
     * exists.
     */
    private void setEmailData(CartResponse response) {

        if(response.getData().getEmail() == null) {
            binding.tvChangeEmail.setVisibility(View.GONE);
            binding.btnAddEmail.setVisibility(View.VISIBLE);
            binding.btnEmailConfirmVerification.setVisibility(View.GONE);
        }
        else if (!response.getData().getEmail().getIs_credibility()) {
            binding.tvChangeEmail.setVisibility(View.GONE);
            binding.btnAddEmail.setVisibility(View.GONE);
            binding.btnEmailConfirmVerification.setVisibility(View.VISIBLE);
        }  else {
            binding.tvChangeEmail.setVisibility(View.VISIBLE);
            binding.btnAddEmail.setVisibility(View.GONE);
            binding.btnEmailConfirmVerification.setVisibility(View.GONE);
        }


        if(response.getData().getEmail() != null) {
            binding.tvEmail.setText(String.format("%s", response.getData().getEmail().getEmail()));
            currentEmailId = String.valueOf(response.getData().getEmail().getId());
            currentEmail = response.getData().getEmail().getEmail();
            emailId = String.valueOf(response.getData().getEmail().getId());
        }

    }

    /**
     * Same three states as setEmailData, except that the add button is hidden for any existing
     * mobile, verified or not.
     */
    private void setMobileData(CartResponse response) {

        if(response.getData().getMobile() == null) {
            binding.tvChangeMobile.setVisibility(View.GONE);
            binding.btnAddMobile.setVisibility(View.VISIBLE);
            binding.btnMobileConfirmVerification.setVisibility(View.GONE);
        }  else {

            binding.btnAddMobile.setVisibility(View.GONE);

            if (!response.getData().getMobile().getIs_credibility()) {
                binding.tvChangeMobile.setVisibility(View.GONE);
                binding.btnMobileConfirmVerification.setVisibility(View.VISIBLE);
            } else {
                binding.tvChangeMobile.setVisibility(View.VISIBLE);
                binding.btnMobileConfirmVerification.setVisibility(View.GONE);
            }
        }


        if(response.getData().getMobile() != null) {
            // The displayed number is the fixed "+20" string followed by the stored mobile;
            // currentMobile keeps the number without that prefix.
            binding.tvMobile.setText("+20"+String.format("%s", response.getData().getMobile().getMobile()));
            currentMobileId = String.valueOf(response.getData().getMobile().getId());
            currentMobile = response.getData().getMobile().getMobile();
            mobileId = String.valueOf(response.getData().getMobile().getId());
        }

    }

    /**
     * One hasAddress check sets all four views: an empty-address message and add button, or the
     * address text and a change link. The address id is stored only when an address exists.
     */
    private void setAddressData(CheckoutDataResponse response) {
        binding.tvEmptyAddress.setVisibility(response.getData().hasAddress() ? View.GONE : View.VISIBLE);
        binding.btnAddAddress.setVisibility(response.getData().hasAddress() ? View.GONE : View.VISIBLE);
        binding.tvChangeAddress.setVisibility(response.getData().hasAddress() ? View.VISIBLE : View.GONE);
        binding.tvAddress.setVisibility(response.getData().hasAddress() ? View.VISIBLE : View.GONE);
        if (response.getData().hasAddress()) {
            binding.tvAddress.setText(response.getData().getAddress().getCombinedAddress());
            addressId = response.getData().getAddress().getId();
        }
    }

    /**
     * Cart rows report clicks, notes, quantity and deletes back through CartAdapter.Listener.
     */
    private void initCheckoutAdapter() {
        checkoutAdapter = new CartAdapter(this);
        binding.rvCart.setAdapter(checkoutAdapter);
    }

    /**
     * Shows the warnings that the cart and shipping responses return.
     */
    private void initPromoCodeMessagesAdapter() {
        promoCodeMessagesAdapter = new PromoCodeMessagesAdapter();
        binding.rvPromoCodeMessages.setAdapter(promoCodeMessagesAdapter);
    }

    /**
     * Rebuilt on each payment methods response. This fragment is both its choice listener and its
     * selection listener.
     */
    private void initPaymentMethodsAdapter() {
        paymentMethodsAdapter = new PaymentMethodsAdapter(this);
        paymentMethodsAdapter.setListener(this::onPaymentMethodSelect);
        binding.paymentMethodRec.setAdapter(paymentMethodsAdapter);
    }

    /**
     * Created once in init; choosing an installment replaces the selected payment method.
     */
    private void initInstallmentPaymentAdapter() {
        installmentPaymentsAdapter = new InstallmentPaymentsAdapter();
        installmentPaymentsAdapter.setListener(this::onInstallmentSelect);
        binding.rvInstallmentPayment.setAdapter(installmentPaymentsAdapter);
    }

    private void initShippingCompaniesAdapter() {
        // The selection callback is empty, so choosing a shipping company changes nothing in this
        // fragment.
        shippingCompaniesAdapter = new ShippingCompaniesAdapter(shippingCompany -> {

        });
        binding.rvShippingCompanies.setAdapter(shippingCompaniesAdapter);
    }
    /**
     * Without location permission it asks for both location permissions, and falls back to the
     * settings prompt if the launch throws. With permission it builds a new dialog each time.
     */
    private void onAddAddressClick(View view) {
        if (!PermissionUtil.isLocationPermissionGranted(requireActivity())) {
            try {
                requestLocationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            } catch (Exception exception) {
                new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme).setPositiveButton(getContext().getString(R.string.okay), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }).setMessage(getContext().getString(R.string.we_need_your_location_permission_message)).show();
            }
        } else {
            Log.e(TAG, "onAddAddressClick: aloAddAddress");
            addAddressDialog = new AddAddressDialog(getParentFragmentManager(), true, "checkout");
            addAddressDialog.setListener(this);
            addAddressDialog.setDismissListener(this);
            addAddressDialog.showDialog();
        }
    }

    /**
     * Pops this screen and then opens the emails screen.
     */
    private void onAddEmailClick(View view) {
        popFragment();
        pushFragment(new EmailsFragment(true,true));
    }

    /**
     * Adding a mobile goes to the same phones screen as changing or verifying one.
     */
    private void onAddMobileClick(View view) {
        pushFragment(new PhonesFragment(true));
    }

    /**
     * Called when a pushed screen returns a result; the cart is reloaded.
     */
    @Override
    protected void onFragmentResult() {
        requestCheckoutData();
    }
    /**
     * One dialog is created lazily and reused, with its title and click handler replaced on each
     * call.
     */
    private void showConfirmBottomDialog(String messageBody, ConfirmBottomDialog.ConfirmDialogHandler clickHandler) {
        if (confirmBottomDialog == null) {
            confirmBottomDialog = new ConfirmBottomDialog(getContext());
        }
        confirmBottomDialog.setTitle(messageBody);
        confirmBottomDialog.setClickHandler(clickHandler);
        confirmBottomDialog.show();
    }

    /**
     * The system back button follows the same step-back rules as the on-screen back arrow.
     */
    @Override
    public void onBackPressed(View view) {
        handleBackButton();
    }

    /**
     * Choosing an installment plan makes it the selected method and clears the payment-method
     * list, so only one of the two lists holds a choice.
     */
    private void onInstallmentSelect(PaymentsMethod selectedItem) {
        selectedPaymentMethod = selectedItem;
        paymentMethodsAdapter.clearSelection();
    }


    /**
     * A hidden wallet keeps confirm disabled until the password dialog succeeds. Other methods
     * enable confirm right away.
     */
    private void onPaymentMethodSelect(PaymentsMethod selectedItem) {
        Log.e(TAG, "onPaymentMethodSelect: "+selectedItem.isHiddenWallet() );


        if (selectedItem.isHiddenWallet()) {
            binding.btnConfirmOrder.setEnabled(false);
            binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_disabled_background);
            if (walletPasswordDialog == null) {
                walletPasswordDialog = new WalletPasswordDialog(getParentFragmentManager(), (password, walletValue) -> {
                    selectedPaymentMethod = selectedItem;
                    walletAmount= walletValue.getAmount();
                    paymentMethodsAdapter.setWalletValue(walletAmount+"  "+walletValue.getCurrency());
                    Log.e(TAG, "onPaymentMethodSelect: "+walletAmount );
                    paymentMethodsAdapter.selectWallet();
                    isSuccessWalletPassword=true;
                    Log.e(TAG, "onPaymentMethodSelect: "+totalMoney );
                    // Example: a balance of "150" against a totalMoney of 225 shows the
                    // low-balance message and keeps confirm disabled. A balance of "300" enables
                    // it. parseFloat throws if the amount text is not numeric.
                    if(Float.parseFloat(walletAmount)<totalMoney){

                        showMessage(getContext().getString(R.string.your_wallet_doesn_t_have_enough_balance));
                        binding.btnConfirmOrder.setEnabled(false);
                        binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_disabled_background);

                    }else {
                        binding.btnConfirmOrder.setEnabled(true);
                        binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_enable_background);

                    }
                });
            }

            // When the dialog closes without a successful password, onDismiss puts the previous
            // list selection back.
            walletPasswordDialog.setOnDismissHandler(this);
            walletPasswordDialog.showDialog();
        }else {
            binding.btnConfirmOrder.setEnabled(true);
            binding.btnConfirmOrder.setBackgroundResource(R.drawable.button_enable_background);
            // A non-hidden wallet is compared with totalMoney, and is only stored as the selection when
            // the balance covers it.
            if (selectedItem.isWallet() && selectedItem.getValue() < totalMoney)
                showMessage(getContext().getString(R.string.your_wallet_doesn_t_have_enough_balance));
            else {
                Log.e(TAG, "onPaymentMethodSelect: "+selectedItem.getName() );
                selectedPaymentMethod = selectedItem;
                installmentPaymentsAdapter.clearSelection();
            }
        }

    }

    /**
     * Routes by item type: products open their details with the chosen variations, and events open
     * event details. Other types do nothing.
     */
    @Override
    public void onCartItemClick(String productId, List<Variation> selectedVariations, CartItemType type) {
        if(type == CartItemType.PRODUCT)
            pushFragment(new ProductDetailsFragment(productId, selectedVariations));
        else if(type == CartItemType.EVENT)
            pushFragment(new EventDetailsFragment(productId));
    }

    /**
     * Passes activity results on to the edit-note dialog when one has been opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(editCartNoteDialog != null)
            editCartNoteDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new dialog for each click. On save it sends item id, notes and shop id as multipart
     * fields, adds delete_image only when the image is to be removed, and passes the optional
     * image part.
     */
    @Override
    public void onEditNoteCLick(String cartItemId, String note, String image, Customize customize) {
        editCartNoteDialog = new EditCartNoteDialog(getContext(), this, customize, (newNote, deleteImage, part) -> {
            showDismissibleLoading();
            HashMap<String, RequestBody> hashMap = new HashMap<>();
            hashMap.put("item_id", NetworkUtil.toRequestBody(cartItemId));
            hashMap.put("notes", NetworkUtil.toRequestBody(newNote));
            if (deleteImage)
                hashMap.put("delete_image", NetworkUtil.toRequestBody("True"));
            hashMap.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
            presenter.requestEditNote(hashMap, part);
            this.newNote= newNote;
        });
        editCartNoteDialog.show();
    }

    /**
     * Called by AddCartNoteDialog, which exists by then because onAddNoteCLick creates it before
     * it registers this method. The item id comes from checkoutAdapter.getCartItemId(), and the
     * request is tagged with location "checkout".
     */
    public void onAddNoteClick(String newNote , MultipartBody.Part imageUrl) {
        addCartNoteDialog.clear();
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("item_id", NetworkUtil.toRequestBody(checkoutAdapter.getCartItemId()));
        hashMap.put("notes", NetworkUtil.toRequestBody(newNote));
        hashMap.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
        hashMap.put("location", NetworkUtil.toRequestBody("checkout"));
        presenter.requestEditNote(hashMap, imageUrl);
        this.newNote= newNote;

    }
    /**
     * Created once on the first add-note click and reused, with its text reset to each item's
     * note.
     */
    private AddCartNoteDialog addCartNoteDialog;
    /**
     * Prefills the shared dialog with this item's current customization note before showing it.
     */
    @Override
    public void onAddNoteCLick(CartItemBean cartItemBean) {
        Log.e("onAddNoteCLick: ", "clicked");
        if (addCartNoteDialog == null) {
            addCartNoteDialog = new AddCartNoteDialog(getActivity() , this );
            addCartNoteDialog.setPartListener(this::onAddNoteClick);
        }
        addCartNoteDialog.addNote(cartItemBean.getCustomization_note());
        addCartNoteDialog.show();

    }

    /**
     * The updated cart comes back through onCheckoutDataResponse, which is also bound as the
     * quantity callback.
     */
    @Override
    public void onUpdateQuantity(String cartItemId, int qty) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("item_id", cartItemId);
        hashMap.put("quantity", String.valueOf(qty));
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        hashMap.put("location", "checkout");
        presenter.requestUpdateQuantity(hashMap);
    }

    /**
     * When the row being deleted is the last one, the screen is popped right away without waiting
     * for the response.
     */
    @Override
    public void onDeleteCLick(String cartItemId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("item_id", cartItemId);
        hashMap.put("shop_id", PreferencesHelper.getShopId());
        hashMap.put("location", "checkout");
        presenter.requestDeleteCartItem(hashMap);
        if(checkoutAdapter.getItemCount() == 1)
            popFragment();
    }

    /**
     * The address id is passed to the edit screen as a string.
     */
    @Override
    public void onEditClick(String id) {
        pushFragment(new EditAddressFragment(String.valueOf(id)));
    }

    @Override
    public void onMakePrimaryClick(String id) {

    }

    /**
     * Keeps totalMoney in step with the cash-on-delivery fee. Choosing cash adds cod only while
     * isCODCalculated is false, and choosing online payment subtracts it only while the flag is
     * true. For example, with totalMoney 210 and cod 15, picking cash shows 225 and then picking
     * online shows 210 again. The subtraction is further limited to once per addition by
     * isCODCalculatedBefore. Wallet and installment choices leave the total unchanged.
     */
    @Override
    public void onChoicePayment(PaymentsMethod id) {
        //totall when click cash on delivery or another
        if (id.isCash()&&!isCODCalculated){
            binding.llCashOnDelivery.setVisibility(View.VISIBLE);
            binding.btnConfirmOrder.setText(getString(R.string.confirm_order));
            isCODCalculated=true;
            if(cod!=0){
                totalMoney=totalMoney+cod;
                isCODCalculatedBefore=false;
                binding.llCashOnDelivery.setVisibility(View.VISIBLE);
            }else {
                binding.tvCashOnDeliveryFees.setText(getString(R.string.free));
                binding.tvCashOnDeliveryFees.setTextColor(getColor(R.color.green));
                binding.llCashOnDelivery.setVisibility(View.GONE);

            }
        }else if (id.isOnlinePayment()&&isCODCalculated){
            binding.btnConfirmOrder.setText(getString(R.string.go_to_pay));
            binding.llCashOnDelivery.setVisibility(View.GONE);
            isCODCalculated=false;
            if(!isCODCalculatedBefore){
                isCODCalculatedBefore=true;
                totalMoney=totalMoney-cod;
            }
        }
        Log.e(TAG, "onChoicePayment: "+id.getValue() );
        // Same display rule as setTotal: exactly 0 shows "free" in green, and anything else shows
        // the amount in black.
        if (totalMoney==0) {
            binding.tvTotal.setText(getString(R.string.free));
            binding.tvTotal.setTextColor(getColor(R.color.green));

        }else{
            binding.tvTotal.setText(String.format("%s %s", getString(R.string.egp), GeneralUtil.numberFormat(totalMoney)));
            binding.tvTotal.setTextColor(getColor(R.color.black));
        }
    }


    /**
     * Replaces this screen with a new instance opened on the shipping step, so the new address is
     * loaded from the server, and then closes the dialog.
     */
    @Override
    public void onSuccessAddAddress() {
        pushFragmentReplacement(new CheckoutFragment(1));
        addAddressDialog.dismiss();
        Log.e(TAG, "onSuccessAddAddress: aloAddAddress"+childsCount );
    }

    /**
     * Dropping the reference makes the next permission grant build a fresh dialog instead of
     * reshowing a dismissed one.
     */
    @Override
    public void onAddAddressDialogDismiss() {
        addAddressDialog = null;
    }

    /**
     * Restores the previous payment selection when the wallet dialog closes without a successful
     * password.
     */
    @Override
    public void onDismiss() {
        Log.e(TAG, "onDismiss: "+isSuccessWalletPassword );
        if(!isSuccessWalletPassword){
            paymentMethodsAdapter.selectPreviousItem();
        }
    }
}
