/*
 * Shows a shop's stories as item_shop_story rows with view count, description, date and image, and
 * reports taps to a Listener by story id. When built as deletable, each row shows a delete control
 * that opens a shared confirmation dialog. Confirming records the row in selectedIndex and calls
 * onStoryDeleteClick, and deleteStory then removes that same row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemShopStoryBinding;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopStoriesAdapter extends RecyclerView.Adapter<ShopStoriesAdapter.ViewHolder> {

    private final List<HistoryStoryResponse.Data.ListItems> data = new ArrayList<>();
    /**
     * Read once per holder in its constructor, so the delete control's visibility is fixed when
     * each row is created.
     */
    boolean isDeletable;
    /**
     * Created on the first delete tap and reused; each tap replaces its click handler, so
     * confirming acts on the row tapped last.
     */
    ConfirmBottomDialog confirmDialog;
    private final Listener listener;
    /**
     * Set only when a delete is confirmed in the dialog; deleteStory removes the row at this
     * index.
     */
    private int selectedIndex;

    public ShopStoriesAdapter(boolean isDeletable, Listener listener) {
        this.isDeletable = isDeletable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shows the total views followed by the localized views word, e.g. "12 views".
        holder.binding.tvViews.setText(String.format("%s %s", data.get(position).getTotal_views(), holder.itemView.getContext().getString(R.string.views)));
        holder.binding.tvDescription.setText(data.get(position).getDescription());
        holder.binding.tvDate.setText(data.get(position).getData_time());
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_history_story_placeholder, holder.binding.image);
    }

    /**
     * Appends after the current rows and notifies only the inserted range; an empty list inserts
     * nothing.
     */
    public void addData(@NonNull List<HistoryStoryResponse.Data.ListItems> data) {
        int position = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(position, this.data.size() - position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Removes the row recorded when the delete was confirmed, and does nothing on an empty list.
     */
    public void deleteStory() {
        if (!data.isEmpty()) {
            data.remove(selectedIndex);
            notifyItemRemoved(selectedIndex);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public interface Listener {
        void onStoryClick(@NonNull String id);

        void onStoryDeleteClick(@NonNull String id);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopStoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopStoryBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemCLick);
            binding.llDelete.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
            binding.llDelete.setOnClickListener(this::onDeleteCLick);
        }

        private void onItemCLick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onStoryClick(data.get(position).getId());
            }
        }

        /**
         * The position is read now and captured by the handler, which uses it when the dialog is
         * confirmed.
         */
        private void onDeleteCLick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (confirmDialog == null)
                    confirmDialog = new ConfirmBottomDialog(itemView.getContext());
                confirmDialog.setTitle(itemView.getContext().getString(R.string.are_you_sure_you_want_to_delete_this_story));
                confirmDialog.setClickHandler(() -> {
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onStoryDeleteClick(data.get(position).getId());
                    }
                });
                confirmDialog.show();
            }
        }
    }
}
