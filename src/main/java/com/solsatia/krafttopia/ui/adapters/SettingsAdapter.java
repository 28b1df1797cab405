/*
 * Shows a fixed menu of settings rows, where each MenuBean supplies the title, the icon resource
 * and its own click listener, so the adapter holds no selection or click logic. It keeps the list
 * given to its constructor and never sends change notifications itself.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemSettingsBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {
    private final List<MenuBean> model;

    public SettingsAdapter(List<MenuBean> images) {
        model = images;
    }

    @NonNull
    @Override
    public SettingsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false);
        return new SettingsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsAdapter.ViewHolder holder, int position) {
        holder.binding.title.setText(model.get(position).getTitle());
        holder.binding.icon.setImageResource(model.get(position).getIconResource());
        // The click handler comes from the bean, so rebinding a recycled row replaces the handler
        // of the row it showed before.
        holder.itemView.setOnClickListener(model.get(position).getOnClickListener());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSettingsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSettingsBinding.bind(itemView);
        }
    }
}
