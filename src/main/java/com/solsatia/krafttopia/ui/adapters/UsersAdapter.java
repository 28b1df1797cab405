/*
 * Displays User rows in a RecyclerView in one of four layouts, picked for the whole list by the
 * string given to setType, plus a loading row. setData, addData, removeItem and clear change the
 * shared data list and send the matching notify calls, while getItemViewType, onBindViewHolder and
 * the click handlers read rows from that list by position. Taps go out through Listener,
 * UsersInviteListener and RequestsListener, which must be set before the rows that use them are
 * tapped. setFinishedLoading decides whether the last row shows as a spinner, and follow, unFollow
 * and onFollowChange update a row's follow state and redraw it.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemUserBinding;
import com.solsatia.krafttopia.databinding.ItemUserFollowRequestBinding;
import com.solsatia.krafttopia.databinding.ItemUserSentRequestBinding;
import com.solsatia.krafttopia.databinding.ItemUserSuggestBinding;
import com.solsatia.krafttopia.databinding.LoadingViewBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.IntConsumer;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public view type for the spinner row; the other four types are private.
     */
    public static final int LOADING = 0;
    private static final int DEFAULT = 1;
    private static final int SUGGEST = 2;
    private static final int FOLLOW = 3;
    private static final int REQUESTED = 4;
    /**
     * Rows shown, in order; setData keeps the caller's own list here, so later changes made
     * through this adapter also change that list.
     */
    private List<User> data = new ArrayList<>();
    private Listener listener;
    private Context context;
    /**
     * False until setFinishedLoading(true) is called; while false, the last row is drawn as the
     * spinner.
     */
    private boolean isFinishedLoading;
    private UsersInviteListener usersInviteListener;
    /**
     * Picks the layout for every non-spinner row: "suggest", "follow" or "requested", with
     * anything else giving the plain user row. It must be set before such a row is bound, since a
     * switch on a null String throws a NullPointerException.
     */
    private String type;
    private RequestsListener requestsListener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public UsersAdapter(Listener listener) {
        this.listener = listener;
    }

    public UsersAdapter() {

    }

    public void setUsersInviteListener(UsersInviteListener usersInviteListener) {
        this.usersInviteListener = usersInviteListener;
    }

    public void setRequestsListener(RequestsListener requestsListener) {
        this.requestsListener = requestsListener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // While loading is unfinished, the last position is the spinner whatever User it holds:
        // with 10 rows, position 9 is LOADING and positions 0 to 8 take the type's layout.
        if (position == data.size() - 1 && !isFinishedLoading) {
            viewType = LOADING;
        } else {
            /*ViewType setup*/
            switch (type) {
                case "suggest":
                    viewType = SUGGEST;
                    break;
                case "follow":
                    viewType = FOLLOW;
                    break;
                case "requested":
                    viewType = REQUESTED;
                    break;
                default:
                    viewType = DEFAULT;
                    break;
            }
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each view type maps to its own layout and holder class, and onBindViewHolder casts the
        // holder back by that same type.
        if (viewType == LOADING) {
            viewHolder = new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view, parent, false));
        }
        else if (viewType == SUGGEST) {
            viewHolder = new SuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_suggest, parent, false));
        }else if (viewType == FOLLOW) {
            viewHolder = new FollowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_follow_request, parent, false));
        }else if (viewType == REQUESTED) {
            viewHolder = new RequestedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_sent_request, parent, false));
        }
        else {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Cached from the first bound row and reused to read the followers string resource.
        if (context == null)
            context = holder.itemView.getContext();

        // Switches on the holder's own view type, which matches the class created in
        // onCreateViewHolder, so each cast below fits the holder's class.
        switch (holder.getItemViewType()) {
            case LOADING: {
                ((LoadingViewHolder) holder).binding.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case SUGGEST: {
                // Kept final so the follow lambda can change this row's buttons. The bio shows the
                // mobile number for invitations, and otherwise the follower count formatted with
                // Locale.US, so the digits stay ASCII, followed by the followers string.
                final SuggestViewHolder viewHolder = (SuggestViewHolder) holder;
                ((SuggestViewHolder) holder).binding.tvName.setText(data.get(position).getName());
                ((SuggestViewHolder) holder).binding.tvBio.setText(data.get(position).isInvitation() ? data.get(position).getMobile() : String.format(Locale.US, "%d %s", data.get(position).getInfo_container().getInfo().getFollowers(), context.getString(R.string.followers)));
                // The placeholder drawable passed to ImagesUtil is male or female by isMale.
                ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, ((SuggestViewHolder) holder).binding.ivImage);
                // The signed-in owner's own row gets no action buttons.
                if(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())){
                    ((SuggestViewHolder) holder).binding.btnInvite.setVisibility(View.GONE);
                    ((SuggestViewHolder) holder).binding.btnFollow.setVisibility(View.GONE);
                    ((SuggestViewHolder) holder).binding.btnMessage.setVisibility(View.GONE);
                }else{
                    // For other users, invite shows only on invitations, and follow and message
                    // swap on isFollowingYou: follow shows until that user follows you, after
                    // which message shows instead.
                    Log.e("onBindViewHolderUser: ", data.get(position).isFollowingYou() + " " + data.get(position).isInvitation());
                    ((SuggestViewHolder) holder).binding.btnInvite.setVisibility(data.get(position).isInvitation()? View.VISIBLE : View.GONE);
                    ((SuggestViewHolder) holder).binding.btnFollow.setVisibility(data.get(position).isFollowingYou()? View.GONE : View.VISIBLE);
                    ((SuggestViewHolder) holder).binding.btnMessage.setVisibility(data.get(position).isFollowingYou()? View.VISIBLE : View.GONE);
                }

                ((SuggestViewHolder) holder).binding.btnInvite.setOnClickListener(onRowClick(holder, pos -> this.usersInviteListener.onInviteClick(data.get(pos).getMobile())));
                ((SuggestViewHolder) holder).binding.btnFollow.setOnClickListener(onRowClick(holder, pos -> {this.listener.onUserFollowClick(pos, data.get(pos).getId());
                    // Only the views change here; the User is untouched, so a later bind draws the
                    // buttons again from isFollowingYou.
                    viewHolder.binding.btnFollow.setVisibility(View.GONE);
                    viewHolder.binding.btnMessage.setVisibility(View.VISIBLE);
                }));
                ((SuggestViewHolder) holder).itemView.setOnClickListener(onRowClick(holder, pos -> this.listener.onUserClick(data.get(pos).getId())));
                break;
            }
            // Incoming request row: confirm and delete send the row's follow id to
            // RequestsListener, and both are hidden on the owner's own row.
            case FOLLOW: {
                ((FollowViewHolder) holder).binding.tvName.setText(data.get(position).getName());
                ((FollowViewHolder) holder).binding.tvBio.setText(String.format(Locale.US, "%d %s", data.get(position).getInfo_container().getInfo().getFollowers(), context.getString(R.string.followers)));
                ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, ((FollowViewHolder) holder).binding.ivImage);
                ((FollowViewHolder) holder).binding.btnConfirm.setOnClickListener(onRowClick(holder, pos -> {
                    this.requestsListener.onAcceptClick(pos, String.valueOf(data.get(pos).getFollow_id()));
                }));
                ((FollowViewHolder) holder).itemView.setOnClickListener(onRowClick(holder, pos -> this.listener.onUserClick(data.get(pos).getId())));
                ((FollowViewHolder) holder).binding.ivDelete.setOnClickListener(onRowClick(holder, pos -> {
                    this.requestsListener.onRejectClick(pos, String.valueOf(data.get(pos).getFollow_id()));
                }));
                ((FollowViewHolder) holder).binding.btnConfirm.setVisibility(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())? View.GONE : View.VISIBLE);
                ((FollowViewHolder) holder).binding.ivDelete.setVisibility(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())? View.GONE : View.VISIBLE);
                break;
            }
            // Sent-request row: cancel goes to onUserUnFollowClick with the user id and is hidden
            // on the owner's own row.
            case REQUESTED: {
                ((RequestedViewHolder) holder).binding.tvName.setText(data.get(position).getName());
                ((RequestedViewHolder) holder).binding.tvBio.setText(String.format(Locale.US, "%d %s", data.get(position).getInfo_container().getInfo().getFollowers(), context.getString(R.string.followers)));
                ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, ((RequestedViewHolder) holder).binding.ivImage);
                ((RequestedViewHolder) holder).binding.btnCancel.setOnClickListener(onRowClick(holder, pos -> {
                    this.listener.onUserUnFollowClick(pos, data.get(pos).getId());
                }));
                ((RequestedViewHolder) holder).itemView.setOnClickListener(onRowClick(holder, pos -> this.listener.onUserClick(data.get(pos).getId())));
                ((RequestedViewHolder) holder).binding.btnCancel.setVisibility(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())? View.GONE : View.VISIBLE);
                break;
            }
            // Plain user row, used for any type string other than the three above.
            default: {
                // Kept final so the follow lambdas can flip this row's buttons.
                final ViewHolder viewHolder = (ViewHolder) holder;
                ((ViewHolder)holder).itemView.setOnClickListener(onRowClick(holder, pos -> this.listener.onUserClick(data.get(pos).getId())));
                // Invitation rows show the mobile number in place of a bio and offer only the
                // invite button, which is hidden on the owner's row.
                if(data.get(position).userIsInvitation()){
                    ((ViewHolder)holder).binding.tvBio.setText(data.get(position).getMobile());
                    ((ViewHolder)holder).binding.tvName.setText(data.get(position).getName());
                    ((ViewHolder)holder).binding.btnFollow.setVisibility(View.GONE);
                    ((ViewHolder)holder).binding.btnFollowing.setVisibility(View.GONE);
                    ((ViewHolder)holder).binding.btnInvite.setVisibility(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())? View.GONE : View.VISIBLE);
                    ((ViewHolder)holder).binding.btnInvite.setOnClickListener(onRowClick(holder, pos -> this.usersInviteListener.onInviteClick(data.get(pos).getMobile())));
                }else{
                    ((ViewHolder)holder).binding.btnInvite.setVisibility(View.GONE);
                    ((ViewHolder)holder).binding.tvName.setText(data.get(position).getName());
                    ((ViewHolder)holder).binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
                    ((ViewHolder)holder).binding.tvBio.setText(data.get(position).getBio());
                    // Of the two setVisibility calls on btnFollow below, the second one, based on
                    // followBack, is the one that stays.
                    boolean followMe = data.get(position).isFollowingYou();
                    // A missing info container counts as no follow-back.
                    boolean followBack = data.get(position).getUser_info_container() != null && data.get(position).getUser_info_container().isFollow_back();
                    // The owner's own row shows neither follow button.
                    if(Objects.equals(data.get(position).getId(), PreferencesHelper.getOwnerId())){
                        ((ViewHolder)holder).binding.btnFollow.setVisibility(View.GONE);
                        ((ViewHolder)holder).binding.btnFollowing.setVisibility(View.GONE);
                    }else{
                        ((ViewHolder)holder).binding.btnFollow.setVisibility(followMe? View.GONE : View.VISIBLE);
                        ((ViewHolder)holder).binding.btnFollow.setVisibility(followBack? View.GONE : View.VISIBLE);
                        ((ViewHolder)holder).binding.btnFollowing.setVisibility(followBack? View.VISIBLE : View.GONE);
                    }

                    ((ViewHolder)holder).binding.btnFollow.setOnClickListener(onRowClick(holder, pos -> {
                        // These handlers replace the ones set in the ViewHolder constructor;
                        // unlike ViewHolder.onFollowClick, they leave the User object unchanged
                        // and only flip the buttons.
                        this.listener.onUserFollowClick(pos, data.get(pos).getId());
                        viewHolder.binding.btnFollow.setVisibility(View.GONE);
                        viewHolder.binding.btnFollowing.setVisibility(View.VISIBLE);
                    }));
                    ((ViewHolder)holder).binding.btnFollowing.setOnClickListener(onRowClick(holder, pos -> {
                        // Unfollow mirrors follow: the listener is called first, then the buttons
                        // flip back.
                        this.listener.onUserUnFollowClick(pos, data.get(pos).getId());
                        viewHolder.binding.btnFollow.setVisibility(View.VISIBLE);
                        viewHolder.binding.btnFollowing.setVisibility(View.GONE);
                    }));
                    data.get(position).getData_time();
                    ((ViewHolder)holder).binding.ivImage.setClipToOutline(true);
                    // The image view was set above to clip to its outline, so the loaded picture
                    // takes the view's outline shape.
                    ImagesUtil.loadNetworkImage(data.get(position).getImage(), data.get(position).isMale()? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, ((ViewHolder)holder).binding.ivImage);
                }
            }
        }

    }

    /**
     * A row's tap acts on the row's position at click time, as rows move when an earlier one is
     * removed; a tap on a row that has none (the list being cleared) is ignored.
     */
    private View.OnClickListener onRowClick(RecyclerView.ViewHolder holder, IntConsumer action) {
        return v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) action.accept(pos);
        };
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<User> listItems) {
        // The adapter keeps listItems itself, not a copy, so addData, removeItem and clear also
        // change the caller's list; notifyDataSetChanged redraws every row.
        data = listItems;
        Log.d("TAG", "setData: testttttt "+listItems.size());
        notifyDataSetChanged();
    }

    public void addData(List<User> data) {
        // The old last row, which may have been the spinner, is rebound and the new rows are
        // inserted after it. For example, 10 old items plus 5 new changes index 9 and inserts 5
        // from index 10.
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        // On an empty list, position and oldSize are both 0, so no row is changed and all new rows
        // are inserted from index 0.
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
        Log.d("TAG", "setData: testttttt "+data.size());
    }

    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        // Redraws the last row so its view type is asked for again and it switches between the
        // spinner and its normal layout; an empty list has no row to redraw.
        if (!data.isEmpty())
            notifyItemChanged(data.size() - 1);
    }

    public void removeItem(int pos) {
        // Rows after pos shift up by one, and since onRowClick reads positions at tap time, their
        // handlers still act on the moved rows.
        data.remove(pos);
        notifyItemRemoved(pos);
    }

    public void onFollowChange(ActionBean action){
        // Every row with a matching id is updated, so duplicates all change; a positive action
        // follows, and any other unfollows.
        for (int i = 0; i < data.size(); i++) {
            if (action.getId().equals(data.get(i).getId()))
                if(action.isPositive()) follow(i);
                else unFollow(i);
        }
    }

    public void follow(int pos){
        // Needs a non-null info container; the User's follow state changes and the row is bound
        // again from it.
        data.get(pos).getUser_info_container().follow();
        notifyItemChanged(pos);
    }

    public void unFollow(int pos){
        data.get(pos).getUser_info_container().unFollow();
        notifyItemChanged(pos);
    }

    public void clear() {
        // The size is taken before clearing, since notifyItemRangeRemoved needs the count of
        // removed rows.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public String getUserId(int pos) {
        return data.get(pos).getId();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Row and follow callbacks; the pos passed is the row's adapter position at tap time.
     */
    public interface Listener {
        void onViewAllClick();

        void onUserClick(String userId);

        void onUserFollowClick(int pos, String userId);

        void onUserUnFollowClick(int pos, String userId);
    }

    /**
     * Receives the mobile number of an invitation row.
     */
    public interface UsersInviteListener {
        void onInviteClick(String phoneNumber);
    }

    /**
     * Both methods receive the row's follow id, as a string, in the userId parameter.
     */
    public interface RequestsListener {
        void onAcceptClick(int pos, String userId);

        void onRejectClick(int pos, String userId);
    }

    /**
     * Holder for the plain user row. Its constructor's click handlers stay in place only until
     * bind sets new ones on the row and, for non-invitation rows, on both follow buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemUserBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
            binding.btnFollow.setOnClickListener(this::onFollowClick);
            binding.btnFollowing.setOnClickListener(this::onUnFollowClick);
        }

        private void onItemClick(View view) {
            int pos = getBindingAdapterPosition();
            // Invitation rows are skipped here, so only non-invitation users open.
            if (pos != RecyclerView.NO_POSITION) {
                User user = data.get(pos);
                if (!user.isInvitation()) {
                    Log.e("onItemClick: ", data.get(pos).getId());
                    listener.onUserClick(getUserId(pos));
                }
            }
        }

        private void onInviteClick(View view) {
        }


        public void onFollowClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // Unlike the bind-time handler, this also marks the User followed and rebinds, so
                // the row redraws from the data.
                listener.onUserFollowClick(pos, data.get(pos).getId());
                data.get(pos).getUser_info_container().follow();
                notifyItemChanged(pos);
            }
        }

        public void onUnFollowClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onUserUnFollowClick(pos, data.get(pos).getId());
                data.get(pos).getUser_info_container().unFollow();
                notifyItemChanged(pos);
            }
        }


    }

    /**
     * Spinner row; binding only makes its progress bar visible.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewBinding binding;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoadingViewBinding.bind(itemView);
        }
    }

    /**
     * The suggest, follow-request and sent-request holders only keep their bindings; all of their
     * wiring happens in onBindViewHolder.
     */
    public class SuggestViewHolder extends RecyclerView.ViewHolder {

        ItemUserSuggestBinding binding;

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserSuggestBinding.bind(itemView);
        }
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {

        ItemUserFollowRequestBinding binding;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserFollowRequestBinding.bind(itemView);
        }
    }

    public class RequestedViewHolder extends RecyclerView.ViewHolder {

        ItemUserSentRequestBinding binding;

        public RequestedViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUserSentRequestBinding.bind(itemView);
        }
    }
}
