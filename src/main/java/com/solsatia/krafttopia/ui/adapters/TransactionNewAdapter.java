/*
 * Shows a paginated list of transactions, where each row has a status icon on a tinted card, a
 * title, a relative time and an amount colored by its type. While isFinishedLoading is false, the
 * last position gets the LOADING view type and shows a progress bar. setFinishedLoading rebinds
 * that position so it can switch to a normal transaction row. The status and type strings of each
 * Transaction are mapped to icons and colors through the two nested enums, whose lookups throw on
 * a value they don't know. Rows are appended with addData and removed with clear.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.databinding.ItemTransactionNewBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type constants: getItemViewType picks between them, and
     * onCreateViewHolder and onBindViewHolder branch on the result.
     */
    public static final int LOADING = 0;
    private static final int DEFAULT = 1;
    private List<Transaction> transactions = new ArrayList<>();
    private boolean isFinishedLoading;
    /**
     * If the adapter was constructed with null, onBindViewHolder fills this in from the first
     * bound view.
     */
    private Context context;

    public TransactionNewAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        Log.e("getItemViewType: ", isFinishedLoading + "");
        // Example: with 10 transactions and loading unfinished, position 9 gets LOADING and is
        // shown as the progress bar instead of a transaction. Once loading is finished, every
        // position is DEFAULT.
        if (position == transactions.size() - 1 && !isFinishedLoading)
            return LOADING;

        return DEFAULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type has its own layout, and getItemViewType returns only these two values.
        if (viewType == DEFAULT) {
            return new TransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction_new, parent, false));
        } else if (viewType == LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // DateUtil.getTimeAgo needs a context, so one is taken from the holder's view when none
        // was given.
        if (context == null) context = holder.itemView.getContext();

        Log.e("onBindViewHolderTransaction: ", holder.getItemViewType() + "");
        if (holder.getItemViewType() == DEFAULT) {
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            // Both lookups throw IllegalArgumentException for a status or type string that matches
            // no constant, including null, because equals against the stored string then returns
            // false.
            TransactionStatus status = TransactionStatus.fromStatus(transactions.get(position).getStatus());
            TransactionType type = TransactionType.fromType(transactions.get(position).getType());
            viewHolder.binding.ivTransactionType.setImageResource(status.image);
            // The enum colors are hex strings parsed at bind time; Color.parseColor reads
            // eight-digit values with alpha first.
            viewHolder.binding.cdTransactionType.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(status.color)));
            viewHolder.binding.tvTransactionType.setText(transactions.get(position).getTitle());
            // The date pattern is passed along to DateUtil together with the transaction time.
            viewHolder.binding.tvTransactionDate.setText(DateUtil.getTimeAgo(context, transactions.get(position).getTime(), "MM/dd/yyyy, hh:mm aa"));
            viewHolder.binding.tvTransactionAmount.setText(transactions.get(position).getAmount());
            viewHolder.binding.tvTransactionAmount.setTextColor(Color.parseColor(type.color));
        } else if (holder.getItemViewType() == LOADING) {
            ((LoadingViewHolder) holder).binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;

        // Rebinding the last row makes RecyclerView ask getItemViewType again, so that row can
        // switch from LOADING to DEFAULT.
        if (!transactions.isEmpty()) notifyItemChanged(transactions.size() - 1);
    }

    public void addData(List<Transaction> data) {
        // Example: with 20 rows, row 19 is rebound and its view type is asked for again, so it
        // changes from loading to a transaction row. Rows 20 onward are then inserted, and the new
        // last row takes the loading type.
        int lastPos = this.transactions.isEmpty() ? 0 : this.transactions.size() - 1;
        int oldSize = this.transactions.size();
        this.transactions.addAll(data);
        notifyItemRangeChanged(lastPos, oldSize - lastPos);
        notifyItemRangeInserted(oldSize, this.transactions.size() - oldSize);
    }

    public void clear() {
        transactions.clear();
        // Empties the list, then rebinds everything.
        notifyDataSetChanged();
    }

    /**
     * Maps a transaction's status string to an icon and a card color.
     */
    public enum TransactionStatus {
        TRANSFER("transfer", R.drawable.ic_transfer_transaction, "#3D84B5FF"),
        GIFT("gift", R.drawable.ic_gift_transaction, "#54DEC1FA"),
        ORDER("order", R.drawable.ic_order_transaction, "#E5F7FF"),
        REFUND("refund", R.drawable.ic_refund_transaction, "#FFF7E9"),
        RECEIVED("received", R.drawable.ic_recieved_transaction, "#54C0ECC4");

        private String status;
        private int image;
        private String color;

        TransactionStatus(String status, int image, String color) {
            this.status = status;
            this.image = image;
            this.color = color;
        }

        public static TransactionStatus fromStatus(String status) {
            // The scan is linear, and the first constant whose string equals the argument is
            // returned.
            for (TransactionStatus transactionStatus : TransactionStatus.values()) {
                if (transactionStatus.status.equals(status)) {
                    return transactionStatus;
                }
            }
            throw new IllegalArgumentException("Invalid status: " + status);
        }

    }

    /**
     * Maps a transaction's type string to the text color of its amount.
     */
    enum TransactionType {
        WITHDRAW("withdraw", "#A41916"),
        DEPOSIT("deposit", "#00B37D");

        private String type;
        private String color;

        TransactionType(String type, String color) {
            this.type = type;
            this.color = color;
        }

        public static TransactionType fromType(String type) {
            for (TransactionType transactionType : TransactionType.values()) {
                if (transactionType.type.equals(type)) {
                    return transactionType;
                }
            }
            throw new IllegalArgumentException("Invalid type: " + type);
        }

    }


    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        ItemTransactionNewBinding binding;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemTransactionNewBinding.bind(itemView);


        }

    }

    /**
     * Holds the progress-bar row used by the LOADING view type.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewBinding binding;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoadingViewBinding.bind(itemView);
        }
    }
}
