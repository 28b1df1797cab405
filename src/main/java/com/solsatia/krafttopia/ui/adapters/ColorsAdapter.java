/*
 * Shows colour swatches with at most one selected, marked by an outer stroke in the swatch's own
 * colour while the others get a white stroke. Tapping a swatch selects it and reports its id and
 * name, and tapping the selected one clears the selection and reports nulls. selectColor sets the
 * selection from an id without calling the listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemColorBinding;
import com.solsatia.krafttopia.domain.models.beans.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {
    private final Listener listener;
    private List<ColorBean> data = new ArrayList<>();
    /**
     * -1 means no swatch is selected. Neither setData nor clear resets it.
     */
    private int selectedIndex = -1;


    public ColorsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse.
        holder.binding.cvOuterStroke.setStrokeColor(Color.parseColor(selectedIndex == position? data.get(position).getCode(): "#FFFFFF"));
        holder.binding.cvInnerCircle.setCardBackgroundColor(Color.parseColor(data.get(position).getCode()));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh, because both the old and the new selected rows need rebinding.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<ColorBean> color_list) {
        // Keeps the caller's list, so clear() empties that list too.
        this.data = color_list;
        notifyDataSetChanged();
    }

    public void selectColor(String id) {
        // A null id clears the selection. An id that is not present leaves the current selection
        // as it is.
        if (id == null){
            setSelectedIndex(-1);
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)){
                setSelectedIndex(i);
                break;
            }
        }
    }

    public interface Listener{
        void onColorClick(String id, String name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemColorBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemColorBinding.bind(itemView);
            itemView.setOnClickListener(view -> {
                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Tapping the already selected swatch toggles it off. The listener is told
                    // before the selection changes.
                    if (selectedIndex == adapterPosition){
                        listener.onColorClick(null,null);
                        setSelectedIndex(-1);
                    }else {
                        listener.onColorClick(data.get(adapterPosition).getId(), data.get(adapterPosition).getName());
                        setSelectedIndex(adapterPosition);
                    }
                }
            });
        }
    }
}
