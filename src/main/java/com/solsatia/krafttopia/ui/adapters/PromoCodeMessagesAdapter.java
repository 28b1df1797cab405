/*
 * Shows promo-code results as a list of messages, one row per Warning. Each row holds three hidden
 * blocks for error, warning and success, and binding reveals exactly one of them with the
 * Warning's note. setData swaps in the caller's list and redraws every row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemPromoCodeMessageBinding;
import com.solsatia.krafttopia.domain.models.responses.Warning;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeMessagesAdapter extends RecyclerView.Adapter<PromoCodeMessagesAdapter.ViewHolder> {

    private List<Warning> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_code_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // All three blocks are hidden first because rows are recycled; otherwise a block shown for
        // an earlier message could stay visible.
        holder.binding.llError.setVisibility(View.GONE);
        holder.binding.llWarning.setVisibility(View.GONE);
        holder.binding.llSucceeded.setVisibility(View.GONE);


        // Error takes precedence over warning, and a message that is neither counts as success.
        if (data.get(position).isError()) {

            holder.binding.llError.setVisibility(View.VISIBLE);
            holder.binding.tvErrorMessage.setText(data.get(position).getNote());

        } else if (data.get(position).isWarning()) {

            holder.binding.llWarning.setVisibility(View.VISIBLE);
            holder.binding.tvWarningMessage.setText(data.get(position).getNote());

        } else {

            holder.binding.llSucceeded.setVisibility(View.VISIBLE);
            holder.binding.tvSucceededMessage.setText(data.get(position).getNote());
        }

    }

    @Override
    public int getItemCount() {

        // setData stores the given reference as is, so the list can be null, which counts as zero
        // rows.
        if (data == null)
            return 0;

        return data.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to it reach the adapter without any
     * notification.
     */
    public void setData(List<Warning> messages) {
        data = messages;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPromoCodeMessageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemPromoCodeMessageBinding.bind(itemView);
        }
    }
}
