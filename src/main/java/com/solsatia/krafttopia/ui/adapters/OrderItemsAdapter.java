/*
 * Lists the items of one order with image, name, quantity, price and a payment status badge. It
 * also answers whether every item is cancelled or any item can't be cancelled. Each status is
 * turned into a label, a text colour and a background by the PaymentStatus, PaymentStatusTextColor
 * and PaymentStatusBackground lookups. A tap on the image, the options icon or the rest of the row
 * goes to a different Listener method.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.CartItemType;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.PaymentStatus;
import com.solsatia.krafttopia.classes.utils.PaymentStatusBackground;
import com.solsatia.krafttopia.classes.utils.PaymentStatusTextColor;
import com.solsatia.krafttopia.databinding.ItemOrderItemBinding;
import com.solsatia.krafttopia.domain.models.beans.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {
    /**
     * addData replaces this with the caller's own list, so clear() empties the list that was
     * passed in.
     */
    private List<OrderItemBean> data = new ArrayList<>();
    private Context context;
    private Listener listener;

    public OrderItemsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null) context = holder.itemView.getContext();
        // The image is loaded through ImagesUtil with a box icon as fallback, and then drawn with
        // a darken blend.
        ImagesUtil.loadNetworkImage(data.get(position).getProduct().getImage(), R.drawable.ic_box_2, holder.binding.image);
        setBlenderImage(holder.binding.image);
        Log.d("TAG", "onBindViewHolder: " + data.get(position).getProduct().getImage());
        holder.binding.tvTitle.setText(data.get(position).getProduct().getName());
        // Formats as the localized quantity label, a colon, then the product's quantity.
        holder.binding.tvQuantity.setText(String.format("%s: %s", context.getString(R.string.quantity), data.get(position).getProduct().getQty()));
        // The total label and the price are joined with no space between them, and the currency
        // follows after one space.
        holder.binding.tvTotal.setText(String.format("%s %s", context.getString(R.string.total) + data.get(position).getProduct().getPrice(), data.get(position).getProduct().getCurrency()));
        // Background, text colour and label are all chosen from the same product status, so the
        // badge stays consistent across its three lookups.
        setStatusBackground(holder, position);
        setStatusTextColor(holder, position);
        setStatusName(holder, position);
    }

    // Draws the image on a hardware layer with a darken blend mode
    private void setBlenderImage(ImageView image) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        image.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void setStatusName(@NonNull ViewHolder holder, int position) {
        int statusName = PaymentStatus.fromStatus(data.get(position).getProduct().getStatus()).getName();
        holder.binding.tvStatus.setText(statusName);
    }

    private void setStatusTextColor(@NonNull ViewHolder holder, int position) {
        String statusTextColor = PaymentStatusTextColor.fromStatus(data.get(position).getProduct().getStatus()).getColor();
        holder.binding.tvStatus.setTextColor(Color.parseColor(statusTextColor));
    }

    private void setStatusBackground(@NonNull ViewHolder holder, int position) {
        int statusBackground = PaymentStatusBackground.fromStatus(data.get(position).getProduct().getStatus()).getBackgroundDrawableId();
        holder.binding.tvStatus.setBackgroundResource(statusBackground);
    }

    /**
     * Swaps in the given list by reference and redraws every row. No items are appended.
     */
    public void addData(List<OrderItemBean> items){
        this.data = items;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first item that can't be cancelled and returns true, and an empty list gives
     * false.
     */
    public boolean isOneItemStatusNotCancellable(){
        for (int i = 0; i< data.size(); i++){
            if (data.get(i).isNotCancellable())
                return true;
        }
        return false;
    }

    /**
     * Stops at the first item that isn't cancelled and returns false, so an empty list gives true.
     */
    public boolean isAllItemsStatusesCanceled(){
        for (int i = 0; i< data.size(); i++){
            if (!data.get(i).isStatusCanceled())
                return false;
        }
        return true;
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

    public List<OrderItemBean> getData() {
        return data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOrderItemBinding.bind(itemView);
            // Tapping the image opens the product and the options icon the item's options. Tapping
            // anywhere else on the row reports the whole order item.
            binding.getRoot().setOnClickListener(this::onItemCLick);
            binding.image.setOnClickListener(this::onProductClick);
            binding.ivOptions.setOnClickListener(this::onOptionsCLick);
        }

        /**
         * Events and products open differently, so the item type is chosen from the product's
         * event flag and the numeric id is passed as a string. Nothing happens when no listener is
         * set.
         */
        private void onProductClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null){
                OrderItemBean item = data.get(pos);
                CartItemType itemType = item.getProduct().isEvent() ? CartItemType.EVENT : CartItemType.PRODUCT;
                listener.onProductClick(String.valueOf(item.getProduct().getId()), itemType);
            }
        }

        /**
         * Reports the whole order item for a tap on the row outside the image and the options
         * icon.
         */
        private void onItemCLick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                listener.onItemCLick(data.get(pos));
        }

        private void onOptionsCLick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                listener.onOptionsCLick(data.get(pos));
        }
    }


    public interface Listener {
        void onItemCLick(OrderItemBean orderItem);

        void onOptionsCLick(OrderItemBean orderItem);

        void onProductClick(String id, CartItemType itemType);
    }
}
