/*
 * A RecyclerView adapter that shows suggested users, each with a name, verified badge, follower
 * text, an avatar and either a follow or a message button. The list grows by appending pages
 * through addData and shrinks through removeItem or clear. Taps are routed back through Listener:
 * a row tap reports the user's id, and a follow tap reports the id from the user's info container,
 * marks that user followed, rebinds the row and scrolls the list on to the next suggestion.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemUserSuggestionBinding;
import com.solsatia.krafttopia.domain.models.beans.User;

import java.util.ArrayList;
import java.util.List;

public class UsersSuggestionsAdapter extends RecyclerView.Adapter<UsersSuggestionsAdapter.ViewHolder> {

    /**
     * Backing list that is owned by the adapter; callers change it only through addData,
     * removeItem and clear, so that every change is paired with a notify call.
     */
    private final List<User> data = new ArrayList<>();
    private final Listener listener;
    /**
     * The list this adapter is attached to, kept so that a follow tap can scroll it forward.
     */
    private final RecyclerView recyclerView;

    public UsersSuggestionsAdapter(RecyclerView recyclerView, Listener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getName());
        // The verified drawable is placed at the end of the name; passing 0 for a resource clears
        // any icon left on a recycled view.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvFollowers.setText(String.format("%s %s", data.get(position).getUser_info_container().getInfo().getFollowing(), holder.itemView.getContext().getString(R.string.followers)));
        // The follow and message buttons are exact opposites: a user who follows you gets a
        // message button, and any other user gets a follow button.
        holder.binding.btnFollow.setVisibility(data.get(position).isFollowingYou() ? View.GONE : View.VISIBLE);
        holder.binding.btnMessage.setVisibility(!data.get(position).isFollowingYou() ? View.GONE : View.VISIBLE);
        // The placeholder drawable depends on isMale and is shown while the network image loads or
        // if it fails.
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<User> data) {
        // This is the index of the last existing row, or 0 when the list is empty. With 3 rows and
        // 2 added, oldCount is 2 and oldSize is 3, so row 2 is rebound and rows 3 to 4 are
        // reported as inserted. With an empty list, both ranges start at 0 and the changed range
        // is empty.
        int oldCount = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(oldCount, oldSize - oldCount);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * The index must be within the current list; List.remove throws otherwise.
     */
    public void removeItem(int selectedUserIndex) {
        this.data.remove(selectedUserIndex);
        notifyItemRemoved(selectedUserIndex);
    }

    public void clear() {
        int currentCount = data.size();
        data.clear();
        // The old size is captured before the clear so the removal range covers every row that was
        // shown.
        notifyItemRangeRemoved(0, currentCount);
    }

    /**
     * The index is a position in the current data; passing a stale position returns the wrong user
     * or throws.
     */
    public String getUserId(int selectedUserIndex) {
        return data.get(selectedUserIndex).getId();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemUserSuggestionBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemUserSuggestionBinding.bind(itemView);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // NO_POSITION means the row is being removed or rebound, so the tap is ignored rather
            // than reading a wrong index.
            int index = getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION)
                listener.onUserClick(getUserId(index));
        }

        public void onFollowClick(View view) {
            int index = getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                // Scrolling happens only when a next row exists, so tapping follow on the last
                // suggestion leaves the scroll position as it is.
                int nextPosition = index + 1;
                if (nextPosition < getItemCount()) {
                    recyclerView.scrollToPosition(nextPosition);
                }
                // The listener gets the id from the user's info container, which is not the getId
                // value passed to onUserClick.
                listener.onFollowClick(data.get(index).getUser_info_container().getInfo().getId());
                data.get(index).getUser_info_container().follow();
                // The local follow() change is redrawn at once; the model is updated before the
                // rebind so the row reflects the followed state.
                notifyItemChanged(index);
            }

        }
    }

    public interface Listener {
        void onFollowClick(String userId);

        void onUserClick(String id);
    }
}
