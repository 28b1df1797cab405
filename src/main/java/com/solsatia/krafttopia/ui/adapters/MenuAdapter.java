/*
 * Shows a fixed list of menu entries, each drawn from a MenuBean's title and icon resource. The
 * adapter handles no clicks itself: each bean supplies its own View.OnClickListener, which is
 * attached to the row at bind time.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemMeBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {


    //Data
    private final List<MenuBean> model;

    public MenuAdapter(List<MenuBean> images) {
        super();
        model = images;
    }

    @NonNull
    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.ViewHolder holder, int position) {
        holder.binding.title.setText(model.get(position).getTitle());
        holder.binding.icon.setImageResource(model.get(position).getIconResource());
        // Set on every bind rather than in the holder constructor because holders are recycled
        // across positions; a holder keeps the listener of the item it last showed until it is
        // bound again.
        holder.itemView.setOnClickListener(model.get(position).getOnClickListener());
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemMeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMeBinding.bind(itemView);
        }

    }

}
