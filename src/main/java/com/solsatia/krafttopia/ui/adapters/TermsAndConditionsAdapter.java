package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemTermsAndConditionsBinding;
import com.solsatia.krafttopia.domain.models.responses.TermsAndConditionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Terms shown before deleting the account, one title and description per row.
 */
public class TermsAndConditionsAdapter extends RecyclerView.Adapter<TermsAndConditionsAdapter.ViewHolder> {
    private List<TermsAndConditionsResponse.Data> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terms_and_conditions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(data.get(position).getTitle());
        holder.binding.tvDescription.setText(data.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<TermsAndConditionsResponse.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemTermsAndConditionsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTermsAndConditionsBinding.bind(itemView);
        }
    }
}
