/*
 * Shows suggested shops as cards in a RecyclerView and lets the user open or follow one. Shops are
 * appended or removed through the list methods, and each of these pairs its list change with the
 * matching RecyclerView notification. Each card's click and follow button are wired once per
 * ViewHolder and read the row's position at click time. Following a shop updates its local follow
 * state, rebinds the row and, when there is a next card, scrolls to it.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemShopSuggestionBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopSuggestionsAdapter extends RecyclerView.Adapter<ShopSuggestionsAdapter.ViewHolder> {
    /**
     * Backing rows in display order; only the adapter's own methods change it, so the positions
     * given to the notify calls match it.
     */
    private final List<Shop> data = new ArrayList<>();

    private final Context context;
    private final Listener listener;
    /**
     * Held so that a follow click can scroll the list on to the next suggestion.
     */
    private RecyclerView recyclerView;
    /**
     * Width in pixels forced on each new card; 0 leaves the layout's own width.
     */
    private int width;

    public ShopSuggestionsAdapter(Context context, RecyclerView recyclerView, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * Takes a dimension resource id, not pixels, and resolves it through the context's resources.
     * It only reaches cards whose ViewHolder is created afterwards, so call it before the list
     * first lays out.
     */
    public void setWidth(int width) {
        this.width = (int) context.getResources().getDimension(width);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.tvName.setText(data.get(position).getName());
        // The verified badge goes at the end side of the name; a drawable id of 0 shows no
        // drawable there.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, data.get(position).isVerified() ? R.drawable.ic_verified : 0,0);
        holder.binding.tvBio.setText(data.get(position).getBio());
        holder.binding.tvCategory.setText(data.get(position).getShop_info_container().getInfo().getCategory());
        // A follower count of 120 gives "120 " followed by the followers string resource.
        holder.binding.tvFollowers.setText(String.format("%s %s", data.get(position).getShop_info_container().getInfo().getFollowers(), context.getString(R.string.followers)));

        // The follow and message buttons exclude each other: a shop that follows the user shows
        // message, and any other shop shows follow.
        holder.binding.btnFollow.setVisibility(data.get(position).isFollowingYou() ? View.GONE : View.VISIBLE);
        holder.binding.btnMessage.setVisibility(data.get(position).isFollowingYou() ? View.VISIBLE : View.GONE);

        ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_shop_holder_2,holder.binding.ivImage);
        ImagesUtil.loadNetworkImage(data.get(position).getCoverImage(), R.drawable.ic_cover_placeholder,holder.binding.ivCover);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<Shop> data) {
        // Re-notifies the old last row along with the insert. With 5 rows and 3 added, position is
        // 4, one row changes at 4 and three are inserted from 5; with an empty list, position is 0
        // and the change has zero length.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * index must be a current position; the row leaves the list before the notification, so
     * RecyclerView sees the list already shortened.
     */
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
        return data.get(position).getId();
    }

    public interface Listener {
        void onShopClick(String shopId);
        void onFollowClick(String shopId);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopSuggestionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopSuggestionBinding.bind(itemView);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            itemView.setOnClickListener(this::onItemClick);
            // Applied once per holder, so a recycled holder keeps the width that was set when it
            // was created.
            if (width != 0)
                binding.getRoot().getLayoutParams().width = width;
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the row is being removed or the adapter changed since the last
            // layout; such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onShopClick(getShopId(position));
            }
        }

        /**
         * Scrolls to the next card first when one exists, reports the shop's info id to the
         * listener, then marks the shop followed locally and rebinds the row so the buttons
         * switch.
         */
        public void onFollowClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if ((position + 1) < getItemCount())
                    recyclerView.scrollToPosition(position + 1);
                listener.onFollowClick(data.get(position).getShop_info_container().getInfo().getId());
                data.get(position).getShop_info_container().follow();
                notifyItemChanged(position);
            }
        }
    }

}
