/*
 * Shows shop search results, each held as an info container, with a follow button and a row click.
 * Results are appended with addData, and removeItem and clear pair each list change with the
 * matching notification. Follow state changes come from two places. The row's follow button always
 * tells the listener but updates the row only for a logged-in user. onFollowChange applies an
 * outside follow action to the first matching result.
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
import com.solsatia.krafttopia.databinding.ItemShopSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;

import java.util.ArrayList;
import java.util.List;

public class ShopsSearchAdapter extends RecyclerView.Adapter<ShopsSearchAdapter.ViewHolder> {
    private final List<InfoContainerBean> data = new ArrayList<>();

    private final Listener listener;
    private boolean isFinishedLoading;

    public ShopsSearchAdapter( Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.tvName.setText(data.get(position).getInfo().getName());
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).getInfo().isVerified()? R.drawable.ic_verified:0, 0);
        holder.binding.tvCategory.setText(data.get(position).getInfo().getCategory());
        // Reads the followers string from the row's own context; a count of 42 gives "42 "
        // followed by that string.
        holder.binding.tvFollowers.setText(String.format("%s %s", data.get(position).getInfo().getFollowers(), holder.itemView.getContext().getString(R.string.followers)));

        // Only the follow button is toggled here; a result that the user already follows hides it.
        holder.binding.btnFollow.setVisibility(data.get(position).isFollowingThisProfile() ? View.GONE : View.VISIBLE);

        ImagesUtil.loadNetworkImage(data.get(position).getImage(),R.drawable.ic_shop_holder_2,holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<InfoContainerBean> data) {
        // Re-notifies the old last row along with the insert. With 6 rows and 2 added, row 5
        // changes and rows 6 to 7 are inserted; an empty list gives a zero-length change at 0.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }


    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Rebinds the last result when there is one; an empty list needs no notification.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void removeItem(int index) {
        data.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);

    }

    public String getShopId(int position) {
        // Uses the nested info id, which row clicks pass on; onFollowChange instead matches on the
        // container's own id.
        return data.get(position).getInfo().getId();
    }

    public void onFollowChange(ActionBean shopActionBean) {
        for(int i= 0;i<data.size();i++){
            // Stops at the first match, so only one row changes even if the same shop appears
            // twice.
            if(shopActionBean.getId().equals(data.get(i).getId())) {
                if (shopActionBean.isPositive()) {
                    follow(i);
                } else {
                    unFollow(i);
                }
                break;
            }
        }
    }

    public void follow(int position) {
        // Changes the container's follow state in place and rebinds the row so the follow button
        // hides or shows.
        data.get(position).follow();
        notifyItemChanged(position);
    }

    public void unFollow(int position) {
        data.get(position).unFollow();
        notifyItemChanged(position);
    }

    public interface Listener{
        void onShopClick(String shopId);
        void onFollowClick(String shopId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopSearchBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopSearchBinding.bind(itemView);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            itemView.setOnClickListener(this::onItemClick);
        }
        
        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onShopClick(getShopId(position));
            }
        }

        public void onFollowClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The listener is told before the login check, so it also hears clicks from users
                // who are not logged in.
                listener.onFollowClick(data.get(position).getInfo().getId());
                //don't update if the user is not logged in
                if(!PreferencesHelper.isLoggedIn())
                    return;
                // Reached only for logged-in users: the result is marked followed in place and
                // rebound so that its button hides.
                data.get(position).follow();
                notifyItemChanged(position);
            }
        }
    }

}
