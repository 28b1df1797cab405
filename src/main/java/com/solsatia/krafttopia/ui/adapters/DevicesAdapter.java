/*
 * Lists devices with title, info, an activity line, a type icon and a sign-out button. A sign-out
 * tap passes that device's id to the listener. The current device's row hides the button. setData
 * swaps the list by reference and rebinds every row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.databinding.ItemDeviceBinding;
import com.solsatia.krafttopia.domain.models.beans.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {

    private List<DeviceBean> data = new ArrayList<>();
    private final Listener listener;

    public DevicesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.deviceName.setText(data.get(position).getTitle());
        holder.binding.deviceOs.setText(data.get(position).getInfo());

        // An offline device shows how long ago it was active, with the time parsed as "yyyy-MM-dd
        // HH:mm". An online device shows the active icon and label.
        if (!data.get(position).getOnlineStatus()){
            holder.binding.activeIcon11.setVisibility(View.GONE);
            holder.binding.activeState.setText(DateUtil.getTimeAgo(holder.itemView.getContext(), data.get(position).getActiveTime(), "yyyy-MM-dd HH:mm"));
        }else {
            holder.binding.activeIcon11.setVisibility(View.VISIBLE);
            holder.binding.activeState.setText(holder.itemView.getContext().getString(R.string.active));
        }

        // Any type other than "mobile" gets the desktop icon. For "mobile", the image from the
        // layout is restored.
        if (!data.get(position).getType().equals("mobile")){
            holder.binding.deviceIcon.setImageResource(R.drawable.mac_icon2);
        } else {
            holder.binding.deviceIcon.setImageDrawable(holder.defaultIcon);
        }

        // Every bind sets the button's visibility explicitly because holders are reused between
        // rows.
        if (data.get(position).getThisDevice()){
            holder.binding.signOut.setVisibility(View.GONE);
        }else {
            holder.binding.signOut.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the one left from the holder's previous row on each bind.
        holder.binding.signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeviceSignOutClick(data.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setData(List<DeviceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceBinding binding;
        /**
         * Captured at creation, before any bind can swap the image, so it still holds the layout's
         * icon later.
         */
        Drawable defaultIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDeviceBinding.bind(itemView);
            defaultIcon = binding.deviceIcon.getDrawable();
        }

    }

    public interface Listener {
        void onDeviceSignOutClick(String id);
    }

}
