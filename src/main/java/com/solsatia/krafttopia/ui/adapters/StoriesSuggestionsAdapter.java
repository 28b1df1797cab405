/*
 * Shows a list of story suggestions, where each row has the owner's avatar, name and story cover,
 * and reports row taps to the NewsStoriesListener given at construction. Pages of rows are
 * appended through addData and removed through clear, and both methods change the backing list
 * before notifying the RecyclerView of the exact ranges. A tap gives the listener the tapped
 * position plus the owner ids and types of every loaded row, in list order.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.NewsStoriesListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemStorySuggestionBinding;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;

import java.util.ArrayList;
import java.util.List;

public class StoriesSuggestionsAdapter extends RecyclerView.Adapter<StoriesSuggestionsAdapter.ViewHolder> {
    /**
     * The adapter owns this backing list; callers change it only through addData and clear, so the
     * notify calls stay in step with its size.
     */
    private final List<SuggestionsResponse.Story> data = new ArrayList<>();
    private final NewsStoriesListener shopsAdapterListener;

    public StoriesSuggestionsAdapter(NewsStoriesListener shopsAdapterListener) {
        this.shopsAdapterListener = shopsAdapterListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The center and outer stroke cards are both shown only for entries that have a story;
        // otherwise they are removed from layout.
        holder.binding.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);

        holder.binding.cvOuterStroke.setVisibility(!data.get(position).isStory() ? View.GONE : View.VISIBLE);

        // The center ring is red for an unseen story and the shimmer placeholder color otherwise.
        holder.binding.cvCenterStroke.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(data.get(position).isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
        // The fallback drawable for the avatar is the shop holder for shops; for other entries it
        // is a male or female user holder.
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isShop() ? R.drawable.ic_shop_holder : (data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder), holder.binding.ivImage);
        holder.binding.tvName.setText(data.get(position).getInfoContainer().getInfo().getName());
        ImagesUtil.loadNetworkImage(data.get(position).getStoryImage(), R.drawable.ic_cover_placeholder, holder.binding.ivCover);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void addData(List<SuggestionsResponse.Story> data) {
        // Example: with 5 rows, lastPos is 4, so row 4 is rebound once and rows 5 onward are
        // reported as inserted. With an empty list, lastPos and oldSize are both 0, so only the
        // insert is reported.
        int lastPos = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(lastPos, oldSize - lastPos);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemStorySuggestionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemStorySuggestionBinding.bind(itemView);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The position is NO_POSITION while a row is being removed or a layout is pending, so
            // the tap is dropped in that case.
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            // These are parallel lists: entry i of ownerIDs and entry i of ownerTypes ("shops" or
            // "users") describe data row i, so the listener gets every owner in order and not just
            // the tapped one.
            List<String> ownerIDs = new ArrayList<>();
            List<String> ownerTypes = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ownerIDs.add(data.get(i).getInfoContainer().getInfo().getId());
                ownerTypes.add(data.get(i).isShop() ? "shops" : "users");
            }

            shopsAdapterListener.onStoryClick(pos, ownerIDs, ownerTypes);

        }
    }
}
