/*
 * Lists the users who reacted to a post, with each row showing a name, an avatar, the react icon
 * and a follow button, plus a loading placeholder under the last row until loading is marked
 * finished. Pages are appended with addData, and setFinishedLoading(true) removes the placeholder.
 * A tap on the name or avatar reports the user's id and type. A tap on follow tells the Listener,
 * then marks the user as followed locally and rebinds the row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemPostReactBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;

import java.util.ArrayList;
import java.util.List;

public class PostReactsAdapter extends RecyclerView.Adapter<PostReactsAdapter.ViewHolder> {

    private final Listener listener;
    private final List<ReactBean> data = new ArrayList<>();
    /**
     * False while more pages may load; it controls the placeholder on the last row.
     */
    private boolean isFinishedLoading;

    public PostReactsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post_react, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.binding.tvLikeName.setText(data.get(position).getName());

        holder.binding.ivImage.setClipToOutline(true);

        // The follow button is hidden on the row whose user id equals the stored owner id and on
        // rows where isFollowingYou is true; INVISIBLE rather than GONE keeps its space so the row
        // layout does not shift.
        if (PreferencesHelper.getOwnerId().equals(data.get(position).getUser_id())
                || data.get(position).isFollowingYou())
            holder.binding.ivFollow.setVisibility(View.INVISIBLE);
        else
            holder.binding.ivFollow.setVisibility(View.VISIBLE);

        ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()
                ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);

        holder.binding.ivReact.setImageResource(data.get(position).getUser_react().getReactIcon(0));

        // Only the last row shows the placeholder, and only while isFinishedLoading is false.
        holder.binding.itemReactPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<ReactBean> likes) {

        // Rebinds the old last row so its placeholder hides, then inserts the new rows after it.
        // Example: 20 rows plus 10 rebinds row 19 and inserts 10 rows at 20.
        int position = data.isEmpty() ? 0 : data.size() - 1;
        int oldSize = data.size();

        data.addAll(likes);

        // The changed range is one row for a non-empty list and zero for an empty one, where only
        // the insert is reported.
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    public void setFinishedLoading(boolean isFinishedLoading) {

        this.isFinishedLoading = isFinishedLoading;

        // Only the last row can show the placeholder, so only that row is rebound.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    /**
     * Applies a follow or unfollow to one row in place and rebinds it; the index must be valid or
     * get throws.
     */
    public void follow(int selectedPostIndex) {
        data.get(selectedPostIndex).follow();

        notifyItemChanged(selectedPostIndex);
    }

    public void unFollow(int selectedPostIndex) {
        data.get(selectedPostIndex).unFollow();

        notifyItemChanged(selectedPostIndex);
    }

    public void clear() {
        // The size is taken before clearing because the removal notice needs the old row count.
        int i = data.size();

        data.clear();

        notifyItemRangeRemoved(0, i);
    }

    public String getUserId(int selectedPostIndex) {
        return data.get(selectedPostIndex).getUser_id();
    }

    public String getUserType(int selectedPostIndex) {
        return data.get(selectedPostIndex).getType();
    }

    public interface Listener {
        void onAccountClick(String reactId, String reactType);

        void onLikeFollowClick(int selectedPostIndex);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPostReactBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemPostReactBinding.bind(itemView);

            binding.ivFollow.setOnClickListener(this::onFollowClick);
            binding.tvLikeName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);

        }

        private void onItemClick(View view) {
            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION)
                listener.onAccountClick(getUserId(selectedPostIndex), getUserType(selectedPostIndex));
        }

        @SuppressLint("NotifyDataSetChanged")
        public void onFollowClick(View view) {

            // The listener is called first, then the row is marked followed locally and rebound,
            // which reruns the follow button's visibility check on the updated data.
            int selectedLikeIndex = getBindingAdapterPosition();

            if (selectedLikeIndex != RecyclerView.NO_POSITION) {

                listener.onLikeFollowClick(selectedLikeIndex);

                data.get(selectedLikeIndex).follow();

                notifyItemChanged(selectedLikeIndex);
            }
        }
    }
}
