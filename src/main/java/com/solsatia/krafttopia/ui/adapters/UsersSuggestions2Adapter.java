/*
 * Shows suggested users in a RecyclerView and, on a follow tap, scrolls on to the next suggestion,
 * reports the follow and marks the row followed. The adapter owns its list, which addData fills
 * and removeItem and clear empty, and the holders read rows from it by their current position. The
 * RecyclerView passed in is used only for that scroll.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemUserSuggestion2Binding;
import com.solsatia.krafttopia.domain.models.beans.User;

import java.util.ArrayList;
import java.util.List;

public class UsersSuggestions2Adapter extends RecyclerView.Adapter<UsersSuggestions2Adapter.ViewHolder> {

    /**
     * Owned by the adapter: addData adds the given rows into this list, so the caller's list is
     * not kept.
     */
    private final List<User> data = new ArrayList<>();
    private final Listener listener;
    private final RecyclerView recyclerView;

    public UsersSuggestions2Adapter(RecyclerView recyclerView, Listener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_suggestion_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getName());
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvBio.setText(data.get(position).getBio());
        // The follow button hides once this user follows you.
        holder.binding.btnFollow.setVisibility(data.get(position).isFollowingYou() ? View.GONE : View.VISIBLE);
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<User> data) {
        // For example, 4 old items plus 3 new changes index 3 and inserts 3 from index 4.
        int position = this.data.isEmpty() ? 0 : this.data.size()-1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        // On an empty list both values are 0, so no row changes and every new row is inserted.
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void removeItem(int pos) {
        data.remove(pos);
        notifyItemRemoved(pos);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public String getUserId(int pos) {
        return data.get(pos).getId();
    }

    public interface Listener {
        void onFollowClick(String userId);
        void onUserClick(String userId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemUserSuggestion2Binding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserSuggestion2Binding.bind(itemView);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onUserClick(getUserId(pos));
            }
        }

        public void onFollowClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // Scrolls to the next row first, only when one exists, so the last row never
                // scrolls past the end.
                if (pos + 1 < getItemCount())
                    recyclerView.scrollToPosition(pos + 1);
                // Reports the id from the info container's info rather than User.getId, then marks
                // the user followed and redraws the row.
                listener.onFollowClick(data.get(pos).getUser_info_container().getInfo().getId());
                data.get(pos).getUser_info_container().follow();
                notifyItemChanged(pos);
            }
        }
    }
}
