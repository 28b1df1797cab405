/*
 * Previews the images picked for a new post from their local paths; tapping a thumbnail opens it
 * in an image viewer dialog, and the delete icon removes it. getImages and getData both return the
 * adapter's own list, so callers see removals made here. Changes a caller makes to that list are
 * not shown until a notify call.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.model.Image;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemAddPostImageBinding;
import com.solsatia.krafttopia.ui.dialogs.ImageViewerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPostImagesAdapter extends RecyclerView.Adapter<AddPostImagesAdapter.ViewHolder> {

    private final List<Image> data = new ArrayList<>();
    /**
     * Created on the first tap with the row's context and reused for every later tap.
     */
    private ImageViewerDialog imageViewerDialog;

    @NonNull
    @Override
    public AddPostImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_post_image, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull AddPostImagesAdapter.ViewHolder holder, int position) {
        ImagesUtil.loadLocalImage(data.get(position).getPath(), holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the whole selection with the given images instead of appending; the items are
     * copied into the adapter's own list, so later changes to the passed list do not affect it.
     */
    public void addImages(List<Image> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<Image> getImages() {
        return data;
    }

    public List<Image> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemAddPostImageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAddPostImageBinding.bind(itemView);
            binding.ivDelete.setOnClickListener(this::onDeleteItemClick);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        public void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (imageViewerDialog == null) {
                    imageViewerDialog = new ImageViewerDialog(binding.getRoot().getContext());
                }
                imageViewerDialog.setImage(new File(data.get(position).getPath()));
                imageViewerDialog.show();
            }
        }

        public void onDeleteItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Uses the current binding position, so the right image is dropped even after
                // earlier removals, and notifyItemRemoved shifts the rows below without rebinding
                // them all.
                data.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
}
