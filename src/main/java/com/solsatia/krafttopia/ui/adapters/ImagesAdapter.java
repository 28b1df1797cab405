package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.BlurBuilder;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemEventImageBinding;
import com.solsatia.krafttopia.databinding.ItemProductImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to handle images for both products and events.
 */
public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types to differentiate between product and event items
    private static final int PRODUCT = 0;
    private static final int EVENT = 1;

    // The type of adapter (product or event) to determine how items should be displayed
    private String type;

    // Listener to handle item click events
    private Listener listener;

    // List to store image URLs
    private List<String> data;

    /**
     * Constructor initializes the data list.
     */
    public ImagesAdapter() {
        data = new ArrayList<>();
    }

    /**
     * Sets the type of adapter (product or event).
     *
     * @param type String indicating the type of adapter.
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Sets the item click listener.
     *
     * @param listener Listener to handle item click events.
     */
    public void setItemClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Determines the view type based on the adapter type.
     *
     * @param position Position of the item in the list.
     * @return The view type as an integer.
     */
    @Override
    public int getItemViewType(int position) {
        // Switching on a null String throws NullPointerException, so setType must be called before
        // the list is laid out. Any value other than "event" gives the product layout.
        switch (type) {
            case "event":
                return EVENT;
            case "product":
            default:
                return PRODUCT;
        }
    }

    /**
     * Creates and returns the appropriate ViewHolder based on the view type.
     *
     * @param parent   The parent view group.
     * @param viewType The type of view to create.
     * @return A new ViewHolder of the specified type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only PRODUCT or EVENT, so the null branch is never reached
        // through RecyclerView.
        if (viewType == PRODUCT)
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_image, parent, false));
        else if (viewType == EVENT)
            return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_image, parent, false));
        else
            return null;
    }

    /**
     * Binds data to the specified ViewHolder based on the view type.
     *
     * @param genericHolder The ViewHolder to bind data to.
     * @param position      The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        if (genericHolder.getItemViewType() == PRODUCT) {
            final ProductViewHolder holder = (ProductViewHolder) genericHolder;
            holder.mBinding.ivImage.setVisibility(View.VISIBLE);
            ImagesUtil.loadNetworkImage(data.get(position), holder.mBinding.ivImage, new ImagesUtil.ImageLoadListener() {
                @Override
                public void onImageLoaded() {
                    // The click listener is attached only once the image has loaded. On a freshly
                    // created holder, taps made before that are not delivered.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This is the absolute position, counted across any enclosing
                            // concatenated adapter. It matches an index into data only when this
                            // adapter stands alone.
                            int pos = holder.getAbsoluteAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION && listener != null) {
                                listener.onImageItemClick(pos);
                            }
                        }
                    });
                }
            });
            // The image is drawn through a hardware layer with DARKEN, so each channel keeps the
            // darker of image and backdrop. White areas of the photo therefore take the colour
            // behind the view.
            setBlenderImage(holder.mBinding.ivImage);
        } else if (genericHolder.getItemViewType() == EVENT) {
            final EventViewHolder holder = (EventViewHolder) genericHolder;
            holder.mBinding.ivEvent.setVisibility(View.VISIBLE);
            holder.mBinding.blurView.setVisibility(View.VISIBLE);
            ImagesUtil.loadNetworkImage(data.get(position), holder.mBinding.ivEvent);
            // The same URL is loaded a second time as a Bitmap, so the blurred copy can become
            // blurView's background behind the sharp image.
            applyBlurEffect(data.get(position), holder.mBinding.blurView, holder.mBinding);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAbsoluteAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && listener != null) {
                        listener.onImageItemClick(pos);
                    }
                }
            });
        }
    }

    /**
     * Applies a blur effect to the given image using the ItemEventImageBinding.
     *
     * @param image The image URL to load.
     * @param blurView The View to apply the blur effect on.
     * @param binding The binding class containing the view to blur.
     */
    public void applyBlurEffect(String image, View blurView, ItemEventImageBinding binding) {
        // The previous target stored on blurView is cleared first, so a result for the
        // earlier item cannot reach the recycled view.
        Object previous = blurView.getTag();
        if (previous instanceof CustomTarget) {
            Glide.with(binding.getRoot().getContext()).clear((CustomTarget<?>) previous);
        }
        blurView.setBackground(null);
        CustomTarget<Bitmap> target = Glide.with(binding.getRoot().getContext())  // Use the context from binding
                .asBitmap()
                .load(image)  // Load the image URL
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Create a blurred bitmap using the BlurBuilder class
                        Bitmap blurredBitmap = BlurBuilder.blur(binding.getRoot().getContext(), resource, blurView);

                        // Set the blurred bitmap as the background of the provided blurView
                        blurView.setBackground(new BitmapDrawable(binding.getRoot().getResources(), blurredBitmap));
                    }

                    // Nothing is released here, and the blurred background stays on blurView until
                    // a later load replaces it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        blurView.setTag(target);
    }

    /**
     * Applies a blending effect to the provided image.
     *
     * @param image The ImageView to apply the effect on.
     */
    private void setBlenderImage(ImageView image) {
        Paint blenderPaint = new Paint();
        blenderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, blenderPaint);
    }

    /**
     * Returns the total number of items in the dataset.
     *
     * @return The size of the data list.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the current data list.
     *
     * @return The data list.
     */
    public List<String> getData() {
        return data;
    }

    /**
     * Sets new data to the adapter and notifies the change.
     *
     * @param data The new data list.
     */
    public void setData(List<String> data) {
        // Keeps the caller's list itself, so clear empties that same list and it must be
        // modifiable.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Clears all data in the adapter and notifies the change.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class for product items.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ItemProductImageBinding mBinding;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemProductImageBinding.bind(itemView);
        }
    }

    /**
     * ViewHolder class for event items.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        ItemEventImageBinding mBinding;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemEventImageBinding.bind(itemView);
        }
    }

    /**
     * Interface for handling click events on items.
     */
    public interface Listener {
        void onImageItemClick(int position);
    }
}
