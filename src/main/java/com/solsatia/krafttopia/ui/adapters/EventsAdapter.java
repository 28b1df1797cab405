/*
 * Binds a list of events in one of three row designs, picked by the string given to setDesign.
 * Until setFinishedLoading(true), the last row shows a progress bar instead of its event. addData
 * appends pages and rebinds the old last row so it turns back into an event. Attaching to a
 * RecyclerView stores it and installs a scroll listener. That listener, like scrollToNext and
 * scrollToPrevious, reads the first visible position and shows or hides the optional next and back
 * views. The layout manager is cast to LinearLayoutManager everywhere, so it must be one.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.enums.EventStatus;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.databinding.ItemEventV1Binding;
import com.solsatia.krafttopia.databinding.ItemEventV1SuggestBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.EventBean;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public, unlike the other view-type constants, so other code can compare view types against
     * it.
     */
    public static final int LOADING = 0;
    private static final int DEFAULT = 1;
    private static final int V1 = 2;
    private static final int SUGGEST = 3;

    private final List<EventBean> data = new ArrayList<>();

    /**
     * While false, getItemViewType gives the last index the loading design. This is not an extra
     * row, because getItemCount is data.size().
     */
    private boolean isFinishedLoading;
    private RecyclerView recyclerView;
    private View cvNext, cvBack;
    private RecyclerView.OnScrollListener scrollListener;

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    private OnEventClickListener onEventClickListener;

    public interface OnEventClickListener {
        void onEventClick(EventBean event);

        void onSeeAllEventClick(String title, String sectionId);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 events and loading unfinished, positions 0 to 3 use the design type and position
        // 4 shows the loading view.
        if (position == data.size() - 1 && !isFinishedLoading) {
            return LOADING;
        } else {
            // Switching on a null String throws NullPointerException, so setDesign must be called
            // before any row is laid out. Any value other than the two listed falls back to
            // DEFAULT.
            switch (design) {

                case "suggest":
                    return SUGGEST;
                case "design_1":
                    return V1;
                default:
                    return DEFAULT;

            }
        }
    }

    private String design;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The stored view is needed by scrollToNext, scrollToPrevious and the scroll listener;
        // those methods do nothing while it is null.
        this.recyclerView = recyclerView;
        setupScrollListener();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener installed at attach time. The stored view is cleared only if it is
        // the one being detached.
        if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);
        if (this.recyclerView == recyclerView) this.recyclerView = null;
    }

    public static class EventsV1ViewHolder extends RecyclerView.ViewHolder {
        ItemEventV1Binding binding;

        public EventsV1ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventV1Binding.bind(itemView);
        }


    }

    public static class EventsSuggestViewHolder extends RecyclerView.ViewHolder {
        ItemEventV1SuggestBinding binding;

        public EventsSuggestViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventV1SuggestBinding.bind(itemView);
        }


    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewBinding binding;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoadingViewBinding.bind(itemView);
        }

    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDefaultBinding.bind(itemView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == V1) {
            return new EventsV1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_v1,
                    parent, false));
        } else if (viewType == SUGGEST) {
            return new EventsSuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_v1_suggest,
                    parent, false));
        } else if (viewType == LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view,
                    parent, false));
        } else
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default,
                    parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == V1) {
            EventsV1ViewHolder eventsV1ViewHolder = (EventsV1ViewHolder) holder;
            // getTotal is shown as is in the "+N" badge. It is not reduced by the number of
            // avatars drawn.
            int remainingUser = data.get(position).getInterested().getTotal();
            List<String> userImages = data.get(position).getInterested().getImages();
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), eventsV1ViewHolder.binding.ivEventImage);
            eventsV1ViewHolder.binding.tvEventTitle.setText(data.get(position).getTitle());
            eventsV1ViewHolder.binding.tvEventDescription.setText(data.get(position).getDescription());
            eventsV1ViewHolder.binding.tvEventLocation.setText(data.get(position).getLocation());
            EventStatus eventStatus = EventStatus.fromStatus(data.get(position).getStatus_code());
            eventsV1ViewHolder.binding.btnEventStatus.setText(eventStatus.statusName);
            // Color.parseColor throws IllegalArgumentException if the status color string is not a
            // recognized color.
            eventsV1ViewHolder.binding.btnEventStatus.setBackgroundColor(Color.parseColor(eventStatus.statusColor));
            eventsV1ViewHolder.binding.tvEventTime.setText(DateUtil.formatTimeToHour(data.get(position).getTime()));
            // formatDateToMonthAndDay returns a pair: first fills the month view, second the day
            // view.
            eventsV1ViewHolder.binding.tvEventMonth.setText(DateUtil.formatDateToMonthAndDay(data.get(position).getDate()).first);
            eventsV1ViewHolder.binding.tvEventDay.setText(DateUtil.formatDateToMonthAndDay(data.get(position).getDate()).second);
            eventsV1ViewHolder.binding.llInterestedUsers.setVisibility(userImages.isEmpty() ? View.GONE : View.VISIBLE);
            // The button and the image both report the event at the position captured when this
            // row was bound.
            eventsV1ViewHolder.binding.btnViewEvent.setOnClickListener(v -> {
                if (onEventClickListener != null) onEventClickListener.onEventClick(data.get(position));
            });

            eventsV1ViewHolder.binding.ivEventImage.setOnClickListener(v -> {
                if (onEventClickListener != null) onEventClickListener.onEventClick(data.get(position));
            });

            // Four avatar slots exist. With 2 image URLs, slots 0 and 1 load and show, and slots 2
            // and 3 are hidden. Extra URLs beyond four are ignored.
            for (int i = 0; i < 4; i++) {
                if (i < userImages.size()) {
                    ImagesUtil.loadNetworkImage(userImages.get(i),
                            R.drawable.ic_male_user_holder,
                            getImageViewByIndex(i, eventsV1ViewHolder.binding));
                    getImageViewByIndex(i, eventsV1ViewHolder.binding).setVisibility(View.VISIBLE);
                } else {
                    getImageViewByIndex(i, eventsV1ViewHolder.binding).setVisibility(View.GONE);
                }
            }

            // For example, a total of 12 shows "+12". A total of 0 or less hides the badge.
            if (remainingUser > 0) {
                eventsV1ViewHolder.binding.cvUserNumbers.setVisibility(View.VISIBLE);
                eventsV1ViewHolder.binding.tvUserNumbers.setText(String.format("+%s", remainingUser));
            } else {
                eventsV1ViewHolder.binding.cvUserNumbers.setVisibility(View.GONE);
            }
        } else if (holder.getItemViewType() == SUGGEST) {
            EventsSuggestViewHolder eventsSuggestViewHolder = (EventsSuggestViewHolder) holder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), eventsSuggestViewHolder.binding.ivEventImage);
            eventsSuggestViewHolder.binding.tvEventTitle.setText(data.get(position).getTitle());
            eventsSuggestViewHolder.binding.tvEventDescription.setText(data.get(position).getDescription());
            eventsSuggestViewHolder.binding.tvEventLocation.setText(data.get(position).getLocation());
            eventsSuggestViewHolder.binding.tvEventTime.setText(DateUtil.formatTimeToHour(data.get(position).getTime()));
            eventsSuggestViewHolder.binding.tvEventMonth.setText(DateUtil.formatDateToMonthAndDay(data.get(position).getDate()).first);
            eventsSuggestViewHolder.binding.tvEventDay.setText(DateUtil.formatDateToMonthAndDay(data.get(position).getDate()).second);
            EventStatus eventStatus = EventStatus.fromStatus(data.get(position).getStatus_code());
            eventsSuggestViewHolder.binding.btnEventStatus.setText(eventStatus.statusName);
            eventsSuggestViewHolder.binding.btnEventStatus.setBackgroundColor(Color.parseColor(eventStatus.statusColor));
            eventsSuggestViewHolder.binding.getRoot().setOnClickListener(v -> {
                        if (onEventClickListener != null) onEventClickListener.onEventClick(data.get(position));
                    }
            );

        } else if (holder.getItemViewType() == LOADING) {
            ((LoadingViewHolder) holder).binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;

        }

    }


    /**
     * Maps an index from 0 to 3 onto the four avatar views. Any other index throws.
     */
    public ImageView getImageViewByIndex(int index, ItemEventV1Binding itemEventV1Binding) {
        ImageView imageView;
        switch (index) {
            case 0:
                imageView = itemEventV1Binding.civUser1;
                break;
            case 1:
                imageView = itemEventV1Binding.civUser2;
                break;
            case 2:
                imageView = itemEventV1Binding.civUser3;
                break;
            case 3:
                imageView = itemEventV1Binding.civUser4;
                break;

            default:
                throw new IllegalArgumentException("Invalid index");
        }
        return imageView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Both views must be set for updateButtonVisibility to change anything.
     */
    public void setNavigationButtons(View cvNext, View cvBack) {
        this.cvNext = cvNext;
        this.cvBack = cvBack;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds the old last index so that, once it is no longer last, it changes from the loading
     * design to an event. For example, with 5 items and 3 new ones, index 4 is changed and indexes
     * 5 to 7 are inserted. An empty list gives oldSize 0.
     */
    public void addData(List<EventBean> newData) {
        int oldSize = data.isEmpty() ? 0 : data.size();
        notifyItemChanged(data.isEmpty() ? 0 : data.size() - 1);
        data.addAll(newData);
        notifyItemRangeInserted(oldSize, newData.size());
    }


    /**
     * Rebinding only the last row is enough, because it is the only row whose view type depends on
     * this flag.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        this.isFinishedLoading = finishedLoading;
        if (!this.data.isEmpty())
            notifyItemChanged(this.data.size() - 1);
    }


    private void setupScrollListener() {
        if (recyclerView != null) {
            // Fires on every scroll step, so the navigation views follow both manual and
            // programmatic scrolling.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    LinearLayoutManager layoutManager = (LinearLayoutManager)
                            recyclerView.getLayoutManager();
                    int position = layoutManager
                            .findFirstVisibleItemPosition();

                    updateButtonVisibility(position);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Moves one item past the first visible one and updates the buttons right away for the target
     * position, without waiting for the scroll to settle.
     */
    public void scrollToNext() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int currentPosition = layoutManager.findFirstVisibleItemPosition();
            // With 5 items and first visible 4, 5 < 5 fails, so nothing happens.
            if (currentPosition + 1 < getItemCount()) {
                recyclerView.smoothScrollToPosition(currentPosition + 1);
                updateButtonVisibility(currentPosition + 1);
            }
        }
    }

    public void scrollToPrevious() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int currentPosition = layoutManager.findFirstVisibleItemPosition();
            // At position 0 there is no previous item, so the call does nothing.
            if (currentPosition - 1 >= 0) {
                recyclerView.smoothScrollToPosition(currentPosition - 1);
                updateButtonVisibility(currentPosition - 1);
            }
        }
    }

    /**
     * With 5 items, position 4 hides next and position 0 hides back. A single item hides both.
     */
    private void updateButtonVisibility(int position) {
        if (cvNext != null && cvBack != null) {
            cvNext.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            cvBack.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

}
