package com.solsatia.krafttopia.ui.dialogs.tag;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogTagProductBinding;
import com.solsatia.krafttopia.domain.models.beans.TagProductBean;
import com.solsatia.krafttopia.domain.models.responses.TaggedProductResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsTagAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet that searches products by name and lets one be picked to tag on a kraft. The pick
 * goes to the listener and closes the sheet; the current pick is marked when results arrive.
 */
public class TagProductDialog implements ProductsTagAdapter.OnItemClickListener {
    private final TagProductPresenter presenter = new TagProductPresenter();
    private final BottomSheetDialog dialog;
    private final DialogTagProductBinding binding;
    private ProductsTagAdapter productsTagAdapter;
    private TagProductBean selectedItem;
    private final Handler handler = new Handler();
    private Runnable searchRunnable;
    private OnTagProductSelectedListener listener;

    public void setListener(final OnTagProductSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks item in the current results, or clears the mark when item is null.
     */
    public void setSelectedItem(final TagProductBean selectedItem) {
        this.selectedItem = selectedItem;
        productsTagAdapter.setSelectedPosition(selectedItem == null ? RecyclerView.NO_POSITION : productsTagAdapter.getPosition(selectedItem));
    }

    public TagProductDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogTagProductBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        productsTagAdapter = new ProductsTagAdapter();
        productsTagAdapter.setOnItemClickListener(this);
        binding.rvTaggedProducts.setAdapter(productsTagAdapter);

        presenter.setTaggedProductResponseMutableLiveData(this::onTaggedProductResponse);
        binding.etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the last change within the delay sends a request.
                handler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                searchRunnable = () -> {
                    String searchQuery = s.toString().trim();
                    if (!searchQuery.isEmpty()) {
                        requestTaggedProduct(searchQuery);
                    } else {
                        productsTagAdapter.clear();
                        binding.tvNoProducts.setText(R.string.enter_the_product_name_to_display_suggestions);
                        binding.tvNoProducts.setVisibility(View.VISIBLE);
                        binding.rvTaggedProducts.setVisibility(View.GONE);
                    }
                };
                handler.postDelayed(searchRunnable, 1000);
            }
        });
    }

    private void onTaggedProductResponse(TaggedProductResponse response) {
        List<TagProductBean> items = response.getData().getList_items();
        if (items == null || items.isEmpty()) {
            productsTagAdapter.clear();
            binding.tvNoProducts.setText(R.string.no_products);
            binding.tvNoProducts.setVisibility(View.VISIBLE);
            binding.rvTaggedProducts.setVisibility(View.GONE);
        } else {
            binding.tvNoProducts.setVisibility(View.GONE);
            binding.rvTaggedProducts.setVisibility(View.VISIBLE);
            if (selectedItem == null) {
                productsTagAdapter.setData(items);
            } else {
                productsTagAdapter.updateData(items, selectedItem.getId());
            }
        }
    }

    private void requestTaggedProduct(String productName) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("search_product", productName);
        queryMap.put("page", "1");
        presenter.requestTaggedProduct(queryMap);
    }

    @Override
    public void onItemClick(TagProductBean bean) {
        selectedItem = bean;
        if (listener != null)
            listener.onTagProductSelected(bean);
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTagProductSelectedListener {
        void onTagProductSelected(TagProductBean item);
    }
}
