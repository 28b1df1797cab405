/*
 * Lists the tracking steps of an order, each with a bold note and a bold time. The list grows with
 * addData, and a loading placeholder stays under the last step until setFinishedLoading(true) is
 * called.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemOrderStepBinding;
import com.solsatia.krafttopia.domain.models.beans.OrderStep;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingAdapter extends RecyclerView.Adapter<OrderTrackingAdapter.ViewHolder> {
    private final List<OrderStep> data = new ArrayList<>();
    private boolean isFinishedLoading;
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null) context = holder.itemView.getContext();
        // The format gives an empty prefix, a space and the value in bold tags, and Html.fromHtml
        // turns that into styled text for both the note and the time.
        holder.binding.tvNote.setText(Html.fromHtml(String.format("%s <b>%s</b>", "", data.get(position).getNote())));
        holder.binding.tvDateTime.setText(Html.fromHtml(String.format("%s <b>%s</b>", "", data.get(position).getCreation_time())));
        // The placeholder shows only on the last step and only while loading isn't finished.
        holder.binding.itemOrderStepPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Re-binds the last step so its placeholder appears or disappears. There is nothing to re-bind
     * on an empty list.
     */
    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addData(List<OrderStep> data) {
        // With 2 steps and 4 new ones, step 1 is re-bound to drop its placeholder and steps 2 to 5
        // are inserted. With none, only the insert is sent.
        int startIndex = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(startIndex, oldSize - startIndex);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderStepBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOrderStepBinding.bind(itemView);
        }
    }
}
