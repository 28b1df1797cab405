/*
 * Shows category titles that can be narrowed by a text search, and reports the tapped one to a
 * Listener. allCategories keeps the full set while categories holds what is displayed. search
 * rebuilds the displayed list from the full set, and setData replaces both lists.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemCategoryFilterBinding;
import com.solsatia.krafttopia.domain.models.responses.CategoriesFilterResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFilterAdapter extends RecyclerView.Adapter<CategoriesFilterAdapter.ViewHolder> {
    /**
     * The master copy that search() scans; it is never filtered itself.
     */
    private final List<CategoriesFilterResponse.Data.ListItem> allCategories = new ArrayList<>();
    /**
     * Backs the rows and the click lookups. It is always a subset of allCategories, in the same
     * order.
     */
    private final List<CategoriesFilterResponse.Data.ListItem> categories = new ArrayList<>();
    private final Listener listener;

    public CategoriesFilterAdapter(List<CategoriesFilterResponse.Data.ListItem> categories, Listener listener) {
        this.allCategories.addAll(categories);
        this.categories.addAll(categories);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(categories.get(position).getTitle());
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Both lists take copies of listItems, so any earlier search result is dropped. No change
     * notice is sent from here.
     */
    public void setData(List<CategoriesFilterResponse.Data.ListItem> listItems) {
        this.allCategories.clear();
        this.categories.clear();

        this.allCategories.addAll(listItems);
        this.categories.addAll(listItems);

    }

    public void search(String searchKey) {
        this.categories.clear();
        if (searchKey.isEmpty()){
            this.categories.addAll(this.allCategories);
            this.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < allCategories.size(); i++) {
            // A case-insensitive substring match: with the key "pa", the titles "Paper" and "Spa
            // Kit" match but "Clay" does not. toLowerCase uses the device's default locale, and a
            // null title would throw.
            if (allCategories.get(i).getTitle().toLowerCase().contains(searchKey.toLowerCase())){
                categories.add(allCategories.get(i));
            }
        }
        this.notifyDataSetChanged();
    }

    public interface Listener {
        void onCategoryClick(CategoriesFilterResponse.Data.ListItem category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryFilterBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemCategoryFilterBinding.bind(itemView);
            // Set once per holder. The click looks up the row through getBindingAdapterPosition,
            // so it indexes the current filtered list.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onCategoryClick(categories.get(adapterPosition));
            }
        }
    }
}
