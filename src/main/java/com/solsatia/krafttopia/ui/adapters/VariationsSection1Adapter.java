/*
 * A variant of the variation chip adapter that picks its selection by numeric variation id rather
 * than by a main-product flag. selectVariationById records the id, and setData appends the items
 * and, after a short delay, clicks the item whose id matches. Selection changes then flow through
 * onItemClick to Listener exactly as in VariationsAdapter. Chips with a hex code are drawn as
 * color swatches, and a single outOfStock flag marks only the selected chip as sold out.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemVariationBinding;
import com.solsatia.krafttopia.domain.models.beans.Variation;

import java.util.ArrayList;
import java.util.List;

public class VariationsSection1Adapter extends RecyclerView.Adapter<VariationsSection1Adapter.ViewHolder> {
    /**
     * Starts at 0 and is only ever set to 0 or to an index that onItemClick has already
     * bounds-checked, so it is never -1 in the code shown.
     */
    private int selectedIndex;
    private final Listener listener;
    private Variation selectedVariation;
    private RecyclerView recyclerView;
    private List<Variation> data = new ArrayList<>();
    private int variationListPosition;

    public VariationsSection1Adapter(Listener listener) {
        this.listener = listener;
    }


    public void setVariationListPosition(int variationListPosition) {
        this.variationListPosition = variationListPosition;
    }


    /**
     * The flag applies to the whole adapter, so every row is rebound; onBindViewHolder shows the
     * sold-out marker only on the selected chip.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
        notifyDataSetChanged();

    }

    private boolean outOfStock = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.binding.mcvVariation.setStrokeColor(
                holder.itemView.getContext().getResources().getColor(selectedIndex == (position) ? R.color.custom_red_2 : R.color.gray_3)
        );
        Log.e("onBindViewHolderVariantAdapter: ", "" + selectedIndex);

        // A non-null hexcode is rendered as a color swatch; otherwise the name is shown as text.
        if (data.get(position).getHexcode() != null) {
            holder.binding.tvTitle.setVisibility(View.GONE);
            holder.binding.mcvColor.setVisibility(View.VISIBLE);
            holder.binding.mcvColor.setCardBackgroundColor(Color.parseColor(data.get(position).getHexcode()));
        } else {
            holder.binding.tvTitle.setVisibility(View.VISIBLE);
            holder.binding.mcvColor.setVisibility(View.GONE);
            holder.binding.tvTitle.setText(data.get(position).getName());
        }

        holder.binding.mcvSoldOut.setVisibility(selectedIndex == position && outOfStock ? View.VISIBLE : View.GONE);

        Log.e("onBindViewHolder1: ", selectedVariation.getId());
        int screenWidth = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Variation getSelectedVariation() {
        return selectedVariation;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }



    /**
     * Ids are parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException. The
     * first match is located in data with lastIndexOf and is selected through onItemClick, which
     * skips the listener if that position is already selected.
     */
    private void setSelectedVariant(List<Variation> listItems, int selectedId) {
        for (int i = 0; i < listItems.size(); i++) {
            if (Integer.parseInt(listItems.get(i).getId()) == selectedId) {
                onItemClick(data.lastIndexOf(listItems.get(i)));
                break;
            }
        }
    }

    /**
     * Must be set through selectVariationById before setData runs, because the delayed selection
     * reads it when it fires.
     */
    private int selectedId;

    public void selectVariationById(int id) {
        selectedId = id;
    }


    public void clear() {
        int itemCount = data.size();
        data.clear();
        // The selection falls back to 0, not -1, so the first item of the next data set starts as
        // the selected one.
        selectedIndex = 0;
        notifyItemRangeRemoved(0, itemCount);
    }


    public void onItemClick(int index) {
        // Ensure index is within bounds of the data list
        if (index < 0 || index >= data.size()) {
            return;
        }

        // If the clicked item is already selected, do nothing
        if (index == selectedIndex) {
            return;
        }

        // Notify the change for item selection
        notifyVariationChanged(index);

        // Get the selected variation
        selectedVariation = data.get(index);

        // Notify listener if it's not null
        if (listener != null) {
            listener.onVariationSection1ItemClick(selectedVariation, variationListPosition);
        }
    }


    private void notifyVariationChanged(int index) {
        int oldSelectedIndex = selectedIndex;
        selectedIndex = index;

        // Notify the previously selected item, if there was one
        if (oldSelectedIndex != -1) {
            notifyItemChanged(oldSelectedIndex);
        }

        // Always notify the newly selected item
        notifyItemChanged(selectedIndex);
    }


    public List<Variation> getData() {
        return data;
    }

    /**
     * Items are appended. Straight away the item at selectedIndex becomes selectedVariation so
     * that binding has a value to read, which requires data to be non-empty. About 100 ms later
     * the item matching selectedId is selected instead; if no item matches, the item at
     * selectedIndex stays selected.
     */
    public void setData(List<Variation> list) {
        data.addAll(list);
        if (selectedIndex != -1) {
            Log.e("setData: ", "" + selectedId);
            new Handler().postDelayed(() -> {
                setSelectedVariant(list, selectedId);
            }, 100);
            selectedVariation = data.get(selectedIndex);
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }


    public void decreaseSelectedVariationQuantity(int size) {
        // Changes the stock of the selected item and rebinds only that chip.
        data.get(selectedIndex).decreaseQuantity(size);
        notifyItemChanged(selectedIndex);
    }

    /**
     * True only when this is the first list and its first chip is selected.
     */
    public boolean isFirstVariation() {
        return variationListPosition == 0 && selectedIndex == 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemVariationBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemVariationBinding.bind(itemView);
            itemView.setOnClickListener(v -> {
                int activeIndex = getBindingAdapterPosition();
                if (activeIndex != RecyclerView.NO_POSITION)
                    onItemClick(activeIndex);
            });
        }
    }

    public interface Listener {
        void onVariationSection1ItemClick(Variation variation, int position);
    }


}
