/*
 * Shows addresses as cards, with the first primary address moved to the top and at most one card
 * marked as checked at a time. A checked card hides its switch icon, shows the selected block and
 * is raised to elevation 10. Tapping another card reports its id through onMakePrimaryClick and
 * moves the check at once, and the edit icon reports the id through onEditClick.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemCheckoutAddressLayoutBinding;
import com.solsatia.krafttopia.domain.models.responses.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {

    /**
     * A value of -1 means no card is checked; setCheckedItemPosition stores a new value without
     * rebinding, while setCheckedPosition also rebinds every row.
     */
    int checkedItemPosition = -1;

    public void setCheckedItemPosition(int checkedItemPosition) {
        this.checkedItemPosition = checkedItemPosition;
    }

    public int getCheckedItemPosition() {
        return checkedItemPosition;
    }

    private final Listener listener;

    private List<Address> data = new ArrayList<>();

    public AddressesAdapter(Listener listener) {
        this.listener = listener;
    }

    private boolean isEditHidden;
    private boolean isDeleteHidden;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_address_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.addressName.setText(data.get(position).getTitle());
        // Without an address line, the card shows the combined address and replaces the title with
        // the name.
        if (data.get(position).getAddress() == null) {
            holder.binding.region.setText(data.get(position).getCombinedAddress());
            holder.binding.addressName.setText(data.get(position).getName());
        } else {
            holder.binding.region.setText(data.get(position).getAddress());

        }

        // The first primary row bound while nothing is checked becomes the checked one. setData
        // puts that row at index 0, so it is usually bound first, but an index left over from an
        // earlier list is kept.
        if (data.get(position).isPrimary() && checkedItemPosition == -1) {
            checkedItemPosition = position;

        }
        Log.e("onBindViewHolder: ", checkedItemPosition + "");
        if (checkedItemPosition == position) {
            holder.binding.ivSwitch.setVisibility(View.GONE);
            holder.binding.clSelectedShippingCompany.setVisibility(View.VISIBLE);
            holder.binding.cardHolder.setElevation(10);
        } else {
            holder.binding.ivSwitch.setVisibility(View.VISIBLE);
            holder.binding.clSelectedShippingCompany.setVisibility(View.GONE);
            holder.binding.cardHolder.setElevation(0);

        }
    }


    public void setCheckedPosition(int checkedPosition) {
        this.checkedItemPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);

    }

    public void setData(List<Address> data) {
        // Move the primary address to the top of the list
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isPrimary()) {
                Address address = data.remove(i);
                data.add(0, address);
                break;
            }
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public String getPrimaryAddressId() {
        for (Address address : data) {
            // Reads the isPrimary flags, not checkedItemPosition, so a card tapped here changes
            // the result only after new data with updated flags arrives; null means no address is
            // primary.
            if (address.isPrimary()) return String.valueOf(address.getId());
        }
        return null;
    }

    public void hideEdit() {
        isEditHidden = true;
    }

    public void hideDelete() {

        isDeleteHidden = true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckoutAddressLayoutBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCheckoutAddressLayoutBinding.bind(itemView);
            binding.cardHolder.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // Tapping the card that is already checked does nothing; otherwise the listener is
                // told and the check moves at once, whatever the listener does.
                if (position != RecyclerView.NO_POSITION && checkedItemPosition != position) {
                    listener.onMakePrimaryClick(String.valueOf(data.get(position).getId()));
                    checkedItemPosition = position;
                    notifyDataSetChanged();
                }
            });
            binding.editIcon.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onEditClick(String.valueOf(data.get(position).getId()));
                }
            });
        }
    }

    public interface Listener {

        void onEditClick(String addressId);

        void onMakePrimaryClick(String addressId);
    }
}
