/*
 * Lists the comments on a story, where each row has the commenter's name, verified badge, text,
 * time and avatar. The last row also shows a loading placeholder until setFinishedLoading(true) is
 * called. Callers change rows by index through follow, unFollow, changeReact, reverseReact and
 * deleteComment, and read ids back through the getters; each change is followed by a notify call
 * for just the affected row. Rows arrive one at a time through addData or addFirst, or in pages
 * through addAllData. Tapping a name or avatar passes the owner id and type to the Listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemStoryCommentBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;

import java.util.ArrayList;
import java.util.List;

public class StoryCommentsAdapter extends RecyclerView.Adapter<StoryCommentsAdapter.ViewHolder> {
    private final List<CommentBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * While this is false, the last row shows the loading placeholder; setFinishedLoading changes
     * it.
     */
    private boolean isFinishedLoading;
    /**
     * showReacts sets isReactsVisible and selectedReactsStoryIndex together, so hideReacts knows
     * which row to rebind.
     */
    private boolean isReactsVisible;
    private int selectedReactsStoryIndex;
    /**
     * This is the reaction that reverseReact writes back onto a comment.
     */
    private InteractionBean previousReact;

    public StoryCommentsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());

        // An end drawable of 0 clears the badge, so a recycled row that last showed a verified
        // commenter does not keep it.
        holder.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).getInfoContainer().getInfo().isVerified() ? R.drawable.ic_verified : 0, 0);


        holder.binding.tvComment.setText(data.get(position).getComment());
        holder.binding.tvTime.setText(data.get(position).getData_time());
        holder.binding.ivImage.setClipToOutline(true);
        ImagesUtil.loadNetworkImage(data.get(position).getInfoContainer().getImage(), data.get(position).getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
        // The placeholder shows only on the final row while loading is unfinished. For example,
        // with 3 rows and isFinishedLoading false, rows 0 and 1 hide it and row 2 shows it.
        holder.binding.itemCommentPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The follow state lives on the comment's info container, so rebinding the row picks up the
     * change; the index must be a current row.
     */
    public void follow(int selectedCommentIndex) {
        data.get(selectedCommentIndex)
                .getInfoContainer()
                .follow();
        notifyItemChanged(selectedCommentIndex);
    }

    public void unFollow(int selectedCommentIndex) {
        data.get(selectedCommentIndex)
                .getInfoContainer()
                .unFollow();
        notifyItemChanged(selectedCommentIndex);
    }

    public void changeReact(int selectedIndex, InteractionBean data) {
        // Only an empty list is guarded here; any other out-of-range index still throws from
        // List.get.
        if (this.data.isEmpty()) return;
        this.data.get(selectedIndex).getComment_info()
                .setUser_react(data);
        notifyItemChanged(selectedIndex);
    }

    public void reverseReact(int selectedCommentIndex) {
        // Writes the stored previousReact back onto the comment, then rebinds the row.
        data.get(selectedCommentIndex)
                .getComment_info()
                .setUser_react(this.previousReact);
        notifyItemChanged(selectedCommentIndex);
    }

    public void addData(CommentBean data) {
        this.data.add(data);
        notifyItemInserted(this.data.size() - 1);
    }

    public void addAllData(List<CommentBean> data) {
        // Rebinds the old last row so its placeholder is hidden once new rows follow it. For
        // example, 10 existing rows give lastPos 9 and one changed row, then an insert starting at
        // 10.
        int lastPos = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(lastPos, oldSize - lastPos);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Only the last row is rebound, because it is the one row that can carry the placeholder.
        if (!data.isEmpty()) notifyItemChanged(data.size() - 1);
    }

    public void deleteComment(int selectedCommentIndex) {
        // Rows after the removed one shift down by one, so any indexes that callers hold for them
        // change.
        data.remove(selectedCommentIndex);
        notifyItemRemoved(selectedCommentIndex);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    private void showReacts(int selectedCommentIndex) {
        this.selectedReactsStoryIndex = selectedCommentIndex;
        this.isReactsVisible = true;
        notifyItemChanged(selectedCommentIndex);
    }

    public void hideReacts() {
        // If no row was opened with showReacts, nothing is rebound.
        if (!isReactsVisible) return;
        this.isReactsVisible = false;
        notifyItemChanged(selectedReactsStoryIndex);
    }

    public String getCommentOwnerId(int selectedCommentIndex) {
        return data.get(selectedCommentIndex).getInfoContainer().getId();
    }

    public String getCommentId(int selectedCommentIndex) {

        return data.get(selectedCommentIndex)
                .getComment_info()
                .getId();
    }

    public String getCommentOwnerType(int selectedCommentIndex) {
        // The type comes from the comment itself, while the owner id comes from its info
        // container.
        return data.get(selectedCommentIndex).getType();
    }

    /**
     * Receives taps on a commenter's name or avatar.
     */
    public interface Listener {
        void onAccountClick(String id, String type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemStoryCommentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStoryCommentBinding.bind(itemView);

            binding.tvName.setOnClickListener(this::onItemClick);
            binding.ivImage.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int pos = getBindingAdapterPosition();
            // A tap on a row with no adapter position, such as a row being removed, is ignored.
            if (pos == RecyclerView.NO_POSITION) return;

            listener.onAccountClick(getCommentOwnerId(pos), data.get(pos).getType());
        }
    }

    public void addFirst(CommentBean comment) {
        data.add(0, comment);
        // Every existing row shifts down by one, so the whole list is rebound instead of reporting
        // a single insert.
        notifyDataSetChanged();
    }
}
