/*
 * Shows a paged list of active sessions with the device title, info, an icon by session type, a
 * login or logout label and a relative time. addData appends each page, and a loading placeholder
 * sits under the last row until setFinishedLoading(true) hides it.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.databinding.ItemActiveSessionBinding;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;

import java.util.ArrayList;
import java.util.List;

public class ActiveSessionsAdapter extends RecyclerView.Adapter<ActiveSessionsAdapter.ViewHolder> {

    private final List<ActiveSessionsResponse.Data.ActiveSession> data = new ArrayList<>();
    /**
     * False until setFinishedLoading is called, so the placeholder shows by default.
     */
    private boolean isFinishedLoading;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_session, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.deviceName.setText(data.get(position).getTitle());
        holder.binding.deviceOs.setText(data.get(position).getInfo());
        holder.binding.deviceOs.setText(data.get(position).getInfo());

        // Any type other than "mobile" gets the desktop icon, and mobile rows get the layout's
        // own icon back.
        if(!data.get(position).getType().equals("mobile")){
            holder.binding.deviceIcon.setImageResource(R.drawable.mac_icon2);
        } else {
            holder.binding.deviceIcon.setImageResource(R.drawable.device_icon);
        }
        // A session with isLogin true shows the log_in label, and any other shows log_out.
        holder.binding.signOut.setText(holder.itemView.getContext().getString(data.get(position).isLogin() ? R.string.log_in : R.string.log_out));
        holder.binding.tvDateTime.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getData_time(), "MM/dd/yyyy, hh:mm aa"));
        // Loading placeholder is shown under the last item until loading finishes
        holder.binding.itemActiveSessionPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == (data.size() - 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count.
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void addData(List<ActiveSessionsResponse.Data.ActiveSession> data) {
        // Example: with 5 rows, position is 4 and oldSize is 5, so row 4 is rebound to drop its
        // placeholder and the rows from 5 onward are announced as inserted. With an empty list,
        // position and the changed count are both 0 and every new row is inserted.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void setFinishedLoading(boolean finishedLoading) {
        this.isFinishedLoading = finishedLoading;
        // Only the last row can show the placeholder, so only it is rebound; an empty list has
        // nothing to update.
        if (!data.isEmpty()) notifyItemChanged(data.size() - 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemActiveSessionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActiveSessionBinding.bind(itemView);
        }
    }
}
