/*
 * Shows a strip of image thumbnails and outlines the selected one in red and the rest in white. A
 * tap only reports its position to the listener; the highlight moves only when setSelectedIndex is
 * called, and that rebinds every row. setData swaps the URL list without notifying, so a refresh
 * must follow. Each thumbnail gets the same DARKEN layer used for the full-size viewer.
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
import com.solsatia.krafttopia.databinding.ItemSmallImageViewerBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductSmallImagesViewerAdapter extends RecyclerView.Adapter<ProductSmallImagesViewerAdapter.ViewHolder> {

    private final ProductSmallImagesViewerListener productSmallImagesViewerListener;
    /**
     * Position outlined in red; it starts at the first image, and a value outside the list
     * highlights no row.
     */
    int selectedIndex = 0;
    private List<String> model = new ArrayList<>();

    public ProductSmallImagesViewerAdapter(ProductSmallImagesViewerListener productSmallImagesViewerListener) {
        this.productSmallImagesViewerListener = productSmallImagesViewerListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_image_viewer, parent, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound because the old index is not kept, and both the old and new
        // highlighted rows must redraw.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(model.get(position), holder.binding.ivImage);
        holder.binding.cvCenterStroke.setStrokeColor(holder.itemView.getContext().getResources().getColor(selectedIndex == position ? R.color.red : R.color.white));
        setBlenderImage(holder.binding.ivImage);

    }

    /**
     * Composites the image on a hardware layer in DARKEN mode, so each pixel takes the darker of
     * the image and what lies beneath it.
     */
    private void setBlenderImage(ImageView image) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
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
         * The local selectedIndex shadows the field; the field is not changed here.
         */
        private void onImageClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                productSmallImagesViewerListener.onImageClick(selectedIndex);
            }
        }
    }

    public void setData(List<String> listItems) {
        this.model = listItems;
    }

    public interface ProductSmallImagesViewerListener {
        void onImageClick(int selectedIndex);
    }
}
