/*
 * Binds a fixed list of countries, showing each one's name and key, and reports a tap to the
 * listener as the row's position. The list comes by reference from the constructor, and nothing
 * here changes it or notifies about changes.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemAllCountryBinding;
import com.solsatia.krafttopia.domain.models.beans.CountryBean;

import java.util.List;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {
    private final List<CountryBean> countries;
    private final Listener listener;

    public CountriesAdapter(List<CountryBean> countries, Listener listener) {
        this.countries = countries;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_country, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.title.setText(countries.get(position).getName());
        holder.binding.id.setText(countries.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemAllCountryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAllCountryBinding.bind(itemView);

            // Set once per holder; the position is read at tap time, and NO_POSITION, which
            // RecyclerView reports when the holder has no valid position, is ignored.
            itemView.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(position);
                }
            });
        }
    }

    /**
     * Passes a position, not a CountryBean, so the receiver looks the item up in the same list it
     * supplied.
     */
    public interface Listener {
        void onItemClicked(int position);
    }

}
