/*
 * Lists a user's stories in pages, and a null entry at the end of the list acts as a loading row
 * that hides the story card and shows a placeholder. addData drops any existing placeholder,
 * appends the page, and adds a new placeholder unless loading is marked finished;
 * setFinishedLoading removes it. Tapping a story reports its id. When deletion is enabled, a
 * shared confirmation dialog stores the row in selectedIndex before asking the listener to delete
 * it, and deleteStory then removes the entry at that stored index.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemUserStoryBinding;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class UserStoriesAdapter extends RecyclerView.Adapter<UserStoriesAdapter.ViewHolder> {

    public interface Listener {
        void onStoryClick(String id);

        void onStoryDeleteClick(String id);
    }

    private final List<HistoryStoryResponse.Data.ListItems> data = new ArrayList<>();
    private final boolean isDeletable;
    private final Listener listener;
    /**
     * Created lazily and reused for every row; each delete tap replaces its click handler, so only
     * the latest tapped row is acted on.
     */
    private ConfirmBottomDialog confirmDialog;
    /**
     * Written only inside the confirm handler, so it holds the row most recently confirmed for
     * deletion.
     */
    private int selectedIndex;
    private boolean isFinishedLoading;

    public UserStoriesAdapter(boolean isDeletable, Listener listener) {
        this.isDeletable = isDeletable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is the placeholder, so its fields are never read.
        if (data.get(position) != null) {
            holder.binding.tvViews.setText(String.format("%s %s", data.get(position).getTotal_views(), holder.itemView.getContext().getString(R.string.views)));
            holder.binding.tvDescription.setText(data.get(position).getDescription());
            holder.binding.tvDate.setText(data.get(position).getData_time());
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_history_story_placeholder, holder.binding.image);
        }

        holder.binding.cvContainer.setVisibility(data.get(position) == null ? View.GONE : View.VISIBLE);
        holder.binding.itemUserStoryPlaceholder.getRoot().setVisibility(data.get(position) == null ? View.VISIBLE : View.GONE);
    }

    public void addData(List<HistoryStoryResponse.Data.ListItems> data) {
        // oldSize is taken before the trailing placeholder is removed, so that slot counts as
        // changed rather than inserted. For example, 4 stories plus a placeholder give oldSize 5;
        // after the removal startPosition is 3 and positions 3 and 4 are rebound; then 3 stories
        // and a new placeholder make 8 entries, and positions 5 to 7 are inserted.
        int oldSize = this.data.size();
        if (!this.data.isEmpty()) {
            if (this.data.get(this.data.size() - 1) == null) {
                this.data.remove(this.data.size() - 1);
            }
        }
        int startPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        this.data.addAll(data);
        if (!isFinishedLoading){
            this.data.add(null);
        }
        notifyItemRangeChanged(startPosition, oldSize - startPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty()) {
            if (data.get(data.size() - 1) == null){
                data.remove(data.size() - 1);
                // After the removal, data.size() equals the placeholder's former position.
                notifyItemRemoved(data.size());
            }else {
                // With no placeholder present, the last story is rebound instead.
                notifyItemChanged(data.size() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void deleteStory() {
        if (!data.isEmpty()) {
            // Removes the entry at the index stored by the most recent delete confirmation.
            data.remove(selectedIndex);
            notifyItemRemoved(selectedIndex);
        }
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserStoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserStoryBinding.bind(itemView);
            binding.llDelete.setOnClickListener(this::onDeleteCLick);
            // Delete visibility is set once when the holder is created, because isDeletable is
            // final.
            binding.llDelete.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(this::onItemCLick);
        }

        private void onItemCLick(View view) {
            int position = getBindingAdapterPosition();
            // The loading placeholder (a null entry) opens nothing.
            if (position != RecyclerView.NO_POSITION && listener != null && data.get(position) != null) {
                listener.onStoryClick(data.get(position).getId());
            }
        }

        private void onDeleteCLick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmBottomDialog(itemView.getContext());
                }
                confirmDialog.setTitle(itemView.getContext().getString(R.string.are_you_sure_you_want_to_delete_this_story));
                // The position is captured at tap time, and the index is stored before the
                // listener is told, so deleteStory can use it afterwards.
                confirmDialog.setClickHandler(() -> {
                    selectedIndex = position;
                    if (listener != null)
                        listener.onStoryDeleteClick(data.get(position).getId());
                });
                confirmDialog.show();
            }
        }
    }
}
