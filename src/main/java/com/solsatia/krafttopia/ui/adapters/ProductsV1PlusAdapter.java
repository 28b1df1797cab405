/*
 * Lists products in a RecyclerView and binds each ProductBean into one row: image, title, price
 * and currency, discount labels, an optional shop block and the stock state. Rows slide in from
 * the end edge, using a mirrored animation when the stored language is Arabic. Taps on the row,
 * its image, the cart button and the shop image or name each call the matching method of the
 * listener given at construction. Each callback receives the row index plus one. setData appends
 * to the existing items and clear empties them.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemItemProductV1PlusBinding;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import java.util.ArrayList;
import java.util.List;

import render.animations.Render;

public class ProductsV1PlusAdapter extends RecyclerView.Adapter<ProductsV1PlusAdapter.ViewHolder> {

    private final List<ProductBean> data = new ArrayList<>();
    /**
     * Set once at construction. Each click handler still checks it for null, so a null listener
     * makes every tap do nothing.
     */
    private final OnProductV1PlusClickListener listener;

    public ProductsV1PlusAdapter(OnProductV1PlusClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductsV1PlusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductsV1PlusAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_product_v1_plus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsV1PlusAdapter.ViewHolder holder, int position) {

        new Render(holder.binding.getRoot().getContext());

        ImagesUtil.loadNetworkImage(data.get(position).getProductImage(),
                holder.binding.ivProductImage);
        holder.binding.tvTitle.setText(data.get(position).getTitle());
        holder.binding.tvPrice.setText(data.get(position).getFormattedPrice());
        holder.binding.tvCurrency.setText(data.get(position).getPricing().getCurrency());

        // Old price and discount are hidden with INVISIBLE rather than GONE, so they keep their
        // space and rows with and without a discount line up the same way.
        holder.binding.tvOldPrice.setVisibility(data.get(position).isDiscount() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvDiscount.setVisibility(data.get(position).isDiscount() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvOldPrice.setText(data.get(position).getFormattedOldPrice());
        // Joins the discount value, the R.string.percantege text and the R.string.off text with no
        // separators between them.
        holder.binding.tvDiscount.setText(String.format("%s%s%s", data.get(position).getDiscount(),
                holder.binding.getRoot().getContext().getString(R.string.percantege), holder.binding.getRoot().getContext().getString(R.string.off)));
        // ORs the strike-through bit into the current flags, so the bit stays set when a recycled
        // row is rebound.
        holder.binding.tvOldPrice.setPaintFlags(holder.binding.tvOldPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        // Shop image and name collapse with GONE when the product has no shop, and getShop is read
        // only inside the hasShop check.
        holder.binding.ivShopImage.setVisibility(data.get(position).hasShop() ? View.VISIBLE : View.GONE);
        holder.binding.tvShopName.setVisibility(data.get(position).hasShop() ? View.VISIBLE : View.GONE);
        if (data.get(position).hasShop()) {
            ImagesUtil.loadNetworkImage(data.get(position).getShop().getImage(), R.drawable.ic_shop_holder,
                    holder.binding.ivShopImage);
            holder.binding.tvShopName.setText(data.get(position).getShop().getName());
        }

        holder.binding.tvOutOfStock.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);

        // An out-of-stock product gets a disabled cart button tinted gray_12; an in-stock product
        // gets an enabled one tinted custom_red_2.
        holder.binding.ivAddToCart.setEnabled(!data.get(position).isOutOfStock());
        holder.binding.ivAddToCart.setColorFilter(ContextCompat.getColor(holder.binding.getRoot().getContext(),
                data.get(position).isOutOfStock() ? R.color.gray_12 : R.color.custom_red_2));
        setBlenderImage(holder.binding.ivProductImage);

        holder.binding.tvOutOfStock.setVisibility(data.get(position).isOutOfStock() ? View.VISIBLE : View.GONE);

        // Picks the right-to-left slide-in for "ar". The animation restarts on every bind,
        // including rebinds of recycled rows.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            setAnimation(holder.itemView, holder.binding.getRoot().getContext(), R.anim.fendtostart_rtl);
        } else {
            setAnimation(holder.itemView, holder.binding.getRoot().getContext(), R.anim.fendtostart);
        }




        // Listeners receive position + 1, so the first row reports 1. The position is the one
        // captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onProductV1PlusClick(position + 1);
            }
        });

        holder.binding.ivProductImage.setOnClickListener(view -> {
            if (listener != null) {
                listener.onProductV1PlusClick(position + 1);

                Log.e("onBindViewHolderV1Plus: ", data.get(position).getTitle());
            }
        });

        // The cart button is disabled for out-of-stock products, so this callback fires only for
        // products in stock.
        holder.binding.ivAddToCart.setOnClickListener(view -> {
            if (listener != null) {
                listener.onProductV1PlusAddToCartClick(position + 1);
            }
        });

        // The shop image and the shop name both report through the same shop callback.
        holder.binding.ivShopImage.setOnClickListener(view -> {
            if (listener != null) {
                listener.onProductV1PlusShopClick(position + 1);
            }
        });

        holder.binding.tvShopName.setOnClickListener(view -> {
            if (listener != null) {
                listener.onProductV1PlusShopClick(position + 1);
            }
        });

    }

    private void setAnimation(View itemView, Context context, int anim) {
        itemView.startAnimation(AnimationUtils.loadAnimation(context,
                anim));
    }

    private void setBlenderImage(ImageView imageView) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current items rather than replacing them; a null or empty list is ignored.
     */
    public void setData(List<ProductBean> newData) {
        if (newData != null && !newData.isEmpty()) {
            data.addAll(newData);
            Log.e("setData: ", data.size() + "");
        }
    }

    public interface OnProductV1PlusClickListener {

        public void onProductV1PlusClick(int position);

        public void onProductV1PlusAddToCartClick(int position);

        public void onProductV1PlusShopClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemItemProductV1PlusBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemItemProductV1PlusBinding.bind(itemView);
        }
    }
}
