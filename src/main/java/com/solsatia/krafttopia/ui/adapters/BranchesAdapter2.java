/*
 * Works like BranchesAdapter but for BranchBean2 items. Each row shows the branch address in the
 * name field of the shared item_branch layout. The tapped bean goes to this adapter's Listener.
 * getItemCount, clear and isEmpty treat a null list as empty, because setData stores the given
 * reference as is.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemBranchBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean2;

import java.util.ArrayList;
import java.util.List;

public class BranchesAdapter2 extends RecyclerView.Adapter<BranchesAdapter2.ViewHolder> {

    private List<BranchBean2> data = new ArrayList<>();
    private Listener listener;

    public BranchesAdapter2(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The address, not a name, fills tvName, since the shared layout has only that one text
        // field.
        holder.binding.tvName.setText(data.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (data == null) return 0;
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBranchBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBranchBinding.bind(itemView);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            int position = getBindingAdapterPosition();
            // Ignores taps on holders without a position and taps when no listener is set.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                // Passes the item object itself to the listener.
                listener.onBranchClick(data.get(position));
            }
        }
    }


    public void setData(List<BranchBean2> listItems) {
        data = listItems;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, which also empties the list the caller handed to setData.
     */
    public void clear() {
        if (data != null) data.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        // Null and empty both report true.
        if (data == null) return true;
        return data.isEmpty();
    }

    public interface Listener {
        void onBranchClick(BranchBean2 bean);

    }
}
