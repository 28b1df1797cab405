/*
 * Shows tag-linked products in a RecyclerView and marks at most one row as selected. Each row
 * binds a bean's image, title, formatted price and shop info. The row whose index equals
 * selectedPosition shows a selection marker. A row tap, setSelectedPosition or updateData change
 * that index, and the first two also rebind the old and the new row. Taps are passed to an
 * optional OnItemClickListener.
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
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemTagProductBinding;
import com.solsatia.krafttopia.domain.models.beans.TagProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductsTagAdapter extends RecyclerView.Adapter<ProductsTagAdapter.ViewHolder> {

    /**
     * Backing list. getData returns this same instance, so edits made through it skip the
     * adapter's notifications.
     */
    private List<TagProductBean> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the marked row, or NO_POSITION when no row is marked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;


    public List<TagProductBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TagProductBean bean = data.get(position);

        ImagesUtil.loadNetworkImage(bean.getImage(), holder.binding.ivTagProduct);

        // The DARKEN transfer mode on a hardware layer lets the darker content behind the image
        // show through its light pixels, so a white photo background blends into the row.
        setBlenderImage(holder.binding.ivTagProduct);
        holder.binding.tvProductName.setText(bean.getTitle());
        holder.binding.tvProductPrice.setText(GeneralUtil.numberFormat(bean.getPrice()));

        holder.binding.tvShopName.setText(bean.getShop_name());
        ImagesUtil.loadNetworkImage(bean.getShop_profile(), R.drawable.ic_shop_holder, holder.binding.ivShopImage);

        holder.binding.ivSelectedTagProduct.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // A tap moves the marker to this row and rebinds both the previously marked row and this
        // one, so only one marker stays visible. Then the listener, if set, receives the bean.
        holder.itemView.setOnClickListener(view -> {
            int previousPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);

            if (onItemClickListener != null)
                onItemClickListener.onItemClick(bean);
        });
    }

    private void setBlenderImage(ImageView imageView) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Uses List.indexOf, so it matches by equals and returns -1 when the item is absent.
     */
    public int getPosition(TagProductBean item) {
        return data.indexOf(item);
    }

    public void setSelectedPosition(int position) {
        int previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Replaces the whole list by reporting a full removal followed by a full insertion rather than
     * a diff. The current selectedPosition is kept.
     */
    public void setData(List<TagProductBean> newData) {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
        data.addAll(newData);
        notifyItemRangeInserted(0, newData.size());
    }


    /**
     * Chooses the selection from the new list before swapping it in. The loop stops at the first
     * bean whose id equals relatedId: ids 3, 7, 9 with relatedId 7 give position 1. If no id
     * matches, the last mismatch leaves NO_POSITION. An empty newData skips the loop and keeps the
     * old index.
     */
    public void updateData(List<TagProductBean> newData, int relatedId) {

        for (TagProductBean bean : newData) {

            if (relatedId == bean.getId()) {
                Log.e("updateData: ", newData.indexOf(bean) + "");
                selectedPosition = newData.indexOf(bean);
                break;
            } else {
                selectedPosition = RecyclerView.NO_POSITION;
            }
        }
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
        data.addAll(newData);
        notifyItemRangeInserted(0, newData.size());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemTagProductBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemTagProductBinding.bind(itemView);


        }
    }

    /**
     * Callback for row taps; it receives the tapped bean rather than its index.
     */
    public interface OnItemClickListener {
        void onItemClick(TagProductBean bean);
    }
}
