/*
 * Shows one product in a bottom sheet. It requests the product's details through the presenter,
 * fills in the title, price, images, shop and rating, and lets the user pick variations, set a
 * quantity, favourite the product and add it to the cart. Products flagged as new version use two
 * option lists (section 1 and section 2) linked by Relation entries, each carrying the price,
 * stock, discount and images for one pair of options. Other products use a list of variation
 * lists, whose selected prices are added to the base price. Presenter results come back through
 * callbacks registered in initObserves, and maxCounterQuantity holds the stock limit that gates
 * the quantity counter.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.OnLoginListener;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.BottomSheetProductDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.beans.Relation;
import com.solsatia.krafttopia.domain.models.beans.Selection;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.beans.VariationsList;
import com.solsatia.krafttopia.domain.models.requests.AddToCartRequest;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.ImagesAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsListsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsSection1Adapter;
import com.solsatia.krafttopia.ui.adapters.VariationsSection2Adapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsPresenter;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the listener for the variations-lists adapter, both section adapters, product cards, the
 * login dialog's sign-up and forgot-password actions and the success dialog, so all of these call
 * back into this sheet.
 */
public class ProductDetailsBottomSheet extends BaseBottomSheetDialogFragment implements VariationsAdapter.Listener, ProductsAdapter.Listener, LoginDialog.OnSignUpClickListener, SuccessAddToCartDialog.Listener, VariationsSection1Adapter.Listener, VariationsSection2Adapter.Listener {
    public static final String TAG = "ProductDetailsBottomSheet";

    /**
     * Each sheet gets its own presenter; initObserves registers the response callbacks on it.
     */
    private final ProductDetailsPresenter presenter = new ProductDetailsPresenter();
    /**
     * Used by showDialog; show falls back to HomeFragment.fm when this is null.
     */
    private final FragmentManager fragmentManager;
    private BottomSheetProductDetailsBinding binding;
    private final String productId;
    private ProductBean product;
    private VariationsListsAdapter variationsListsAdapter;
    private VariationsSection1Adapter variationsSection1Adapter;
    private VariationsSection2Adapter variationsSection2Adapter;
    /**
     * Positions in the variations-lists adapter whose currently selected variation has images; the
     * last entry decides which images the pager shows.
     */
    private List<Integer> selectedVariationsImagesPositions;
    private ImagesAdapter productImagesAdapter;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Images from the details response; they are shown again when no selected variation
     * contributes images.
     */
    private List<String> mainProductImages;
    /**
     * Together with variationSection2Id, this is the pair of option ids that setRelations matches
     * against relation_1 and relation_2.
     */
    private int variationSection1Id;
    private int variationSection2Id;
    private Selection selection1;
    private Selection selection2;
    /**
     * Relations from the first element of the product's variations; each one pairs a section-1
     * option id (relation_1) with a section-2 option id (relation_2).
     */
    private List<Relation> relation;
    /**
     * Id of the relation matched by setRelations; it is sent with add-to-cart for new-version
     * products.
     */
    private int relationSelectedId;
    /**
     * Maps each section-1 option id that appears in at least one relation to the section-2 options
     * paired with it; filled by storeDefaultVariations.
     */
    private Map<Integer, List<Variation>> relation1VariationsMap;
    /**
     * Cart count from the last account-status response, passed to setCartCount after a successful
     * add.
     */
    private int cartCount;
    /**
     * Upper bound for the quantity counter. While it is -1, a quantity of 1 is never below it, so
     * the increase button stays disabled until a stock value is known.
     */
    private int maxCounterQuantity = -1;
    private LoginDialog loginDialog;
    /**
     * Set to true on every add-to-cart click; onAddToCartResponse uses it to choose between the
     * success dialog and the cart navigation.
     */
    private boolean isMessageDialogNeeded;
    private SuccessAddToCartDialog successAddToCartDialog;
    /**
     * Unit price times the added quantity, computed in onAddToCartResponse and shown in the
     * success dialog.
     */
    double totalPrice;
    /**
     * Selected variations read from the variations-lists adapter on each variation click; stays
     * null until the first click.
     */
    private List<Variation> selectedVariations;
    private OnDismissListener onDismissListener;
    /**
     * Relation matched by setRelations; its price is the unit price for new-version totals.
     */
    private Relation relationSelected;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The product id is sent as "product_id" in every request and is parsed with Long.parseLong
     * for add-to-cart, so it must be numeric for adding to work.
     */
    public ProductDetailsBottomSheet(FragmentManager fragmentManager, String productId) {
        this.fragmentManager = fragmentManager;
        this.productId = productId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before init, because init attaches listeners and adapters to
        // its views.
        binding = BottomSheetProductDetailsBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void show(@Nullable FragmentManager fragmentManager, @Nullable String tag) {
        // A call made while the dialog is already showing only logs, so repeated calls do not
        // stack a second copy of the sheet.
        if (getDialog() != null && getDialog().isShowing()) {
            Log.e(TAG, "show: alo");
        } else {
            super.show(fragmentManager == null ? HomeFragment.fm : fragmentManager, tag);
        }
    }

    /**
     * Shows the sheet with the manager given to the constructor and TAG as the fragment tag.
     */
    public void showDialog() {
        show(fragmentManager == null ? HomeFragment.fm : fragmentManager, TAG);
    }

    /**
     * Observers are registered first so that responses reach their handlers, and the adapters are
     * created before the details request because onProductDetailsResponse fills them.
     */
    private void init() {
        initObserves();
        initVariationsListsAdapter();
        initNewVariationAdapter();
        // The list must exist before requestProductDetails, which clears it.
        selectedVariationsImagesPositions = new ArrayList<>();
        // Account status is requested only for logged-in users; it supplies the cart count used
        // after an add.
        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus();
        }
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        requestProductDetails();
        binding.ivLike.setOnClickListener(this::onLikeCLick);
        binding.btnAddToCart.setOnClickListener(this::onAddToCartCLick);
        binding.ivIncreaseQuantity.setOnClickListener(this::onIncreaseQuantityCLick);
        binding.ivDecreaseQuantity.setOnClickListener(this::onDecreaseQuantityCLick);
        binding.cvCustomizeYourOrder.setOnClickListener(this::onCustomizeYourOrderClick);
        binding.llShopContainer.setOnClickListener(this::onShopClick);

        // PagerSnapHelper makes the image RecyclerView settle on one image at a time, like a
        // pager.
        productImagesAdapter = new ImagesAdapter();
        productImagesAdapter.setType("product");
        pagerSnapHelper = new PagerSnapHelper();

        binding.rvProductImages.setAdapter(productImagesAdapter);
        pagerSnapHelper.attachToRecyclerView(binding.rvProductImages);
    }

    /**
     * Clears the recorded image positions, shows MainActivity's dismissible loading, and sends
     * product_id and shop_id; the result arrives in onProductDetailsResponse, which dismisses the
     * loading on success.
     */
    public void requestProductDetails() {
        selectedVariationsImagesPositions.clear();
        MainActivity.getInstance().showDismissibleLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductDetails(map);
    }

    /**
     * Both add-to-cart variants report to the same onAddToCartResponse.
     */
    private void initObserves() {
        presenter.setProductDetailsResponseMutableLiveData(this::onProductDetailsResponse);
        presenter.setAddToCartResponseMutableLiveData(this::onAddToCartResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        presenter.setAddToCartWithRelationResponseMutableLiveData(this::onAddToCartResponse);
    }

    @Override
    public void onCartCountChange(int cartCount) {
        super.onCartCountChange(cartCount);
        Log.e(TAG, "onCartCountChange: " + cartCount);
    }

    /**
     * Runs when either add-to-cart request succeeds. It updates local stock for old-version
     * products, computes the total shown in the success dialog, and then either shows that dialog
     * or navigates to the cart flow.
     */
    private void onAddToCartResponse(AccountStatusResponse accountStatusResponse) {
        MainActivity.getInstance().showMessage(R.string.product_was_added_to_cart_successfully);
        Log.e("onAddToCartResponse: ", product.getPricing().getCurrency());
        // The button was disabled in onAddToCartCLick; it is enabled again 1000 ms after the
        // response, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.btnAddToCart.setEnabled(true), 1000);
        if (!product.isNewVersion()) {
            // With no selected variations, stock is the product's own quantity. For example, a
            // stock of 5 minus an added 2 gives 3, so the counter maximum becomes 3 and the
            // product is still in stock.
            if (selectedVariations == null || selectedVariations.isEmpty()) {
                product.decreaseQuantity(Integer.parseInt(binding.tvQuantity.getText().toString()));
                maxCounterQuantity = product.getQuantity();
                setOutOfStock(product.getQuantity() == 0);
            } else {
                // With variations selected, the adapter lowers the selected variations' quantities
                // and the counter maximum drops by the same amount, for example from 4 to 3 after
                // adding 1.
                variationsListsAdapter.decreaseSelectedVariationsQuantity(Integer.parseInt(binding.tvQuantity.getText().toString()));
                maxCounterQuantity -= Integer.parseInt(binding.tvQuantity.getText().toString());
                setOutOfStock(variationsListsAdapter.isOutOfStock());
            }

        }

        // resetCounter only refreshes the plus and minus buttons against the new limit; the
        // quantity text is unchanged, so the reads below still see the quantity that was added.
        resetCounter();
        // The US-locale formatter parses the price string here and later formats totalPrice for
        // the dialog.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        if (product.isNewVersion()) {
            try {
                // Needs relationSelected to have been set by setRelations. For example, a relation
                // price of 12.5 and a quantity of 2 give a totalPrice of 25.0.
                Number number = format.parse(String.valueOf(relationSelected.getPrice()));
                totalPrice = number.doubleValue() * Double.parseDouble(binding.tvQuantity.getText().toString());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The base-plus-variations price string from getTotalPrice is parsed back into a
                // number; if parsing fails, totalPrice keeps its previous value.
                Number number = format.parse(getTotalPrice());
                totalPrice = number.doubleValue() * Double.parseDouble(binding.tvQuantity.getText().toString());


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Log.e("onAddToCartResponse: ", binding.tvQuantity.getText().toString());
        if (isMessageDialogNeeded) {
            // The dialog is built on the parent fragment manager, and this sheet is dismissed
            // before the dialog is shown.
            successAddToCartDialog = new SuccessAddToCartDialog(getParentFragmentManager(), product.getTitle(), String.valueOf(format.format(totalPrice)), product.getPricing().getCurrency());
            successAddToCartDialog.setListener(this);
            dismiss();
            successAddToCartDialog.showDialog();
            setCartCount(cartCount);
        } else {
            // Without the dialog flag, the page stack is rebuilt as home, cart, then checkout
            // through pushUntil.
            List<BaseFragment> pagesList = new ArrayList<>();
            pagesList.add(new HomeFragment());
            pagesList.add(new CartFragment());
            pagesList.add(new CheckoutFragment());
            MainActivity.getInstance().pushUntil(pagesList);
        }

    }

    /**
     * Sends only shop_id; the result arrives in onAccountStatusResponse.
     */
    private void requestAccountStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(map);
    }

    /**
     * Closes the sheet and opens the full product details page for the same product id.
     */
    private void onCustomizeYourOrderClick(View view) {
        dismiss();
        MainActivity.getInstance().push(new ProductDetailsFragment(productId));
    }

    /**
     * Guests get a login dialog whose listener calls this method again with a null view after
     * login; the return stops the add until then.
     */
    private void onAddToCartCLick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onAddToCartCLick(null));
            return;
        }
        isMessageDialogNeeded = true;
        // New-version products send the matched relation id, while others send the selected
        // variations' return objects. Both send re_object "view", empty notes and image, and the
        // quantity read from the counter text.
        if (product.isNewVersion()) {
            presenter.requestAddToCartWithRelation(AddToCartRequest.builder().product_id(Long.parseLong(productId)).shop_id(PreferencesHelper.getShopId()).re_object("view").notes("").image("")
                    .quantity(Integer.parseInt(binding.tvQuantity.getText().toString())).relation(relationSelectedId).build());
        } else {
            presenter.requestAddToCart(AddToCartRequest.builder().product_id(Long.parseLong(productId)).shop_id(PreferencesHelper.getShopId()).re_object("view").notes("").image("")

                    .variations(variationsListsAdapter.getSelectedVariationsReturnObjects()).quantity(Integer.parseInt(binding.tvQuantity.getText().toString())).build());
        }

        // Stays disabled until onAddToCartResponse enables it again.
        binding.btnAddToCart.setEnabled(false);
    }

    /**
     * Applies the cart and notification counts, stores the user's gender, updates the profile
     * image and keeps the cart count for later use.
     */
    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
        Log.e(TAG, "onAccountStatusResponse: " + response.getData().getCarts());
        cartCount = response.getData().getCarts();
    }

    /**
     * Dismissing the login dialog also dismisses this sheet, and its sign-up action is routed to
     * onSignUpClick.
     */
    public void onLoginResult(OnLoginListener listener) {
        loginDialog = new LoginDialog(listener, getParentFragmentManager());
        loginDialog.setOnSignUpClickListener(this);
        loginDialog.showDialog();
        loginDialog.setOnDismissListener(this::dismiss);
    }

    /**
     * Sends the server or local change first, then flips the product's local flag, so the icon
     * below shows the new state.
     */
    private void onLikeCLick(View view) {
        if (product.isFavorite()) {
            requestProductUnFavorite();
            product.unFavorite();
        } else {
            requestProductFavorite();
            product.favorite();
        }
        binding.ivLike.setImageResource(product.isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
    }

    /**
     * Logged-in users get a server request, while guests have the product removed from local
     * favourites by id. Either way, a change is broadcast.
     */
    public void requestProductUnFavorite() {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productId);
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(map);
        } else {
            presenter.deleteFavoriteProduct(product.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(productId).isPositive(false).build());
    }

    /**
     * Guests have the whole product stored in local favourites; logged-in users get a server
     * request.
     */
    public void requestProductFavorite() {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productId);
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(map);
        } else {

            presenter.insertFavoriteProduct(product);
        }
        setProductFavoriteAction(ActionBean.builder().id(productId).isPositive(true).build());
    }

    /**
     * On success, stores the product and fills the whole sheet. A 404 hides the add-to-cart bar,
     * and any other failure goes to NetworkUtil.handleError.
     */
    private void onProductDetailsResponse(ProductDetailsResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            MainActivity.getInstance().dismissLoading();
            Log.e("onProductDetailsResponse: ", response.getData().getTitle());
            binding.mcvAddToCart.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.setVisibility(View.GONE);
            product = response.getData();
            mainProductImages = response.getData().getImages();

            binding.tvTitle.setText(product.getTitle());

            binding.tvCurrency.setText(product.getPricing().getCurrency());
            // Order matters. initNewVariation loads the selections and relations,
            // updateAdaptersWithLowPriceIds picks the default pair, and storeDefaultVariations
            // reads variationSection1Id, so it must come after. The posted setRelations runs after
            // this method returns, with the chosen pair already in place.
            if (response.getData().isNewVersion()) {
                initNewVariation(response);
                new Handler(Looper.getMainLooper()).postDelayed(this::setRelations, 100);
                updateAdaptersWithLowPriceIds();
                storeDefaultVariations();
            } else {
                binding.rvVariationsLists.setVisibility(View.VISIBLE);
                binding.tvSection1.setVisibility(View.GONE);
                binding.tvSection2.setVisibility(View.GONE);
                binding.rvSection1.setVisibility(View.GONE);
                binding.rvSection2.setVisibility(View.GONE);
                // For old-version products, the stock limit is the product's quantity, and an
                // empty variations list marks the product as sold out.
                variationsListsAdapter.setData(response.getData().getVariationsLists());
                maxCounterQuantity = product.getQuantity();
                if (variationsListsAdapter.getData().isEmpty()) {
                    setOutOfStock(true);
                }
            }
            binding.tvTitle.setText(product.getTitle());

            binding.tvCurrency.setText(product.getPricing().getCurrency());
            // Example: 12 reviews become "(12 " plus the localized reviews word plus ")".
            binding.tvReviews.setText(String.format("(%s %s)", product.getReviews(), getContext().getString(R.string.reviews)));
            binding.ivLike.setImageResource(product.isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
            binding.tvRate.setText("" + product.getRating().getStarts());

            binding.tvPrice.setText(product.getFormattedPrice());
            binding.tvOtherOptionsLabel.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);
            binding.cvCustomizeYourOrder.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);
            Log.e(TAG, "onProductDetailsResponse: " + product.getCustomization().isStatus());

            // Without variation lists, the main images are shown at once; otherwise the images
            // come from variation selection or from the matched relation.
            if (response.getData().getVariationsLists().isEmpty()) {
                productImagesAdapter.setData(mainProductImages);
                binding.separator1.setVisibility(View.GONE);
                binding.rvVariationsLists.setVisibility(View.GONE);
            } else {
                binding.separator1.setVisibility(View.VISIBLE);
                binding.rvVariationsLists.setVisibility(View.VISIBLE);
            }

            // Refreshes the counter buttons against maxCounterQuantity; for new-version products,
            // the posted setRelations later sets the real limit and resets the quantity to 1.
            resetCounter();
            binding.tvOldPrice.setVisibility(product.isDiscount() ? View.VISIBLE : View.GONE);
            binding.cvCustomizeYourOrder.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);
            binding.tvOtherOptionsLabel.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);
            binding.tvOldPrice.setText(product.getFormattedOldPrice());
            // The bitwise OR adds strike-through while keeping the view's other paint flags.
            binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Example: a discount of 20 is shown as "20% off".
            binding.tvDiscount.setText(product.getDiscount() + "% off");

            binding.llShopContainer.setVisibility(product.hasShop() ? View.VISIBLE : View.GONE);
            if (product.hasShop()) {
                ImagesUtil.loadNetworkImage(product.getShop().getImage(), R.drawable.ic_shop_holder, binding.ivShopImage);
                binding.tvShopName.setText(product.getShop().getName());
            }
            if (selectedVariations != null && product != null && !product.getVariationsLists().isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(this::selectCartItemVariations, 500);
            }
        } else if (response.getStatusCode() == 404) {
            binding.mcvAddToCart.setVisibility(View.GONE);

        } else {
            NetworkUtil.handleError(response);
        }
    }

    /**
     * Selects the cheapest pair in both section adapters and stores the ids that
     * storeDefaultVariations and setRelations read.
     */
    private void updateAdaptersWithLowPriceIds() {
        Pair<Integer, Integer> lowPriceIds = getLowPriceIds();
        int lowestPriceVar1Id = lowPriceIds.first;
        int lowestPriceVar2Id = lowPriceIds.second;

        variationsSection1Adapter.selectVariationById(lowestPriceVar1Id);
        variationsSection2Adapter.selectVariationById(lowestPriceVar2Id);

        variationSection1Id = lowestPriceVar1Id;
        variationSection2Id = lowestPriceVar2Id;
    }

    /**
     * Runs two passes. With relations (A,X,10,qty 0), (A,Y,15,qty 3) and (B,X,12,qty 2), the
     * in-stock pass returns (B,X). If every quantity were 0, the second pass would return (A,X).
     * Because the comparison is strict, the earlier relation wins a tie. An empty list returns
     * (-1,-1).
     */
    private Pair<Integer, Integer> getLowPriceIds() {
        double lowestPrice = Double.MAX_VALUE;
        int lowestPriceVar1Id = -1;
        int lowestPriceVar2Id = -1; // Safe default
        boolean foundInReactItem = false;

        // First try to find in-stock items
        for (Relation relation : relation) {
            if (relation.getQuantity() != 0) { // In-stock check
                if (relation.getPrice() < lowestPrice) {
                    lowestPrice = relation.getPrice();
                    lowestPriceVar1Id = relation.getRelation_1();
                    lowestPriceVar2Id = relation.getRelation_2();
                    foundInReactItem = true;
                }
            }
        }

        // If no in-stock items found, search all items (including out-of-stock)
        if (!foundInReactItem) {
            for (Relation relation : relation) {
                if (relation.getPrice() < lowestPrice) {
                    lowestPrice = relation.getPrice();
                    lowestPriceVar1Id = relation.getRelation_1();
                    lowestPriceVar2Id = relation.getRelation_2();
                }
            }
        }
        Log.e("getLowPriceIds: ", lowestPriceVar1Id + "  " + lowestPriceVar2Id);
        return new Pair<>(lowestPriceVar1Id, lowestPriceVar2Id);
    }

    private void selectCartItemVariations() {
        Map<Integer, Integer> map = new HashMap<>();
        for (Variation variation : selectedVariations) {
            map.put(variation.getMain_var_id(), variation.getSub_var_id());
        }
        for (int i = 0; i < variationsListsAdapter.getItemCount(); i++) {
            VariationsAdapter variationsAdapter = variationsListsAdapter.getData().get(i).getVariationsAdapter();
            if (variationsAdapter != null) {
                for (int j = 0; j < variationsAdapter.getItemCount(); j++) {
                    Variation variation = variationsAdapter.getData().get(j);
                    if (map.containsKey(variation.getMain_var_id())) {
                        map.get(variation.getMain_var_id());
                    }
                }
            }
        }
    }


    /**
     * Clicks in the variation lists arrive in onVariationItemClick.
     */
    private void initVariationsListsAdapter() {
        variationsListsAdapter = new VariationsListsAdapter();
        variationsListsAdapter.setListener(this);
        binding.rvVariationsLists.setAdapter(variationsListsAdapter);
    }

    /**
     * The section adapters report clicks to the section listeners; the relation map starts empty
     * and is filled by storeDefaultVariations.
     */
    private void initNewVariationAdapter() {
        variationsSection1Adapter = new VariationsSection1Adapter(this);
        variationsSection2Adapter = new VariationsSection2Adapter(this);
        relation1VariationsMap = new HashMap<>();

        binding.rvSection1.setAdapter(variationsSection1Adapter);
        binding.rvSection2.setAdapter(variationsSection2Adapter);
    }

    @Override
    public void onProductClick(String productId) {
        //not used
    }

    /**
     * Same flow as requestProductFavorite, but for a product coming from a product card, using
     * that product's id.
     */
    @Override
    public void onProductFavoriteClick(ProductBean product) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", product.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(map);
        } else {
            presenter.insertFavoriteProduct(product);
        }
        setProductFavoriteAction(ActionBean.builder().id(product.getId()).isPositive(true).build());
    }

    @Override
    public void setProductFavoriteAction(ActionBean actionBean) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("product_favorite", actionBean);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    protected void onFragmentResult() {
//do nothing here
    }

    /**
     * Registers onFragmentResult as the pushed fragment's back callback, then pushes it with the
     * pop enter and exit animations.
     */
    protected void pushFragmentWithPopAnimations(BaseFragment fragment) {
        fragment.setOnBackListener(this::onFragmentResult);
        MainActivity.getInstance().push(fragment, R.anim.pop_enter, R.anim.pop_exit);
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean product) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", product.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(map);
        } else {
            presenter.deleteFavoriteProduct(product.getId());
        }

        setProductFavoriteAction(ActionBean.builder().id(product.getId()).isPositive(false).build());
    }

    @Override
    public void onSeeAllProductsClick(String title, String seeMoreUrl) {
//not used
    }

    /**
     * Opens the shop's profile and then closes the sheet; the adapter callback below opens a
     * profile without dismissing.
     */
    private void onShopClick(View view) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(product.getShop().getId(), "shops"));
        dismiss();
    }

    @Override
    public void onShopClick(String id) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
    }

    @Override
    public void onVariationItemClick(Variation variation, int variationListPosition) {
        selectedVariations = variationsListsAdapter.getSelectedVariations();
        if (selectedVariations.isEmpty()) {
            maxCounterQuantity = product.getQuantity();
            setOutOfStock(product.getQuantity() == 0);
        } else {
            maxCounterQuantity = variationsListsAdapter.getSelectedMinimumSelectedVariationQuantity();
            setOutOfStock(variationsListsAdapter.isOutOfStock());
        }
        binding.tvQuantity.setText("1");
        resetCounter();
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.tvPrice.setText(getTotalPrice()), 100);

        // Removing this list's position and adding it back when its new variation has images keeps
        // each list at most once, with the most recently changed list last. For example, [0,2]
        // becomes [2,0] after an image-bearing click in list 0, so list 0's images are shown.
        removeSelectedVariationsImagesPositions(variationListPosition);

        if (variation != null && !variation.getImages().isEmpty()) {
            selectedVariationsImagesPositions.add(variationListPosition);
        }

        if (selectedVariationsImagesPositions.size() != 0) {
            // Shows the images of the selected variation in the last recorded list.
            productImagesAdapter.setData(variationsListsAdapter.getData().get(selectedVariationsImagesPositions.get(selectedVariationsImagesPositions.size() - 1)).getVariationsAdapter().getSelectedVariation().getImages());
        } else {
            productImagesAdapter.setData(mainProductImages);
        }
        // Each image change starts again from the first image.
        binding.rvProductImages.scrollToPosition(0);
    }

    /**
     * Shows the sold-out banner, greys out and disables add-to-cart and customize, and rebuilds
     * the customize label's side drawables in the matching colour.
     */
    private void setOutOfStock(boolean isOutOfStock) {

        binding.llSoldOut.setVisibility(isOutOfStock ? View.VISIBLE : View.GONE);
        binding.btnAddToCart.setBackgroundTintList(ColorStateList.valueOf(getColor(isOutOfStock ? R.color.gray : R.color.custom_red_2)));
        binding.btnAddToCart.setEnabled(!isOutOfStock);
        binding.cvCustomizeYourOrder.setStrokeColor(ColorStateList.valueOf(getColor(isOutOfStock ? R.color.gray_3 : R.color.custom_red_2)));
        binding.tvCustomizeYourOrderLabel.setTextColor(getColor(isOutOfStock ? R.color.gray_3 : R.color.custom_red_2));
        binding.cvCustomizeYourOrder.setEnabled(!isOutOfStock);
        Drawable hearts = getDrawable(isOutOfStock ? R.drawable.ic_hearts_box_unselected : R.drawable.ic_hearts_box);
        Drawable forwardArrow = binding.tvCustomizeYourOrderLabel.getContext().getDrawable(R.drawable.ic_forward_arrow);
        forwardArrow.setTint(isOutOfStock ? getColor(R.color.gray_3) : getColor(R.color.custom_red_2));

        // For "ar", the arrow is turned 180 degrees and the drawables swap sides. The 360-degree
        // turn leaves the hearts image's orientation unchanged but turns it into a BitmapDrawable
        // like the arrow.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            forwardArrow = rotateDrawable(forwardArrow, 180);
            hearts = rotateDrawable(hearts, 360);
            binding.tvCustomizeYourOrderLabel.setCompoundDrawablesWithIntrinsicBounds(forwardArrow, null, hearts, null);
        } else {
            binding.tvCustomizeYourOrderLabel.setCompoundDrawablesWithIntrinsicBounds(hearts, null, forwardArrow, null);
        }
    }

    /**
     * A VectorDrawable is drawn at its intrinsic size into an ARGB_8888 bitmap; any other drawable
     * must be a BitmapDrawable, since it is cast to one. The Matrix rotation with filtering then
     * produces a new bitmap, and multiples of 180 degrees keep the original width and height.
     */
    private Drawable rotateDrawable(Drawable drawable, float angle) {
        Bitmap bitmap;
        if (drawable instanceof VectorDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(getResources(), rotatedBitmap);
    }

    /**
     * Removes only the first match; each position is stored at most once, so one removal is
     * enough.
     */
    private void removeSelectedVariationsImagesPositions(int variationListPosition) {
        for (int i = 0; i < selectedVariationsImagesPositions.size(); i++) {
            if (selectedVariationsImagesPositions.get(i) == variationListPosition) {
                selectedVariationsImagesPositions.remove(i);
                break;
            }
        }
    }

    /**
     * Base price plus the sum of the selected variations' prices, formatted by
     * GeneralUtil.numberFormat; for example, 100 plus 25 is formatted from 125.
     */
    private String getTotalPrice() {
        Log.e(TAG, "getTotalPrice: " + variationsListsAdapter.getTotalPrices());
        return GeneralUtil.numberFormat(product.getPricing().getPrice() + variationsListsAdapter.getTotalPrices());
    }

    /**
     * Adds one, then lets counterControllerControl disable increase at the limit, so taps keep the
     * quantity within 1 to maxCounterQuantity.
     */
    private void onIncreaseQuantityCLick(View view) {
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString()) + 1));
        counterControllerControl();
    }

    private void onDecreaseQuantityCLick(View view) {
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString()) - 1));
        counterControllerControl();
    }

    /**
     * Only refreshes the buttons; callers that need a quantity of 1 set the text before calling
     * this.
     */
    private void resetCounter() {
        counterControllerControl();
    }


    /**
     * Example: with a maximum of 3 and a quantity of 3, increase is inactive and decrease is
     * active; with a quantity of 1, decrease is inactive. A maximum of 1 or less keeps increase
     * disabled.
     */
    private void counterControllerControl() {
        binding.ivIncreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) < maxCounterQuantity ? R.drawable.ic_increase_active : R.drawable.ic_increase_inactive);
        binding.ivDecreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1 ? R.drawable.ic_decrease_active : R.drawable.ic_decrease_inactive);

        binding.ivIncreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) < maxCounterQuantity);
        binding.ivDecreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1);
    }

    /**
     * Sign-up and forgot-password both close this sheet, leaving the login dialog to handle the
     * rest.
     */
    @Override
    public void onSignUpClick() {
        Log.e(TAG, "onSignUpClick: clicked");
        dismiss();
    }

    @Override
    public void onForgotPasswordClick() {
        dismiss();
    }

    @Override
    public void continueShopping() {
//do nothing here
    }

    /**
     * Opens the cart page from the success dialog.
     */
    @Override
    public void onGoToCart() {
        MainActivity.getInstance()
                .push(new CartFragment());
    }

    /**
     * The external listener runs after the base class has handled the dismissal, whichever path
     * closed the sheet.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onSuccessDialogDismissed() {
//do nothing here
    }

    /**
     * Only the first element of the variations list is read. Section 2 is optional: when select_2
     * is null, its title and list are hidden. The old variation-lists view is always hidden here.
     */
    private void initNewVariation(ProductDetailsResponse response) {
        selection1 = response.getData().getVariations().get(0).getSelect_1();
        selection2 = response.getData().getVariations().get(0).getSelect_2();
        relation = response.getData().getVariations().get(0).getRelations();
        binding.tvSection1.setText(selection1.getDisplay_name());

        if (selection2 != null) {
            binding.tvSection2.setText(selection2.getDisplay_name());
            binding.tvSection2.setVisibility(View.VISIBLE);
            binding.rvSection2.setVisibility(View.VISIBLE);
        } else {
            binding.tvSection2.setVisibility(View.GONE);
            binding.rvSection2.setVisibility(View.GONE);
        }
        binding.rvVariationsLists.setVisibility(View.GONE);
        binding.tvSection1.setVisibility(View.VISIBLE);
        binding.tvSection2.setVisibility(selection2 != null ? View.VISIBLE : View.GONE);
        binding.rvSection1.setVisibility(View.VISIBLE);
        binding.rvSection2.setVisibility(selection2 != null ? View.VISIBLE : View.GONE);
    }

    /**
     * For each section-1 option, collects the section-2 options that relations pair with it. With
     * relations (1,10), (1,11) and (2,10), the map becomes {1:[10,11], 2:[10]}, and an option
     * without any relation is left out of both the map and the section-1 list.
     */
    private void storeDefaultVariations() {
        if (selection1 != null && selection1.getOptions() != null) {
            for (Variation var1 : selection1.getOptions()) {
                // Option ids are strings and are parsed as int, so a non-numeric id throws
                // NumberFormatException.
                int var1Id = Integer.parseInt(var1.getId());
                List<Variation> relatedVariations = new ArrayList<>();

                boolean hasRelation = false;
                for (Relation relation : relation) {
                    if (relation.getRelation_1() == var1Id) {
                        hasRelation = true;

                        if (selection2 != null) {
                            for (Variation var2 : selection2.getOptions()) {
                                if (Integer.parseInt(var2.getId()) == relation.getRelation_2()) {
                                    relatedVariations.add(var2);
                                }
                            }
                        }
                    }
                }

                if (hasRelation) {
                    relation1VariationsMap.put(var1Id, relatedVariations);
                }

            }

            // The section-1 list follows the map's key iteration order, and section 2 is filled
            // with the options for the default section-1 id when there are any.
            if (!relation1VariationsMap.isEmpty()) {
                List<Variation> variations = new ArrayList<>();
                for (Integer key : relation1VariationsMap.keySet()) {
                    for (Variation var1 : selection1.getOptions()) {
                        if (Integer.parseInt(var1.getId()) == key) {
                            variations.add(var1);
                        }
                    }
                }
                variationsSection1Adapter.setData(variations);

                List<Variation> relatedVariations = relation1VariationsMap.get(variationSection1Id);
                if (relatedVariations != null && !relatedVariations.isEmpty()) {
                    variationsSection2Adapter.setData(relatedVariations);
                }
            }


        }

    }

    @Override
    public void onVariationSection1ItemClick(Variation variation, int variationListPosition) {
        variationSection1Id = Integer.parseInt(variation.getId());
        for (Relation relation : relation) {
            if (relation1VariationsMap.containsKey(variationSection1Id)) {
                if (relation.getRelation_1() == variationSection1Id) {
                    List<Variation> relatedVariations = relation1VariationsMap.get(relation.getRelation_1());

                    for (Variation var : relatedVariations) {
                        if (var.getId().equals(String.valueOf(relation.getRelation_2()))) {
                            variationSection2Id = Integer.parseInt(var.getId());
                            variationsSection2Adapter.updateData(relatedVariations);
                        }
                    }
                }
            }
        }

        List<Variation> relatedVariations = relation1VariationsMap.get(variationSection1Id);
        if (relatedVariations != null && !relatedVariations.isEmpty()) {
            for (Variation var : relatedVariations) {
                if (isValidVariation(var)) {
                    variationsSection2Adapter.updateData(relatedVariations);
                    variationsSection2Adapter.selectVariationById(Integer.parseInt(var.getId()));
                    variationSection2Id = Integer.parseInt(var.getId());
                    break;
                }
            }
        }
        setRelations();

    }

    /**
     * Returns the stock state of the first relation matching the current section-1 id and this
     * option; with no such relation, the option counts as invalid.
     */
    private boolean isValidVariation(Variation var) {
        for (Relation relation : relation) {
            if (relation.getRelation_1() == variationSection1Id && relation.getRelation_2() == Integer.parseInt(var.getId())) {
                return relation.getQuantity() > 0;
            }
        }
        return false;
    }


    @Override
    public void onVariationSection2ItemClick(Variation variation, int variationListPosition) {
        variationSection2Id = Integer.parseInt(variation.getId());
        setRelations();
    }

    /**
     * Applies the first relation matching the chosen pair: stock state, sold-out marks, counter
     * limit, price, old price and discount (hidden when 0.0), images, quantity reset to 1, and the
     * selected relation. With no match, nothing changes and relationSelected keeps its previous
     * value.
     */
    private void setRelations() {
        for (Relation relation : relation) {
            if (relation.getRelation_1() == variationSection1Id && relation.getRelation_2() == variationSection2Id) {
                setOutOfStock(relation.getQuantity() == 0);
                showOutOfStockVariation();
                maxCounterQuantity = relation.getQuantity();
                binding.tvPrice.setText(GeneralUtil.numberFormat(relation.getPrice()));
                binding.tvOldPrice.setVisibility(relation.getDiscounted_price() == 0.0 ? View.GONE : View.VISIBLE);
                binding.tvOldPrice.setText(GeneralUtil.numberFormat(relation.getDiscounted_price()));
                binding.tvDiscount.setVisibility(relation.getOfferPercentage() == 0.0 ? View.GONE : View.VISIBLE);
                binding.tvDiscount.setText(relation.getOfferPercentage() + "% off");
                productImagesAdapter.setData(relation.getImages());
                binding.rvProductImages.scrollToPosition(0);
                binding.tvQuantity.setText("1");
                resetCounter();
                relationSelectedId = relation.getId();
                relationSelected = relation;
                break;
            }
        }
    }


    /**
     * Collects the section-2 ids whose relation with the current section-1 option has zero stock,
     * and marks section 1 out of stock only when none of its relations has stock. For example,
     * (1,10,qty 0) and (1,11,qty 2) give [10], and section 1 stays selectable.
     */
    private void showOutOfStockVariation() {
        List<Integer> outOfStockIds = new ArrayList<>();
        outOfStockIds.clear();
        for (Relation relation : relation) {
            Log.e("showOutOfStockVariation: ", "" + relation.getQuantity());
            if (relation.getRelation_1() == variationSection1Id) {
                if (relation.getQuantity() == 0) {
                    outOfStockIds.add(relation.getRelation_2());
                }
            }
        }

        boolean isOutOfStock = true;
        for (Relation relation : relation) {
            if (relation.getRelation_1() == variationSection1Id) {
                if (relation.getQuantity() > 0) {
                    isOutOfStock = false;
                    break;
                }
            }
        }

        if (isOutOfStock) {
            variationsSection1Adapter.setOutOfStock(true);
            variationsSection2Adapter.setOutOfStock(outOfStockIds);
        } else {
            // If not all related items in var2 are out of stock, keep var1 selectable
            variationsSection1Adapter.setOutOfStock(false);
            variationsSection2Adapter.setOutOfStock(outOfStockIds);
        }
        for (Map.Entry<Integer, List<Variation>> entry : relation1VariationsMap.entrySet()) {
            int key = entry.getKey();
            List<Variation> variations = entry.getValue();

            // Log the key
            Log.d("relation1VariationsMap", "Key: " + key);

            // Iterate through the list of variations and log each one
            for (Variation variation : variations) {
                Log.d("relation1VariationsMap", "Variation ID: " + variation.getId() + ", Name: " + variation.getName());
            }
        }
    }


    /**
     * Called from onDismiss once the sheet has closed, for callers that need to react to it.
     */
    public interface OnDismissListener {
        void onDismiss();
    }


}
