/*
 * Shows a list of comment rows, each with profile name, verified badge, comment text, relative
 * time, online dot, story ring and avatar, and reports row taps through Listener. The list is
 * replaced with setData, grown with addData and emptied with clear. A loading placeholder sits
 * under the last row until setFinishedLoading(true) is called. Whenever that flag or the end of
 * the list changes, the affected last row is rebound so the placeholder follows it.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemHistoryCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.HistoryComment;

import java.util.ArrayList;
import java.util.List;

public class HistoryCommentsAdapter extends RecyclerView.Adapter<HistoryCommentsAdapter.ViewHolder> {

    private List<HistoryComment> data;
    private final Context context;
    private final Listener listener;
    /**
     * When false, the last row shows its placeholder; see onBindViewHolder.
     */
    private boolean isFinishedLoading;
    /**
     * Row that removeItem deletes; it must be a valid index into data when removeItem is called.
     */
    int selectedIndex;

    public HistoryCommentsAdapter(Context context, Listener listener) {
        data = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view is set on every bind, in both branches of each choice, so a recycled holder
        // carries nothing over from its previous row.
        holder.binding.tvName.setText(data.get(position).getProfileName());
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvComment.setText(String.format(context.getString(R.string.comment_is), data.get(position).getComment()));
        if (data.get(position).getData_time() != null) {
            // Time is formatted by DateUtil.getTimeAgo with the given pattern; when the time is
            // missing the view is made INVISIBLE, so it still keeps its space in the row.
            holder.binding.tvDateTime.setVisibility(View.VISIBLE);
            holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(context, data.get(position).getData_time(), "MM/dd/yyyy, hh:mm aa"));
        } else {
            holder.binding.tvDateTime.setVisibility(View.INVISIBLE);
        }
        // Resource 0 clears the image, so offline users show no dot.
        holder.binding.ivOnlineStatus.setImageResource(data.get(position).isOnline() ? R.drawable.ic_online_status_circle : 0);
        holder.binding.ivImage.setClipToOutline(true);
        holder.binding.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
        holder.binding.cvOuterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
        holder.binding.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(data.get(position).isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
        ImagesUtil.loadNetworkImage(data.get(position).getProfileImage(), data.get(position).isShop() ? R.drawable.ic_shop_holder : (data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder), holder.binding.ivImage);
        // Only the last position gets the placeholder, and only until loading is marked finished;
        // e.g. with 10 rows, row 9 shows it.
        holder.binding.itemHistoryCommentPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<HistoryComment> listItems) {
        // The given list itself is kept, not copied, so later addData and clear calls change the
        // caller's list too.
        this.data = listItems;
        notifyDataSetChanged();
    }

    public void addData(List<HistoryComment> data) {
        // The old last row is rebound because after the append it is no longer last and must hide
        // its placeholder. With 4 items, position is 3 and one row is changed, then new items are
        // inserted from 4. With an empty list the changed range has length 0.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void removeItem() {
        data.remove(selectedIndex);
        notifyItemRemoved(selectedIndex);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        // Rebinds only the last row, the only one whose placeholder depends on this flag.
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryCommentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHistoryCommentBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The position is read at click time, so it matches the current data even after
            // inserts or removals.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onCommentClick(data.get(position));
            }
        }
    }

    public interface Listener {
        void onCommentClick(HistoryComment historyComment);
    }
}
