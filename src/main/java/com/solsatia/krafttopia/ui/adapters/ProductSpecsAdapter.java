package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemProductDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per product spec: the question as title and the answer below it.
 */
public class ProductSpecsAdapter extends RecyclerView.Adapter<ProductSpecsAdapter.ViewHolder> {

    private final List<QuestionBean> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(data.get(position).getQuestion());
        holder.binding.tvSubTitle.setText(data.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<QuestionBean> specs) {
        data.clear();
        if (specs != null)
            data.addAll(specs);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemProductDetailsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductDetailsBinding.bind(itemView);
        }
    }
}
