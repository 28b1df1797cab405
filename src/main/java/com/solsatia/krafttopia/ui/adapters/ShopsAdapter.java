/*
 * Lists shops with follow and following buttons, and draws the last position as a loading row
 * until loading is marked finished. Shops arrive by setData, which takes the caller's list, or by
 * addData, which appends to it; setFinishedLoading and the follow methods rebind single rows. The
 * follow state shown in a row comes from the shop's info container. Changes come either from the
 * row's own buttons, which tell the listener and flip the buttons at once, or from onFollowChange,
 * which applies an outside follow action to matching shops.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemShopSearchBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the loading row; it is public so callers can compare it against
     * getItemViewType.
     */
    public static final int LOADING = 0;
    private static final int DATA = 1;
    private List<Shop> data = new ArrayList<>();
    /**
     * False while more pages may come; while it is false, the last position is drawn as the
     * loading row.
     */
    private boolean isFinishedLoading;

    /**
     * Filled from the first bound row's view when the no-argument constructor left it null.
     */
    private Context context;
    private Listener listener;
    private Activity activity ;
    /**
     * Leaves listener null, so setListener must be called before any click reaches a row.
     */
    public ShopsAdapter() {}
    public ShopsAdapter(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row replaces the last shop rather than adding a row, since getItemCount
        // counts only data. An empty list has no position equal to -1, so it gets no loading row.
        if (position == data.size() - 1 && !isFinishedLoading)
            return LOADING;
        else
            return DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING)
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false));
        else
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderGeneric, final int position) {
        if (context == null) {
            context = holderGeneric.itemView.getContext();
        }
        // Uses the holder's own view type, which matches the class that onCreateViewHolder built,
        // so the casts below hold.
        int viewType = holderGeneric.getItemViewType();
        if (viewType == LOADING) {
            LoadingViewHolder holder = (LoadingViewHolder) holderGeneric;
            holder.binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            ViewHolder holder = (ViewHolder) holderGeneric;
            Log.e( "onBindViewHolder: " , data.get(position).getName());
            holder.binding.tvName.setText(data.get(position).getName());
            holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);

            // The row's position is read at click time, as rows move when an earlier one is removed.
            holder.binding.btnFollow.setOnClickListener((view) -> {
                // Setting these handlers on each bind replaces the ones the ViewHolder constructor
                // attached, so bound data rows use these.
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    listener.onFollowClick(current,data.get(current).getId());
                    // The buttons flip at once without changing the shop's stored follow state, so
                    // a later rebind shows whatever the info container holds.
                    holder.binding.btnFollow.setVisibility(View.GONE);
                    holder.binding.btnFollowing.setVisibility(View.VISIBLE);
                }

            });
            holder.binding.btnFollowing.setOnClickListener((view) -> {
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    listener.onShopUnFollowClick(current,data.get(current).getId());
                    holder.binding.btnFollow.setVisibility(View.VISIBLE);
                    holder.binding.btnFollowing.setVisibility(View.GONE);
                }
            });
            // The follow and following buttons mirror the info container's follow-back flag, with
            // one visible and the other gone.
            holder.binding.btnFollow.setVisibility(data.get(position).getShop_info_container().isFollow_back() ? View.GONE : View.VISIBLE);
            holder.binding.btnFollowing.setVisibility(data.get(position).getShop_info_container().isFollow_back() ? View.VISIBLE : View.GONE);

            // The followers text is built from MainActivity's instance resources, not from the
            // row's context.
            holder.binding.tvFollowers. setText((data.get(position).getShop_info_container().getInfo().getFollowers() + " " + MainActivity.getInstance().getResources().getString(R.string.followers)));
            holder.binding.tvCategory.setText(data.get(position).getShop_info_container().getInfo().getCategory());

            // This runs after the follow-back check, so for the follow button the isFollowingYou
            // flag decides the visibility that is shown.
            holder.binding.btnFollow.setVisibility(data.get(position).isFollowingYou() ? View.GONE : View.VISIBLE);

            data.get(position).getData_time();
            holder.binding.ivImage.setClipToOutline(true);

            ImagesUtil.loadNetworkImage(data.get(position).getImage(),R.drawable.ic_shop_holder,holder.binding.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Shop> data){
        // Keeps the caller's list itself, so later calls to addData, removeItem and clear change
        // that list too.
        this.data = data;
        notifyDataSetChanged();
    }
    public void addData(List<Shop> data) {
        // The old last row is re-notified because it was the loading row and must be rebound as a
        // shop once rows follow it. With 10 rows and 4 added, row 9 changes and rows 10 to 13 are
        // inserted.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Rebinds the last row so that getItemViewType is asked again and the row switches between
        // loading and shop.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void removeItem(int index) {
        Log.d("TAG", "removeItem: "+index);
        // index must be a valid position in the list as it stands; removing it shifts every later
        // row down by one.
        notifyItemRemoved(index);
        data.remove(index);

    }

    public void onFollowChange(ActionBean shopActionBean) {
        // Compares the action's id against Shop.getId and updates every matching row, not only the
        // first; a positive action follows and any other unfollows.
        for(int i= 0;i<data.size();i++){
                if(shopActionBean.getId().equals(data.get(i).getId())){
                    if (shopActionBean.isPositive()) {
                        follow(i);
                    } else {
                        unFollow(i);
                    }
            }
        }
    }

    public void follow(int position) {
        // Changes the shop's stored state through its info container, then rebinds the row so the
        // buttons follow the new flags.
        data.get(position).getShop_info_container().follow();
        notifyItemChanged(position);
    }

    public void unFollow(int position) {
        data.get(position).getShop_info_container().unFollow();
        notifyItemChanged(position);
    }


    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);

    }

    public String getShopId(int position) {
        // Returns the info container's id, which is what row clicks pass to onShopClick.
        return data.get(position).getShop_info_container().getInfo().getId();
    }

    public interface Listener {
        void onShopClick(String shopId);
        void onFollowClick(int position, String shopId);
        void onShopUnFollowClick(int position, String shopId);
        void onShopsViewAllClick();

    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewBinding binding;

        public LoadingViewHolder(@NonNull View view) {
            super(view);
            binding = LoadingViewBinding.bind(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopSearchBinding binding;

        public ViewHolder(@NonNull View view) {
            super(view);
            binding = ItemShopSearchBinding.bind(view);
            // These button handlers last only until the row's first bind replaces them.
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            binding.btnFollowing.setOnClickListener(this::onUnFollowClick);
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
                listener.onFollowClick(position,data.get(position).getShop_info_container().getInfo().getId());
                data.get(position).getShop_info_container().follow();
                notifyItemChanged(position);
            }
        }

        public void onUnFollowClick(View view) {
            int position = getBindingAdapterPosition();
            // Tells the listener and rebinds the row but, unlike onFollowClick, leaves the stored
            // follow state as it is.
            if (position != RecyclerView.NO_POSITION) {
                listener.onShopUnFollowClick(position,data.get(position).getShop_info_container().getInfo().getId());
                notifyItemChanged(position);
            }
        }
    }

    public boolean isEmpty(){return data.isEmpty();}
}
