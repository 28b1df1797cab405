/*
 * Shows a post's comments with author, text, relative time, a like button, a react count and an
 * inline react picker, plus a loading placeholder under the last row. Clicks become Listener calls
 * with the row index, and the react handlers also change local state. One row index and one flag
 * track the picker that a long press on the like button opens, so at most one row shows it. Before
 * a react change, the row's current react is saved in previousReact for reverseReact to restore.
 * Pages arrive through addAllData, and setFinishedLoading(true) removes the placeholder.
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
import com.solsatia.krafttopia.databinding.ItemPostCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;

import java.util.ArrayList;
import java.util.List;

public class PostCommentsAdapter extends RecyclerView.Adapter<PostCommentsAdapter.ViewHolder> {

    private final List<CommentBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * The last react state saved by performReact or onUnReactClick, read only by reverseReact; it
     * is shared by all rows, so only the most recent change can be undone.
     */
    private InteractionBean previousReact;
    private boolean isReactsVisible;
    /**
     * The row whose react picker is open; it is meaningful only while isReactsVisible is true.
     */
    private int selectedReactsPostIndex;
    /**
     * False while more pages may load, which keeps the placeholder on the last row.
     */
    private boolean isFinishedLoading;

    public PostCommentsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());
        // A zero resource clears the end drawable, so a recycled view does not keep the verified
        // badge of an earlier author.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                data.get(position).getInfoContainer().getInfo().isVerified() ? R.drawable.ic_verified : 0, 0);
        holder.binding.tvComment.setText(data.get(position).getComment_info().getComment());
        // The time arrives with a "T" between date and time. It is replaced by a space to match
        // the "yyyy-MM-dd HH:mm" pattern passed to DateUtil.
        holder.binding.tvTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getComment_info().getTime().replace("T", " "), "yyyy-MM-dd HH:mm"));
        holder.binding.ivImage.setClipToOutline(true);
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(),
                data.get(position).getInfoContainer().isMale()
                        ? R.drawable.ic_male_user_holder
                        : R.drawable.ic_female_user_holder, holder.binding.ivImage);

        // Init react if user react yes to the post
        holder.binding.btnLike.setIconResource(data.get(position).getComment_info().getUser_react().isAddReact()
                ? R.drawable.ic_like_black : 0);
        holder.binding.btnLike.setTextColor(holder.itemView.getContext().getResources()
                .getColor(data.get(position).getComment_info().getUser_react().getReactTextColor()));
        holder.binding.btnLike.setText(data.get(position).getComment_info().getUser_react().getLikes_title());
        holder.binding.btnLike.setTextColor(data.get(position).getComment_info().getUser_react().getReactColor("#000000"));

        // When isAddReact is true the like button carries the like icon and the count has none;
        // otherwise the count shows the row's react icon, with ic_like_black passed to
        // getReactIcon as the fallback.
        holder.binding.reactsCount.setIconResource(data.get(position).getComment_info().getUser_react().isAddReact() ? 0 :
                data.get(position).getComment_info().getUser_react().getReactIcon(R.drawable.ic_like_black));


        // Zero likes asks the user to be first, one gives "1 " followed by the like string, a
        // label longer than 15 characters is replaced by the bare number, and anything else shows
        // the label as sent. For example, a 20-character label for 340 likes shows "340".
        if (data.get(position).getComment_info().getUser_react().getLikes() == 0)
            holder.binding.reactsCount.setText(holder.itemView.getContext().getString(R.string.be_the_first_to_like));
        else if (data.get(position).getComment_info().getUser_react().getLikes() == 1)
            holder.binding.reactsCount.setText(String.format("1 %s", holder.itemView.getContext().getString(R.string.like)));
        else if (data.get(position).getComment_info().getUser_react().getLikes_label().length() > 15)
            holder.binding.reactsCount.setText(String.valueOf(data.get(position).getComment_info().getUser_react().getLikes()));
        else
            holder.binding.reactsCount.setText(data.get(position).getComment_info().getUser_react().getLikes_label());

        // Both branches set visibility, so a recycled holder never keeps a picker that was opened
        // on another row.
        if (position == selectedReactsPostIndex && isReactsVisible)
            holder.binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
        else
            holder.binding.cvReacts.getRoot().setVisibility(View.GONE);

        // The placeholder appears only on the last row and only until loading finishes; with 10
        // rows and isFinishedLoading false, only row 9 shows it.
        holder.binding.itemCommentPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Updates the author's follow state in place and rebinds just that row; the index must be
     * valid or get throws.
     */
    public void follow(int selectedPostIndex) {
        data.get(selectedPostIndex).getInfoContainer().follow();

        notifyItemChanged(selectedPostIndex);
    }

    public void unFollow(int selectedPostIndex) {
        data.get(selectedPostIndex).getInfoContainer().unFollow();

        notifyItemChanged(selectedPostIndex);
    }

    public void changeReact(int selectedPostIndex, InteractionBean interaction) {

        // An empty list, for example after clear, makes the call a no-op; a non-empty list with an
        // out-of-range index still throws.
        if (!data.isEmpty()) {
            data.get(selectedPostIndex).getComment_info().setUser_react(interaction);
            notifyItemChanged(selectedPostIndex);
        }
    }

    public void reverseReact(int selectedPostIndex) {
        // Restores the object held in previousReact, which is shared by all rows, so this must
        // target the row whose react was saved last.
        data.get(selectedPostIndex).getComment_info().setUser_react(previousReact);

        notifyItemChanged(selectedPostIndex);
    }

    public void setFinishedLoading(boolean isFinishedLoading) {

        this.isFinishedLoading = isFinishedLoading;

        // Only the last row can show the placeholder, so only that row needs rebinding.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void deleteComment(int selectedPostIndex) {
        // Rows after the removed one move up one position, and notifyItemRemoved lets the list
        // shift them without a full rebind.
        data.remove(selectedPostIndex);

        notifyItemRemoved(selectedPostIndex);
    }

    public void clear() {
        // The size is taken before clearing because notifyItemRangeRemoved needs the count of rows
        // that existed.
        int i = data.size();
        data.clear();

        notifyItemRangeRemoved(0, i);
    }

    private void showReacts(int selectedPostIndex) {

        // This is reached only from onLikeLongClick when no picker is open, so no earlier row
        // needs rebinding here.
        selectedReactsPostIndex = selectedPostIndex;

        isReactsVisible = true;

        notifyItemChanged(selectedPostIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void hideReacts() {

        // Skips the rebind when nothing is open, so click handlers can call it unconditionally.
        if (isReactsVisible) {
            isReactsVisible = false;

            notifyItemChanged(selectedReactsPostIndex);
        }
    }

    public String getCommentOwnerId(int selectedPostIndex) {
        return data.get(selectedPostIndex).getInfoContainer().getId();
    }

    public String getCommentId(int selectedPostIndex) {
        return data.get(selectedPostIndex).getComment_info().getId();
    }

    public String getCommentOwnerType(int selectedPostIndex) {
        return data.get(selectedPostIndex).getType();
    }

    public void addData(CommentBean comments) {
        data.add(comments);

        notifyItemInserted(data.size() - 1);
    }

    public void addAllData(List<CommentBean> comments) {

        // Rebinds the old last row so its placeholder gets hidden, then inserts the new rows.
        // Example: 10 rows plus 5 new rebinds row 9 and inserts rows 10 to 14.
        int position = data.isEmpty() ? 0 : data.size() - 1;
        int oldSize = data.size();

        data.addAll(comments);

        // The changed range holds one row when the list had rows and zero when it was empty, so an
        // empty list only gets the insert.
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addFirst(CommentBean comment) {

        // Inserting at index 0 moves every existing row down one, so all rows are rebound.
        data.add(0, comment);

        notifyDataSetChanged();
    }

    public interface Listener {
        void onAccountClick(String ownerId, String ownerType);

        void onCommentLikeClick(int selectedPostIndex);

        void onCommentSupportClick(int selectedPostIndex);

        void onCommentLoveClick(int selectedPostIndex);

        void onCommentWowClick(int selectedPostIndex);

        void onCommentLongClick(int selectedPostIndex);

        void onCommentUnReactClick(int selectedPostIndex);
    }

    /**
     * An inner class, so the handlers can read the adapter's list, listener and picker state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPostCommentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemPostCommentBinding.bind(itemView);

            // Listeners are attached once per holder; each handler finds its row from the binding
            // position at click time because the holder is reused.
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

        public void onLikeReactClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {

                hideReacts();

                listener.onCommentLikeClick(selectedCommentIndex);

                // performReact runs after the listener returns, so it saves whatever react object
                // the row holds at that moment.
                performReact("like", R.string.i_liked);

            }
        }

        public void onSupportReactClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {

                hideReacts();

                listener.onCommentSupportClick(selectedCommentIndex);

                performReact("support", R.string.support);

            }
        }

        public void onLoveReactClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {

                hideReacts();

                listener.onCommentLoveClick(selectedCommentIndex);

                performReact("i_loved", R.string.love);
            }
        }

        public void onWowReactClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {
                hideReacts();

                listener.onCommentWowClick(selectedCommentIndex);

                performReact("wow", R.string.woow);

            }
        }

        /**
         * Stores a reference rather than a copy; that is enough when a later change replaces the
         * row's react through changeReact instead of editing it in place.
         */
        private void performReact(String likeIcon, int likeTitle) {
            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION)
                previousReact = data.get(selectedPostIndex).getComment_info().getUser_react();
        }

        private boolean onLikeLongClick(View view) {

            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION) {

                // A long press toggles: if a picker is open on any row it closes, otherwise one
                // opens on this row, so a press on a second row first closes the picker already
                // open.
                if (isReactsVisible)
                    hideReacts();
                else
                    showReacts(selectedPostIndex);
            }
            return true;
        }

        private boolean onItemLongClick(View view) {
            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION)
                listener.onCommentLongClick(selectedPostIndex);
            return true;
        }

        private void onLikeClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {

                hideReacts();

                // When isAddReact is true a plain tap goes down the like react path; when false it
                // takes the un-react path.
                if (data.get(selectedCommentIndex).getComment_info().getUser_react().isAddReact())
                    onLikeReactClick(view);
                else
                    onUnReactClick();
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void onUnReactClick() {

            int selectedCommentIndex = getBindingAdapterPosition();

            if (selectedCommentIndex != RecyclerView.NO_POSITION) {

                hideReacts();

                listener.onCommentUnReactClick(selectedCommentIndex);

                // A copy is needed because the lines below edit the same react object in place; a
                // bare reference would change along with it, and reverseReact could not restore
                // the old values.
                previousReact = data.get(selectedCommentIndex).getComment_info().getUser_react().toBuilder().build();

                // Local update: the button goes back to the like icon key and title, the count
                // drops, and the label is rebuilt from the new count, so a count read back as 4
                // shows "4".
                data.get(selectedCommentIndex).getComment_info().getUser_react().setLikes_icon("is_liking");
                data.get(selectedCommentIndex).getComment_info().getUser_react().setLikes_title(itemView.getContext().getString(R.string.i_liked));
                data.get(selectedCommentIndex).getComment_info().getUser_react().decreaseReacts();
                data.get(selectedCommentIndex).getComment_info().getUser_react().setLikes_label(String.valueOf(data.get(selectedCommentIndex).getComment_info().getUser_react().getLikes()));

                notifyItemChanged(selectedCommentIndex);
            }
        }

        private void onItemClick(View view) {
            int selectedCommentIndex = getBindingAdapterPosition();

            // The name and the avatar both lead here and open the author's account using its id
            // and owner type.
            if (selectedCommentIndex != RecyclerView.NO_POSITION)
                listener.onAccountClick(getCommentOwnerId(selectedCommentIndex), data.get(selectedCommentIndex).getType());
        }

    }
}
