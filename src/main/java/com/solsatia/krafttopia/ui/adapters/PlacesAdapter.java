package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemPlaceBinding;
import com.solsatia.krafttopia.domain.models.beans.PlaceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One button per country, city or region; a tap hands the place to the listener.
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.ViewHolder> {

    private final List<PlaceBean> data = new ArrayList<>();
    private final Listener listener;

    public PlacesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.btnPlace.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * PlaceBean leaves its city and region lists null until set, so a null list shows no rows.
     */
    public void setData(List<PlaceBean> places) {
        data.clear();
        if (places != null)
            data.addAll(places);
        notifyDataSetChanged();
    }

    public interface Listener {
        void onPlaceSelect(PlaceBean place);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPlaceBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPlaceBinding.bind(itemView);
            binding.btnPlace.setOnClickListener(this::onPlaceClick);
        }

        private void onPlaceClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onPlaceSelect(data.get(position));
            }
        }
    }
}
