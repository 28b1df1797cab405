/*
 * Binds a paged list of users who reacted to a kraft: name, avatar, the icon of their react and a
 * follow button, with a loading placeholder under the last row until setFinishedLoading(true).
 * Pages are appended through addData, and clear empties the list. A tap on the name or avatar
 * opens that user's account through the Listener. A tap on follow notifies the Listener and marks
 * the bean followed at once, and follow or unFollow let the caller change a row by index.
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
import com.solsatia.krafttopia.databinding.ItemKraftReactBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;

import java.util.ArrayList;
import java.util.List;

public class KraftReactsAdapter extends RecyclerView.Adapter<KraftReactsAdapter.ViewHolder> {

    //Listeners
    private final Listener listener;

    //Data
    private final List<ReactBean> data = new ArrayList<>();

    private boolean isFinishedLoading;

    public KraftReactsAdapter(Listener listener) {
        super();
        this.listener = listener;
    }

    @NonNull
    @Override
    public KraftReactsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KraftReactsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kraft_react, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull KraftReactsAdapter.ViewHolder holder, int position) {
        holder.binding.tvLikeName.setText(data.get(position).getName());
        holder.binding.ivImage.setClipToOutline(true);

        // The button is hidden on the current user's own row, matched against
        // PreferencesHelper.getOwnerId(), and on rows where isFollowingYou() is true.
        if (PreferencesHelper.getOwnerId().equals(data.get(position).getUser_id()) || data.get(position).isFollowingYou())
            holder.binding.btnFollow.setVisibility(View.GONE);
        else
            holder.binding.btnFollow.setVisibility(View.VISIBLE);
        ImagesUtil.loadNetworkImage(data.get(position).getImage(),
                data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                holder.binding.ivImage);
        holder.binding.ivReact.setImageResource(data.get(position).getUser_react().getReactIcon(0));

        // Example: with 20 rows and loading not finished, only position 19 shows the placeholder.
        holder.binding.itemReactPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The old last row is rebound so its placeholder hides, then the new rows are inserted.
     * Example: 20 old and 20 new give start 19, a change of (19, 1) and an insert of (20, 20); for
     * an empty list start and the change count are both 0.
     */
    public void addData(List<ReactBean> data) {
        int start = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(start, oldSize - start);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Only the last row reads this flag, so only that row is rebound.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;

        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    /**
     * Rebinding makes onBindViewHolder check the follow-button rule again for this row after
     * follow() or unFollow().
     */
    public void follow(int selectedLikeIndex) {
        data.get(selectedLikeIndex).follow();
        notifyItemChanged(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        data.get(selectedLikeIndex).unFollow();
        notifyItemChanged(selectedLikeIndex);
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count.
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }

    public String getUserId(int selectedLikeIndex) {
        return data.get(selectedLikeIndex).getUser_id();
    }

    public String getUserType(int selectedLikeIndex) {
        return data.get(selectedLikeIndex).getType();
    }

    public interface Listener {
        void onAccountClick(String id, String type);

        void onLikeFollowClick(int selectedFollowIndex);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemKraftReactBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemKraftReactBinding.bind(itemView);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            binding.tvLikeName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onAccountClick(data.get(selectedIndex).getUser_id(), data.get(selectedIndex).getType());
            }

        }

        /**
         * The listener is called first, then the row is marked followed and rebound without
         * waiting for any result; the caller can undo it with unFollow by index.
         */
        public void onFollowClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onLikeFollowClick(selectedIndex);
                data.get(selectedIndex).follow();
                notifyItemChanged(selectedIndex);
            }
        }

    }

}
