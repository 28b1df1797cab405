package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemContributeShopBinding;
import com.solsatia.krafttopia.domain.models.beans.ContributorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Contributor picker: one row per contributing shop, with its image and name. A tap hands the
 * contributor to the listener.
 */
public class ContributorsAdapter extends RecyclerView.Adapter<ContributorsAdapter.ViewHolder> {
    private final List<ContributorBean> data = new ArrayList<>();
    private final Listener listener;

    public ContributorsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contribute_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContributorBean contributor = data.get(position);
        // The row has no selection state, so both markers stay hidden.
        holder.binding.ivSelectedContributedShop.setVisibility(View.GONE);
        holder.binding.ivUnSelectedContributedShop.setVisibility(View.GONE);
        holder.binding.tvShopName.setText(contributor.getShop_name());
        ImagesUtil.loadNetworkImage(contributor.getImage(), R.drawable.ic_shop_holder, holder.binding.ivContributedShop);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends the given contributors; a null list adds nothing.
     */
    public void addAllData(List<ContributorBean> contributors) {
        if (contributors == null) return;
        int oldSize = data.size();
        data.addAll(contributors);
        notifyItemRangeInserted(oldSize, contributors.size());
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    public interface Listener {
        void onContributorClick(ContributorBean contributor);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemContributeShopBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemContributeShopBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onContributorClick(data.get(position));
            }
        }
    }
}
