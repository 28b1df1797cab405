/*
 * Shows a paged search-history list in which the last row is a loading spinner until
 * setFinishedLoading(true) is called. setData appends a page and rebinds the previous last row, so
 * it switches from spinner back to an item. setFinishedLoading also drops a trailing null entry.
 * Item rows report taps and deletes through Listener. removeSearchItem calls onReachEndOfHistory
 * when the removed row was the last one.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemSearchHistoryBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * LOADING is given to the last position while loading isn't finished; every other position
     * gets ITEM.
     */
    public static final int ITEM = 1;
    public static final int LOADING = 0;
    private final Listener listener;
    private List<SearchBean> data = new ArrayList<>();
    /**
     * While this is false, the last bean is drawn as the spinner instead of its own content.
     */
    private boolean isFinishedLoading;
    private Context context;

    public SearchHistoryAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<SearchBean> data) {

        // The previous last row is rebound too, and the new rows are inserted after it. For
        // example, with 5 items and 3 added, row 4 is rebound and 3 rows are inserted at 5.
        int positionStart = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();

        this.data.addAll(data);

        notifyItemRangeChanged(positionStart, oldSize - positionStart);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);

    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        // Only a trailing null entry is removed. After the removal, its former index equals
        // data.size().
        if (!data.isEmpty()) {
            if (data.get(data.size() - 1) == null) {
                data.remove(data.size() - 1);
                notifyItemRemoved(data.size());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 items and loading not finished, position 9 is LOADING and positions
        // 0 to 8 are ITEM.
        if (position == data.size() - 1 && !isFinishedLoading) {
            return LOADING;
        }
        return ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == LOADING) {

            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_view, parent, false));
        }

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (context == null)
            context = holder.itemView.getContext();
        if (holder.getItemViewType() == LOADING) {
            LoadingViewHolder h = (LoadingViewHolder) holder;
            // A loading row binds no data; it only shows the progress bar.
            h.binding.progressBar.setVisibility(View.VISIBLE);
        } else if (holder.getItemViewType() == ITEM) {
            ViewHolder h = (ViewHolder) holder;
            SearchBean bean = data.get(position);
            h.binding.tvTitle.setText(bean.getTitle());
            // getType must not be null, since isEmpty is called on it. An empty type hides the
            // tag.
            h.binding.tvType.setVisibility(bean.getType().isEmpty() ? View.GONE : View.VISIBLE);
            h.binding.tvType.setText(bean.getType());
            setBlenderImage(h.binding.ivSearch);
            setImage(h, position);
            // Both click handlers capture the bean bound here rather than a position.
            h.binding.ivDeleteHistory.setOnClickListener(v -> {
                listener.onDeleteItemSearchHistory(bean);
            });
            // This replaces the root listener set in the ViewHolder constructor.
            h.binding.getRoot().setOnClickListener(v -> {
                listener.onSearchHistoryItemClick(bean);
            });

        }
    }




    private void setImage(ViewHolder holder, int position) {
        // Glide is tied to the MainActivity instance rather than the row's context.
        // search_history_ic shows while the image loads.
        Glide.with(MainActivity.getInstance())
                .load(data.get(position).getImage())
                .placeholder(R.drawable.search_history_ic)
                .error(holder)
                .into(holder.binding.ivSearch);
    }

    /**
     * Draws the image on a hardware layer that is composited with DARKEN, so each pixel keeps the
     * darker of the image and what lies beneath it.
     */
    private void setBlenderImage(ImageView image) {

        Paint colorFilterPaint = new Paint();
        colorFilterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

        image.setLayerType(View.LAYER_TYPE_HARDWARE, colorFilterPaint);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void removeSearchItem(SearchBean searchItem) {
        // this function gets the search item and delete it from the search history list
        // get the index of the deleted search history item
        int position = data.indexOf(searchItem);
        // if position isn't -1 so we have this search item in the search history list
        if (position != -1) {
            // remove the search item from the search history list
            data.remove(position);
            // notify the adapter with change in the list and update the UI
            notifyItemRemoved(position);
        }
        // After a removal, the old index equals the new size only when the last row was removed.
        // For example, with 4 rows, removing index 3 leaves size 3 and fires the callback.
        if (position == data.size()) {
            listener.onReachEndOfHistory();
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewBinding binding;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoadingViewBinding.bind(itemView);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSearchHistoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemSearchHistoryBinding.bind(itemView);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {

        }
    }

    public interface Listener {
        void onSearchHistoryItemClick(SearchBean item);

        void onDeleteItemSearchHistory(SearchBean item);

        void onReachEndOfHistory();
    }
}
