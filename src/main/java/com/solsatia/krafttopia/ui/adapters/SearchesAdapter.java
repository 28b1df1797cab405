/*
 * Lists past searches as "words in type" lines with a relative time. The last row shows a
 * placeholder until loading finishes. addData appends a page and rebinds the previous last row so
 * its placeholder hides. setFinishedLoading rebinds the last row to hide the final placeholder.
 * Taps look up the bean by position at click time and pass it to Listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.databinding.ItemSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchesAdapter extends RecyclerView.Adapter<SearchesAdapter.ViewHolder> {

    /**
     * Final: the list is cleared and appended to, never replaced.
     */
    private final List<SearchBean> data = new ArrayList<>();
    private final Listener listener;
    private boolean isFinishedLoading;

    public SearchesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fills the search_in string with the searched words first, then the type.
        holder.binding.tvTitle.setText(
                String.format(holder.itemView.getContext().getString(R.string.search_in),
                        data.get(position).getWords(),
                        data.get(position).getType()));

        // Passes the stored date-time and a date pattern to DateUtil.getTimeAgo, which returns the
        // relative label.
        holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(),
                data.get(position).getData_time(),
                "MM/dd/yyyy, hh:mm aa"));


        // For example, with 6 rows and loading not finished, only row 5 shows the placeholder.
        holder.binding.itemSearchPlaceholder.getRoot().setVisibility(
                !isFinishedLoading && position == (data.size() - 1) ? View.VISIBLE : View.GONE);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear(){
        // The size is read before clearing so that the removal notice covers every old row.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addData(List<SearchBean> data){

        // With 5 items and 3 added, row 4 is rebound so its placeholder hides, and 3 rows are
        // inserted at 5.
        int positionStart = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();

        this.data.addAll(data);

        // Rebinds only the old last row; if the list was empty, the range is zero.
        notifyItemRangeChanged(positionStart, oldSize - positionStart);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);

    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty()){
            // Only the last row's placeholder depends on the flag, so only that row is rebound.
            notifyItemChanged(data.size() - 1);
        }
    }

    public boolean isEmpty() {
       return data.isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSearchBinding.bind(itemView);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view){
            // The position is resolved at tap time, so it stays correct after inserts or removals.
            // Unbound rows give NO_POSITION and are ignored.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION){
                listener.onSearchItemClick(data.get(position));
            }
        }
    }

    public interface Listener {
        void onSearchItemClick(SearchBean item);
    }
}
