/*
 * Lets the user search shops as contributors and build a selection list in a bottom sheet. Typing
 * is debounced: each change cancels the pending search and clears the results, and a search runs
 * one second after the last change. Results come back through the presenter callback into the
 * results adapter, with shops already in the selection marked. Tapping a result adds it to or
 * removes it from the selection adapter, and removing it from the selection clears its mark in the
 * results. Each dismiss hands the selection to the listener.
 */
package com.solsatia.krafttopia.ui.dialogs.contribute;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogShopContributeBinding;
import com.solsatia.krafttopia.domain.models.beans.ContributeShopBean;
import com.solsatia.krafttopia.domain.models.responses.ContributeShopResponse;
import com.solsatia.krafttopia.ui.adapters.ContributeShopAdapter;
import com.solsatia.krafttopia.ui.adapters.SelectedContributedShopAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContributeShopDialog implements ContributeShopAdapter.OnItemClickListener, SelectedContributedShopAdapter.OnSelectedContributedShopClickListener {
    /**
     * The presenter's callback is registered in the constructor, before any search can start.
     */
    private final ContributeShopPresenter presenter = new ContributeShopPresenter();
    private final BottomSheetDialog dialog;
    /**
     * Rebuilt from the selection adapter on each response and passed to the results adapter to
     * mark selected rows.
     */
    Set<Integer> selectedIds = new HashSet<>();
    private DialogShopContributeBinding binding;
    private ContributeShopAdapter contributeShopAdapter;
    private SelectedContributedShopAdapter selectedContributedShopAdapter;
    /**
     * Holds the latest search results, so that a removal from the selection can clear the matching
     * mark.
     */
    private List<ContributeShopBean> data = new ArrayList<>();
    private List<ContributeShopBean> selectedItems;
    /**
     * The no-argument constructor binds to the current thread's looper, so delayed searches run on
     * the thread that built the dialog.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the last posted search so the next keystroke can cancel it.
     */
    private Runnable searchRunnable;
    private OnAddedContributedShopListener listener;

    public void setListener(final OnAddedContributedShopListener listener) {
        this.listener = listener;
    }

    public void setSelectedItems(final List<ContributeShopBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public ContributeShopDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogShopContributeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        initShopContributeAdapter();
        initSelectedContributedShopAdapter();
        // Focuses the search field and asks for the soft keyboard while the sheet is built.
        openKeyboard(context);
        dialog.setOnDismissListener(dialogInterface -> {
                    // The selection is read from the adapter at dismiss time, so it includes every
                    // add and removal made while the sheet was open.
                    selectedItems = selectedContributedShopAdapter.getData();
                    if (listener != null) {
                        listener.onAddedContributedShop(selectedContributedShopAdapter.getData());

                    }
                }
        );
        presenter.setContributeShopResponseMutableLiveData(this::onContributeShopResponse);
        binding.etSearchShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling here means only the last change within one second reaches the API.
                handler.removeCallbacks(searchRunnable);
                // Clear RecyclerView data or perform any immediate action
                contributeShopAdapter.clear();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                searchRunnable = () -> {
                    // Make search call to API
                    String searchQuery = s.toString().replaceAll("^\\s+", "");
                    if (!searchQuery.isEmpty()) {

                        requestShopContribute(searchQuery);
                        binding.tvNoShops.setVisibility(View.GONE);
                        binding.rvContributedShops.setVisibility(View.VISIBLE);

                    } else {
                        contributeShopAdapter.clear();
                        binding.tvNoShops.setVisibility(View.VISIBLE);
                        binding.tvNoShops.setText(R.string.enter_the_user_name_or_username_for_users_or_shops_to_display_suggestions);
                        binding.rvContributedShops.setVisibility(View.GONE);
                    }
                };
                // Execute the Runnable after a delay
                handler.postDelayed(searchRunnable, 1000);
            }
        });

    }

    private void openKeyboard(Context context) {
        binding.etSearchShop.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearchShop, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * An empty list shows the not-found message. With nothing selected, the results replace the
     * list. With a selection, they go through updateData and the selected ids are marked again;
     * for example, a selection of ids 3 and 7 marks any results with those ids.
     */
    private void onContributeShopResponse(ContributeShopResponse contributeShopResponse) {
        if (contributeShopResponse.getData().getList_items().isEmpty()) {
            binding.tvNoShops.setVisibility(View.VISIBLE);
            binding.rvContributedShops.setVisibility(View.GONE);
            binding.tvNoShops.setText(R.string.no_contributor_found);
        } else {
            binding.tvNoShops.setVisibility(View.GONE);
            binding.rvContributedShops.setVisibility(View.VISIBLE);
            if (selectedContributedShopAdapter.getData().isEmpty()) {
                contributeShopAdapter.setData(contributeShopResponse.getData().getList_items());
                data = contributeShopResponse.getData().getList_items();
            } else {
                data = contributeShopResponse.getData().getList_items();
                contributeShopAdapter.updateData(contributeShopResponse.getData().getList_items());
                selectedIds.clear();
                for (ContributeShopBean i : selectedContributedShopAdapter.getData()) {
                    selectedIds.add(i.getId());
                }
                contributeShopAdapter.setSelectedItems(selectedIds);
            }
        }
    }

    /**
     * Always asks for the first page, with the query as search_contributors. Results arrive later
     * in onContributeShopResponse.
     */
    public void requestShopContribute(String shopName) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("search_contributors", shopName);
        queryMap.put("page", "1");
        presenter.requestContributeShop(queryMap);
    }

    private void initShopContributeAdapter() {
        contributeShopAdapter = new ContributeShopAdapter();
        contributeShopAdapter.setListener(this);
        binding.rvContributedShops.setAdapter(contributeShopAdapter);
    }

    private void initSelectedContributedShopAdapter() {
        selectedContributedShopAdapter = new SelectedContributedShopAdapter();
        selectedContributedShopAdapter.setType("v1");
        selectedContributedShopAdapter.setListener(this);
        binding.rvSelectedContributedShops.setAdapter(selectedContributedShopAdapter);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onItemClick(final ContributeShopBean item) {
        // Toggles the tapped shop by id. If it is already selected, it is removed and the method
        // returns; otherwise it is appended.
        for (ContributeShopBean i : selectedContributedShopAdapter.getData()) {
            if (i.getId() == item.getId()) {
                Log.e("onItemClick: ", item.getShop_name());
                selectedContributedShopAdapter.removeData(i);
                return;
            }
        }
        selectedContributedShopAdapter.addData(item);
    }

    @Override
    public void onRemoveSelectedContributedShopClick(final ContributeShopBean item) {
        // Passes the latest results so the results adapter can find and unmark the removed shop.
        contributeShopAdapter.clearSelection(item, data);
    }

    public interface OnAddedContributedShopListener {
        void onAddedContributedShop(final List<ContributeShopBean> selectedContributedShopAdapter);
    }
}
