/*
 * Shows a paged list of orders, each with an item count, up to four preview images, a payment
 * status badge and a total, which reads as free when it is zero. addData appends a page and
 * re-binds the old last row so the placeholder, shown below the last row until
 * setFinishedLoading(true), moves to the new end. A row tap hands the Order to the Listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.PaymentStatus;
import com.solsatia.krafttopia.classes.utils.PaymentStatusBackground;
import com.solsatia.krafttopia.classes.utils.PaymentStatusTextColor;
import com.solsatia.krafttopia.databinding.ItemOrderBinding;
import com.solsatia.krafttopia.domain.models.beans.Order;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private final List<Order> data = new ArrayList<>();
    private final Listener listener;
    private boolean isFinishedLoading;
    private Context context;

    public OrdersAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null) context = holder.itemView.getContext();
        // The count is compared as text, so exactly 1 uses the singular item string and any other
        // count, 0 included, uses the plural.
        holder.binding.tvItemsCount.setText(String.format("%s %s", data.get(position).getItemCount(),
                holder.itemView.getContext().getString(String.valueOf(data.get(position).getItemCount())
                        .equals("1") ? R.string.item : R.string.items)));
        // Previews are re-laid out on every bind because a recycled holder may still show another
        // order's images.
        arrangeImages(holder.binding, data.get(position).getImages());
        setStatusBackground(holder, position);
        setStatusTextColor(holder, position);
        setStatusName(holder, position);
        holder.binding.itemOrderPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
        // A total of exactly zero shows the free label in green instead of an amount. Otherwise
        // the total label, the amount and the currency are shown in a fixed dark colour.
        if (data.get(position).getTotal() == 0){
            holder.binding.tvCost.setText(context.getString(R.string.free));
            holder.binding.tvCost.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        else {
            holder.binding.tvCost.setText(String.format("%s %s", context.getString(R.string.total) + data.get(position).getTotal(), data.get(position).getCurrency()));
            holder.binding.tvCost.setTextColor(Color.parseColor("#3A3737"));
        }
        // All four preview slots get the darken blend, even the ones hidden for this order.
        setBlenderImage(holder.binding.image1);
        setBlenderImage(holder.binding.image2);
        setBlenderImage(holder.binding.image3);
        setBlenderImage(holder.binding.image4);
    }

    // Draws the image on a hardware layer with a darken blend mode
    private void setBlenderImage(ImageView image) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void setStatusName(@NonNull ViewHolder holder, int position) {
        int statusName = PaymentStatus.fromStatus(data.get(position).getStatus()).getName();
        holder.binding.tvStatus.setText(statusName);
    }

    private void setStatusTextColor(@NonNull ViewHolder holder, int position) {
        String statusTextColor = PaymentStatusTextColor.fromStatus(data.get(position).getStatus()).getColor();
        holder.binding.tvStatus.setTextColor(Color.parseColor(statusTextColor));
    }

    private void setStatusBackground(@NonNull ViewHolder holder, int position) {
        int statusBackground = PaymentStatusBackground.fromStatus(data.get(position).getStatus()).getBackgroundDrawableId();
        holder.binding.tvStatus.setBackgroundResource(statusBackground);
    }

    // Shows up to four preview images of the order
    private void arrangeImages(ItemOrderBinding bind, List<String> images) {
        // Every slot is hidden first, so a recycled row that showed four images shows only as many
        // as this order has.
        bind.llImages.setVisibility(View.GONE);
        bind.image1Card.setVisibility(View.GONE);
        bind.image2Card.setVisibility(View.GONE);
        bind.image3Card.setVisibility(View.GONE);
        bind.image4Card.setVisibility(View.GONE);
        bind.moreCount.setVisibility(View.GONE);
        // A null list leaves the whole image strip hidden.
        if (images == null)
            return;
        // With 2 images the strip and cards 1 and 2 become visible. With 6 images only the first
        // four are shown and moreCount stays hidden.
        if (!images.isEmpty()) {
            bind.llImages.setVisibility(View.VISIBLE);
            bind.image1Card.setVisibility(View.VISIBLE);
            showImage(bind.image1, images.get(0));
        }
        if (images.size() > 1) {
            showImage(bind.image2, images.get(1));
            bind.image2Card.setVisibility(View.VISIBLE);
        }
        if (images.size() > 2) {
            showImage(bind.image3, images.get(2));
            bind.image3Card.setVisibility(View.VISIBLE);
        }
        if (images.size() > 3) {
            bind.image4.setVisibility(View.VISIBLE);
            showImage(bind.image4, images.get(3));
            bind.image4Card.setVisibility(View.VISIBLE);
        }
    }

    private void showImage(ImageView imageView, String imagePath) {
        imageView.setVisibility(View.VISIBLE);
        // Zero is passed as the fallback drawable.
        ImagesUtil.loadNetworkImage(imagePath, 0, imageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * With 10 orders and 10 more, row 9 is re-bound to drop its placeholder and rows 10 to 19 are
     * inserted. From empty, only the insert happens.
     */
    public void addData(List<Order> data) {
        int startIndex = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(startIndex, oldSize - startIndex);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Re-binds the last row so the placeholder matches the new state. It does nothing while the
     * list is empty.
     */
    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOrderBinding.bind(itemView);
            itemView.setOnClickListener(this::onOrderClick);
        }

        /**
         * Looks up the order by its current position and ignores taps on a row that is being
         * removed.
         */
        private void onOrderClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                listener.onOrderClick(data.get(pos));
        }
    }

    public interface Listener {
        void onOrderClick(Order order);
    }
}
