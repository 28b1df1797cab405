package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemContactBinding;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * List of contacts with a call button on each row.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private List<ContactsResponse.Data.Contact> data = new ArrayList<>();
    private Listener listener;
    /**
     * Defaults to 0. removeItem acts on this index, not on the position of the tapped row.
     */
    int selectedIndex;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    public void setContactsAdapterListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvInviteName.setText(data.get(position).getName());
        // String.valueOf shows "null" instead of throwing when mobile is null.
        holder.binding.tvMobile.setText(String.valueOf(data.get(position).getMobile()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the caller's list itself and sends no change notification.
     */
    public void setData(List<ContactsResponse.Data.Contact> listItems) {
        this.data = listItems;
    }

    /**
     * The new rows are inserted at the previous size. Example: 10 rows plus 5 new ones gives start
     * 10 and count 5.
     */
    public void addAllData(List<ContactsResponse.Data.Contact> listItems) {
        int index = this.data.size();
        this.data.addAll(listItems);
       notifyItemRangeInserted(index, this.data.size() - index);
    }

    public void removeItem() {
        this.data.remove(this.selectedIndex);
        notifyItemRemoved(this.selectedIndex);
    }

    /**
     * The size is read before clearing so the removal covers every row that was shown.
     */
    public void clear() {
        int dataSize = data.size();
        this.data.clear();
        notifyItemRangeRemoved(0,dataSize);
    }

    public interface Listener {
        void onCallClick(String mobile);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemContactBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemContactBinding.bind(itemView);
            binding.ivCall.setOnClickListener(this::onCallClick);
        }

        private void onCallClick(View view) {
            // The listener must be set with setContactsAdapterListener before the call button is
            // tapped. Ignored when the row has no adapter position, for example while the list is
            // cleared.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onCallClick(data.get(position).getMobile());
            }
        }
    }
}
