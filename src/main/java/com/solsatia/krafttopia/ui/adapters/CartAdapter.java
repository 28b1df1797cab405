/*
 * Binds cart items to rows that show the first product image, title, currency, price, quantity
 * controls and a nested list of chosen variations, and forwards row taps to a Listener. Each row's
 * state comes from its CartItemBean and from an optional list of warning ids set through
 * setWarningIds. A quantity tap sets the item's updating flag and rebinds the row so progress bars
 * replace the buttons, then asks the listener for the new quantity; nothing in this adapter clears
 * that flag. A note tap stores the row in selectedIndex, which editNote and getCartItemId read
 * afterwards, so those calls depend on that tap coming first.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.CartItemType;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemCartNewBinding;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.responses.Customize;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount and clear work before setData; setData keeps the caller's list
     * reference, so clear and getData act on that same list.
     */
    private List<CartItemBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * Taken from the first bound row and reused for strings and for the confirm dialog, so a
     * delete dialog can only be built after at least one row has been bound.
     */
    private Context context;
    /**
     * Holds only the adapter made for the most recently bound row; each bind creates a separate
     * instance for its own row.
     */
    private CartItemVariationsAdapter variationsAdapter;
    /**
     * Cart item ids, compared with CartItemBean.getId, whose rows show the not-available label and
     * get both quantity buttons disabled; null means no warnings.
     */
    private List<String> warningIds;
    /**
     * Created on first use and reused for every delete confirmation, with its title and handler
     * replaced each time.
     */
    ConfirmBottomDialog confirmDialog;

    public CartAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old state until they are
     * rebound.
     */
    public void setWarningIds(List<String> warningIds) {
        this.warningIds = warningIds;
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_new, parent, false));
    }

    @Override
    public void onBindViewHolder(CartAdapter.ViewHolder holder, int position) {
        if (context == null)
            context = holder.itemView.getContext();
        // Only the first image is loaded; a null or empty image list shows the box placeholder
        // instead.
        if (data.get(position).getProduct().getImages() != null && !data.get(position).getProduct().getImages().isEmpty())
            ImagesUtil.loadNetworkImage((data.get(position).getProduct().getImages().get(0)), R.drawable.ic_box_2, holder.binding.image);
        else
            holder.binding.image.setImageResource(R.drawable.ic_box_2);
        setBlenderImage(holder.binding.image);
        holder.binding.tvTitle.setText(data.get(position).getProduct().getTitle());
        holder.binding.tvCurrency.setText(data.get(position).getProduct().getPricing().getCurrency());
        // The flags are set before setData, so the nested adapter's first bind already reads the
        // matching variation fields.
        variationsAdapter = new CartItemVariationsAdapter();
        variationsAdapter.isNewVersion(data.get(position).getProduct().isNewVersion());
        variationsAdapter.isEvent(data.get(position).getProduct().isEvent());
        variationsAdapter.setData(data.get(position).getVariations());
        holder.binding.rvSpecs.setAdapter(variationsAdapter);
        holder.binding.tvPrice.setText(data.get(position).getProduct().getPricing().getPrice().toString());
        // Zero stock takes precedence over a warning id: an item with stock 0 whose id is also in
        // warningIds shows the sold-out text, not the not-available text.
        if (data.get(position).getProduct().getPricing().getStock() == 0) {
            holder.binding.tvSoldOut.setVisibility(View.VISIBLE);
            holder.binding.tvSoldOut.setText(context.getString(R.string.sold_out));
        } else if (warningIds != null && warningIds.contains(data.get(position).getId())) {
            holder.binding.tvSoldOut.setVisibility(View.VISIBLE);
            holder.binding.tvSoldOut.setText(context.getString(R.string.not_avaliable));
        } else {
            holder.binding.tvSoldOut.setVisibility(View.GONE);
        }
        holder.binding.tvQuantity.setText(String.valueOf(data.get(position).getQuantity_required()));
        // The add-note link appears only for products that allow customization; its tap goes to
        // onEditNoteCLick.
        holder.binding.tvAddNote.setVisibility(data.get(position).getProduct().getCustomization() ? View.VISIBLE : View.GONE);
        Log.e("onBindViewHolder: ", data.get(position).isCustomization() + "");
        // The active icon needs both the item's increasable flag and an id absent from warningIds;
        // an increasable item that has a warning gets the inactive icon.
        holder.binding.ivIncreaseQuantity.setImageResource(data.get(position).isIncreasable() ? (warningIds != null && warningIds.contains(data.get(position).getId()) ? R.drawable.ic_increase_inactive
                : R.drawable.ic_increase_active) : R.drawable.ic_increase_inactive);
        holder.binding.ivDecreaseQuantity.setImageResource(data.get(position).isDecreasable() ? (warningIds != null && warningIds.contains(data.get(position).getId()) ? R.drawable.ic_decrease_inactive
                : R.drawable.ic_decrease_active) : R.drawable.ic_decrease_inactive);
        // Enabled state depends only on warningIds; the click handlers recheck isIncreasable and
        // isDecreasable, so an enabled button showing the inactive icon ignores taps.
        holder.binding.ivDecreaseQuantity.setEnabled(!(warningIds != null && warningIds.contains(data.get(position).getId())));
        holder.binding.ivIncreaseQuantity.setEnabled(!(warningIds != null && warningIds.contains(data.get(position).getId())));
        // While a quantity update is pending, both buttons are hidden and their progress bars
        // shown in their place.
        holder.binding.ivIncreaseQuantity.setVisibility(data.get(position).isUpdatingQuantity() ? View.GONE : View.VISIBLE);
        holder.binding.ivDecreaseQuantity.setVisibility(data.get(position).isUpdatingQuantity() ? View.GONE : View.VISIBLE);
        holder.binding.pbIncreaseQuantity.setVisibility(data.get(position).isUpdatingQuantity() ? View.VISIBLE : View.GONE);
        holder.binding.pbDecreaseQuantity.setVisibility(data.get(position).isUpdatingQuantity() ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws the image view on a hardware layer composited with DARKEN mode, so where it overlaps
     * what is behind it each pixel takes the darker of the two colors.
     */
    private void setBlenderImage(ImageView view) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row.
     */
    public void setData(List<CartItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<CartItemBean> getData() {
        return data;
    }

    /**
     * The argument is not read; the call only rebinds the last row, e.g. row 4 of 5 items, and
     * does nothing on an empty list.
     */
    public void setFinishedLoading(boolean finished) {
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row of the last note tap; it starts at 0, so editNote and getCartItemId act on the first
     * item when no note tap has happened yet.
     */
    private int selectedIndex;

    /**
     * The size is read before clearing so the removal range covers every old row; an empty list
     * reports a range of zero.
     */
    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Writes the note text and image to the item chosen by the last note tap and rebinds that row.
     */
    public void editNote(String note, String image) {
        data.get(selectedIndex).setNote(note);
        data.get(selectedIndex).setNote_image(image);
        notifyItemChanged(selectedIndex);
    }

    public String getCartItemId() {
        return data.get(selectedIndex).getId();
    }

    /**
     * Binds the row layout once and wires each tap to a handler that looks up the row through
     * getBindingAdapterPosition at tap time, so a recycled holder acts on the item it currently
     * shows; NO_POSITION makes each handler do nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCartNewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemCartNewBinding.bind(itemView);
            binding.image.setOnClickListener(this::onCartItemCLick);
            binding.tvTitle.setOnClickListener(this::onCartItemCLick);
            binding.tvAddNote.setOnClickListener(this::onEditNoteCLick);
            binding.ivIncreaseQuantity.setOnClickListener(this::onIncreaseQuantityCLick);
            binding.ivDecreaseQuantity.setOnClickListener(this::onDecreaseQuantityCLick);
            binding.tvDelete.setOnClickListener(this::onDeleteCLick);
        }

        /**
         * The position is captured at click time, and the confirm handler uses the item id read at
         * that position.
         */
        private void onDeleteCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                String itemId = String.valueOf(data.get(adapterPosition).getId());
                showConfirmDialog(String.format("%s \"%s\" ?", context.getString(R.string.are_you_sure_you_want_to_delete_product), data.get(adapterPosition).getProduct().getTitle()),
                        () -> {
                            if (listener != null)
                                listener.onDeleteCLick(itemId);
                        });
            }
        }

        /**
         * Reports the product id, not the cart item id, together with the chosen variations,
         * tagged EVENT for event products and PRODUCT otherwise.
         */
        private void onCartItemCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                CartItemBean item = data.get(adapterPosition);
                CartItemType cartItemType = item.getProduct().isEvent() ? CartItemType.EVENT : CartItemType.PRODUCT;
                listener.onCartItemClick(String.valueOf(item.getProduct().getId()), item.getVariations(), cartItemType);
            }
        }

        /**
         * Stores the row in selectedIndex before calling the listener so a later editNote or
         * getCartItemId targets this item.
         */
        private void onEditNoteCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                selectedIndex = adapterPosition;
                if (listener != null) {
                    listener.onEditNoteCLick(data.get(adapterPosition).getId(), data.get(adapterPosition).getNote(), data.get(adapterPosition).getNote_image(), data.get(adapterPosition).getCustomize());
                    Log.e("onEditNoteCLick1: ", data.get(adapterPosition).getCustomize().getNote().toString());

                }
            }
        }

        /**
         * Stores the row in selectedIndex and hands the whole item to the listener.
         */
        private void onAddNoteCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                selectedIndex = adapterPosition;
                if (listener != null)
                    listener.onAddNoteCLick(data.get(adapterPosition));
            }
        }

        /**
         * A tap is ignored unless the item is increasable; the row is rebound with progress bars
         * before the listener runs, and it is asked for the current quantity plus one, e.g. 2 asks
         * for 3, while the stored quantity stays unchanged here.
         */
        private void onIncreaseQuantityCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && data.get(adapterPosition).isIncreasable()) {
                data.get(adapterPosition).setUpdatingQuantity(true);
                notifyItemChanged(adapterPosition);
                if (listener != null)
                    listener.onUpdateQuantity(data.get(adapterPosition).getId(), (data.get(adapterPosition).getQuantity_required() + 1));
            }
        }

        /**
         * Mirrors the increase handler under the decreasable check and asks for the current
         * quantity minus one, e.g. 3 asks for 2.
         */
        private void onDecreaseQuantityCLick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && data.get(adapterPosition).isDecreasable()) {
                data.get(adapterPosition).setUpdatingQuantity(true);
                notifyItemChanged(adapterPosition);
                if (listener != null)
                    listener.onUpdateQuantity(data.get(adapterPosition).getId(), (data.get(adapterPosition).getQuantity_required() - 1));
            }
        }
    }

    /**
     * Because the handler is replaced on each call, only the latest delete's callback runs when
     * the shared dialog is confirmed.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        if (confirmDialog == null)
            confirmDialog = new ConfirmBottomDialog(context);
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }

    /**
     * Returns false at the first item whose status is false and true otherwise, including for an
     * empty cart.
     */
    public boolean isAllItemsAvailable() {
        for (int i = 0; i < data.size(); i++) {
            Log.e("isAllItemsAvailable: ", data.get(i).getStatus() + "");
            if (!data.get(i).getStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row callbacks; the ids passed are cart item ids, except in onCartItemClick, which receives
     * the product id.
     */
    public interface Listener {
        void onCartItemClick(String id, List<Variation> variations, CartItemType cartItemType);

        void onEditNoteCLick(String cartItemID, String note, String noteImage, Customize customize);

        void onAddNoteCLick(CartItemBean item);

        void onUpdateQuantity(String cartItemId, int qty);

        void onDeleteCLick(String cartItemId);
    }
}
