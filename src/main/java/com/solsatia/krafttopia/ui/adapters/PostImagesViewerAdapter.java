/*
 * Feeds a list of post images to a RecyclerView, with one image view per row loaded from the image
 * URL. The fling and long-click listeners held by the adapter are attached to a row only while it
 * binds, so they should be set before rows bind; rows bound earlier keep the listener they got
 * then. setData swaps the list without any notify call, so the caller must trigger the refresh
 * itself.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemImageViewerBinding;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.github.chrisbanes.photoview.OnSingleFlingListener;

import java.util.List;

public class PostImagesViewerAdapter extends RecyclerView.Adapter<PostImagesViewerAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, and setData replaces that reference.
     */
    private List<PostBean.Image> model;
    private OnSingleFlingListener onSingleFlingListener;
    private View.OnLongClickListener onLongClickListener;

    public PostImagesViewerAdapter(List<PostBean.Image> inputData) {
        this.model = inputData;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_viewer, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The image view accepts PhotoView's single-fling listener, which is set on every bind so
        // that a recycled row picks up the current one.
        ImagesUtil.loadNetworkImage(model.get(position).getUrl(),
                holder.binding.ivCover);
        // set listen for single fling on ViewHolder Item
        holder.binding.ivCover.setOnSingleFlingListener(onSingleFlingListener);


        // set listen for long click on ViewHolder Item
        holder.binding.getRoot().setOnLongClickListener(onLongClickListener);


    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public void setData(List<PostBean.Image> listItems) {
        this.model = listItems;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Returns the URL of the image at that position, such as the one currently in view; an
     * out-of-range index throws.
     */
    public String getItem(int visibleImagePosition) {
        return model.get(visibleImagePosition).getUrl();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemImageViewerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemImageViewerBinding.bind(itemView);
        }
    }
}
