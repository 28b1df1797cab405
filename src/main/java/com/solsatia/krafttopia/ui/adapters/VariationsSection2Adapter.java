/*
 * Renders a list of Variation items as selectable cells. Each cell is either a color swatch built
 * from its hex code or a text label, with a red stroke on the selected cell and a sold-out badge
 * when its id is in the out-of-stock list. Every selection goes through onItemClick, which moves
 * selectedIndex via notifyVariationChanged, stores selectedVariation and reports it with
 * variationListPosition to the Listener. setData and updateData load items and then, 100 ms later,
 * reselect the item whose id was last passed to selectVariationById, so that id must be set before
 * loading for it to apply.
 */
package com.solsatia.krafttopia.ui.adapters;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemVariationBinding;
import com.solsatia.krafttopia.domain.models.beans.Variation;

import java.util.ArrayList;
import java.util.List;

public class VariationsSection2Adapter extends RecyclerView.Adapter<VariationsSection2Adapter.ViewHolder> {
    /**
     * Owned list that setData appends into and getData hands out directly, so outside changes to
     * the returned list change what the adapter shows.
     */
    private List<Variation> data = new ArrayList<>();
    private final Listener listener;
    /**
     * selectedIndex starts at 0 by Java default, so the first cell is drawn selected before any
     * click; selectedId only matters at the next load; variationListPosition is echoed back
     * unchanged to the listener.
     */
    private int selectedIndex, selectedId, variationListPosition;
    private RecyclerView recyclerView;
    private Variation selectedVariation;

    /**
     * Each entry is compared with an item's id parsed as an int in onBindViewHolder.
     */
    private List<Integer> outOfStockRelation2Id = new ArrayList<>();

    public void setVariationListPosition(int variationListPosition) {
        this.variationListPosition = variationListPosition;
    }

    /**
     * The list reference is kept as given; notifyVariationChanged(selectedIndex) passes the
     * current index, so only the selected row is rebound and other rows show new badges when they
     * next bind.
     */
    public void setOutOfStock(List<Integer> outOfStockRelation2Id) {
        this.outOfStockRelation2Id = outOfStockRelation2Id;
        notifyVariationChanged(selectedIndex);
    }

    public VariationsSection2Adapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_variation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Because notifyVariationChanged rebinds both the old and the new index, only those two
        // rows change stroke color on a selection change.
        holder.binding.mcvVariation.setStrokeColor(holder.itemView.getContext().getResources()
                .getColor(selectedIndex == position ? R.color.custom_red_2 : R.color.gray_3));

        // A non-null hex code must be in a form Color.parseColor accepts, such as "#RRGGBB",
        // otherwise it throws IllegalArgumentException during binding.
        if (data.get(position).getHexcode() != null) {
            holder.binding.tvTitle.setVisibility(GONE);
            holder.binding.mcvColor.setVisibility(VISIBLE);
            holder.binding.mcvColor.setCardBackgroundColor(Color.parseColor(data.get(position).getHexcode()));
            Log.e("onBindViewHolderVariantAdapter: ", data.get(position).getHexcode());

        } else {
            holder.binding.tvTitle.setVisibility(VISIBLE);
            holder.binding.mcvColor.setVisibility(GONE);
            holder.binding.tvTitle.setText(data.get(position).getName());
        }

        Log.e("onBindViewHolder2: ", outOfStockRelation2Id + " ");
        // Linear scan per bind; getId must parse as an int or Integer.parseInt throws
        // NumberFormatException, and each Integer entry is unboxed for the comparison.
        boolean isOutOfStockRelation2 = false;
        for (Integer id : outOfStockRelation2Id) {
            if (Integer.parseInt(data.get(position).getId()) == id) {
                isOutOfStockRelation2 = true;
                break;
            }
        }
        Log.e("onBindViewHolder55: ", data.get(position).getId() + "  " + isOutOfStockRelation2);

        holder.binding.mcvSoldOut.setVisibility(isOutOfStockRelation2 ? VISIBLE : GONE);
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
     * Index of the first item flagged as main product, or -1 when none is.
     */
    private int getMainProductIndex() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isMain_product()) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        // Size is captured first because it is 0 after clear; selectedIndex and selectedVariation
        // keep their old values.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void onItemClick(int position) {
        // Out-of-range positions and the already-selected position are ignored, so tapping the
        // selected cell again does not call the listener.
        if (position >= 0 && position < data.size() && position != selectedIndex) {
            notifyVariationChanged(position);
            selectedVariation = data.get(position);
            if (listener != null) {
                listener.onVariationSection2ItemClick(selectedVariation, variationListPosition);
            }
        }
    }

    /**
     * Selects the first item whose parsed id equals id through onItemClick, so the listener fires
     * as on a tap; with no match the selection stays unchanged.
     */
    private void setSelectedVariant(List<Variation> data1, int id) {
        Log.e("setSelectedVariant: ", data1.size() + "");
        for (int i = 0; i < data1.size(); i++) {
            if (Integer.parseInt(data1.get(i).getId()) == id) {
                Log.e("setSelectedVariant: ", i + "  " + data1.get(i).getId() + "  " + id);
                onItemClick(i);
                break;
            }
        }
    }

    public void selectVariationById(int id) {
        // Only stored here; setData or updateData use it in their delayed reselection.
        selectedId = id;
    }

    private void notifyVariationChanged(int index) {
        int previousSelectedIndex = selectedIndex;
        selectedIndex = index;
        // The -1 check skips repainting a row that does not exist when nothing was selected
        // before.
        if (previousSelectedIndex != -1) {
            notifyItemChanged(previousSelectedIndex);
        }
        notifyItemChanged(selectedIndex);
    }

    public List<Variation> getData() {
        return data;
    }

    public void setData(@NonNull List<Variation> data) {
        // Appends instead of replacing, so two calls give the concatenation. Example:
        // selectedIndex 0 and selectedId 42 at index 3 make selectedVariation data[0] at once,
        // then about 100 ms later onItemClick(3) changes it to data[3] and notifies the listener.
        this.data.addAll(data);
        if (selectedIndex != -1) {
            new Handler().postDelayed(() -> setSelectedVariant(this.data, selectedId), 100);
            if (selectedIndex < this.data.size()) {
                selectedVariation = this.data.get(selectedIndex);
            }
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public void updateData(@NonNull List<Variation> newList) {
        data.clear();
        data.addAll(newList);
        if (selectedIndex != -1) {
            // newList has the same order as data after addAll, so indices found in it match
            // adapter positions; unlike setData, selectedVariation is not set before the delayed
            // reselection.
            new Handler().postDelayed(() -> setSelectedVariant(newList, selectedId), 100);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public void decreaseSelectedVariationQuantity(int quantity) {
        // Needs selectedIndex to be inside data, or List.get throws IndexOutOfBoundsException.
        data.get(selectedIndex).decreaseQuantity(quantity);
        notifyItemChanged(selectedIndex);
    }

    public void selectFirstItem() {
        if (!data.isEmpty()) {
            // Goes through onItemClick, which skips the already-selected index, so nothing happens
            // while selectedIndex is already 0.
            onItemClick(0);
        }
    }

    public boolean isFirstVariation() {
        // True only when this list sits at position 0 and its first item is selected.
        return (variationListPosition == 0) && (selectedIndex == 0);
    }

    public int setSelectedIndex(int selectedIndex) {
        return selectedIndex;
    }

    public interface Listener {
        void onVariationSection2ItemClick(Variation variation, int currentListPosition);
    }

    /**
     * Inner rather than static so the click listener can call the adapter's onItemClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemVariationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemVariationBinding.bind(itemView);
            itemView.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // getBindingAdapterPosition returns NO_POSITION while the row is being removed or
                // not yet laid out, so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position);
                }
            });
        }
    }
}
