/*
 * Shows security entries in a list that is loaded page by page: title, info, an icon picked by
 * type, a value and a relative time. addData appends a page, clear empties the list, and
 * setFinishedLoading controls a loading placeholder. The placeholder is drawn inside whichever row
 * is last, only while more data is expected. Because it follows the last row, any change to that
 * row or to the flag rebinds the rows involved.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.databinding.ItemSecurityBinding;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;

import java.util.ArrayList;
import java.util.List;

public class SecuritiesAdapter extends RecyclerView.Adapter<SecuritiesAdapter.ViewHolder> {

    private final List<SecuritiesResponse.Data.Security> data = new ArrayList<>();
    private boolean isFinishedLoading;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_security, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.deviceName.setText(data.get(position).getTitle());
        holder.binding.deviceOs.setText(data.get(position).getInfo());

        // Any type other than "mobile" switches to the alternate icon, and mobile rows get the
        // layout's own icon back.
        if (!data.get(position).getType().equals("mobile")) {
            holder.binding.deviceIcon.setImageResource(R.drawable.mac_icon2);
        } else {
            holder.binding.deviceIcon.setImageResource(R.drawable.device_icon);
        }

        holder.binding.tvValue.setText(data.get(position).getValue());

        // Hands the raw time string, its expected pattern and the row's context to
        // DateUtil.getTimeAgo for display.
        holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getData_time(), "MM/dd/yyyy, hh:mm aa"));
        // The placeholder shows only in the final row and only while isFinishedLoading is false.
        holder.binding.itemSecurityPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        // Reports the removal of every old row; on an empty list the range is (0, 0).
        notifyItemRangeRemoved(0, oldSize);
    }

    public void addData(List<SecuritiesResponse.Data.Security> data) {
        // The changed range starts at the old last row, which held the placeholder, so that row is
        // rebound without it. For example, with 5 old rows and 3 new ones the calls are change (4,
        // 1) and insert (5, 3). On an empty list the change range is (0, 0).
        int startPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(startPosition, oldSize - startPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Rebinds only the last row so its placeholder follows the flag; with no rows there is nothing
     * to redraw.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;

        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSecurityBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSecurityBinding.bind(itemView);
        }
    }
}
