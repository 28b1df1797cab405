/*
 * Holds a post's images while it is edited, mixing server images and newly picked local files in
 * one list. They are told apart by whether the URL names an existing file on the device. Deleting
 * a server image records its id, while deleting a local one just drops it. getAddedImages rebuilds
 * picker Image objects from the local entries, and removeOldLocalImages truncates the list at the
 * first local entry. Tapping a row opens one shared viewer dialog with either the file or the URL.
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
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.ui.dialogs.ImageViewerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditPostImagesAdapter extends RecyclerView.Adapter<EditPostImagesAdapter.ViewHolder> {

    private List<PostBean.Image> data = new ArrayList<>();
    /**
     * Ids of removed server images; entries are only added here, never cleared.
     */
    private final List<String> deletedImagesIds = new ArrayList<>();
    private final List<Image> addedImages = new ArrayList<>();
    private ImageViewerDialog imageViewerDialog;
    private boolean isDeleteOptionHidden;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_post_image, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PostBean.Image image = data.get(position);
        // Any URL that does not resolve to an existing file is treated as a server image and
        // loaded from the network.
        File file = new File(image.getUrl());
        if (file.exists()){
            ImagesUtil.loadLocalImage(file, holder.binding.ivImage);
        }else {
            ImagesUtil.loadNetworkImage(image.getUrl(), holder.binding.ivImage);
        }
        holder.binding.ivDelete.setVisibility(isDeleteOptionHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setServerImagesData was given null.
        return (data == null) ? 0 : data.size();
    }

    public void setServerImagesData(List<PostBean.Image> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list passed to setServerImagesData has to accept additions.
     */
    public void addData(List<PostBean.Image> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getDeletedImagesIds(){
        return deletedImagesIds;
    }

    /**
     * Rebuilt from data on every call with id 0 and a fixed name, so it reflects deletions since
     * the last call. Example: two server URLs plus one existing file yield a list of one.
     */
    public List<Image> getAddedImages() {

        addedImages.clear();

        for (int i = 0; i < data.size(); i++)
        {
            if (new File(data.get(i).getUrl()).exists())
                addedImages.add(new Image(0, "kraftopia", data.get(i).getUrl()));
        }


        return addedImages;
    }

    /**
     * Example: with three entries whose third is a local file, index becomes 2 and two remain;
     * with no local entry, index stays at size and nothing is cut.
     */
    public void removeOldLocalImages(){
        addedImages.clear();
        int index = data.size();
        for (int i = 0; i < data.size(); i++) {    // find the first local image; local images come after the server images in the list
            if (new File(data.get(i).getUrl()).exists()) {
                index = i;
                break;
            }
        }
        // subList returns a view backed by the previous list, so data now shares its storage.
        data = data.subList(0, index);
    }

    /**
     * Counts entries whose URL is not an existing file, which are the server images.
     */
    public int getServerImagesSize(){
        List<PostBean.Image> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            PostBean.Image image = data.get(i);
            if (!new File(data.get(i).getUrl()).exists()){
                list.add(image);
            }
        }
        return list.size();
    }

    public List<PostBean.Image> getImages() {
        return data;
    }

    public void hideDeleteOptions() {
        isDeleteOptionHidden = true;
    }

    public void unHideDeleteOptions() {
        isDeleteOptionHidden = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemAddPostImageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAddPostImageBinding.bind(itemView);

            binding.ivDelete.setOnClickListener(this::onDeleteItemClick);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        public void onItemClick(View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The dialog is created on the first tap and reused afterwards, tied to this row's
                // context.
                if (imageViewerDialog == null) imageViewerDialog = new ImageViewerDialog(binding.getRoot().getContext());
                File file = new File(data.get(position).getUrl());
                if (file.exists())
                    imageViewerDialog.setImage(new File(data.get(position).getUrl()));
                else
                    imageViewerDialog.setImage(data.get(position).getUrl());
                imageViewerDialog.show();
            }
        }

        public void onDeleteItemClick(View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {

                final PostBean.Image removedImage = data.get(position);
                // Only server images need their id reported, so local files are removed without a
                // record.
                if (!new File(removedImage.getUrl()).exists()) {
                    deletedImagesIds.add(removedImage.getId());
                }
                data.remove(position);
                // notifyItemRemoved shifts the later rows without rebinding the whole list.
                notifyItemRemoved(position);
            }
        }
    }

}
