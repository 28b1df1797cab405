/*
 * Lists the people who reacted to a shop rating, one item_rating_react row per ReactBean with
 * name, avatar, react icon and a follow or following marker. The ViewHolder sends follow taps and
 * profile taps to the Listener and skips rows without a valid position. Pages are appended with
 * addData, and setFinishedLoading hides the placeholder under the last row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemRatingReactBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;

import java.util.ArrayList;
import java.util.List;

public class ShopRatingReactsAdapter extends RecyclerView.Adapter<ShopRatingReactsAdapter.ViewHolder> {

    private final List<ReactBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * False while more pages may come; the last row then shows a loading placeholder.
     */
    private boolean isFinishedLoading;

    public ShopRatingReactsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_react, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvLikeName.setText(data.get(position).getInfoContainer().getInfo().getName());
        holder.binding.ivImage.setClipToOutline(true);
        // The following marker replaces the follow button both for rows already followed and for
        // the row whose id matches PreferencesHelper.getOwnerId, so that row never offers a follow
        // button.
        if (PreferencesHelper.getOwnerId().equals(data.get(position).getInfoContainer().getInfo().getId()) || data.get(position).getInfoContainer().isFollowingThisProfile()) {
            holder.binding.ivFollow.setVisibility(View.GONE);
            holder.binding.ivFollowing.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivFollow.setVisibility(View.VISIBLE);
            holder.binding.ivFollowing.setVisibility(View.GONE);
        }
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getProfile().getImage().getInfo().getUrl(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
        holder.binding.ivReact.setImageResource(data.get(position).getReact().getReactIcon(0));
        // The placeholder shows only on the last row, and only until setFinishedLoading(true).
        holder.binding.itemReactPlaceholder.getRoot().setVisibility((isFinishedLoading || position != data.size() - 1) ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Counts loaded rows whose react matches the key; the keys are like, support, love and wow,
     * with love checked through isI_loved. Any other key returns 0, as does an empty list, and
     * only rows loaded so far are counted.
     */
    public int getReactsNumber(@NonNull String reactType) {
        int counts = 0;
        for (ReactBean reactBean : data) {
            switch (reactType) {
                case "like": {
                    if (reactBean.getReact().isLike()) counts++;
                    break;
                }
                case "support": {
                    if (reactBean.getReact().isSupport()) counts++;
                    break;
                }
                case "love": {
                    if (reactBean.getReact().isI_loved()) counts++;
                    break;
                }
                case "wow": {
                    if (reactBean.getReact().isWow()) counts++;
                    break;
                }
            }
        }
        return counts;
    }

    /**
     * Rebinds the previous last row so its placeholder hides, then inserts the new rows; e.g. with
     * 10 rows, adding 4 changes row 9 and inserts rows 10 to 13, while on an empty list nothing is
     * changed.
     */
    public void addData(@NonNull List<ReactBean> data) {
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Only the last row's placeholder depends on the flag, so only that row is rebound.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void follow(int selectedIndex) {
        data.get(selectedIndex).getInfoContainer().follow();
        notifyItemChanged(selectedIndex);
    }

    /**
     * Clears the following flag on the follow object directly, whereas follow goes through the
     * info container's own method.
     */
    public void unFollow(int selectedIndex) {
        data.get(selectedIndex).getInfoContainer().getFollow_object().setYou_are_following(false);
        notifyItemChanged(selectedIndex);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }


    public String getUserId(int selectedIndex) {
        return data.get(selectedIndex).getInfoContainer().getInfo().getId();
    }

    /**
     * Returns the same type key that onItemClick passes to onAccountClick.
     */
    public String getUserType(int selectedIndex) {
        return data.get(selectedIndex).isShop() ? "shops" : "users";
    }


    public interface Listener {
        void onLikeFollowClick(int index);

        void onAccountClick(@NonNull String id, @NonNull String type);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemRatingReactBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRatingReactBinding.bind(itemView);
            binding.ivFollow.setOnClickListener(this::onFollowClick);
            binding.tvLikeName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onAccountClick(data.get(position).getInfoContainer().getInfo().getId(), data.get(position).isShop() ? "shops" : "users");
            }
        }

        /**
         * Notifies the listener, then marks the row followed on the bean and rebinds it so the
         * following marker shows at once.
         */
        public void onFollowClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onLikeFollowClick(position);
                data.get(position).getInfoContainer().follow();
                notifyItemChanged(position);
            }
        }
    }
}
