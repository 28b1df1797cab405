/*
 * Binds a list of shop ratings into rating rows and routes each row's taps to dialogs or to a host
 * RatingsAdapterOnClickHandler. The host feeds rows through addData, addSingleRating,
 * onRatingAdded or addMyReview, and drives the trailing loading placeholder through
 * setFinishedLoading. Full binds lay out a whole row. Partial binds keyed by a POST payload redraw
 * only the react bar, like counter, reply counter or placeholder. Reacts update the row's
 * interactions at once and keep a snapshot in previousReact, so the host can call reverseReact to
 * restore it; the host removes rows with deleteRating.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemRatingBinding;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.DeleteReviewDialog;
import com.solsatia.krafttopia.ui.dialogs.EditRatingDialog;
import com.solsatia.krafttopia.ui.dialogs.RatingOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.shop_rating_comments.ShopRatingCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.shop_rating_reacts.ShopRatingReactsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShopRatingsAdapter extends RecyclerView.Adapter<ShopRatingsAdapter.ViewHolder>
        implements ShopRatingReactsDialog.RatingReactsDialogListener, ShopRatingCommentsDialog.RatingCommentsDialogListener, RatingOptionsDialog.OptionsDialogHandler {
    protected Context context;
    private String shopId;
    private boolean isSingleRating;
    private String type;
    private boolean isAddingReviewEnabled;
    /**
     * Starts true, so the second divider stays hidden until setEmptyComments(false) is called.
     */
    private boolean isEmptyComments = true;
    protected BaseFragment fragment;
    protected List<RatingBean> data = new ArrayList<>();
    protected RatingsAdapterOnClickHandler ratingsAdapterListener;
    protected ShopRatingReactsDialog ratingReactsDialog;
    protected ShopRatingCommentsDialog ratingCommentsDialog;
    /**
     * Index of the row whose react bar was last opened, so hideReacts can send HIDE_REACTS to that
     * same row later.
     */
    protected int selectedReactsRatingIndex;
    protected boolean isReactsVisible;
    protected boolean isFinishedLoading;
    /**
     * Copy of a rating's interactions taken just before the last local react or un-react;
     * reverseReact writes it back, and each new react overwrites it.
     */
    protected InteractionBean previousReact;
    protected RatingOptionsDialog ratingOptionsDialog;
    protected ConfirmBottomDialog confirmDialog;
    protected DeleteReviewDialog deleteReviewDialog;
    private boolean isCommentsDialogDisabled;
    private EditRatingDialog editRatingDialog;

    public ShopRatingsAdapter(Context context, String shopId, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.shopId = shopId;
    }

    public void setType(String type) {
        this.type = type;

    }

    public void setItemClickListener(RatingsAdapterOnClickHandler clickHandler) {//callback to use listener
        ratingsAdapterListener = clickHandler;
    }


    /**
     * Every row's divider depends on this flag, so all rows are rebound rather than a single item.
     */
    public void setEmptyComments(Boolean emptyComments) {
        Log.e("setEmptyComments: ", "" + emptyComments);
        this.isEmptyComments = emptyComments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating, parent, false));
    }


    /**
     * Left empty because all binding happens in the payload overload below, which RecyclerView
     * calls in place of this one.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder genericHolder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        onBindRatingHolder(position, payloads, viewHolder.binding);
        // Forces each row to span the list's full width, creating layout params when the inflated
        // view has none.
        if (viewHolder.itemView.getLayoutParams() != null)
            viewHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        else {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * An empty payload list means a full bind of the row. Otherwise only the first payload is
     * read, and it picks which small part of the row to redraw.
     */
    protected void onBindRatingHolder(int position, List<Object> payloads, ItemRatingBinding binding) {
        if (data.get(position) == null)
            return;
        if (payloads.isEmpty()) {
            Log.e("onBindRatingHolder: ", "" + isEmptyComments);
            // Net effect of this and the next block: line2 shows only when type is "noLine" and
            // comments are not empty, because any other type hides it again below.
            if (isEmptyComments) {
                binding.line2.setVisibility(View.GONE);
            } else {
                binding.line2.setVisibility(View.VISIBLE);

            }
            if (Objects.equals(type, "noLine"))
                binding.line.setVisibility(View.GONE);
            else {
                binding.line.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
            }
            // Resource 0 clears the image, so only online owners show the status dot.
            binding.ivOnlineStatus.setImageResource(data.get(position).isOnline() ? R.drawable.ic_online_status_circle : 0);
            binding.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            binding.cvOuterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            // The inner story ring is red for an unseen story and the placeholder color otherwise.
            binding.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(data.get(position).isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
            // Shops load the shop profile image and users the user profile image; any exception,
            // such as a null link in the nested getter chain, falls to the catch and shows the
            // shop, male or female placeholder instead.
            try {
                if (data.get(position).isShop())
                    ImagesUtil.loadNetworkImage(data.get(position).getShop_info_container().getProfile().getImage().getInfo().getUrl(),
                            data.get(position).isShop() ? R.drawable.ic_shop_holder :
                                    (data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder)
                            , binding.ivImage);
                else if (data.get(position).isUser())
                    ImagesUtil.loadNetworkImage(data.get(position).getUser_info_container().getProfile().getImage().getInfo().getUrl(),
                            data.get(position).isShop() ? R.drawable.ic_shop_holder :
                                    (data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder)
                            , binding.ivImage);
                else
                    binding.ivImage.setImageResource(R.drawable.anonymous_user);

            } catch (Exception e) {
                binding.ivImage.setImageResource(data.get(position).isShop() ? R.drawable.ic_shop_holder :
                        (data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder));
            }

            binding.userName.setText(data.get(position).getProfileName(context));
            binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
            binding.ratingTime.setText(DateUtil.getTimeAgo(context, data.get(position).getCreated_at(), "MM/dd/yyyy, hh:mm aa"));
            binding.ratingBar.setRating(data.get(position).getReview_info().getRating());
            binding.tvReplyNumbers.setText(String.format("%s (%s)", context.getString(R.string.reply), data.get(position).getRepliesCount()));
            onBindLike(binding, position);
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(data.get(position).getReview_info().getComment() != null && !data.get(position).getReview_info().getComment().isEmpty() ? View.VISIBLE : View.GONE);
            binding.ratingText.setText(data.get(position).getReview_info().getComment());
            // Only the last row carries the loading placeholder, and only until
            // setFinishedLoading(true) arrives. With 5 rows, row 4 shows it while loading.
            binding.itemRatingPlaceholder.getRoot().setVisibility(
                    !isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
            binding.ivOptions.setVisibility(data.get(position).isMyReview() ? View.VISIBLE : View.GONE);
            // The create-review button appears only on row 0, only when adding is enabled and the
            // list is not a single rating, and only if row 0 is not the user's own review.
            if (isSingleRating || !isAddingReviewEnabled)
                binding.btnCreateReview.setVisibility(View.GONE);
            else if (position == 0 && !data.get(position).isMyReview())
                binding.btnCreateReview.setVisibility(View.VISIBLE);
            else
                binding.btnCreateReview.setVisibility(View.GONE);
        } else {
            // Opening the react bar swaps the comment and like buttons for a dots icon and
            // disables them and the reply counter, so they can't be tapped while choices are
            // shown.
            if (payloads.get(0).equals(POST.SHOW_REACTS)) {
                binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
                handleDirectionOfReacts(binding);

                hideButton(binding.btnComment, binding);
                hideButton(binding.btnLike, binding);


            } else if (payloads.get(0).equals(POST.HIDE_REACTS)
                    || payloads.get(0).equals(POST.REACT)) {
                binding.cvReacts.getRoot().setVisibility(View.GONE);
                unHideButton(binding.btnComment, R.drawable.ic_comment, binding);
                unHideButton(binding.btnLike, data.get(position).getReactIcon(), binding);
                onBindLike(binding, position);
            } else if (payloads.get(0).equals(POST.COMMENT)) {
                binding.tvReplyNumbers.setText(String.format("%s (%s)", context.getString(R.string.reply), data.get(position).getRepliesCount()));
            }else if (payloads.get(0).equals(POST.HIDE_SHIMMER)) {
                binding.itemRatingPlaceholder.getRoot().setVisibility(
                        !isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
            }
        }


    }

    private void handleDirectionOfReacts(ItemRatingBinding binding) {
        // When the stored language is "ar", the four react icons are mirrored horizontally; any
        // other language resets them to normal scale.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.cvReacts.ivLike.setScaleX(-1);
            binding.cvReacts.ivSupport.setScaleX(-1);
            binding.cvReacts.ivLove.setScaleX(-1);
            binding.cvReacts.ivWow.setScaleX(-1);
        } else {
            binding.cvReacts.ivLike.setScaleX(1);
            binding.cvReacts.ivSupport.setScaleX(1);
            binding.cvReacts.ivLove.setScaleX(1);
            binding.cvReacts.ivWow.setScaleX(1);

        }
    }

    /**
     * Shows the current react icon and the react count in parentheses before the likes label.
     */
    private void onBindLike(ItemRatingBinding binding, int position) {
        binding.btnLike.setImageResource(data.get(position).getReactIcon());
        binding.tvLikeNumbers.setText(String.format("(%s) %s",
                data.get(position).getReactsCount(), context.getString(R.string.likes)));
    }

    /**
     * The parameter is used for both the comment and the like button; each call also disables the
     * reply counter.
     */
    private void hideButton(ImageView btnComment, ItemRatingBinding binding) {
        btnComment.setImageResource(R.drawable.ic_three_black_horizontal_dots);
        btnComment.setEnabled(false);
        binding.tvReplyNumbers.setEnabled(false);

    }

    /**
     * Restores the given icon and re-enables the button together with the reply counter.
     */
    private void unHideButton(ImageView btnComment, int ic_comment, ItemRatingBinding binding) {
        btnComment.setImageResource(ic_comment);
        btnComment.setEnabled(true);
        binding.tvReplyNumbers.setEnabled(true);

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list reference is null.
        return data == null ? 0 : data.size();
    }

    public void addData(List<RatingBean> ratings) {
        // When rows exist, the old last row is rebound so its placeholder is hidden. With 10 old
        // rows and 5 new ones, row 9 is changed and rows 10 to 14 are inserted. With an empty
        // list, the change range has length 0 and every new row is inserted.
        int start = data.isEmpty() ? 0 : data.size() - 1;//incase data is empty insetrt on top of shimmer , in case data filled bottom to remove shimmer then insert
        int oldSize = data.size();
        data.addAll(ratings);
        notifyItemRangeChanged(start, oldSize - start);
        notifyItemRangeInserted(oldSize, data.size() - oldSize);

    }

    /**
     * Only the last row shows the placeholder, so only that row is notified; an empty list needs
     * no update.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1, POST.HIDE_SHIMMER);
        }
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        // Uses the size captured before clearing, so RecyclerView removes exactly the rows it had.
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Replaces the rating's interactions with the supplied object and redraws only the like area
     * through the REACT payload.
     */
    public void changeReact(int selectedRatingIndex, InteractionBean interaction) {
        data.get(selectedRatingIndex).getReview_info().setInteractions(interaction);
        notifyItemChanged(selectedRatingIndex, POST.REACT);
    }

    /**
     * Restores the snapshot taken by the last performReact or un-react; only one level of undo is
     * kept.
     */
    public void reverseReact(int selectedRatingIndex) {
        data.get(selectedRatingIndex).getReview_info().setInteractions(previousReact);
        notifyItemChanged(selectedRatingIndex, POST.REACT);
    }

    /**
     * The reply count is changed on the rating's interactions, pushed to the open comments dialog,
     * and then the row's reply counter is redrawn via the COMMENT payload.
     */
    @Override
    public void onCommentsCountDecreaseChange(int selectedRatingIndex) {
        data.get(selectedRatingIndex).getReview_info().getInteractions().decreaseReplies();
        ratingCommentsDialog.setCommentsCount(data.get(selectedRatingIndex).getRepliesCount());
        notifyItemChanged(selectedRatingIndex, POST.COMMENT);
    }

    @Override
    public void onCommentsCountIncreaseChange(int selectedRatingIndex) {
        data.get(selectedRatingIndex).getReview_info().getInteractions().increaseReplies();
        ratingCommentsDialog.setCommentsCount(data.get(selectedRatingIndex).getRepliesCount());
        notifyItemChanged(selectedRatingIndex, POST.COMMENT);
    }

    @Override
    public void onUserClick(String id, String type) {
        if (ratingsAdapterListener !=null){
            ratingsAdapterListener.onUserClick(id,type);
        }
    }

    @Override
    public void onEditRatingClick(int selectedRatingIndex) {
        RatingBean rating = data.get(selectedRatingIndex);
        if (editRatingDialog == null)
            editRatingDialog = new EditRatingDialog(context, this::onRatingEdited, rating.getProfileImage());
        editRatingDialog.setRating(selectedRatingIndex, rating);
        editRatingDialog.show();
    }

    /**
     * Called by the edit dialog. It replaces the row, fully rebinds it without a payload, and then
     * tells the host about the edited rating.
     */
    public void onRatingEdited(int selectedRatingIndex, RatingBean rating) {
        data.set(selectedRatingIndex, rating);
        notifyItemChanged(selectedRatingIndex);
        ratingsAdapterListener.onEditRating(rating);
    }

    /**
     * Puts the new rating at the top, where the create-review button logic for row 0 applies.
     */
    public void onRatingAdded(RatingBean rating) {
        data.add(0, rating);
        notifyItemInserted(0);
    }

    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        deleteReviewDialog = new DeleteReviewDialog(context, () -> {
            ratingOptionsDialog.dismiss();
            if (ratingsAdapterListener != null) {
                ratingsAdapterListener.onDeleteRatingClick(selectedRatingIndex);
            }
        });
        deleteReviewDialog.show();

    }

    /**
     * One confirm dialog is created lazily and reused; each call replaces its title and click
     * handler before showing it.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler confirmHandler) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(context);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(confirmHandler);
        confirmDialog.show();
    }

    /**
     * Removing a rating re-enables adding a review, and the full rebind lets row 0 recompute its
     * create-review button and every row its placeholder.
     */
    public void deleteRating(int selectedRatingIndex) {
        setAddingReviewEnabled(true);
        data.remove(selectedRatingIndex);
        notifyDataSetChanged();
    }

    /**
     * Marks the adapter as showing one rating, which hides the create-review button on every row.
     */
    public void addSingleRating(RatingBean rating) {
        isSingleRating = true;
        data.add(rating);
        notifyItemInserted(0);
    }

    public void setAddingReviewEnabled(boolean addingReviewEnabled) {
        isAddingReviewEnabled = addingReviewEnabled;
    }


    public boolean isNotEmpty() {
        return !data.isEmpty();
    }

    /**
     * Payload tags passed to notifyItemChanged so onBindRatingHolder updates only part of a row.
     */
    enum POST {
        SHOW_REACTS,
        HIDE_REACTS,
        REACT,
        COMMENT,

        HIDE_SHIMMER,
        POST_HIDE,
        POST_UN_HIDE,
        SWITCH_FOLLOW_STATE;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Bound in a field initializer, which runs after super(itemView) has stored itemView.
         */
        private final ItemRatingBinding binding = ItemRatingBinding.bind(itemView);

        public ViewHolder(View itemView) {
            super(itemView);
            setOnClickListeners(itemView);

        }

        /**
         * Listeners are attached once per holder. Each handler reads getBindingAdapterPosition at
         * click time, so a recycled holder acts on the row it currently shows, and NO_POSITION
         * skips clicks during pending layout changes.
         */
        protected void setOnClickListeners(View itemView) {
            itemView.setOnClickListener(this::onRatingClick);
            binding.ratingText.setOnLongClickListener(this::onCaptionLongClick);
            binding.btnComment.setOnClickListener(this::onCommentClick);
            binding.ivOptions.setOnClickListener(this::onOptionsClick);
            binding.tvReplyNumbers.setOnClickListener(this::onCommentClick);
            binding.tvLikeNumbers.setOnClickListener(this::onLikesClick);
            binding.ivImage.setOnClickListener(this::onUserClick);
            binding.userName.setOnClickListener(this::onUserClick);
            binding.btnCreateReview.setOnClickListener(this::onCreateReviewClick);

            binding.btnLike.setOnClickListener(this::onLikeClick);
            binding.btnLike.setOnLongClickListener(this::onLikeLongClick);


            binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
            binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
            binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
            binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);

        }


        /**
         * Copies the review comment to the clipboard and shows a confirmation; returning true
         * consumes the long press.
         */
        private boolean onCaptionLongClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text copied", data.get(selectedRatingPosition).getReview_info().getComment());
                clipboard.setPrimaryClip(clip);

                MainActivity.getInstance().showMessage(R.string.rating_is_copied);

            }
            return true;
        }

        private void onRatingClick(View v) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                if (ratingsAdapterListener != null)
                    ratingsAdapterListener.onRatingClick(selectedRatingPosition);
            }
        }

        /**
         * The options dialog is created once with this adapter as its handler; each tap only
         * updates which row index it acts on.
         */
        private void onOptionsClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                if (ratingOptionsDialog == null)
                    ratingOptionsDialog = new RatingOptionsDialog(context, ShopRatingsAdapter.this);
                RatingBean rating = data.get(selectedRatingPosition);
                ratingOptionsDialog.setSelectedRatingIndex(selectedRatingPosition);
                ratingOptionsDialog.show();

            }

        }

        private void onUserClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                RatingBean rating = data.get(selectedRatingPosition);

                if (ratingsAdapterListener != null) {
                    // The type string is "shops" for shop ratings and "users" otherwise, matching
                    // what the host's onUserClick receives.
                    ratingsAdapterListener.onUserClick(rating.getOwnerId(), rating.isShop()?"shops": "users");
                }
            }
        }


        /**
         * Each react choice tells the host first, then applies the react locally through
         * performReact so the row updates before any server reply.
         */
        private void onLikeReactClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                Log.e("onLikeReactClick: ", "likes");
                hideReacts();
                ratingsAdapterListener.onRatingLikeClick(selectedRatingPosition);
                performReact(selectedRatingPosition, "like", R.string.i_liked);
            }
        }

        private void onSupportReactClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingSupportClick(selectedRatingPosition);
                performReact(selectedRatingPosition, "support", R.string.support);
            }
        }

        private void onLoveReactClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingLoveClick(selectedRatingPosition);
                performReact(selectedRatingPosition, "i_loved", R.string.love);
            }
        }

        private void onWowReactClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingWowClick(selectedRatingPosition);
                performReact(selectedRatingPosition, "wow", R.string.woow);
            }
        }

        /**
         * A long press toggles the react bar. When a bar is open on another row, this press closes
         * that bar instead of opening a new one.
         */
        private boolean onLikeLongClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                if (isReactsVisible)
                    hideReacts();
                else
                    showReacts(selectedRatingPosition);
            }
            return true;
        }

        /**
         * A plain tap adds a like when the interactions report isAddReact, and otherwise removes
         * the existing react.
         */
        private void onLikeClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();

                if (data.get(selectedRatingPosition).getReview_info().getInteractions().isAddReact())
                    onLikeReactClick(view);
                else
                    onUnReactClick(selectedRatingPosition);

            }


        }

        /**
         * Takes a snapshot for reverseReact before changing anything, then sets the icon and title
         * fields and lowers the count, and redraws with the REACT payload.
         */
        private void onUnReactClick(int selectedRatingPosition) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingUnReactClick(position);
                previousReact = data.get(selectedRatingPosition).getReview_info().getInteractions().toBuilder().build();
                data.get(selectedRatingPosition).getReview_info().getInteractions().setLikes_icon("is_liking");
                data.get(selectedRatingPosition).getReview_info().getInteractions().setLikes_title(context.getString(R.string.i_liked));
                data.get(selectedRatingPosition).getReview_info().getInteractions().decreaseReacts();
                notifyItemChanged(selectedRatingPosition, POST.REACT);
            }
        }

        /**
         * Both the comment button and the reply counter lead to the same host onRatingClick as
         * tapping the row.
         */
        private void onCommentClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                if (ratingsAdapterListener != null) {
                    ratingsAdapterListener.onRatingClick(selectedRatingPosition);
                }
            }
        }

        // Reactions!! Dialog
        private void onLikesClick(View view) {
            // A new reacts dialog is created on each tap through the parent fragment's manager and
            // given the shop id, rating id and row index before it is shown.
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                RatingBean rating = data.get(selectedRatingPosition);
                ratingReactsDialog = new ShopRatingReactsDialog(fragment.getParentFragmentManager(), ShopRatingsAdapter.this);

                ratingReactsDialog.setShopId(shopId);
                ratingReactsDialog.setRatingId(rating.getId());
                ratingReactsDialog.setSelectedRatingIndex(selectedRatingPosition);

                ratingReactsDialog.showDialog();
            }
        }

        private void onCreateReviewClick(View view) {
            int selectedRatingPosition = getBindingAdapterPosition();
            if (selectedRatingPosition != RecyclerView.NO_POSITION) {
                Log.e("onCreateReviewClick: ", data.get(selectedRatingPosition).getProfileImage());
                // Passes the owner image stored in preferences, not the image of the tapped row.
                ratingsAdapterListener.onCreateReviewClick(PreferencesHelper.getOwnerImage());
            }
        }
    }

    /**
     * Records the index so hideReacts can later target the same row.
     */
    private void showReacts(int selectedRatingIndex) {
        selectedReactsRatingIndex = selectedRatingIndex;
        isReactsVisible = true;
        notifyItemChanged(selectedRatingIndex, POST.SHOW_REACTS);
    }

    /**
     * Does nothing when no react bar is open, so the many handlers that call it cost no redraw in
     * that case.
     */
    public void hideReacts() {
        if (isReactsVisible) {
            isReactsVisible = false;
            notifyItemChanged(selectedReactsRatingIndex, POST.HIDE_REACTS);
        }
    }

    public RatingBean getRating(int selectedRatingIndex) {
        return data.get(selectedRatingIndex);
    }

    // =========================================================
    // Callbacks for rating item clicks
    // =========================================================
    public interface RatingsAdapterOnClickHandler {
        /**
         * Called both for a tap on the row and for a tap on the comment button or reply counter.
         */
        void onRatingClick(int position);

        void onRatingLikeClick(int selectedRatingPosition);

        void onRatingSupportClick(int selectedRatingPosition);

        void onRatingLoveClick(int selectedRatingPosition);

        void onRatingWowClick(int selectedRatingPosition);

        void onRatingUnReactClick(int selectedRatingPosition);

        void onEditRating(RatingBean rating);

        void onDeleteRatingClick(int selectedRatingPosition);

        void onCreateReviewClick(String profileImage);

        /**
         * The second argument is "shops" or "users" when sent from a row tap.
         */
        void onUserClick(String id, String string);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void performReact(int selectedRatingIndex, String likes_icon, int likes_title) {
        previousReact = data.get(selectedRatingIndex).getReview_info().getInteractions().toBuilder().build();
        data.get(selectedRatingIndex).getReview_info().getInteractions().increaseReacts();
        data.get(selectedRatingIndex).getReview_info().getInteractions().setLikes_icon(likes_icon);
        data.get(selectedRatingIndex).getReview_info().getInteractions().setLikes_title(context.getString(likes_title));
        notifyItemChanged(selectedRatingIndex, POST.REACT);
    }

    public void disableCommentsOpen() {
        isCommentsDialogDisabled = true;
    }

    /**
     * Marks the review as the user's own and places it first by building a new list, so the data
     * field then points to a different list object; the full rebind refreshes row 0's options and
     * create-review button.
     */
    public void addMyReview(RatingBean rating) {
        rating.setMyReview(true);
        List<RatingBean> newList = new ArrayList<>();
        newList.add(rating);
        newList.addAll(data);
        data = newList;
        notifyDataSetChanged();

    }
}
