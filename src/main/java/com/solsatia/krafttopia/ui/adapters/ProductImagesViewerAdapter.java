/*
 * Shows a list of image URLs as full-size pages, one image per row, loading each from the network
 * into the row's image view. The URL list is held by reference and read on every bind. setData
 * swaps it without notifying the view, so the caller must trigger a refresh. A fling listener set
 * on the adapter is attached to each image at bind time, so setting it later affects only rows
 * bound afterwards.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemImageViewerBinding;
import com.github.chrisbanes.photoview.OnSingleFlingListener;

import java.util.List;

public class ProductImagesViewerAdapter extends RecyclerView.Adapter<ProductImagesViewerAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and by getItemCount; replaced, not copied, by setData.
     */
    private List<String> model;
    private OnSingleFlingListener onSingleFlingListener;


    public ProductImagesViewerAdapter(List<String> images) {
        model = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_viewer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(model.get(position), holder.binding.ivCover);
        // Reattached on every bind because holders are reused, and a recycled row must pick up the
        // current listener.
        holder.binding.ivCover.setOnSingleFlingListener(onSingleFlingListener);
        setBlenderImage(holder.binding.ivCover);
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

    public void setData(List<String> listItems) {
        this.model = listItems;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }

    /**
     * Gives the image a hardware layer drawn with a DARKEN transfer mode, so when the layer is
     * composited each pixel takes the darker of the image and what lies beneath it.
     */
    private void setBlenderImage(ImageView image) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
