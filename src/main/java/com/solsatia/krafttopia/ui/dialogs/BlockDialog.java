/*
 * Shows a bottom sheet asking whether to block a shop, filling the title and four consequence
 * lines with the shop name through formatted string resources. Confirming only notifies the
 * listener and leaves the sheet open, so the caller closes it with dismiss. Cancel closes it
 * directly.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogBlockBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BlockDialog {
	private final BottomSheetDialog dialog;
	Context context;
	private DialogBlockBinding binding;
	private BlockDialogListener listener;
	
	public void setListener(BlockDialogListener listener) {
		this.listener = listener;
	}
	
	public BlockDialog(Context context, String shopName) {
		dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
		this.context = context;
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
		binding = DialogBlockBinding.inflate(LayoutInflater.from(context));
		dialog.setContentView(binding.getRoot());
		// shopName is the single format argument for each string except the description, which
		// takes none.
		binding.tvBlockShop.setText(context.getString(R.string.block_shop,shopName));
		binding.tvBlockShopDescription.setText(context.getString(R.string.block_shop_description));
		binding.tvBlockShopProducts.setText(context.getString(R.string.see_shop_products,shopName));
		binding.tvBlockShopPosts.setText(context.getString(R.string.see_shop_posts,shopName));
		binding.tvBlockShopStoreys.setText(context.getString(R.string.see_shop_stories,shopName));
		binding.tvBlockShopKrafts.setText(context.getString(R.string.see_shop_krafts,shopName));
		// The listener is read at click time, so it can be set after construction, and a click
		// does nothing while none is set.
		binding.btnBlockShop.setOnClickListener(view -> {
			if (listener!=null){
				listener.onBlockShop();
			}
		});
		binding.btnCancelShop.setOnClickListener(view -> dialog.dismiss());
	}
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	public interface BlockDialogListener {
		void onBlockShop();
	}
}
