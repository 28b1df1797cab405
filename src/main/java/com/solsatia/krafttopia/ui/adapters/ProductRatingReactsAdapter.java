/*
 * Lists the people who reacted to a rating, each row with a name, avatar, react icon and follow
 * button. Rows arrive in pages through addData, and setFinishedLoading hides the placeholder on
 * the last row once paging ends. A tap on the name or avatar opens that account through the
 * Listener. A follow tap reports the index and marks the row followed at once. getReactsNumber
 * counts the loaded rows that have a given react type.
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
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemRatingReactBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductRatingReactsAdapter extends RecyclerView.Adapter<ProductRatingReactsAdapter.ViewHolder> {

    private final List<ReactBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * While false, the last row shows the loading placeholder.
     */
    private boolean isFinishedLoading;
    /**
     * Set from the first parent in onCreateViewHolder and used for the login message.
     */
    protected Context context;


    public ProductRatingReactsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_react, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvLikeName.setText(data.get(position).getInfoContainer().getInfo().getName());
        holder.binding.ivImage.setClipToOutline(true);

        // The follow button is hidden on the signed-in owner's own row and on profiles already
        // followed. INVISIBLE keeps its space, so the row layout does not shift.
        if (PreferencesHelper.getOwnerId().equals(data.get(position).getInfoContainer().getInfo().getId()) || data.get(position).getInfoContainer().isFollowingThisProfile()) {
            holder.binding.ivFollow.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.ivFollow.setVisibility(View.VISIBLE);
        }
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getProfile().getImage().getInfo().getUrl(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
        holder.binding.ivReact.setImageResource(data.get(position).getReact().getReactIcon(0));
        // Visible only on the last row while loading is not finished.
        holder.binding.itemReactPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Counts only loaded rows whose react matches the key; "love" maps to isI_loved, and any other
     * key leaves the count at 0. With rows of like, wow and like, "like" gives 2.
     */
    public int getReactsNumber(String ratingReact) {
        int reactsNumber = 0;
        for (ReactBean instance : data) {
            switch (ratingReact) {
                case "wow":
                    reactsNumber = instance.getReact().isWow() ? reactsNumber + 1 : reactsNumber;
                    break;
                case "like":
                    reactsNumber = instance.getReact().isLike() ? reactsNumber + 1 : reactsNumber;
                    break;
                case "love":
                    reactsNumber = instance.getReact().isI_loved() ? reactsNumber + 1 : reactsNumber;
                    break;
                case "support":
                    reactsNumber = instance.getReact().isSupport() ? reactsNumber + 1 : reactsNumber;
                    break;
            }
        }
        return reactsNumber;
    }

    /**
     * Rebinds the old last row so its placeholder hides, then inserts the page; with 4 rows and 3
     * added, row 3 is changed and rows 4 to 6 are inserted.
     */
    public void addData(List<ReactBean> reactBean) {
        int index = data.isEmpty() ? 0 : data.size() - 1;
        int oldSize = data.size();
        data.addAll(reactBean);
        notifyItemRangeChanged(index, oldSize - index);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    /**
     * Both follow and unFollow change the row and rebind it, so the follow button's visibility is
     * recomputed.
     */
    public void follow(int selectedLikeIndex) {
        data.get(selectedLikeIndex).getInfoContainer().follow();
        notifyItemChanged(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        data.get(selectedLikeIndex).getInfoContainer().getFollow_object().setYou_are_following(false);
        notifyItemChanged(selectedLikeIndex);
    }

    public void clear() {
        final int previousDataSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, previousDataSize);
    }

    public String getUserId(int selectedLikeIndex) {
        return data.get(selectedLikeIndex).getInfoContainer().getInfo().getId();
    }

    /**
     * Shop rows are typed "shops" and all others "users", the same rule onItemClick uses.
     */
    public String getUserType(int selectedLikeIndex) {
        return data.get(selectedLikeIndex).isShop() ? "shops" : "users";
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
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onAccountClick(data.get(selectedIndex).getInfoContainer().getInfo().getId(), data.get(selectedIndex).isShop() ? "shops" : "users");
            }
        }


        /**
         * Guests get the login message. For a signed-in user the listener is told first, then the
         * row is marked followed and rebound, which hides the button.
         */
        public void onFollowClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                if (!PreferencesHelper.isLoggedIn()) {
                    MainActivity.getInstance().showMessage(context.getString(R.string.you_need_to_login));
                    return;
                }

                listener.onLikeFollowClick(selectedIndex);
                data.get(selectedIndex).getInfoContainer().follow();
                notifyItemChanged(selectedIndex);
            }
        }
    }

    /**
     * Host callbacks: opening an account by id and type, and following by row index.
     */
    public interface Listener {
        void onAccountClick(String userId, String userType);

        void onLikeFollowClick(int selectedLikeIndex);

    }
}
