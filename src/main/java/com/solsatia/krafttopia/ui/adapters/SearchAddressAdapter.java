package com.solsatia.krafttopia.ui.adapters;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemSearchAddressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoder matches of an address search: the place name as title and the full address line below.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {

    private final List<Address> data = new ArrayList<>();
    private final Listener listener;

    public SearchAddressAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address, parent, false));
    }

    /**
     * A match without a feature name shows its locality, and failing that its first address line,
     * as the title.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = data.get(position);
        String addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String title = address.getFeatureName() != null ? address.getFeatureName()
                : address.getLocality() != null ? address.getLocality() : addressLine;
        holder.binding.tvTitle.setText(title);
        holder.binding.tvAddress.setText(addressLine);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Address> addresses) {
        data.clear();
        data.addAll(addresses);
        notifyDataSetChanged();
    }

    public interface Listener {
        void onAddressClick(Address address);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchAddressBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSearchAddressBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onAddressClick(data.get(position));
            }
        }
    }
}
