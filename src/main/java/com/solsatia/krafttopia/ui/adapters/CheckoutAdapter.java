/*
 * Renders the checkout's cart items with image, title, quantity, price and variations, plus either
 * a shipping line or a shipping warning, and answers aggregate questions about the items. Taps on
 * the image or title report the product id. Tapping remove asks for confirmation in a bottom
 * dialog, then deletes the row and reports the cart item id. The Context is taken from the first
 * bound row and reused for strings, the dialog and the variation views, so those paths rely on a
 * bind having happened.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemCheckoutBinding;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.ViewHolder> {

    /**
     * Held by reference: setData and getData share the caller's list, so edits on either side
     * change the rows without a notification.
     */
    private List<CartItemBean> data = new ArrayList<>();
    private final Listener listener;
    private Context context;
    ConfirmBottomDialog confirmDialog;

    public CheckoutAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null)
            context = holder.itemView.getContext();
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_box_2, holder.binding.image);
        holder.binding.tvTitle.setText(data.get(position).getTitle());
        holder.binding.tvQuantity.setText(String.format("%s: %s", context.getString(R.string.quantity), data.get(position).getQuantity()));
        holder.binding.tvCurrency.setText(data.get(position).getCurrency());
        holder.binding.tvPrice.setText(data.get(position).getPrice());
        setVariations(holder.binding.llVariationsContainer, data.get(position));

        // The shadow overlay covers the row when the product is not available.
        holder.binding.ivShadowContainer.setVisibility(data.get(position).isProduct_available()?View.GONE:View.VISIBLE);
        // Each branch sets all three views explicitly, because recycled rows keep the visibility
        // left by a previous item.
        if (data.get(position).isShippingAvailable()){
            holder.binding.tvShippingType.setVisibility(View.VISIBLE);
            holder.binding.vWarningSeparator.setVisibility(View.GONE);
            holder.binding.llWarningContainer.setVisibility(View.GONE);
            holder.binding.tvShippingType.setText(String.format("%s: %s", data.get(position).getShippingTypeLabel(context), data.get(position).getSelectedShippingTypeDays(context)));
        }else {
            holder.binding.tvShippingType.setVisibility(View.GONE);
            holder.binding.vWarningSeparator.setVisibility(View.VISIBLE);
            holder.binding.llWarningContainer.setVisibility(View.VISIBLE);
            holder.binding.tvWarningMessage.setText(data.get(position).getShippingWarningMessage(context));
        }
        // The separator is hidden only on the last row, which is why removals and
        // setFinishedLoading rebind the new last row.
        holder.binding.separator.setVisibility(position != (data.size() - 1)?View.VISIBLE:View.GONE);
    }

    /**
     * Returns true only for a non-empty list in which every item reports shipping available.
     * Example: with three items where the second lacks shipping, the loop stops at index 1 and
     * returns false.
     */
    public boolean isAllItemsAvailable(){
        if (data.isEmpty())
            return false;
        boolean available = data.get(0).isShippingAvailable();
        for (int i = 0; i < data.size(); i++) {
            if (!available || !data.get(i).isShippingAvailable()){
                available = false;
                break;
            }
            available = true;
        }

        return available;
    }

    /**
     * Rebuilt on every bind: the old views are removed first, or recycled rows would pile up
     * variations. Unavailable variations are struck through.
     */
    private void setVariations(LinearLayout llVariationsContainer, CartItemBean cartItemBean) {
        llVariationsContainer.removeAllViews();
        for (int i = 0; i < cartItemBean.getVariations().size(); i++)
        {
            TextView tv = new TextView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // LayoutParams margins are in pixels, not dp.
            params.topMargin = 2;
            tv.setLayoutParams(params);


            tv.setText(cartItemBean.getVariations().get(i).getTitle());
            tv.setTextColor(Color.parseColor("#636363"));
            if (cartItemBean.getVariations().get(i).isAvailable()){
                tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            llVariationsContainer.addView(tv);
        }
    }


    /**
     * Rebinds the current last row, and does nothing when the list is empty.
     */
    public void setFinishedLoading(boolean b){
        if (!data.isEmpty())
            notifyItemChanged(data.size()-1);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // Counted before clear so that the removal notice spans every old row. This also empties
        // the list last passed to setData.
        int dataSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0,dataSize);
    }

    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler clickHandler) {
        // One dialog is created lazily and reused, and each call replaces its title and click
        // handler.
        if (confirmDialog == null){
            confirmDialog = new ConfirmBottomDialog(context);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }

    public List<CartItemBean> getData() {
        return data;
    }

    public void setData(List<CartItemBean> cartItems) {
        this.data = cartItems;
        notifyDataSetChanged();
    }

    /**
     * True only when the list is non-empty and every item is nearby shipping. Index 0 seeds the
     * result, so the loop starts at 1 and stops at the first item that is not.
     */
    public boolean isNearbyShipping() {
        if (data.isEmpty())
            return false;
        boolean availableShipping = data.get(0).isNearbyShipping();
        for (int i = 1; i < data.size(); i++) {
            if (availableShipping && data.get(i).isNearbyShipping()){
                availableShipping = true;
            }else {
                availableShipping = false;
                break;
            }
        }
        return availableShipping;
    }

    public CartItemBean get(int i) {
        return data.get(i);
    }

    public interface Listener {
        void onCartItemClick(String id);
        void onRemoveItemCLick(String id);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckoutBinding binding;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemCheckoutBinding.bind(itemView);
            binding.image.setOnClickListener(this::onCartItemCLick);
            binding.tvTitle.setOnClickListener(this::onCartItemCLick);
            binding.tvRemove.setOnClickListener(this::onRemoveItemCLick);
        }

        private void onCartItemCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (listener != null)
                    listener.onCartItemClick(data.get(adapterPosition).getProduct_id());
            }
        }

        private void onRemoveItemCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // The position is taken when remove is tapped and captured by the confirm handler,
                // so the confirmed removal uses that index.
                showConfirmDialog(String.format("%s \"%s\" ?", context.getString(R.string.are_you_sure_you_want_to_delete_product), data.get(adapterPosition)
                        .getTitle()), () -> {
                    CartItemBean item = data.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    // When the removed row was the last one, the new last row is rebound to hide
                    // its separator. Example: with 3 rows, removing index 2 leaves size 2, equal
                    // to the index, so row 1 is changed.
                    if (adapterPosition == data.size() && !data.isEmpty())
                        notifyItemChanged(data.size() - 1);

                    if (listener != null)
                        listener.onRemoveItemCLick(item.getId());
                });
            }
        }
    }
}
