/*
 * Shows each chosen variation of one cart item as a "name:" label followed by either a color
 * swatch or a text value. Older non-event products use the Variation's own name and value, and a
 * value shaped like a hex color becomes a swatch. New-version or event products use the display
 * name and the option's name and hex code instead. Both flags are read at bind time and their
 * setters do not notify, so they must be set before setData.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.CartItemVariationBinding;
import com.solsatia.krafttopia.domain.models.beans.Variation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CartItemVariationsAdapter extends RecyclerView.Adapter<CartItemVariationsAdapter.CartItemVariationsViewHolder> {
    private List<Variation> data = new ArrayList<>();
    /**
     * Both default to false, which selects the plain name and value fields.
     */
    private boolean isNewVersion = false;
    private boolean isEvent = false;

    @Override
    public CartItemVariationsAdapter.CartItemVariationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartItemVariationsAdapter.CartItemVariationsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_variation, parent, false));
    }

    @Override
    public void onBindViewHolder(CartItemVariationsAdapter.CartItemVariationsViewHolder holder, int position) {
        // The plain path runs only when both flags are false; either flag being true switches to
        // the option-based fields.
        if (!isNewVersion && !isEvent) {
            holder.binding.tvVariationName.setText(String.format("%s:", data.get(position).getName()));
            // "#FF8800" or "#F80" gives a swatch, while "Red" or "#FF88" is shown as text.
            if (isValidHexColor(data.get(position).getValue())) {
                holder.binding.cvColorVariation.setVisibility(View.VISIBLE);
                holder.binding.tvVariationValue.setVisibility(View.GONE);
                int colorCode = Color.parseColor(data.get(position).getValue());
                holder.binding.ivVariationColor.setBackgroundColor(colorCode);
            } else {
                holder.binding.cvColorVariation.setVisibility(View.GONE);
                holder.binding.tvVariationValue.setVisibility(View.VISIBLE);
                holder.binding.tvVariationValue.setText(data.get(position).getValue());
            }
        } else {
            holder.binding.tvVariationName.setText(String.format("%s:", data.get(position).getDisplay_name()));
            // Any non-empty option hex code goes straight to Color.parseColor, which also accepts
            // the eight-digit #AARRGGBB form.
            if (data.get(position).getOption().getHexcode() != null && !data.get(position).getOption().getHexcode().isEmpty()) {
                holder.binding.cvColorVariation.setVisibility(View.VISIBLE);
                holder.binding.tvVariationValue.setVisibility(View.GONE);
                int colorCode = Color.parseColor(data.get(position).getOption().getHexcode());
                holder.binding.ivVariationColor.setBackgroundColor(colorCode);
            } else {
                holder.binding.cvColorVariation.setVisibility(View.GONE);
                holder.binding.tvVariationValue.setVisibility(View.VISIBLE);
                holder.binding.tvVariationValue.setText(data.get(position).getOption().getName());
                Log.e("onBindViewHolderCart: ", data.get(position).getOption().getName());
            }
        }

    }

    /**
     * Requires a leading # and exactly 3 or 6 hex digits in either case across the whole string;
     * the pattern is compiled again on every call.
     */
    public static boolean isValidHexColor(String color) {
        String regex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(color);
        return matcher.matches();
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setData(List<Variation> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so it must precede setData to affect the first bind.
     */
    public void isNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }

    public void isEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CartItemVariationsViewHolder extends RecyclerView.ViewHolder {
        CartItemVariationBinding binding;

        public CartItemVariationsViewHolder(View itemView) {
            super(itemView);
            binding = CartItemVariationBinding.bind(itemView);

        }

    }
}
