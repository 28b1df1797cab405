/*
 * Keeps a paged list of rating comments, each row showing the author, text, age, reaction count
 * and an optional reaction picker. Paging goes through addAllData and setFinishedLoading, and the
 * finished flag controls a loading placeholder on the last row. Taps are passed to the Listener by
 * row position, and unreact is also applied to the row at once. previousReact keeps the
 * interactions from before the latest react or unreact so reverseReact can put them back. Only one
 * row at a time can show the picker, tracked by selectedReactsRatingIndex and isReactsVisible.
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
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemRatingCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductRatingCommentsAdapter extends RecyclerView.Adapter<ProductRatingCommentsAdapter.ViewHolder> {

    private final List<CommentBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * While false, the last row shows the loading placeholder.
     */
    private boolean isFinishedLoading;
    private InteractionBean previousReact;
    /**
     * Taken from the first parent seen in onCreateViewHolder and used for the login message; it
     * stays null until a row has been created.
     */
    protected Context context;
    /**
     * Row whose picker is shown while isReactsVisible is true; the value is kept after hiding so
     * hideReacts can rebind that row.
     */
    private int selectedReactsRatingIndex;
    private boolean isReactsVisible;


    public ProductRatingCommentsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());
        // The verified icon sits at the end of the name; resource 0 leaves the slot empty.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).getInfoContainer().getInfo().isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvComment.setText(data.get(position).getReply_info().getComment());
        holder.binding.tvTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getReply_info().getData_time(), "MM/dd/yyyy, hh:mm aa"));
        holder.binding.ivImage.setClipToOutline(true);
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
        // The icon is cleared when isAddReact is true; otherwise it comes from getReactIcon, with
        // ic_like_black passed in.
        holder.binding.reactsCount.setIconResource(data.get(position).getReply_info().getInteractions().isAddReact() ? 0 : data.get(position).getReply_info().getInteractions().getReactIcon(R.drawable.ic_like_black));
        // Counts of 0 and 1 are built from the number and the like string. Above that, the stored
        // label is shown unless it is longer than 15 characters, in which case the raw count is
        // used, so 250 likes with label "250" shows "250".
        if (data.get(position).getReply_info().getInteractions().getLikes() == 0) {
            holder.binding.reactsCount.setText(String.format("0 %s", holder.itemView.getContext().getString(R.string.like)));

        } else if (data.get(position).getReply_info().getInteractions().getLikes() == 1) {
            holder.binding.reactsCount.setText(String.format("1 %s", holder.itemView.getContext().getString(R.string.like)));

        } else {
            if (data.get(position).getReply_info().getInteractions().getLikes_label().length() > 15) {
                holder.binding.reactsCount.setText(String.valueOf(data.get(position).getReply_info().getInteractions().getLikes()));
            } else {
                holder.binding.reactsCount.setText(data.get(position).getReply_info().getInteractions().getLikes_label());
            }
        }
        // Every row other than the picker row is reset to GONE, which matters because holders are
        // reused.
        if (position == selectedReactsRatingIndex && isReactsVisible) {
            holder.binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.binding.cvReacts.getRoot().setVisibility(View.GONE);

        }
        // The placeholder shows only on the last row and only while loading is not finished; with
        // 5 items, row 4 shows it and rows 0 to 3 do not.
        holder.binding.itemCommentPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Updates the author's follow state locally and rebinds the row; the index must be in range.
     */
    public void follow(int selectedCommentIndex) {
        data.get(selectedCommentIndex).getInfoContainer().follow();
        notifyItemChanged(selectedCommentIndex);
    }

    public void unFollow(int selectedCommentIndex) {
        data.get(selectedCommentIndex).getInfoContainer().unFollow();
        notifyItemChanged(selectedCommentIndex);
    }

    /**
     * Replaces the row's interactions and rebinds it; an empty list makes this a no-op, but an
     * out-of-range index on a non-empty list still throws.
     */
    public void changeReact(int selectedIndex, InteractionBean data) {
        if (!this.data.isEmpty()) {
            this.data.get(selectedIndex).getReply_info().setInteractions(data);
            notifyItemChanged(selectedIndex);
        }
    }

    /**
     * Writes back the interactions saved by the last react or unreact and rebinds the row.
     */
    public void reverseReact(int selectedCommentIndex) {
        data.get(selectedCommentIndex).getReply_info().setInteractions(previousReact);
        notifyItemChanged(selectedCommentIndex);
    }


    public void addData(CommentBean commentsBean) {
        data.add(commentsBean);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Rebinds the old last row so its placeholder can be hidden, then inserts the new rows after
     * it. With 10 rows and 5 added, index is 9 and oldSize is 10, so row 9 is changed and rows 10
     * to 14 are inserted. On an empty list, index and the changed count are both 0.
     */
    public void addAllData(List<CommentBean> commentsBeans) {
        int index = data.isEmpty() ? 0 : data.size() - 1;
        int oldSize = data.size();
        data.addAll(commentsBeans);
        notifyItemRangeChanged(index, oldSize - index);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    /**
     * Only the last row reads this flag, so only that row is rebound.
     */
    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    /**
     * Later rows shift down by one position; the index must be in range.
     */
    public void deleteComment(int selectedCommentIndex) {
        data.remove(selectedCommentIndex);
        notifyItemRemoved(selectedCommentIndex);
    }

    /**
     * The size is read before clearing because the removal notice needs the old count.
     */
    public void clear() {
        final int previousDataSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, previousDataSize);
    }

    /**
     * Does not rebind any row that showed the picker before; the long-press handler hides an open
     * picker instead of moving it, so only the new row needs rebinding.
     */
    private void showReacts(int selectedCommentIndex) {
        selectedReactsRatingIndex = selectedCommentIndex;
        isReactsVisible = true;
        notifyItemChanged(selectedCommentIndex);
    }

    /**
     * Rebinds the picker row only when the picker was visible, so repeated calls do nothing.
     */
    public void hideReacts() {
        if (isReactsVisible) {
            isReactsVisible = false;
            notifyItemChanged(selectedReactsRatingIndex);

        }
    }

    /**
     * Row lookups for the host; each throws if the index is out of range.
     */
    public String getCommentOwnerId(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getInfoContainer().getId();
    }

    public String getCommentId(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getReply_info().getId();
    }

    public String getCommentOwnerType(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getType();
    }

    /**
     * Click handlers are wired once here. Each reads getBindingAdapterPosition when the click
     * happens and ignores NO_POSITION, which a row can report while it is being removed or before
     * it is laid out.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemRatingCommentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRatingCommentBinding.bind(itemView);
            binding.tvName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);
            binding.btnLike.setOnClickListener(this::onLikeClick);
            binding.btnLike.setOnLongClickListener(this::onLikeLongClick);
            binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
            binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
            binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
            binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);

            itemView.setOnLongClickListener(this::onItemLongClick);
        }

        /**
         * Closes the picker, reports a like to the listener, then saves the row's interactions in
         * previousReact.
         */
        public void onLikeReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLikeClick(selectedIndex);
                performReact("like", R.string.i_liked);

            }
        }

        /**
         * Same order as the like handler, reporting support.
         */
        public void onSupportReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentSupportClick(selectedIndex);
                performReact("support", R.string.support);

            }
        }

        /**
         * Same order as the like handler, reporting love.
         */
        public void onLoveReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLoveClick(selectedIndex);
                performReact("i_loved", R.string.love);

            }
        }

        /**
         * Same order as the like handler, reporting wow.
         */
        public void onWowReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentWowClick(selectedIndex);
                performReact("wow", R.string.woow);

            }
        }

        /**
         * Saves the row's current interactions in previousReact so reverseReact can restore them.
         */
        private void performReact(String reactType, int reactTitle) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                previousReact = data.get(selectedIndex).getReply_info().getInteractions();
            }


        }

        /**
         * For a signed-in user a long press opens the picker, or closes it if one is open; guests
         * get the login message. It returns true in every case, so the press counts as handled.
         */
        private boolean onLikeLongClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                if (!PreferencesHelper.isLoggedIn()) {
                    MainActivity.getInstance().showMessage(context.getString(R.string.you_need_to_login));
                    return true;
                }
                if (isReactsVisible) {
                    hideReacts();
                } else {
                    showReacts(selectedIndex);

                }
            }
            return true;
        }


        /**
         * Forwards a long press on the row to the listener and marks it handled.
         */
        private boolean onItemLongClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onCommentLongClick(selectedIndex);
            }
            return true;

        }

        /**
         * A tap first closes any open picker and then shows guests the login message. For a
         * signed-in user, isAddReact true sends a like, and false removes the current react.
         */
        private void onLikeClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                if (!PreferencesHelper.isLoggedIn()) {
                    MainActivity.getInstance().showMessage(context.getString(R.string.you_need_to_login));
                    return;
                }
                if (data.get(selectedIndex).getReply_info().getInteractions().isAddReact()) {
                    onLikeReactClick(view);
                } else {
                    onUnReactClick();

                }
            }
        }

        /**
         * The listener is told first and previousReact is saved before any field changes. The row
         * is then changed locally: icon and title reset to the like state, decreaseReacts applied
         * and the label set from getLikes, so if 7 likes remain the label becomes "7".
         */
        public void onUnReactClick() {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentUnReactClick(selectedIndex);
                previousReact = data.get(selectedIndex).getReply_info().getInteractions().toBuilder().build();
                data.get(selectedIndex).getReply_info().getInteractions().setLikes_icon("is_liking");
                data.get(selectedIndex).getReply_info().getInteractions().setLikes_title(itemView.getContext().getString(R.string.i_liked));
                data.get(selectedIndex).getReply_info().getInteractions().decreaseReacts();
                data.get(selectedIndex).getReply_info().getInteractions().setLikes_label(String.valueOf(data.get(selectedIndex).getReply_info().getInteractions().getLikes()));
                notifyItemChanged(selectedIndex);
            }

        }

        /**
         * Opens the author's account with the owner id and the row's type.
         */
        private void onItemClick(View view) {
            int selectedIndex = getBindingAdapterPosition();
            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onAccountClick(getCommentOwnerId(selectedIndex), data.get(selectedIndex).getType());
            }
        }


    }

    /**
     * Host callbacks keyed by row index. After a like, support, love or wow the row itself is left
     * as it was, so any visible change comes through changeReact.
     */
    public interface Listener {
        void onAccountClick(String userId, String userType);

        void onCommentLongClick(int selectedCommentIndex);


        void onCommentLikeClick(int selectedLikeIndex);

        void onCommentSupportClick(int selectedLikeIndex);

        void onCommentLoveClick(int selectedLikeIndex);

        void onCommentWowClick(int selectedLikeIndex);

        void onCommentUnReactClick(int selectedCommentIndex);
    }
}
