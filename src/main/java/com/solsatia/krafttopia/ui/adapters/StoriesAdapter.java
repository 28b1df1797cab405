package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.NewsStoriesListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemStoryBinding;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stories strip of the news feed. While more pages are expected the list ends with one null
 * entry, shown as the loading placeholder. A tap passes the tapped position plus owner ids and
 * owner types of every story, in adapter order.
 */
public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {
    private final List<StoriesResponse.ListItems> data = new ArrayList<>();
    private final NewsStoriesListener listener;
    private boolean isFinishedLoading;

    public StoriesAdapter(NewsStoriesListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoriesResponse.ListItems story = data.get(position);
        holder.binding.itemStoryPlaceholder.setVisibility(story == null ? View.VISIBLE : View.GONE);
        holder.binding.viewBorder.setVisibility(story == null ? View.GONE : View.VISIBLE);
        holder.binding.tvName.setVisibility(story == null ? View.GONE : View.VISIBLE);
        if (story == null) return;
        holder.binding.tvName.setText(story.getInfoContainer().getInfo().getName());
        // Unseen stories get a red ring, seen ones the placeholder colour.
        holder.binding.viewBorder.setBackgroundColor(holder.itemView.getContext().getResources().getColor(story.getInfoContainer().isStory() && story.getInfoContainer().isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
        ImagesUtil.loadNetworkImage(story.getProfileImage(), story.isShop() ? R.drawable.ic_shop_holder : (story.getInfoContainer().isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder), holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<StoriesResponse.ListItems> data) {
        int oldSize = this.data.size();
        // The trailing placeholder is dropped before appending and re-added while more pages are
        // expected.
        if (!this.data.isEmpty() && this.data.get(this.data.size() - 1) == null) {
            this.data.remove(this.data.size() - 1);
        }
        int startPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        this.data.addAll(data);
        if (!isFinishedLoading) {
            this.data.add(null);
        }
        notifyItemRangeChanged(startPosition, oldSize - startPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (finishedLoading && !data.isEmpty() && data.get(data.size() - 1) == null) {
            data.remove(data.size() - 1);
            notifyItemRemoved(data.size());
        }
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemStoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStoryBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || data.get(pos) == null) return;

            List<String> ownerIDs = new ArrayList<>();
            List<String> ownerTypes = new ArrayList<>();
            // The placeholder entry, if any, is last, so indexes of real stories are unchanged.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) == null) continue;
                ownerIDs.add(data.get(i).getInfoContainer().getInfo().getId());
                ownerTypes.add(data.get(i).isShop() ? "shops" : "users");
            }

            listener.onStoryClick(pos, ownerIDs, ownerTypes);
        }
    }
}
