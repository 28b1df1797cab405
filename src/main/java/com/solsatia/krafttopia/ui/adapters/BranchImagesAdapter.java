/*
 * Shows a branch's photos with their descriptions and reports taps by position. Each holder wires
 * its click once and resolves the row with getBindingAdapterPosition, so Listener receives an
 * index into the current list. The caller can look that index up through getData. setData replaces
 * the list and redraws every row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemBranchImageBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;

import java.util.ArrayList;
import java.util.List;

public class BranchImagesAdapter extends RecyclerView.Adapter<BranchImagesAdapter.ViewHolder> {

    private List<BranchBean.Photo> data = new ArrayList<>();
    /**
     * May be null, in which case photo taps are dropped.
     */
    private Listener listener;

    public BranchImagesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(data.get(position).getUrl(), holder.binding.ivImage);
        holder.binding.tvDescription.setText(data.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBranchImageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBranchImageBinding.bind(itemView);
            // Only the image card reacts to taps, not the description text.
            binding.cvImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            int position = getBindingAdapterPosition();
            // Skips holders with no adapter position, such as one being removed, and skips taps
            // when no listener is set.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onBranchClick(position);
            }
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }


    /**
     * Returns the adapter's own list reference, so positions reported by onBranchClick index
     * straight into it.
     */
    public List<BranchBean.Photo> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying it and redraws everything.
     */
    public void setData(List<BranchBean.Photo> listItems) {
        data = listItems;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onBranchClick(int position);

    }
}
