/*
 * Lists shops with a name and a network image drawn on a DARKEN-blended layer, and reports a
 * tapped shop to OnItemClickListener. selectedPosition records the tapped row, and each tap
 * rebinds both the previous and the new row. setData and updateData replace the list as a full
 * removal followed by a full insertion. updateData also sets selectedPosition from a default shop
 * id, and moveShopToFirstIndex moves one shop to the top.
 */
package com.solsatia.krafttopia.ui.adapters;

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
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemContributeShopBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShareShopAdapter extends RecyclerView.Adapter<ShareShopAdapter.ViewHolder> {

    private List<Shop> data;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is chosen.
     */
    private int selectedPosition=-1;

    public ShareShopAdapter() {
        data = new ArrayList<>();
    }

    public List<Shop> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contribute_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Shop shop = data.get(position);
        // The unselected marker is hidden on every row whatever selectedPosition holds.
        holder.binding.ivUnSelectedContributedShop.setVisibility(View.GONE);
        holder.binding.tvShopName.setText(shop.getShopName());

        ImagesUtil.loadNetworkImage(data.get(position).getImageProfile(), R.drawable.ic_shop_holder, holder.binding.ivContributedShop);

        setBlenderImage(holder.binding.ivContributedShop);


        holder.itemView.setOnClickListener(view -> {
            // Reads the live position at click time, because the position from binding can be
            // stale after moves; NO_POSITION means the row is being removed or laid out.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previousSelectedPosition = selectedPosition;
            selectedPosition = currentPosition;

            // Both the old and the new row are rebound so each redraws after the choice moves.
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);


            if (onItemClickListener != null) {
                // Passes the shop captured at bind time, and only when a listener has been set.
                onItemClickListener.onShopItemClick(shop);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Renders the image view on a hardware layer whose paint uses PorterDuff DARKEN, so the layer
     * is blended with what is beneath it when composited.
     */
    private void setBlenderImage(ImageView imageView) {
        Paint imgPaint = new Paint();
        imgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, imgPaint);
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Stores copies of the caller's elements in the adapter's own list, reporting the removal of
     * all old rows and then the insertion of all new rows at 0.
     */
    public void setData(List<Shop> data) {
        int oldSize = this.data.size();
        this.data.clear();

        notifyItemRangeRemoved(0, oldSize);

        this.data.addAll(data);

        notifyItemRangeInserted(0, data.size());
    }

    /**
     * Finds the shop whose numeric id equals getDefaultId and stores its index in the incoming
     * list. The else branch resets the value to -1 on each non-match, so it ends at -1 when
     * nothing matches. For example, ids "4", "7", "9" with getDefaultId 7 give 1. Integer.parseInt
     * throws NumberFormatException on a non-numeric id.
     */
    public void updateData(List<Shop> data, int getDefaultId) {
        for (Shop shop : data) {
            if (getDefaultId == Integer.parseInt(shop.getId())) {
                Log.e("updateData: ", "" + data.indexOf(shop));
                selectedPosition=data.indexOf(shop);
                break;

            } else {
                selectedPosition = -1;
            }
        }


        int oldSize = this.data.size();
        this.data.clear();

        notifyItemRangeRemoved(0, oldSize);

        this.data.addAll(data);

        notifyItemRangeInserted(0, data.size());
    }

    public void moveShopToFirstIndex(String selectedShopId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(selectedShopId)) {
                // Removing at i and inserting at 0 shifts rows 0 to i-1 down by one, which is the
                // move that notifyItemMoved(i, 0) describes. The loop stops at the first matching
                // id and does nothing if none matches.
                Shop selectedShop = data.remove(i);
                data.add(0, selectedShop);
                notifyItemMoved(i, 0);
                break;
            }
        }
    }

    public interface OnItemClickListener {
        void onShopItemClick(Shop data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemContributeShopBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemContributeShopBinding.bind(itemView);
        }
    }
}
