/*
 * Lists the accounts that reacted to a story, where each row has the name, avatar, reaction icon
 * and a follow button. The last row also shows a loading placeholder until
 * setFinishedLoading(true) is called. Pages of rows are appended with addData, and follow and
 * unFollow update a row by index and then rebind it. Taps on a name or avatar send the account id
 * and type to the Listener. The follow button reports its index through onLikeFollowClick and then
 * marks that row as followed in the adapter itself.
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
import com.solsatia.krafttopia.databinding.ItemStoryReactBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;

import java.util.ArrayList;
import java.util.List;

public class StoryReactsAdapter extends RecyclerView.Adapter<StoryReactsAdapter.ViewHolder> {
    private final List<ReactBean> data = new ArrayList<>();
    private final Listener listener;
    private boolean isFinishedLoading;

    public StoryReactsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_react, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvLikeName.setText(data.get(position).getInfoContainer().getInfo().getName());
        holder.binding.ivImage.setClipToOutline(true);
        // The follow button is hidden on the row whose id matches the owner id from
        // PreferencesHelper and on profiles already followed. INVISIBLE is used rather than GONE
        // so the row keeps the button's space.
        boolean showPlaceholder = PreferencesHelper.getOwnerId().equals(data.get(position).getInfoContainer().getId()) || data.get(position).getInfoContainer().isFollowingThisProfile();
        holder.binding.ivFollow.setVisibility(showPlaceholder ? View.INVISIBLE : View.VISIBLE);
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);

        holder.binding.ivReact.setImageResource(data.get(position).getInteraction().getReactIcon(0));
        // The reaction badge is removed from layout when the interaction reports isAddReact.
        holder.binding.cvReactContainer.setVisibility(data.get(position).getInteraction().isAddReact() ? View.GONE : View.VISIBLE);
        // The placeholder is visible only on the final row while loading is unfinished.
        holder.binding.itemReactPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<ReactBean> data) {
        // Example: with 4 rows, row 3 is rebound so its placeholder clears, then rows 4 onward are
        // reported as inserted. With an empty list only the insert is reported.
        int lastPos = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(lastPos, oldSize - lastPos);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Rebinds the last row so its placeholder follows the new flag.
        if (!data.isEmpty()) notifyItemChanged(data.size() - 1);

    }

    public void follow(int selectedLikeIndex) {
        data.get(selectedLikeIndex)
                .follow();
        notifyItemChanged(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        data.get(selectedLikeIndex)
                .unFollow();
        notifyItemChanged(selectedLikeIndex);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public interface Listener {
        /**
         * The type passed here is "shops" or "users".
         */
        void onAccountClick(String id, String type);

        void onLikeFollowClick(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemStoryReactBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStoryReactBinding.bind(itemView);
            binding.ivFollow.setOnClickListener(this::onFollowClick);
            binding.tvLikeName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // The type string here is derived from isShop, unlike getUserType, which returns the
            // bean's own type field.
            listener.onAccountClick(data.get(pos).getInfoContainer().getId(), data.get(pos).isShop() ? "shops" : "users");
        }

        public void onFollowClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // The listener is told first; the row is then marked as followed and rebound, so the
            // button hides whatever the caller does with the request.
            listener.onLikeFollowClick(pos);
            data.get(pos).follow();
            notifyItemChanged(pos);
        }
    }

    public String getUserId(int index) {
        // Reads getUser_id, which is a separate field from the info-container id used for taps.
        return data.get(index).getUser_id();
    }

    public String getUserType(int index) {
        return data.get(index).getType();
    }
}
