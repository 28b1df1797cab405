/*
 * Pages through a branch's photos at full size, one per row, each loaded into a zoomable PhotoView
 * cover. The list comes from the constructor and can be swapped by setData without notification.
 * The single fling listener stored by setOnSingleFlingListener is attached to every cover at bind
 * time, so fling gestures on any page reach one handler.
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
import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.github.chrisbanes.photoview.OnSingleFlingListener;

import java.util.List;

public class BranchImagesViewerAdapter extends RecyclerView.Adapter<BranchImagesViewerAdapter.ViewHolder> {

    /**
     * Has no default value, so it must be non-null before getItemCount runs.
     */
    private List<BranchBean.Photo> model;
    private OnSingleFlingListener onSingleFlingListener;

    public BranchImagesViewerAdapter(List<BranchBean.Photo> moveDocument) {
        model = moveDocument;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_viewer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(model.get(position).getUrl(), holder.binding.ivCover);
        // Reattached on every bind, so a listener set later reaches only covers bound after that
        // call.
        holder.binding.ivCover.setOnSingleFlingListener(onSingleFlingListener);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemImageViewerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemImageViewerBinding.bind(itemView);
        }
    }


    /**
     * Replaces the list without notifying, so the change shows only after a later notification or
     * rebind.
     */
    public void setData(List<BranchBean.Photo> listItems) {
        model = listItems;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }
}
