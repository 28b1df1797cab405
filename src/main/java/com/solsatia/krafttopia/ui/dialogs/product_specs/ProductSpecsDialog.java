package com.solsatia.krafttopia.ui.dialogs.product_specs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogProductSpecsBinding;
import com.solsatia.krafttopia.domain.models.responses.SpecsResponse;
import com.solsatia.krafttopia.ui.adapters.ProductSpecsAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

/**
 * Bottom sheet with the product's specs (data.list_views), loaded through ProductSpecsPresenter
 * each time requestProductSpecs is called.
 */
public class ProductSpecsDialog {

    private final BottomSheetDialog dialog;
    private final DialogProductSpecsBinding binding;
    private final ProductSpecsPresenter presenter = new ProductSpecsPresenter();
    private final ProductSpecsAdapter adapter;

    public ProductSpecsDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProductSpecsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        adapter = new ProductSpecsAdapter();
        binding.rvProductDetails.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        presenter.setSpecsResponseMutableLiveData(this::onSpecsResponse);
    }

    /**
     * The rows of the previous product are cleared first, so they never show under another
     * product while the new specs load.
     */
    public void requestProductSpecs(String productId) {
        adapter.setData(null);
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductSpecs(params);
    }

    private void onSpecsResponse(SpecsResponse response) {
        adapter.setData(response.getData().getList_views());
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
