/*
 * Binds a paged list of comments on a kraft: author name with a verified badge, avatar, comment
 * text, relative time and the current user's reaction button, plus a loading placeholder under the
 * last row until setFinishedLoading(true). Pages arrive through addAllData, single comments
 * through addData or addFirst, and rows leave through deleteComment or clear. A long press on the
 * like button toggles one shared reaction panel, tracked by selectedReactsKraftIndex and
 * isReactsVisible, so at most one row shows it. Reaction taps go to the Listener by position, and
 * previousReact keeps a row's react from before the last change so reverseReact can put it back.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemKraftCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;

import java.util.ArrayList;
import java.util.List;

public class KraftCommentsAdapter extends RecyclerView.Adapter<KraftCommentsAdapter.ViewHolder> {

    //Listeners
    private final Listener listener;

    //Data
    private final List<CommentBean> data = new ArrayList<>();

    /**
     * While false, the last row shows the loading placeholder; setFinishedLoading changes it and
     * rebinds that row.
     */
    private boolean isFinishedLoading;
    /**
     * React saved by performReact or onUnReactClick before a change; reverseReact writes it back
     * into a comment.
     */
    private InteractionBean previousReact;
    /**
     * Position of the row whose reaction panel was last opened; it only counts while
     * isReactsVisible is true.
     */
    private int selectedReactsKraftIndex;
    private boolean isReactsVisible;

    public KraftCommentsAdapter(Listener listener) {
        super();
        this.listener = listener;
    }

    @NonNull
    @Override
    public KraftCommentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KraftCommentsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kraft_comment, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull KraftCommentsAdapter.ViewHolder holder, int position) {

        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());
        // Passing 0 as the end drawable clears the badge, so a recycled row from a verified author
        // does not keep it for an unverified one.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                data.get(position).getInfoContainer().getInfo().isVerified() ?
                        R.drawable.ic_verified : 0, 0);
        holder.binding.tvComment.setText(data.get(position).getComment_info().getComment());
        // The 'T' separator in the server time is replaced with a space so the value matches the
        // "yyyy-MM-dd HH:mm" pattern passed to DateUtil.
        holder.binding.tvTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getComment_info().getTime().replace("T", " "), "yyyy-MM-dd HH:mm"));
        holder.binding.ivImage.setClipToOutline(true);
        // The fallback drawable is chosen per comment from isMale() and passed to the loader
        // together with the image.
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(),
                data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                holder.binding.ivImage);
        // A zero resource removes the icon, so rows where isAddReact() is false show only the
        // title.
        holder.binding.btnLike.setIconResource(data.get(position).getComment_info().getUser_react().isAddReact() ? R.drawable.ic_like_black : 0);
        holder.binding.btnLike.setTextColor(
                holder.itemView.getContext().getResources().getColor(data.get(position).getComment_info().getUser_react().getReactTextColor()));
        holder.binding.btnLike.setText(data.get(position).getComment_info().getUser_react().getLikes_title());
        holder.binding.btnLike.setTextColor(data.get(position).getComment_info().getUser_react().getReactColor("#000000"));

        // Both the index and the flag must match; every other position gets GONE, so a recycled
        // holder never carries the panel onto a second row.
        if (position == selectedReactsKraftIndex && isReactsVisible) {
            holder.binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.binding.cvReacts.getRoot().setVisibility(View.GONE);
        }

        // Example: with 10 comments and loading not finished, only position 9 shows the
        // placeholder.
        holder.binding.itemCommentPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * follow and unFollow change the author state of one comment and rebind only that row; the
     * index must lie inside data.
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
     * The parameter shadows the data field, hence this.data. An empty list is skipped so an index
     * left over from before clear cannot throw; a non-empty list still needs selectedIndex in
     * range.
     */
    public void changeReact(int selectedIndex, InteractionBean data) {
        if (!this.data.isEmpty()) {
            this.data.get(selectedIndex).getComment_info().setUser_react(data);
            notifyItemChanged(selectedIndex);
        }
    }

    /**
     * Writes previousReact, which stays null until a react or un-react tap has happened, into
     * whichever index is passed.
     */
    public void reverseReact(int selectedCommentIndex) {
        data.get(selectedCommentIndex).getComment_info().setUser_react(previousReact);
        notifyItemChanged(selectedCommentIndex);
    }

    public void addData(CommentBean data) {
        this.data.add(data);
        notifyItemInserted(this.data.size() - 1);
    }

    /**
     * The row that was last before the append is rebound so its placeholder hides, then the new
     * rows are inserted. Example: 5 existing and 3 new give start 4, a change of (4, 1) and an
     * insert of (5, 3); with an empty list start is 0 and the change count is 0.
     */
    public void addAllData(List<CommentBean> data) {
        int start = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(start, oldSize - start);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Only the last row reads this flag, so only that row is rebound; an empty list needs no
     * notice.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;

        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    /**
     * Every later position shifts down by one, so any index the caller holds for rows after this
     * one is off by one afterwards.
     */
    public void deleteComment(int selectedCommentIndex) {
        data.remove(selectedCommentIndex);
        notifyItemRemoved(selectedCommentIndex);
    }

    /**
     * count is read before clearing because the removal notice needs the old size.
     */
    public void clear() {
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Only the index and the flag change here, and no other row is rebound; onLikeLongClick calls
     * this only when no panel is visible.
     */
    private void showReacts(int selectedCommentIndex) {
        selectedReactsKraftIndex = selectedCommentIndex;
        isReactsVisible = true;
        notifyItemChanged(selectedCommentIndex);
    }

    /**
     * Guarded so a call with no open panel causes no rebind.
     */
    public void hideReacts() {
        if (isReactsVisible) {
            isReactsVisible = false;
            notifyItemChanged(selectedReactsKraftIndex);
        }
    }

    public String getCommentOwnerId(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getInfoContainer().getId();
    }

    public String getCommentId(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getComment_info().getId();
    }

    public String getCommentOwnerType(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getType();
    }

    /**
     * Inserting at 0 shifts every position, so the whole list is rebound with
     * notifyDataSetChanged.
     */
    public void addFirst(CommentBean comment) {
        data.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Each callback that takes selectedCommentIndex receives the adapter position at tap time, the
     * same index the index-based methods of this adapter take.
     */
    public interface Listener {
        void onCommentLikeClick(int selectedCommentIndex);

        void onCommentWowClick(int selectedCommentIndex);

        void onCommentLoveClick(int selectedCommentIndex);

        void onCommentSupportClick(int selectedCommentIndex);

        void onCommentUnReactClick(int selectedCommentIndex);

        void onAccountClick(String userId, String userType);

        void onCommentLongClick(int selectedCommentIndex);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemKraftCommentBinding binding;

        /**
         * Listeners are attached once per holder here, not in onBindViewHolder; each handler looks
         * up its row at tap time through getBindingAdapterPosition.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemKraftCommentBinding.bind(itemView);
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
         * The panel closes before the listener runs, and performReact runs after it, so
         * previousReact records whatever react the row holds once the listener returns.
         */
        public void onLikeReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLikeClick(selectedIndex);
                performReact("like", R.string.i_liked);
            }
        }

        public void onSupportReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentSupportClick(selectedIndex);
                performReact("support", R.string.support);
            }
        }

        public void onLoveReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentLoveClick(selectedIndex);
                performReact("i_loved", R.string.love);
            }
        }

        public void onWowReactClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentWowClick(selectedIndex);
                performReact("wow", R.string.woow);
            }
        }

        /**
         * Records the row's current react in previousReact as long as the row still has a
         * position.
         */
        private void performReact(String react, int reactTitle) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                previousReact = data.get(selectedIndex).getComment_info().getUser_react();
            }

        }

        /**
         * Returns true to consume the long press. If a panel is open on any row this closes it;
         * otherwise it opens the panel on this row.
         */
        private boolean onLikeLongClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                if (isReactsVisible) {
                    hideReacts();
                } else {
                    showReacts(selectedIndex);
                }
            }

            return true;
        }

        private boolean onItemLongClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onCommentLongClick(selectedIndex);
            }

            return true;
        }

        /**
         * Closes any open panel, then routes by the row's react: when isAddReact() is true the tap
         * takes the like path, otherwise the un-react path.
         */
        private void onLikeClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                if (data.get(selectedIndex).getComment_info().getUser_react().isAddReact())
                    onLikeReactClick(view);
                else
                    onUnReactClick();

            }
        }

        /**
         * The listener is told first, then the row is changed in place and rebound.
         */
        public void onUnReactClick() {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                hideReacts();
                listener.onCommentUnReactClick(selectedIndex);
                // previousReact is built before the setters below run, so reverseReact gets the
                // values from before the un-react.
                previousReact = data.get(selectedIndex).getComment_info().getUser_react().toBuilder().build();
                data.get(selectedIndex).getComment_info().getUser_react().setLikes_icon("is_liking");
                data.get(selectedIndex).getComment_info().getUser_react().setLikes_title(itemView.getContext().getString(R.string.i_liked));
                data.get(selectedIndex).getComment_info().getUser_react().decreaseReacts();
                // The label is set from getLikes() after decreaseReacts, so it shows the count as
                // it stands after that call.
                data.get(selectedIndex).getComment_info().getUser_react().setLikes_label(String.valueOf(data.get(selectedIndex).getComment_info().getUser_react().getLikes()));
                notifyItemChanged(selectedIndex);
            }

        }

        /**
         * Opens the author's account with the same id that getCommentOwnerId returns and the
         * comment's type.
         */
        private void onItemClick(View view) {
            int selectedIndex = getBindingAdapterPosition();

            if (selectedIndex != RecyclerView.NO_POSITION) {
                listener.onAccountClick(getCommentOwnerId(selectedIndex), data.get(selectedIndex).getType());
            }
        }

    }

}
