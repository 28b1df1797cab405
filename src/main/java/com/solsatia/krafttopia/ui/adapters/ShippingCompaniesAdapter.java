/*
 * Shows shipping companies as cards with an icon and a name. The card whose index equals
 * selectedItemPosition is stroked "#FF6969" and the rest "#E9E9E9". A tap hands the live position
 * to selectItem, which stores it, sends the company's id as a string to the Listener and rebinds
 * all rows. The first card is outlined from the start because the index defaults to 0, but the
 * Listener hears nothing until selectItem is called.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemShippingCompanyBinding;
import com.solsatia.krafttopia.domain.models.responses.ShippingCompany;

import java.util.ArrayList;
import java.util.List;

public class ShippingCompaniesAdapter extends RecyclerView.Adapter<ShippingCompaniesAdapter.ViewHolder> {
    private final Listener listener;
    private List<ShippingCompany> data = new ArrayList<>();
    /**
     * Starts at 0 and keeps its value across setData calls.
     */
    private int selectedItemPosition;

    public ShippingCompaniesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipping_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(data.get(position).getIcon(), R.drawable.logo_placeholder, holder.binding.image);
        holder.binding.title.setText(data.get(position).getName());
        // A row is highlighted only when its position equals selectedItemPosition; the hex string
        // is converted by Color.parseColor.
        holder.binding.cardHolder.setStrokeColor(Color.parseColor(selectedItemPosition == position ? "#FF6969" : "#E9E9E9"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ShippingCompany> options) {
        // Holds a reference to the caller's list rather than a copy, so the caller's later changes
        // show on the next bind.
        this.data = options;
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        selectedItemPosition = position;
        // With no data the index is still stored but no id is reported. With data, position must
        // be within range, or data.get throws.
        if (!data.isEmpty()) {
            listener.onShippingCompanyClick(String.valueOf(data.get(position).getId()));
        }
        // Rebinds every row so both the old and the new selected card update their stroke.
        notifyDataSetChanged();
    }

    public interface Listener {
        void onShippingCompanyClick(String selectedCompanyId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShippingCompanyBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemShippingCompanyBinding.bind(itemView);

            initListeners();
        }

        private void initListeners() {
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // Taps on a row that currently has no adapter position do nothing.
            if (position != RecyclerView.NO_POSITION) {
                selectItem(position);
            }
        }
    }
}
