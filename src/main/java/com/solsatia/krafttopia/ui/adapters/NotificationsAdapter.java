/*
 * Shows a list of notifications that grows page by page, with a loading placeholder under the last
 * row until setFinishedLoading(true) is called. addData appends a page and re-binds the old last
 * row so its placeholder can be hidden. A tap marks the notification as clicked, re-binds that row
 * so its background changes, and then passes the notification to the Listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemNotificationBinding;
import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    /**
     * Holds every notification loaded so far in display order, and adapter positions index
     * straight into it.
     */
    private final List<NotificationBean> data = new ArrayList<>();
    private final Listener listener;
    /**
     * False until the caller reports that loading is done, and while false the last row shows the
     * placeholder.
     */
    private boolean isFinishedLoading;
    /**
     * Taken from the first bound item view and reused for DateUtil on every later bind.
     */
    private Context context;

    public NotificationsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (context == null)
            context = holder.itemView.getContext();
        holder.binding.tvTitle.setText(data.get(position).getTitle());
        // The type icon is only set when the notification has a data object, since the icon comes
        // from that object.
        if (data.get(position).getData() != null)
            holder.binding.ivType.setImageResource(data.get(position).getData().getTypeIcon());
        // The fallback avatar depends on the stored gender preference, and loadImage uses it for
        // an empty URL and as the Glide placeholder and error image.
        loadImage(data.get(position).getIcon(), PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivUserImage);
        holder.binding.tvTime.setText(DateUtil.getTimeAgo(context, data.get(position).getTime(), "MM/dd/yyyy, hh:mm aa"));
        // A notification that has been clicked gets a plain white row, and one not yet clicked
        // keeps the tinted row colour.
        holder.binding.llContainer.setBackgroundColor(Color.parseColor(data.get(position).isClicked() ? "#FFFFFF" : "#0D234268"));
        // The loading placeholder is shown under the last item until loading is finished
        holder.binding.itemNotificationPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
    }

    public void loadImage(String imageUrl, int drawable, ImageView imageView) {
        imageView.setClipToOutline(true);
        // A null or empty URL skips Glide and shows the fallback drawable at once, while any other
        // URL loads through Glide with MainActivity's instance as its context.
        if (imageUrl == null || imageUrl.equals(""))
            imageView.setImageResource(drawable);
        else
            Glide.with(MainActivity.getInstance())
                    .load(imageUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(imageView);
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

    public void addData(List<NotificationBean> data) {
        // With 5 rows and a page of 3, startIndex is 4, so row 4 is re-bound to drop its
        // placeholder and rows 5 to 7 are inserted. With no rows, the change range is empty and
        // rows 0 to 2 are inserted.
        int startIndex = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(startIndex, oldSize - startIndex);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Only the last row shows the placeholder, so only that row is re-bound.
     */
    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNotificationBinding.bind(itemView);
            itemView.setOnClickListener(this::onNotificationClick);
        }

        /**
         * The row is marked clicked and re-bound before the listener runs, so the new background
         * appears even if the listener opens another screen.
         */
        private void onNotificationClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                data.get(pos).setClicked(true);
                notifyItemChanged(pos);
                listener.onNotificationClick(data.get(pos));
            }
        }
    }

    public interface Listener {
        void onNotificationClick(NotificationBean notification);
    }
}
