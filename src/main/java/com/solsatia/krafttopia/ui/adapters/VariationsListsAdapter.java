/*
 * An outer RecyclerView adapter whose rows each hold a titled VariationsAdapter, one per variation
 * group, so a product can combine choices from several groups. Each VariationsList builds or
 * supplies its inner adapter through initAdapter, and that adapter reports clicks to the shared
 * listener. After data arrives, a delayed pass selects the first in-stock variation in each group.
 * Query methods then read every inner adapter's current selection to compute the total price, the
 * limiting stock, the out-of-stock state and the return objects, and they push quantity decreases
 * back into each selection.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemVariationsListBinding;
import com.solsatia.krafttopia.domain.models.beans.ReturnObject;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.beans.VariationsList;

import java.util.ArrayList;
import java.util.List;

public class VariationsListsAdapter extends RecyclerView.Adapter<VariationsListsAdapter.ViewHolder> {

    private final List<VariationsList> data = new ArrayList<>();
    /**
     * Shared by every inner adapter; it must be set before setData, because binding and the
     * delayed selection pass both hand it to initAdapter.
     */
    private VariationsAdapter.Listener listener;
    /**
     * Points at the inner list of whichever row was bound most recently.
     */
    private RecyclerView recyclerView;

    public void setListener(VariationsAdapter.Listener listener) {
        this.listener = listener;
    }


    /**
     * Sums the selected prices of all groups except the first chip of the first group. For
     * example, with selections priced 10 (first chip of group 0), 4 and 6, the total is 10.
     */
    public float getTotalPrices() {
        float totalPrices = 0f;
        for (int i = 0; i < data.size(); i++) {
            VariationsAdapter adapter = data.get(i).getVariationsAdapter();
            if (adapter != null) {
                Variation variation = adapter.getSelectedVariation();
                if (variation != null) {
                    if (!adapter.isFirstVariation())
                        totalPrices += variation.getPricing().getPrice();
                }
            }

        }
        return totalPrices;
    }


    /**
     * Out-of-stock selections are left out, so the result can hold fewer entries than there are
     * groups.
     */
    public List<ReturnObject> getSelectedVariationsReturnObjects() {
        List<ReturnObject> returnObjects = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Variation variation = data.get(i).getVariationsAdapter().getSelectedVariation();
            if (variation != null && !variation.isOutOfStock()) {
                returnObjects.add(variation.getReturn_object());
            }
        }
        return returnObjects;
    }

    public List<Variation> getSelectedVariations() {
        List<Variation> variations = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getVariationsAdapter() != null
                    && data.get(i).getVariationsAdapter().getSelectedVariation() != null)
                variations.add(data.get(i).getVariationsAdapter().getSelectedVariation());
        }
        return variations;
    }

    /**
     * Returns the smallest stock among the selected variations, so it caps how many units can be
     * ordered. With stocks 5, 2 and 9 it returns 2, and it returns -1 when no group has a
     * selection.
     */
    public int getSelectedMinimumSelectedVariationQuantity() {
        int minQuantity = Integer.MAX_VALUE;

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getVariationsAdapter() != null &&
                    data.get(i).getVariationsAdapter().getSelectedVariation() != null &&
                    minQuantity > data.get(i).getVariationsAdapter().getSelectedVariation().getPricing().getStock()) {
                minQuantity = data.get(i).getVariationsAdapter().getSelectedVariation().getPricing().getStock();
            }
        }

        // If minQuantity is still Integer.MAX_VALUE, it means no valid variations were found
        if (minQuantity == Integer.MAX_VALUE) {
            return -1; // return -1 if no valid quantity was found
        }

        return minQuantity;
    }

    /**
     * Reports true if any selected variation is out of stock. It also reports true when there are
     * no groups at all.
     */
    public boolean isOutOfStock() {
        boolean outOfStock = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getVariationsAdapter() != null &&
                    data.get(i).getVariationsAdapter().getSelectedVariation() != null) {
                if (outOfStock || data.get(i).getVariationsAdapter().getSelectedVariation().isOutOfStock())
                    outOfStock = true;
            }
        }
        if (data.isEmpty())
            outOfStock = true;
        return outOfStock;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("RecyclerView", "onCreateViewHolder called for viewType: " + viewType);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variations_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvVariationName.setText(data.get(position).getTitle());
        // The row position is passed as the inner list position, which is what isFirstVariation
        // and the listener calls see.
        VariationsAdapter adapter = data.get(position).initAdapter(listener, position);
        holder.binding.rvVariations.setAdapter(adapter);
        recyclerView = holder.binding.rvVariations;

    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount: ", "" + data.size());
        return data.size();
    }


    public List<VariationsList> getData() {
        return data;
    }

    /**
     * Items are appended, not replaced, so clear must be called first when reloading. The
     * automatic selection is posted 200 ms later on the calling thread's looper, after the notify
     * call has taken effect.
     */
    public void setData(List<VariationsList> list) {
        data.addAll(list);
        notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            setSelectedVariant(list);
        }, 200);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemVariationsListBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemVariationsListBinding.bind(itemView);
        }
    }


    public void clear() {
        int itemCount = data.size();
        data.clear();
        notifyItemRangeRemoved(0, itemCount);
    }


    //region set selected variations of items


    private void setSelectedVariant(List<VariationsList> listItems) {
        // Works from the list that was passed in and uses each group's getIndex as its position,
        // not its place in data.
        for (VariationsList list : listItems) {
            VariationsAdapter adapter = list.initAdapter(listener, list.getIndex());
            if (adapter != null) {
                List<Variation> variations = adapter.getData();
                int index = -1;

                // Find the first available variation index
                for (int i = 0; i < variations.size(); i++) {
                    // The first variation that is in stock wins; if every variation is out of
                    // stock, the first one is used anyway so that each non-empty group ends with a
                    // selection.
                    if (!variations.get(i).isOutOfStock()) {
                        index = i;
                        break;
                    }
                }

                // If no valid index is found, use the first item as a fallback
                if (index == -1 && !variations.isEmpty()) {
                    index = 0;
                }

                // Ensure the index is valid before accessing the list
                if (index != -1 && index < variations.size()) {
                    // If that variation is already selected, onItemClick returns early and the
                    // listener is not called.
                    adapter.onItemClick(index);
                } else {
                    Log.e("VariationsListsAdapter", "Invalid index: " + index);
                }
            }
        }
    }

    //endregion

    public void decreaseSelectedVariationsQuantity(int selectedQuantity) {
        // The same quantity is taken from the selected variation of every group that has one.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getVariationsAdapter() != null
                    && data.get(i).getVariationsAdapter().getSelectedVariation() != null)
                data.get(i).getVariationsAdapter().decreaseSelectedVariationQuantity(selectedQuantity);
        }

    }
}
