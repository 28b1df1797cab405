/*
 * Lists the users who reacted. Each row binds the name with a verified badge, a relative time, an
 * online dot, a story ring, the reaction icon and the profile image. Paging is shown by a
 * placeholder inside the last row, which stays visible until setFinishedLoading(true). addData and
 * setFinishedLoading rebind that row so the placeholder updates. Row taps pass the Reaction at the
 * current adapter position to the Listener, and removeItem deletes the row at selectedIndex.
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
import com.solsatia.krafttopia.databinding.ItemReactionBinding;
import com.solsatia.krafttopia.domain.models.beans.Reaction;

import java.util.ArrayList;
import java.util.List;


public class ReactionsAdapter extends RecyclerView.Adapter<ReactionsAdapter.ViewHolder> {

    private final List<Reaction> data = new ArrayList<>();
    /**
     * Used to build the time-ago text and to resolve the story ring color.
     */
    private final Context context;
    private final Listener listener;

    /**
     * False until setFinishedLoading(true); while it is false, the last row shows the loading
     * placeholder.
     */
    private boolean isFinishedLoading;

    /**
     * Row that removeItem deletes. It has package access and defaults to 0.
     */
    int selectedIndex;

    public ReactionsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReactionsAdapter.ViewHolder holder, int position) {

        holder.binding.tvName.setText(data.get(position).getProfileName());
        // The badge goes at the end position; resource 0 clears any drawable left over from a
        // recycled row.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
        // A null time hides the text with INVISIBLE, so the row keeps its height.
        if (data.get(position).getData_time() != null) {
            holder.binding.tvDateTime.setVisibility(View.VISIBLE);
            holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(context, data.get(position).getData_time(), "MM/dd/yyyy, hh:mm aa"));

        } else {
            holder.binding.tvDateTime.setVisibility(View.INVISIBLE);
        }
        // Resource 0 clears the image, so offline users show no dot.
        holder.binding.ivOnlineStatus.setImageResource(data.get(position).isOnline() ? R.drawable.ic_online_status_circle : 0);

        holder.binding.ivImage.setClipToOutline(true);
        // Both rings appear only for story owners. The inner ring is red for an unseen story and
        // shimmer_placeholder otherwise.
        holder.binding.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
        holder.binding.cvOuterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
        holder.binding.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(data.get(position).isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));

        holder.binding.ivReaction.setImageResource(data.get(position).getReactIcon(R.drawable.ic_like_black));

        // While the image loads, the placeholder is the shop icon for shops and otherwise the male
        // or female user icon.
        ImagesUtil.loadNetworkImage(data.get(position).getProfileImage(),
                data.get(position).isShop() ? R.drawable.ic_shop_holder : data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                holder.binding.ivImage);

        // Shown only on the last row and only while loading is unfinished; with 10 rows, only row
        // 9 shows it.
        holder.binding.itemReactionPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends newData. When the list was empty before, the changed range has length zero and only
     * the insert is reported.
     */
    public void addData(List<Reaction> newData) {

        // The old last row is rebound so its placeholder hides; e.g. 10 old items plus 5 new
        // rebinds row 9 and inserts 5 rows at 10.
        int firstOldPosition = data.isEmpty() ? 0 : data.size() - 1;
        int oldSize = data.size();

        data.addAll(newData);
        notifyItemRangeChanged(firstOldPosition, oldSize - firstOldPosition);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    /**
     * Rebinds the last row so its placeholder follows the new flag; with no data there is no row
     * to rebind.
     */
    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void removeItem() {

        data.remove(selectedIndex);
        notifyItemRemoved(selectedIndex);
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemReactionBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            this.binding = ItemReactionBinding.bind(itemView);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Reads the position at tap time and skips NO_POSITION, which occurs while the row is
            // being removed or before layout.
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onReactionClick(data.get(adapterPosition));
            }
        }
    }

    public interface Listener {
        void onReactionClick(Reaction reaction);
    }
}
