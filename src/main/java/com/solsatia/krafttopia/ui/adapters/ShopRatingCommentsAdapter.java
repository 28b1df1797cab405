/*
 * Shows a shop rating's comments in a RecyclerView, binding each CommentBean's author name,
 * verified badge, avatar, text, relative time and reaction summary into item_rating_comment rows.
 * The ViewHolder turns row clicks into Listener calls, after first resolving the adapter position
 * and dropping clicks on rows that are no longer bound. A few shared fields hold reaction state:
 * which row shows the reactions panel and whether it is open, plus previousReact, the interactions
 * recorded by the latest react or un-react click, which reverseReact puts back. The caller appends
 * pages with addAllData and calls setFinishedLoading to hide the loading placeholder under the
 * last row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemRatingCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;

import java.util.ArrayList;
import java.util.List;

public class ShopRatingCommentsAdapter extends RecyclerView.Adapter<ShopRatingCommentsAdapter.ViewHolder> {


    private final Listener listener;
    private final List<CommentBean> data = new ArrayList<>();
    /**
     * While false, the last row shows a loading placeholder; see the last step of
     * onBindViewHolder.
     */
    private boolean isFinishedLoading;

    /**
     * Row whose reactions panel is open; it only matters while isReactsVisible is true.
     */
    private int selectedReactsRatingIndex;
    private boolean isReactsVisible;
    /**
     * One field shared by all rows, so reverseReact restores whatever the latest react or un-react
     * click recorded, whichever row that click came from.
     */
    private InteractionBean previousReact;

    public ShopRatingCommentsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).getInfoContainer().getInfo().isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvComment.setText(data.get(position).getReply_info().getComment());
        holder.binding.tvTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getReply_info().getData_time(), "MM/dd/yyyy, hh:mm aa"));
        holder.binding.ivImage.setClipToOutline(true);
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
        if (data.get(position).getReply_info().getInteractions() != null) {
            // isAddReact decides which of the two views carries the icon: when true the like
            // button shows the black like drawable and the count has no icon; otherwise the button
            // is blank and the count shows the current react icon, falling back to ic_like_black.
            holder.binding.btnLike.setImageResource(data.get(position).getReply_info().getInteractions().isAddReact() ? R.drawable.ic_like_black : 0);
            holder.binding.reactsCount.setIconResource(data.get(position).getReply_info().getInteractions().isAddReact() ? 0 : data.get(position).getReply_info().getInteractions().getReactIcon(R.drawable.ic_like_black));
            // Count text: 0 and 1 are written as the number plus the localized like string; above
            // that the likes label is used unless it is longer than 15 characters, e.g. a
            // 20-character label for 42 likes shows just "42".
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
        } else {
            holder.binding.btnLike.setImageResource(0);
        }
        // Only one row at a time can show the reactions panel: the one at
        // selectedReactsRatingIndex, and only while isReactsVisible is set.
        if (position == selectedReactsRatingIndex && isReactsVisible) {
            holder.binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.binding.cvReacts.getRoot().setVisibility(View.GONE);
        }
        // The placeholder shows only on the last row and only until setFinishedLoading(true); with
        // 5 rows, position 4 shows it while loading.
        holder.binding.itemCommentPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Updates the author's follow state on the bean and rebinds that row; selectedIndex must be a
     * valid position.
     */
    public void follow(int selectedIndex) {
        data.get(selectedIndex).getInfoContainer().follow();
        notifyItemChanged(selectedIndex);
    }

    public void unFollow(int selectedIndex) {
        data.get(selectedIndex).getInfoContainer().unFollow();
        notifyItemChanged(selectedIndex);
    }


    /**
     * Replaces the row's interactions with the given bean and rebinds it; does nothing on an empty
     * list, and otherwise selectedIndex must be in range.
     */
    public void changeReact(int selectedIndex, @NonNull InteractionBean likesBean) {
        if (!data.isEmpty()) {
            data.get(selectedIndex).getReply_info().setInteractions(likesBean);
            notifyItemChanged(selectedIndex);
        }
    }

    /**
     * Puts previousReact back on the row at selectedIndex, so it should be called for the same row
     * that the last react or un-react click came from.
     */
    public void reverseReact(int selectedIndex) {
        data.get(selectedIndex).getReply_info().setInteractions(previousReact);
        notifyItemChanged(selectedIndex);
    }

    public void addData(@NonNull CommentBean commentBean) {
        data.add(commentBean);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * The old last row is rebound as well as the new rows inserted, so its placeholder hides now
     * that it is no longer last. Example: with 5 rows and 3 new ones, position is 4, row 4 is
     * changed (count 1) and rows 5 to 7 are inserted; with an empty list position is 0 and the
     * changed range is empty.
     */
    public void addAllData(@NonNull List<CommentBean> data) {
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Only the last row's placeholder depends on this flag, so only that row is rebound.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void deleteComment(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }


    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }


    /**
     * Called only from onLikeLongClick when no panel is open, so no other row needs rebinding to
     * close its panel.
     */
    private void showReacts(int selectedIndex) {
        selectedReactsRatingIndex = selectedIndex;
        isReactsVisible = true;
        notifyItemChanged(selectedIndex);
    }

    /**
     * Rebinds only the row that had the panel open; does nothing if no panel is open.
     */
    public void hideReacts() {
        if (isReactsVisible) {
            isReactsVisible = false;
            notifyItemChanged(selectedReactsRatingIndex);
        }
    }

    public String getCommentOwnerId(int selectedIndex) {
        return data.get(selectedIndex).getInfoContainer().getId();
    }

    public String getCommentId(int selectedIndex) {
        return data.get(selectedIndex).getReply_info().getId();
    }

    public String getCommentOwnerType(int selectedIndex) {
        return data.get(selectedIndex).getType();
    }


    /**
     * Callbacks for the host; every index passed is the binding adapter position at click time.
     */
    public interface Listener {
        void onCommentLikeClick(int index);

        void onCommentSupportClick(int index);

        void onCommentLoveClick(int index);

        void onCommentWowClick(int index);

        void onCommentUnReactClick(int index);

        void onCommentLongClick(int index);

        void onAccountClick(@NonNull String id, @NonNull String type);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemRatingCommentBinding binding;

        /**
         * Wires every click target once per holder; the handlers look up the current position when
         * clicked instead of keeping one from bind time.
         */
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
         * Each react handler runs in the same order: close the panel, notify the listener, then
         * record previousReact through performReact.
         */
        public void onLikeReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLikeClick(position);
                performReact("like", R.string.i_liked);
            }
        }

        public void onSupportReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentSupportClick(position);
                performReact("support", R.string.support);
            }
        }

        public void onLoveReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLoveClick(position);
                performReact("i_loved", R.string.love);
            }
        }

        public void onWowReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentWowClick(position);
                performReact("wow", R.string.woow);
            }
        }

        /**
         * Stores the row's current interactions in previousReact for reverseReact.
         */
        private void performReact(String reactType, int reactTitleId) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                previousReact = data.get(position).getReply_info().getInteractions();
            }
        }

        /**
         * Toggles the panel: if any row has it open it is closed, otherwise it opens on this row.
         * Returning true marks the long press as handled.
         */
        private boolean onLikeLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (isReactsVisible) {
                    hideReacts();
                } else {
                    showReacts(position);
                }
            }
            return true;
        }


        private boolean onItemLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onCommentLongClick(position);
            }
            return true;
        }

        /**
         * A tap routes by isAddReact: true sends a like react, false removes the current react.
         */
        private void onLikeClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (data.get(position).getReply_info().getInteractions().isAddReact()) {
                    onLikeReactClick(view);
                } else {
                    onUnReactClick();
                }
            }
        }

        /**
         * Updates the row locally: it records previousReact, sets the icon key to is_liking with
         * the localized liked title, decreases the count, rewrites the label from the new count,
         * then rebinds. reverseReact can later put the recorded interactions back.
         */
        public void onUnReactClick() {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentUnReactClick(position);
                // Built through toBuilder() before the edits below, which are made on the row's
                // own interactions object.
                previousReact = data.get(position).getReply_info().getInteractions().toBuilder().build();
                data.get(position).getReply_info().getInteractions().setLikes_icon("is_liking");
                data.get(position).getReply_info().getInteractions().setLikes_title(itemView.getContext().getString(R.string.i_liked));
                data.get(position).getReply_info().getInteractions().decreaseReacts();
                data.get(position).getReply_info().getInteractions().setLikes_label(String.valueOf(data.get(position).getReply_info().getInteractions().getLikes()));
                notifyItemChanged(position);
            }
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Passes the author's id and the comment's type, the same values that
                // getCommentOwnerId and getCommentOwnerType return.
                listener.onAccountClick(getCommentOwnerId(position), data.get(position).getType());
            }
        }
    }
}
