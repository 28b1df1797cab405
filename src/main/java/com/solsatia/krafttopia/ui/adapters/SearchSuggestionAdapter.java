/*
 * Displays search suggestions, each with a title and an image loaded by Glide. setData swaps in a
 * whole new list and rebinds every row, and removeSearchItem removes one entry with an animated
 * notice. Tapping a row passes its bean to Listener.onSearchItemClick.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemSuggestionBinding;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder> {

    /**
     * Replaced by setData rather than copied into. removeSearchItem therefore removes from the
     * caller's list.
     */
    private List<SearchBean> data = new ArrayList<>();


    private final Listener listener;

    public SearchSuggestionAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<SearchBean> data) {

        this.data = data;
        Log.d("TAG", "setData: Tester---> "+data.size());
        // Rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));

    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click handler captures this bean, so a tap reports the bean shown when the row
            // was bound.
            SearchBean bean = data.get(position);
            holder.binding.tvTitle.setText(bean.getTitle());
            setImage(holder, position);
        Log.d("TAG", "onBindViewHolder:tester---> "+bean.getTitle());

            holder.binding.getRoot().setOnClickListener(v -> {
                listener.onSearchItemClick(bean);
            });

    }



    private void setImage(ViewHolder holder, int position) {
        // Both while loading and on failure, ic_search is shown.
        Glide.with(MainActivity.getInstance())
                .load(data.get(position).getImage())
                .placeholder(R.drawable.ic_search)
                .error(R.drawable.ic_search)
                .into(holder.binding.ivSearch);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void removeSearchItem(SearchBean searchItem) {
        // this function gets the search item and deletes it from the suggestions list
        // get the index of the deleted search item
        int position = data.indexOf(searchItem);
        // if position isn't -1 so we have this search item in the suggestions list
        if (position != -1) {
            // remove the search item from the suggestions list
            data.remove(position);
            // notify the adapter with change in the list and update the UI
            notifyItemRemoved(position);
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSuggestionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSuggestionBinding.bind(itemView);
            Log.d("TAG", "onBindViewHolder:tester---> "+ "Yessss");
        }
    }

    public interface Listener {
        void onSearchItemClick(SearchBean item);

        void onDeleteItemSearchHistory(SearchBean item);
    }
}
