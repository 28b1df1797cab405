/*
 * A RecyclerView adapter for one row of product variation chips, where at most one chip is
 * selected at a time. setData replaces the list and auto-selects the variation flagged as the main
 * product. Clicks then move the selection through onItemClick, which redraws the old and new chips
 * and reports the choice and this list's position to Listener. A chip whose name is a hex color
 * code is drawn as a color swatch instead of text, and out-of-stock variations show a sold-out
 * marker.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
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

public class VariationsAdapter extends RecyclerView.Adapter<VariationsAdapter.ViewHolder> {
    /**
     * The position of the selected chip, or -1 after setData when no main product exists. Its
     * value is 0 until setData runs.
     */
    private int selectedIndex;
    private final Listener listener;
    /**
     * Set only by onItemClick, so it stays null until a selection has been made.
     */
    private Variation selectedVariation;
    private RecyclerView recyclerView;
    private List<Variation> data = new ArrayList<>();
    /**
     * The index of this row in the enclosing list of variation lists; it is passed back to the
     * listener and used by isFirstVariation.
     */
    private int variationListPosition;

    public VariationsAdapter(Listener listener) {
        this.listener = listener;
    }


    public void setVariationListPosition(int variationListPosition) {
        this.variationListPosition = variationListPosition;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The selected chip gets the red stroke and every other chip gets gray; rebinding is how a
        // selection change becomes visible.
        holder.binding.mcvVariation.setStrokeColor(
                holder.itemView.getContext().getResources().getColor(selectedIndex == (position) ? R.color.custom_red_2 : R.color.gray_3)
        );
        Log.e("onBindViewHolderVariantAdapter: ", "" + (selectedIndex + position));

        // A name made of # followed by six or three hex digits is treated as a color and shown as
        // a filled swatch via Color.parseColor; any other name is shown as text.
        if(data.get(position).getName().matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})$")){
            holder.binding.tvTitle.setVisibility(View.GONE);
            holder.binding.mcvColor.setVisibility(View.VISIBLE);
            holder.binding.mcvColor.setCardBackgroundColor(Color.parseColor(data.get(position).getName()));
        }else{
            holder.binding.tvTitle.setVisibility(View.VISIBLE);
            holder.binding.mcvColor.setVisibility(View.GONE);
            holder.binding.tvTitle.setText(data.get(position).getName());
        }
        holder.binding.mcvSoldOut.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);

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
     * Returns the first variation flagged as the main product, or -1 when none is flagged.
     */
    private int getMainProductIndex() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isMain_product()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clicks that are out of range, or that land on the chip already selected, return before the
     * listener fires, so re-tapping a chip never reports twice.
     */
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
            listener.onVariationItemClick(selectedVariation, variationListPosition);
        }
    }


    /**
     * The index is stored before notifying so that both rebinds read the new selectedIndex. With a
     * previous selection at 2 and a new one at 4, rows 2 and 4 are rebound; after setData resets
     * the index to -1, only the new row is rebound.
     */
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
     * The caller's list is stored without copying. The selection is reset to -1 first so that
     * onItemClick does not treat the main product index as already selected. If no variation is
     * marked as the main product, nothing is selected and no notify call is made here.
     */
    public void setData(List<Variation> listItems) {
        this.data = listItems;

        int index = getMainProductIndex();
        selectedIndex = -1;
        if (index != -1) {
            onItemClick(index);
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }


    /**
     * Requires a current selection, because with selectedIndex at -1 the get call throws.
     */
    public void decreaseSelectedVariationQuantity(int size) {
        data.get(selectedIndex).decreaseQuantity(size);
        notifyItemChanged(selectedIndex);
    }

    /**
     * True only for the first chip of the first list; VariationsListsAdapter leaves this
     * variation's price out of its total.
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
        void onVariationItemClick(Variation variation, int position);
    }


}
