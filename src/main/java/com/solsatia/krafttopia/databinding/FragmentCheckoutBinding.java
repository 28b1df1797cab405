/*
 * Binds the checkout screen's layout to typed view references so other code can reach each view
 * without doing its own lookups. The inflate methods build the view tree from
 * R.layout.fragment_checkout and hand its root to bind. bind finds each required child by ID and
 * only then calls the private constructor, which stores them all in final fields. If any lookup
 * fails, bind stops at that view and throws a NullPointerException naming its resource ID, so no
 * binding is ever built with a view missing. After construction nothing changes, and getRoot
 * returns the root layout the views were found under.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private. Each public field holds the
 * view found for one ID in the layout, typed as the class that bind expects for that ID.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
	/**
	 * The layout root is kept private and exposed through getRoot. bind casts the incoming view to
	 * LinearLayout, so a root of any other type fails with a ClassCastException, and only after
	 * every child lookup has succeeded.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialToolbar actionBar;

	/**
	 * Declared as a TextView even though its name starts with btn. Of the btn-prefixed fields only
	 * btnConfirmOrder is typed Button. If the layout changes one of these view classes, the field
	 * type and the local in bind must change with it, or the lookup fails with a cast error.
	 */
	@NonNull
	public final TextView btnAddAddress;

	@NonNull
	public final TextView btnAddEmail;

	@NonNull
	public final TextView btnAddMobile;

	@NonNull
	public final TextView btnAddPromoCode;

	@NonNull
	public final Button btnConfirmOrder;

	@NonNull
	public final TextView btnEmailConfirmVerification;

	@NonNull
	public final TextView btnMobileConfirmVerification;

	@NonNull
	public final TextView btnRemovePromoCode;

	@NonNull
	public final TextView cartItems;

	@NonNull
	public final MaterialCardView cvAddress;

	@NonNull
	public final MaterialCardView cvEmail;

	@NonNull
	public final MaterialCardView cvMobile;

	@NonNull
	public final EditText etPromoCode;

	@NonNull
	public final ImageView ivBackButton;

	@NonNull
	public final ImageView ivPromoCodeStatus;

	@NonNull
	public final LinearLayout llCashOnDelivery;

	@NonNull
	public final LinearLayout llCheckout;

	@NonNull
	public final LinearLayout llCheckoutView;

	@NonNull
	public final LinearLayout llCoponsAndPayment;

	/**
	 * The field type, not the ll prefix, decides what this view offers. Unlike the LinearLayout
	 * fields around it, this one is a NestedScrollView.
	 */
	@NonNull
	public final NestedScrollView llDataContainer;

	@NonNull
	public final LinearLayout llDiscount;

	@NonNull
	public final LinearLayout llPaymentAddress;

	@NonNull
	public final LinearLayout llPaymentMethodsView;

	/**
	 * A ShimmerFrameLayout from the Shimmer library rather than a LinearLayout, so the shimmer
	 * control methods are reachable through this field despite its ll prefix.
	 */
	@NonNull
	public final ShimmerFrameLayout llPlaceholder;

	@NonNull
	public final LinearLayout llShippingDetails;

	@NonNull
	public final LinearLayout llShippingDetailsView;

	@NonNull
	public final RecyclerView paymentMethodRec;

	@NonNull
	public final ProgressBar pbLoader;

	@NonNull
	public final ProgressBar pbPromoLoader;

	@NonNull
	public final RecyclerView rvAddresses;

	@NonNull
	public final RecyclerView rvCart;

	@NonNull
	public final RecyclerView rvInstallmentPayment;

	@NonNull
	public final RecyclerView rvPromoCodeMessages;

	@NonNull
	public final RecyclerView rvShippingCompanies;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	@NonNull
	public final TextView tvAddress;

	@NonNull
	public final TextView tvCashOnDeliveryFees;

	@NonNull
	public final TextView tvChangeAddress;

	/**
	 * Typed ImageView, not TextView, as is tvChangeMobile below. TextView methods such as setText
	 * are therefore not available on either field.
	 */
	@NonNull
	public final ImageView tvChangeEmail;

	@NonNull
	public final ImageView tvChangeMobile;

	@NonNull
	public final TextView tvCheckout;

	@NonNull
	public final TextView tvDiscount;

	@NonNull
	public final TextView tvEmail;

	@NonNull
	public final TextView tvEmptyAddress;

	@NonNull
	public final TextView tvInstallmentPayment;

	@NonNull
	public final TextView tvLoadingPromoCode;

	@NonNull
	public final TextView tvMobile;

	@NonNull
	public final TextView tvPaymentMethod;

	@NonNull
	public final TextView tvShippingDetails;

	@NonNull
	public final TextView tvShippingFees;

	@NonNull
	public final TextView tvSubtotal;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTotal;

	/**
	 * The parameter order must match the argument list in bind exactly. Many parameters share a
	 * type, for example the run of TextViews, so swapping two of them would still compile while
	 * wiring one view's data to another view.
	 */
	private FragmentCheckoutBinding(
			@NonNull LinearLayout rootView,
			@NonNull MaterialToolbar actionBar,
			@NonNull TextView btnAddAddress,
			@NonNull TextView btnAddEmail,
			@NonNull TextView btnAddMobile,
			@NonNull TextView btnAddPromoCode,
			@NonNull Button btnConfirmOrder,
			@NonNull TextView btnEmailConfirmVerification,
			@NonNull TextView btnMobileConfirmVerification,
			@NonNull TextView btnRemovePromoCode,
			@NonNull TextView cartItems,
			@NonNull MaterialCardView cvAddress,
			@NonNull MaterialCardView cvEmail,
			@NonNull MaterialCardView cvMobile,
			@NonNull EditText etPromoCode,
			@NonNull ImageView ivBackButton,
			@NonNull ImageView ivPromoCodeStatus,
			@NonNull LinearLayout llCashOnDelivery,
			@NonNull LinearLayout llCheckout,
			@NonNull LinearLayout llCheckoutView,
			@NonNull LinearLayout llCoponsAndPayment,
			@NonNull NestedScrollView llDataContainer,
			@NonNull LinearLayout llDiscount,
			@NonNull LinearLayout llPaymentAddress,
			@NonNull LinearLayout llPaymentMethodsView,
			@NonNull ShimmerFrameLayout llPlaceholder,
			@NonNull LinearLayout llShippingDetails,
			@NonNull LinearLayout llShippingDetailsView,
			@NonNull RecyclerView paymentMethodRec,
			@NonNull ProgressBar pbLoader,
			@NonNull ProgressBar pbPromoLoader,
			@NonNull RecyclerView rvAddresses,
			@NonNull RecyclerView rvCart,
			@NonNull RecyclerView rvInstallmentPayment,
			@NonNull RecyclerView rvPromoCodeMessages,
			@NonNull RecyclerView rvShippingCompanies,
			@NonNull SwipeRefreshLayout swipeRefreshLayout,
			@NonNull TextView tvAddress,
			@NonNull TextView tvCashOnDeliveryFees,
			@NonNull TextView tvChangeAddress,
			@NonNull ImageView tvChangeEmail,
			@NonNull ImageView tvChangeMobile,
			@NonNull TextView tvCheckout,
			@NonNull TextView tvDiscount,
			@NonNull TextView tvEmail,
			@NonNull TextView tvEmptyAddress,
			@NonNull TextView tvInstallmentPayment,
			@NonNull TextView tvLoadingPromoCode,
			@NonNull TextView tvMobile,
			@NonNull TextView tvPaymentMethod,
			@NonNull TextView tvShippingDetails,
			@NonNull TextView tvShippingFees,
			@NonNull TextView tvSubtotal,
			@NonNull TextView tvTitle,
			@NonNull TextView tvTotal) {
		// These are plain assignments with no checks. The non-null guarantee comes from bind,
		// which breaks out of its lookup block before reaching this constructor whenever any
		// lookup returns null.
		this.rootView = rootView;
		this.actionBar = actionBar;
		this.btnAddAddress = btnAddAddress;
		this.btnAddEmail = btnAddEmail;
		this.btnAddMobile = btnAddMobile;
		this.btnAddPromoCode = btnAddPromoCode;
		this.btnConfirmOrder = btnConfirmOrder;
		this.btnEmailConfirmVerification = btnEmailConfirmVerification;
		this.btnMobileConfirmVerification = btnMobileConfirmVerification;
		this.btnRemovePromoCode = btnRemovePromoCode;
		this.cartItems = cartItems;
		this.cvAddress = cvAddress;
		this.cvEmail = cvEmail;
		this.cvMobile = cvMobile;
		this.etPromoCode = etPromoCode;
		this.ivBackButton = ivBackButton;
		this.ivPromoCodeStatus = ivPromoCodeStatus;
		this.llCashOnDelivery = llCashOnDelivery;
		this.llCheckout = llCheckout;
		this.llCheckoutView = llCheckoutView;
		this.llCoponsAndPayment = llCoponsAndPayment;
		this.llDataContainer = llDataContainer;
		this.llDiscount = llDiscount;
		this.llPaymentAddress = llPaymentAddress;
		this.llPaymentMethodsView = llPaymentMethodsView;
		this.llPlaceholder = llPlaceholder;
		this.llShippingDetails = llShippingDetails;
		this.llShippingDetailsView = llShippingDetailsView;
		this.paymentMethodRec = paymentMethodRec;
		this.pbLoader = pbLoader;
		this.pbPromoLoader = pbPromoLoader;
		this.rvAddresses = rvAddresses;
		this.rvCart = rvCart;
		this.rvInstallmentPayment = rvInstallmentPayment;
		this.rvPromoCodeMessages = rvPromoCodeMessages;
		this.rvShippingCompanies = rvShippingCompanies;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.tvAddress = tvAddress;
		this.tvCashOnDeliveryFees = tvCashOnDeliveryFees;
		this.tvChangeAddress = tvChangeAddress;
		this.tvChangeEmail = tvChangeEmail;
		this.tvChangeMobile = tvChangeMobile;
		this.tvCheckout = tvCheckout;
		this.tvDiscount = tvDiscount;
		this.tvEmail = tvEmail;
		this.tvEmptyAddress = tvEmptyAddress;
		this.tvInstallmentPayment = tvInstallmentPayment;
		this.tvLoadingPromoCode = tvLoadingPromoCode;
		this.tvMobile = tvMobile;
		this.tvPaymentMethod = tvPaymentMethod;
		this.tvShippingDetails = tvShippingDetails;
		this.tvShippingFees = tvShippingFees;
		this.tvSubtotal = tvSubtotal;
		this.tvTitle = tvTitle;
		this.tvTotal = tvTotal;
	}

	/**
	 * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers can
	 * use layout methods on the root without a cast.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Delegates with no parent and no attaching. With a null parent, the inflater cannot build
	 * layout params for the root from the parent's type, so layout attributes on the root that
	 * need a parent are not applied.
	 */
	@NonNull
	public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The attachToParent flag is handled here rather than by the inflater. When attachToParent is
	 * true, parent must be non-null, because it is dereferenced to add the view.
	 */
	@NonNull
	public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// False is always passed to the inflater. With true, LayoutInflater would return the
		// parent instead of the inflated root, and bind would then search from the wrong view.
		// Passing the parent still lets the inflater create matching layout params for the root.
		View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
		if (attachToParent) {
			// The root is attached before bind runs. A bind failure therefore leaves the view
			// already added to the parent.
			parent.addView(root);
		}
		// Inflation and lookup are separate steps, so callers holding an already-inflated view can
		// call bind directly with the same result.
		return bind(root);
	}

	/**
	 * Checks all required IDs in a fixed order and reports only the first one absent. For example,
	 * if both cv_email and tv_total are missing, the exception names cv_email, because the
	 * cv_email lookup runs earlier and breaks out.
	 */
	@NonNull
	public static FragmentCheckoutBinding bind(@NonNull View rootView) {
		// Each lookup records its ID first so that a missing view can be named in the exception.
		int id;
		// The labeled block has two ways out. Each failed check breaks to the code after the block
		// with id still holding the failing ID. The only other exit is the return at the end,
		// reached when all lookups succeed.
		missingId: {
			id = R.id.action_bar;
			// findChildViewById is generic and takes its return type from this assignment. A view
			// that exists with this ID but has a different class fails with a ClassCastException
			// here, not with the missing-view exception below.
			MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
			if (actionBar == null) {
				break missingId;
			}

			id = R.id.btn_add_address;
			TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
			if (btnAddAddress == null) {
				break missingId;
			}

			id = R.id.btn_add_email;
			TextView btnAddEmail = ViewBindings.findChildViewById(rootView, id);
			if (btnAddEmail == null) {
				break missingId;
			}

			id = R.id.btn_add_mobile;
			TextView btnAddMobile = ViewBindings.findChildViewById(rootView, id);
			if (btnAddMobile == null) {
				break missingId;
			}

			id = R.id.btn_add_promo_code;
			TextView btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
			if (btnAddPromoCode == null) {
				break missingId;
			}

			id = R.id.btn_confirm_order;
			// The only lookup assigned to Button. A TextView carrying btn_confirm_order in the
			// layout would pass the null check's ID search but fail the cast on this line.
			Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
			if (btnConfirmOrder == null) {
				break missingId;
			}

			id = R.id.btn_email_confirm_verification;
			TextView btnEmailConfirmVerification = ViewBindings.findChildViewById(rootView, id);
			if (btnEmailConfirmVerification == null) {
				break missingId;
			}

			id = R.id.btn_mobile_confirm_verification;
			TextView btnMobileConfirmVerification = ViewBindings.findChildViewById(rootView, id);
			if (btnMobileConfirmVerification == null) {
				break missingId;
			}

			id = R.id.btn_remove_promo_code;
			TextView btnRemovePromoCode = ViewBindings.findChildViewById(rootView, id);
			if (btnRemovePromoCode == null) {
				break missingId;
			}

			id = R.id.cart_items;
			TextView cartItems = ViewBindings.findChildViewById(rootView, id);
			if (cartItems == null) {
				break missingId;
			}

			id = R.id.cv_address;
			MaterialCardView cvAddress = ViewBindings.findChildViewById(rootView, id);
			if (cvAddress == null) {
				break missingId;
			}

			id = R.id.cv_email;
			MaterialCardView cvEmail = ViewBindings.findChildViewById(rootView, id);
			if (cvEmail == null) {
				break missingId;
			}

			id = R.id.cv_mobile;
			MaterialCardView cvMobile = ViewBindings.findChildViewById(rootView, id);
			if (cvMobile == null) {
				break missingId;
			}

			id = R.id.et_promo_code;
			EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
			if (etPromoCode == null) {
				break missingId;
			}

			id = R.id.iv_back_button;
			ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
			if (ivBackButton == null) {
				break missingId;
			}

			id = R.id.iv_promo_code_status;
			ImageView ivPromoCodeStatus = ViewBindings.findChildViewById(rootView, id);
			if (ivPromoCodeStatus == null) {
				break missingId;
			}

			id = R.id.ll_cash_on_delivery;
			LinearLayout llCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
			if (llCashOnDelivery == null) {
				break missingId;
			}

			id = R.id.ll_checkout;
			LinearLayout llCheckout = ViewBindings.findChildViewById(rootView, id);
			if (llCheckout == null) {
				break missingId;
			}

			id = R.id.ll_checkout_view;
			LinearLayout llCheckoutView = ViewBindings.findChildViewById(rootView, id);
			if (llCheckoutView == null) {
				break missingId;
			}

			id = R.id.ll_copons_and_payment;
			LinearLayout llCoponsAndPayment = ViewBindings.findChildViewById(rootView, id);
			if (llCoponsAndPayment == null) {
				break missingId;
			}

			id = R.id.ll_data_container;
			// Assigned to NestedScrollView, matching the field type. The ID name's ll prefix has
			// no effect on the expected class.
			NestedScrollView llDataContainer = ViewBindings.findChildViewById(rootView, id);
			if (llDataContainer == null) {
				break missingId;
			}

			id = R.id.ll_discount;
			LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
			if (llDiscount == null) {
				break missingId;
			}

			id = R.id.ll_payment_address;
			LinearLayout llPaymentAddress = ViewBindings.findChildViewById(rootView, id);
			if (llPaymentAddress == null) {
				break missingId;
			}

			id = R.id.ll_payment_methods_view;
			LinearLayout llPaymentMethodsView = ViewBindings.findChildViewById(rootView, id);
			if (llPaymentMethodsView == null) {
				break missingId;
			}

			id = R.id.ll_placeholder;
			ShimmerFrameLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
			if (llPlaceholder == null) {
				break missingId;
			}

			id = R.id.ll_shipping_details;
			LinearLayout llShippingDetails = ViewBindings.findChildViewById(rootView, id);
			if (llShippingDetails == null) {
				break missingId;
			}

			id = R.id.ll_shipping_details_view;
			LinearLayout llShippingDetailsView = ViewBindings.findChildViewById(rootView, id);
			if (llShippingDetailsView == null) {
				break missingId;
			}

			// Unlike most IDs in this method, this one is referenced in camelCase, as is
			// swipeRefreshLayout further down. Renaming the ID in the layout changes the R.id
			// constant this line must use.
			id = R.id.paymentMethodRec;
			RecyclerView paymentMethodRec = ViewBindings.findChildViewById(rootView, id);
			if (paymentMethodRec == null) {
				break missingId;
			}

			id = R.id.pb_loader;
			ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
			if (pbLoader == null) {
				break missingId;
			}

			id = R.id.pb_promo_loader;
			ProgressBar pbPromoLoader = ViewBindings.findChildViewById(rootView, id);
			if (pbPromoLoader == null) {
				break missingId;
			}

			id = R.id.rv_addresses;
			RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
			if (rvAddresses == null) {
				break missingId;
			}

			id = R.id.rv_cart;
			RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
			if (rvCart == null) {
				break missingId;
			}

			id = R.id.rv_installment_payment;
			RecyclerView rvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
			if (rvInstallmentPayment == null) {
				break missingId;
			}

			id = R.id.rv_promo_code_messages;
			RecyclerView rvPromoCodeMessages = ViewBindings.findChildViewById(rootView, id);
			if (rvPromoCodeMessages == null) {
				break missingId;
			}

			id = R.id.rv_shipping_companies;
			RecyclerView rvShippingCompanies = ViewBindings.findChildViewById(rootView, id);
			if (rvShippingCompanies == null) {
				break missingId;
			}

			id = R.id.swipeRefreshLayout;
			SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			id = R.id.tv_address;
			TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvAddress == null) {
				break missingId;
			}

			id = R.id.tv_cash_on_delivery_fees;
			TextView tvCashOnDeliveryFees = ViewBindings.findChildViewById(rootView, id);
			if (tvCashOnDeliveryFees == null) {
				break missingId;
			}

			id = R.id.tv_change_address;
			TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvChangeAddress == null) {
				break missingId;
			}

			id = R.id.tv_change_email;
			// Expected to be an ImageView, so the view with tv_change_email in the layout must be
			// an ImageView or a subclass for this assignment to succeed.
			ImageView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
			if (tvChangeEmail == null) {
				break missingId;
			}

			id = R.id.tv_change_mobile;
			ImageView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
			if (tvChangeMobile == null) {
				break missingId;
			}

			id = R.id.tv_checkout;
			TextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
			if (tvCheckout == null) {
				break missingId;
			}

			id = R.id.tv_discount;
			TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
			if (tvDiscount == null) {
				break missingId;
			}

			id = R.id.tv_email;
			TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
			if (tvEmail == null) {
				break missingId;
			}

			id = R.id.tv_empty_address;
			TextView tvEmptyAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvEmptyAddress == null) {
				break missingId;
			}

			id = R.id.tv_installment_payment;
			TextView tvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
			if (tvInstallmentPayment == null) {
				break missingId;
			}

			id = R.id.tv_loading_promo_code;
			TextView tvLoadingPromoCode = ViewBindings.findChildViewById(rootView, id);
			if (tvLoadingPromoCode == null) {
				break missingId;
			}

			id = R.id.tv_mobile;
			TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
			if (tvMobile == null) {
				break missingId;
			}

			id = R.id.tv_payment_method;
			TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
			if (tvPaymentMethod == null) {
				break missingId;
			}

			id = R.id.tv_shipping_details;
			TextView tvShippingDetails = ViewBindings.findChildViewById(rootView, id);
			if (tvShippingDetails == null) {
				break missingId;
			}

			id = R.id.tv_shipping_fees;
			TextView tvShippingFees = ViewBindings.findChildViewById(rootView, id);
			if (tvShippingFees == null) {
				break missingId;
			}

			id = R.id.tv_subtotal;
			TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
			if (tvSubtotal == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_total;
			// The last required lookup. Passing this check means every one of the fields is
			// non-null, which is what allows the constructor call below.
			TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
			if (tvTotal == null) {
				break missingId;
			}

			// The cast of rootView happens only here, after every child has been found. A root of
			// the wrong type is therefore reported only when all IDs are present.
			return new FragmentCheckoutBinding((LinearLayout) rootView, actionBar, btnAddAddress,
					btnAddEmail, btnAddMobile, btnAddPromoCode, btnConfirmOrder, btnEmailConfirmVerification,
					btnMobileConfirmVerification, btnRemovePromoCode, cartItems, cvAddress, cvEmail,
					cvMobile, etPromoCode, ivBackButton, ivPromoCodeStatus, llCashOnDelivery, llCheckout,
					llCheckoutView, llCoponsAndPayment, llDataContainer, llDiscount, llPaymentAddress,
					llPaymentMethodsView, llPlaceholder, llShippingDetails, llShippingDetailsView,
					paymentMethodRec, pbLoader, pbPromoLoader, rvAddresses, rvCart, rvInstallmentPayment,
					rvPromoCodeMessages, rvShippingCompanies, swipeRefreshLayout, tvAddress,
					tvCashOnDeliveryFees, tvChangeAddress, tvChangeEmail, tvChangeMobile, tvCheckout,
					tvDiscount, tvEmail, tvEmptyAddress, tvInstallmentPayment, tvLoadingPromoCode, tvMobile,
					tvPaymentMethod, tvShippingDetails, tvShippingFees, tvSubtotal, tvTitle, tvTotal);
		}
		// Turns the numeric ID into its full resource name so the message can be read. For
		// example, a missing R.id.tv_total yields "com.solsatia.krafttopia:id/tv_total".
		String missingId = rootView.getResources().getResourceName(id);
		// Reaching this line means a break fired, so id is the first ID not found. getResourceName
		// can itself throw if the ID has no name in the root view's resources, and in that case
		// that exception replaces this one.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
