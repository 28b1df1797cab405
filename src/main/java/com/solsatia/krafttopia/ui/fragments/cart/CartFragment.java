/*
 * Shows the cart for the current shop and lets the user change it. init registers the fragment's
 * handlers with CartPresenter. After that, each resume, refresh or fragment result clears the
 * list, shows the placeholder and requests the cart. Every cart reply (load, quantity update,
 * delete) comes back to onCartItemsResponse, which redraws the lists, totals, shipping label and
 * checkout button. Note edits go through the add and edit dialogs and send multipart fields
 * through the presenter; the reply reloads the cart and pushes the saved note text into the
 * adapter. Account status is requested alongside to update the badges and profile picture.
 */
package com.solsatia.krafttopia.ui.fragments.cart;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.CartItemType;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentCartBinding;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.CartResponse;
import com.solsatia.krafttopia.domain.models.responses.Customize;
import com.solsatia.krafttopia.domain.models.responses.EditNoteResponse;
import com.solsatia.krafttopia.ui.adapters.CartAdapter;
import com.solsatia.krafttopia.ui.adapters.WarningAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddCartNoteDialog;
import com.solsatia.krafttopia.ui.dialogs.EditCartNoteDialog;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CartFragment extends BaseFragment implements CartAdapter.Listener {

    private FragmentCartBinding binding;
    private final CartPresenter presenter = new CartPresenter();
    private CartAdapter cartAdapter;
    private AddCartNoteDialog addCartNoteDialog;
    private EditCartNoteDialog editCartNoteDialog;
    /**
     * Note text from the last add or edit request, held until onEditNoteResponse passes it to the
     * adapter.
     */
    private String newNote;
    private WarningAdapter warningAdapter;
    /**
     * Text colors of the shipping label as inflated, so a priced shipping line can return to them
     * after being shown green or red.
     */
    private ColorStateList defaultShippingFeesColors;

    public CartFragment() {
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so a recreated view gets the same root back, and init,
        // with its listeners and adapters, runs only once per fragment instance.
        if (binding == null) {
            binding = FragmentCartBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty-cart message is filled with the shop name when a shop is set, with the
        // shopping string in Arabic, and otherwise with no inserted text.
        if (PreferencesHelper.isShop()) {
            binding.tvEmptyCartMessage.setText(String.format(getContext().getString(R.string.you_have_no_items_in_your_cart), PreferencesHelper.getShopName()));
        } else {
            if (PreferencesHelper.isArabic()) {
                binding.tvEmptyCartMessage.setText(String.format(getContext().getString(R.string.you_have_no_items_in_your_cart), getContext().getString(R.string.shopping)));
            } else {
                binding.tvEmptyCartMessage.setText(String.format(getContext().getString(R.string.you_have_no_items_in_your_cart), ""));
            }

        }
        // Only logged-in users request account status; the null coordinates leave latitude and
        // longitude out of the body.
        if (PreferencesHelper.isLoggedIn())
            requestAccountStatus(null, null);
        // Every resume hides all content, shows the placeholder and empties the adapter before
        // reloading, so old items never show while the request runs; onCartItemsResponse hides the
        // placeholder again.
        binding.llEmptyCart.setVisibility(View.GONE);
        binding.llDataContainer.setVisibility(View.GONE);
        binding.cardProceedToCheckout.setVisibility(View.GONE);
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        cartAdapter.clear();
        requestCart();
    }

    /**
     * Same reset as onResume, but it also drops both note dialogs. The next add-note tap then
     * builds a new AddCartNoteDialog, and onActivityResult forwards to neither dialog until one is
     * created again.
     */
    private void resetCart() {
        binding.llEmptyCart.setVisibility(View.GONE);
        binding.llDataContainer.setVisibility(View.GONE);
        binding.cardProceedToCheckout.setVisibility(View.GONE);
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        addCartNoteDialog = null;
        editCartNoteDialog = null;
        cartAdapter.clear();
        requestCart();
    }


    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void initObserves() {
        presenter.setCartItemsResponseMutableLiveData(this::onCartItemsResponse);
        presenter.setEditNoteResponseMutableLiveData(this::onEditNoteResponse);
        presenter.setUpdateQuantityResponseMutableLiveData(this::onCartItemsResponse);
        presenter.setDeleteCartItemResponseMutableLiveData(this::onCartItemsResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
    }

    /**
     * Reloads the whole cart, then gives the adapter the note text stored in newNote and the image
     * returned in the reply.
     */
    private void onEditNoteResponse(EditNoteResponse response) {
        dismissLoading();
        resetCart();
        cartAdapter.editNote(newNote, response.getData().getImage());
    }


    /**
     * One account status reply updates the cart and notification badges, stores the gender
     * preference and sets the profile image.
     */
    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());

        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }


    /**
     * Shared handler for cart load, quantity update and delete replies. An empty item list shows
     * the empty-cart view and hides the data container and checkout card; a non-empty list does
     * the reverse.
     */
    private void onCartItemsResponse(CartResponse response) {
        dismissLoading();
        binding.llPlaceholder.setVisibility(View.GONE);
        binding.llEmptyCart.setVisibility(response.getData().getListItems().isEmpty() ? View.VISIBLE : View.GONE);
        binding.llDataContainer.setVisibility(response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);
        binding.cardProceedToCheckout.setVisibility(response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);
        cartAdapter.setData(response.getData().getListItems());
        warningAdapter.setData(response.getData().getWarnings());
        // Warning ids are read back only after warningAdapter gets this reply's warnings, so the
        // cart adapter never receives ids from the previous reply.
        cartAdapter.setWarningIds(warningAdapter.getWarningIds());
        binding.tvSubtotal.setText(String.valueOf(response.getData().getSubtotal()));
        binding.cartItems.setText(String.format("(%s %s)", response.getData().getListItems().size(), getString(R.string.items)));
        binding.tvSubtotal.setText(GeneralUtil.numberFormat(response.getData().getSubtotal()));

        // Total is subtotal plus shipping amount, e.g. subtotal 100 and shipping 20 give 120
        // before formatting; the amount is added whether or not shipping is marked free.
        binding.tvTotal.setText(GeneralUtil.numberFormat(response.getData().getSubtotal() + response.getData().getShipping().amount));
        String s = getString(R.string.proceed_to_checkout) + "(" + response.getData().getListItems().size() + " " + getString(R.string.items) + ")";
        binding.btnProceedToCheckout.setText(s);
        // Free shipping shows the free label in green. A nonzero paid amount shows the formatted
        // amount in the original colors. A zero amount that is not free shows undetermined in red.
        if (response.getData().getShipping().free) {
            binding.tvShippingFees.setText(R.string.free);
            binding.tvShippingFees.setTextColor(getColor(R.color.green));

        } else if (!response.getData().getShipping().free && response.getData().getShipping().amount != 0) {
            binding.tvShippingFees.setText(GeneralUtil.numberFormat(response.getData().getShipping().amount));
            binding.tvShippingFees.setTextColor(defaultShippingFeesColors);

        } else {
            binding.tvShippingFees.setText(requireActivity().getString(R.string.undetermined));
            binding.tvShippingFees.setTextColor(getColor(R.color.custom_red_2));
        }
        if (warningAdapter.getItemCount() == 0) {
            binding.btnProceedToCheckout.setEnabled(true);
            binding.btnProceedToCheckout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
        } else {
            // A warning of view type 3 blocks checkout
            for (int i = 0; i < warningAdapter.getItemCount(); i++) {
                Log.e("onCartItemsResponse: ", "" + warningAdapter.getItemViewType(i));
                if (warningAdapter.getItemViewType(i) == 3) {
                    binding.btnProceedToCheckout.setEnabled(false);
                    binding.btnProceedToCheckout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_13));
                    break;
                } else {
                    binding.btnProceedToCheckout.setEnabled(true);
                    binding.btnProceedToCheckout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
                }
            }
        }

    }

    /**
     * shop_id is always sent; each coordinate is added as its Double.toString text only when
     * non-null.
     */
    public void requestAccountStatus(Double latitude, Double longitude) {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        if (latitude != null)
            body.put("latitude", latitude.toString());
        if (longitude != null)
            body.put("longitude", longitude.toString());

        presenter.requestAccountStatus(body);
    }

    private void onShippingDetailsResponse(CartResponse cartResponse) {
    }

    private void init() {
        // Captured before any reply recolors the label, because onCartItemsResponse restores these
        // colors for priced shipping.
        defaultShippingFeesColors = binding.tvShippingFees.getTextColors();
        // Handlers must be registered before onResume or the refresh listener can start a request,
        // because the presenter calls them without a null check.
        initObserves();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetCart();
            if (PreferencesHelper.isLoggedIn())
                requestAccountStatus(null, null);
            // The spinner stops right away rather than when the replies arrive; the placeholder
            // shown by resetCart covers the wait.
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        initCartAdapter();
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        binding.btnProceedToCheckout.setOnClickListener(this::onProceedToCheckoutClick);
    }

    private void onProceedToCheckoutClick(View view) {
        pushFragment(new CheckoutFragment());
    }

    private void onContinueShoppingClick(View view) {
        pushFragment(new HomeFragment());
    }

    private void initCartAdapter() {
        cartAdapter = new CartAdapter(this);
        binding.rvCart.setAdapter(cartAdapter);
        warningAdapter = new WarningAdapter();
        binding.rvWarnings.setAdapter(warningAdapter);

    }

    public void requestCart() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestCart(body);
    }

    @Override
    public void onCartItemClick(String id, List<Variation> variationIds, CartItemType cartItemType) {
        // Products open their details with the item's variations, events open event details, and
        // any other type is ignored. The log reads the first variation only when the list is
        // non-empty.
        if (cartItemType == CartItemType.PRODUCT) {
            if (variationIds != null && !variationIds.isEmpty())
                Log.e("onCartItemClick: ", variationIds.get(0).getOption().getName());
            pushFragment(new ProductDetailsFragment(id, variationIds));

        } else if (cartItemType == CartItemType.EVENT) {
            pushFragment(new EventDetailsFragment(id));
        }
    }

    @Override
    public void onEditNoteCLick(String id, String note, String imageUrl, Customize customize) {
        // A new dialog is built on every tap. Its callback sends item id, note and shop id as
        // multipart text, adds delete_image only when the image is being removed, and passes the
        // picked image as a separate part.
        editCartNoteDialog = new EditCartNoteDialog(getContext(), this, customize, (note1, isDelete, image) -> {
            showDismissibleLoading();
            HashMap<String, RequestBody> requestBody = new HashMap<>();
            requestBody.put("item_id", NetworkUtil.toRequestBody(id));
            requestBody.put("notes", NetworkUtil.toRequestBody(note1));
            if (isDelete) {
                requestBody.put("delete_image", NetworkUtil.toRequestBody("True"));
            }
            requestBody.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
            presenter.requestEditNote(requestBody, image);
            // Set right after the request is issued; the reply is posted to the main thread, so
            // newNote holds this text by the time onEditNoteResponse runs.
            newNote = note1;
        });
        editCartNoteDialog.show();
    }

    @Override
    public void onAddNoteCLick(CartItemBean cartItemBean) {
        // The add dialog is created once and reused, receiving the item's current note on each
        // tap, until resetCart drops it.
        if (addCartNoteDialog == null) {
            addCartNoteDialog = new AddCartNoteDialog(getActivity(), this);
            addCartNoteDialog.setPartListener(this::onAddNoteClick);
        }
        addCartNoteDialog.addNote(cartItemBean.getCustomization_note());
        addCartNoteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both dialogs when they exist; a dialog dropped by resetCart receives none.
        if (addCartNoteDialog != null)
            addCartNoteDialog.onActivityResult(requestCode, resultCode, data);
        if (editCartNoteDialog != null)
            editCartNoteDialog.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The item id comes from cartAdapter.getCartItemId(), not from the bean given to
     * onAddNoteCLick. The reply is handled by onEditNoteResponse, the same as an edit.
     */
    public void onAddNoteClick(String note, MultipartBody.Part image) {
        addCartNoteDialog.clear();
        HashMap<String, RequestBody> requestBody = new HashMap<>();
        requestBody.put("item_id", NetworkUtil.toRequestBody(cartAdapter.getCartItemId()));
        requestBody.put("notes", NetworkUtil.toRequestBody(note));
        requestBody.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
        presenter.requestEditNote(requestBody, image);
        newNote = note;
    }

    @Override
    public void onUpdateQuantity(String cartItemId, int quantity) {
        // Quantity is sent as decimal text; the reply is the full cart and redraws through
        // onCartItemsResponse.
        HashMap<String, String> body = new HashMap<>();
        body.put("item_id", cartItemId);
        body.put("quantity", String.valueOf(quantity));
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUpdateQuantity(body);
    }

    @Override
    public void onDeleteCLick(String cartItemId) {
        // The presenter shows and dismisses its own loading for deletion; the returned cart
        // redraws through onCartItemsResponse.
        HashMap<String, String> body = new HashMap<>();
        body.put("item_id", cartItemId);

        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeleteCartItem(body);

    }

    @Override
    protected void onFragmentResult() {
        // A fragment result triggers the same full reset as a refresh, without the account status
        // request.
        resetCart();
    }
}
