/*
 * Shows a centred dialog summarising a product: title, image, price with currency, a
 * struck-through old price when discounted, and the product's shop when it has one. setProduct
 * must run before the view-product or shop buttons are clicked, because their handlers read the
 * stored product. Each button dismisses the dialog and then reports the product id or shop id to
 * the listener.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogAddToCartBinding;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

public class AddToCartDialog {
	ProductBean product;
	private final Dialog dialog;
	Context context;
	private final AddToCartListener listener;
	
	DialogAddToCartBinding binding;
	
	public AddToCartDialog(Context context, AddToCartListener listener) {
		// A null context falls back to the MainActivity instance.
		if (context == null) {
			context = MainActivity.getInstance();
		}
		dialog = new Dialog(context);
		this.context = context;
		this.listener = listener;
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = DialogAddToCartBinding.inflate(LayoutInflater.from(this.context));
		dialog.setContentView(binding.getRoot());
		// A transparent window background means only the layout's own background is drawn around
		// the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		binding.ivClose.setOnClickListener(this::onCancelClick);
		binding.btnViewProduct.setOnClickListener(this::onViewProductClick);
		binding.llShopContainer.setOnClickListener(this::onShopClick);
	}
	
	private void onViewProductClick(View view) {
		dismiss();
		if (listener != null)
			listener.onViewProductClick(product.getId());
	}
	
	/**
	 * The shop container is visible only when hasShop is true, as set in setProduct, so getShop is
	 * reached only for products with a shop.
	 */
	private void onShopClick(View view) {
		dismiss();
		if (listener != null)
			listener.onShopClick(product.getShop().getId());
	}
	
	/**
	 * Fills every view on each call. The old price text and strike flag are always set, and only
	 * their visibility depends on isDiscount.
	 */
	public void setProduct(ProductBean product) {
		this.product = product;
		binding.tvTitle.setText(product.getTitle());
		ImagesUtil.loadNetworkImage(product.getProductImage(), binding.ivImage);
		binding.llShopContainer.setVisibility(product.hasShop() ? View.VISIBLE : View.GONE);
		binding.tvPrice.setText(product.getFormattedPrice());
		binding.tvCurrency.setText(product.getPricing().getCurrency());
		binding.tvOldPrice.setVisibility(product.isDiscount() ? View.VISIBLE : View.GONE);
		binding.tvOldPrice.setText(product.getFormattedOldPrice());
		// OR-ing adds the strike-through while keeping the text view's other paint flags, so
		// repeated calls leave the same result.
		binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		if (product.hasShop()) {
			ImagesUtil.loadNetworkImage(product.getShop().getImage(), R.drawable.ic_shop_holder, binding.ivShopImage);
			binding.tvShopName.setText(product.getShop().getName());
		}
		// This image reflects PreferencesHelper rather than the product: it is shown with the
		// stored shop image when isShop is true and hidden otherwise.
		if (PreferencesHelper.isShop()) {
			binding.cvShopImage.setVisibility(View.VISIBLE);
			ImagesUtil.loadNetworkImage(PreferencesHelper.getShopImage(), R.drawable.ic_shop_holder, binding.ivBtnShopImage);
		}else binding.cvShopImage.setVisibility(View.GONE);
		
	}
	
	private void onCancelClick(View view) {
		dismiss();
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	public interface AddToCartListener {
		void onShopClick(String shopId);
		void onViewProductClick(String id);
	}
	
}
