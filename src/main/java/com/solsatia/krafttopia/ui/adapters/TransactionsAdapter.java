/*
 * Shows a paged list of transactions, each row with a date, a formatted amount with its currency,
 * a status label and an icon chosen by whether the item type is an order. The caller appends pages
 * with addData and calls setFinishedLoading when no more pages will come; until then the last row
 * also shows a loading placeholder inside it. Order rows reveal the order id, and transfer rows
 * reveal a counterpart name labelled "from" or "to" according to the deposit flag fixed at
 * construction. A row click passes the tapped transaction to the listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.databinding.ItemTransactionBinding;
import com.solsatia.krafttopia.domain.models.beans.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    public interface Listener {
        void onTransactionClick(Transaction model);
    }

    private final List<Transaction> data = new ArrayList<>();
    private final Listener listener;
    /**
     * While false, the placeholder view inside the last bound row is visible.
     */
    private boolean isFinishedLoading;
    private boolean isDeposit;
    /**
     * Cached from the first bound row and used afterwards for the from/to label string.
     */
    private Context context;

    public TransactionsAdapter(Listener listener, boolean isDeposit) {
        this.listener = listener;
        this.isDeposit = isDeposit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null) {
            context = holder.itemView.getContext();
        }
        holder.binding.tvDate.setText(data.get(position).getData_time());
        // The amount string must parse as a double, otherwise binding this row throws
        // NumberFormatException.
        holder.binding.tvCost.setText(String.format("%s %s", GeneralUtil.numberFormat(Double.parseDouble(data.get(position).getAmount())), data.get(position).getCurrency()));
        holder.binding.tvStatus.setText(data.get(position).getStatusLabel(holder.itemView.getContext()));
        holder.binding.fabStatus.setImageResource(data.get(position).getItem_type().isOrder() ? R.drawable.ic_order_transaction : R.drawable.ic_user_transaction);

        // The placeholder lives inside the last row rather than being a separate item, so the item
        // count always equals the data size.
        holder.binding.itemTransactionPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);

        holder.binding.llOrderId.setVisibility(data.get(position).getItem_type().isOrder() ? View.VISIBLE : View.GONE);
        holder.binding.tvOrderId.setText(data.get(position).getItem_type().getId());


        holder.binding.llWalletOwnerName.setVisibility(data.get(position).getItem_type().isTransfer() ? View.VISIBLE : View.GONE);
        holder.binding.tvWalletOwnerName.setText(data.get(position).getItem_type().getName());

        // The same label applies to every row, because the deposit flag is set once for the whole
        // adapter.
        holder.binding.tvWalletOwnerNameLabel.setText(context.getString(isDeposit ? R.string.from : R.string.to));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addData(List<Transaction> data) {
        // The old last row is rebound so its placeholder moves down to the new last row. For
        // example, with 5 old items and 3 new ones, position 4 is changed (count 1) and positions
        // 5 to 7 are inserted; with an empty list the changed range has count 0.
        int startPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(startPosition, oldSize - startPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty()) {
            // Only the last row can carry the placeholder, so only that row is rebound.
            notifyItemChanged(data.size() - 1);
        }
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemTransactionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTransactionBinding.bind(itemView);
            itemView.setOnClickListener(this::onTransactionClick);
        }

        private void onTransactionClick(View view) {
            // Uses the current adapter position and ignores clicks on a row that is being removed
            // or is not yet laid out.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onTransactionClick(data.get(position));
            }
        }

    }
}
