/*
 * Shows public shops other than the user's own, by name and profile image, and reports the tapped
 * Shop to the listener. setAllShops stores the full list and calls filterShops. filterShops
 * rebuilds the shown rows from that list and refreshes the whole RecyclerView. Positions and
 * isEmpty refer to the filtered rows only.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemShopV2Binding;
import com.solsatia.krafttopia.domain.models.beans.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopsV2Adapter extends RecyclerView.Adapter<ShopsV2Adapter.ViewHolder> {
    private final Listener listener;
    /**
     * The full list as the caller gave it, kept by reference; filterShops reads it again on each
     * call.
     */
    private List<Shop> allShops = new ArrayList<>();
    private final List<Shop> filteredShops = new ArrayList<>();

    public ShopsV2Adapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.tvName.setText(filteredShops.get(position).getShopName());
        ImagesUtil.loadNetworkImage(filteredShops.get(position).getImageProfile(),R.drawable.ic_shop_holder,holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return filteredShops.size();
    }

    public void setAllShops(List<Shop> listItems){
        // A null list is ignored and the current rows stay.
        if(listItems==null)
            return;
        this.allShops = listItems;
        filterShops();
    }

    public void filterShops() {
        // An empty source leaves the previously filtered rows in place rather than clearing them.
        if(allShops.isEmpty())
            return;
        filteredShops.clear();
        for(int i=0;i<allShops.size();i++){
            // If shop A is public, B is private, and C is public but is the user's own shop, only
            // A is shown.
            if(allShops.get(i).isPublic())
                if(!allShops.get(i).getId().equals(PreferencesHelper.getShopId()))
                    filteredShops.add(allShops.get(i));
        }
        notifyDataSetChanged();
    }

    public interface Listener{
        void onShopClick(Shop shop);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemShopV2Binding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopV2Binding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Passes the Shop object itself, taken from the filtered rows.
                listener.onShopClick(filteredShops.get(position));
            }
        }
    }

    public boolean isEmpty() {
        return filteredShops.isEmpty();
    }
}
