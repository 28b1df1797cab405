package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemShareBinding;
import com.solsatia.krafttopia.domain.models.beans.ShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps that accept a plain-text send, each with its icon and label. The caller
 * notifies the adapter after setData.
 */
public class SharesAdapter extends RecyclerView.Adapter<SharesAdapter.ViewHolder> {
    private List<ShareBean> data = new ArrayList<>();
    private final Listener listener;

    public SharesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position).getName());
        holder.binding.ivIcon.setImageDrawable(data.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ShareBean> data) {
        this.data = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShareBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShareBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onShareItemClick(data.get(position));
            }
        }
    }

    public interface Listener {
        void onShareItemClick(ShareBean share);
    }
}
