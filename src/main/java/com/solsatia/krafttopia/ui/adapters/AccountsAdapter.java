/*
 * Lists stored accounts with their name and a network image whose placeholder follows the male
 * flag, and reports delete and login taps to a Listener. Both taps save the row index in
 * selectedPosition before calling back, and deleteSelectedAccount later removes that saved row.
 * The list therefore must not be replaced or reordered between the callback and the delete.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.databinding.ItemAccountBinding;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {

    /**
     * Index of the last row whose delete or login button was tapped; it starts at 0 and is not
     * adjusted when rows change.
     */
    private int selectedPosition;

    private final Listener listener;

    private List<AccountBean> data = new ArrayList<>();

    public AccountsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String.valueOf shows a null name as the text "null" instead of throwing.
        holder.binding.tvName.setText(String.valueOf(data.get(position).getName()));
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * The given list is kept by reference, so clear and deleteSelectedAccount also change the
     * caller's list.
     */
    public void setData(List<AccountBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setDeleteVisible(boolean deleteVisible) {
        notifyDataSetChanged();
    }

    /**
     * Removes the row recorded by the last delete or account click. The listener hears when no
     * accounts remain.
     */
    public void deleteSelectedAccount() {
        // Throws IndexOutOfBoundsException if the saved index no longer fits, for example after
        // setData with a shorter list; notifyItemRemoved lets the remaining rows shift up by one.
        data.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        if (data.isEmpty()) listener.onLastAccountDeleted();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemAccountBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAccountBinding.bind(itemView);
            binding.ivDelete.setOnClickListener(this::onDeleteClick);
            binding.btnLogin.setOnClickListener(this::onAccountClick);
        }

        private void onDeleteClick(View view) {
            // NO_POSITION comes back while the row is not bound to a valid item, such as during a
            // removal, so such taps are ignored and selectedPosition keeps its value.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                listener.onDeleteAccountClick(data.get(position));
            }
        }

        private void onAccountClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                listener.onAccountClick(data.get(position));
            }
        }
    }

    public interface Listener {
        void onDeleteAccountClick(AccountBean accountBean);

        void onAccountClick(AccountBean accountBean);

        void onLastAccountDeleted();
    }
}
