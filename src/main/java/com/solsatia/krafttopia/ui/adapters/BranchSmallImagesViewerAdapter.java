/*
 * A thumbnail strip of branch photos where the selected thumbnail gets a red stroke and the rest
 * get white. A tap reports its position through BranchSmallImagesViewerListener without changing
 * the selection itself. The caller moves the highlight with setSelectedIndex, which redraws every
 * thumbnail. setData swaps the list without notifying.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemSmallImageViewerBinding;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;

import java.util.ArrayList;
import java.util.List;

public class BranchSmallImagesViewerAdapter extends RecyclerView.Adapter<BranchSmallImagesViewerAdapter.ViewHolder> {

    /**
     * Index of the highlighted thumbnail. It starts at 0 so the first photo is marked, and it has
     * no range check, so an index past the end highlights nothing.
     */
    int selectedIndex = 0;
    private final BranchSmallImagesViewerListener branchSmallImagesViewerListener;
    private List<BranchBean.Photo> model = new ArrayList<>();

    public BranchSmallImagesViewerAdapter(BranchSmallImagesViewerListener branchSmallImagesViewerListener) {
        this.branchSmallImagesViewerListener = branchSmallImagesViewerListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_image_viewer, parent, false));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full redraw recolours both the previously and the newly highlighted thumbnails.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(model.get(position).getUrl(), holder.binding.ivImage);
        // The stroke colour depends only on the index match. For example, with selectedIndex 2,
        // position 2 is red and positions 0, 1 and 3 are white.
        holder.binding.cvCenterStroke.setStrokeColor(holder.itemView.getContext().getResources().getColor(selectedIndex == position ? R.color.red : R.color.white));

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSmallImageViewerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSmallImageViewerBinding.bind(itemView);
            itemView.setOnClickListener(this::onImageClick);
        }

        /**
         * The position is resolved at tap time and taps on holders without a position are ignored.
         * The listener is expected to be non-null because it is not checked here.
         */
        private void onImageClick(View v) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                branchSmallImagesViewerListener.onImageClick(position);
            }
        }
    }


    /**
     * Replaces the list reference without notifying, so thumbnails refresh only on a later
     * notification, such as setSelectedIndex.
     */
    public void setData(List<BranchBean.Photo> listItems) {
        model = listItems;
    }

    public interface BranchSmallImagesViewerListener {
        void onImageClick(int position);

    }
}
