/*
 * Shows a product's ratings as RecyclerView rows and routes each row's taps into dialogs,
 * reactions and callbacks to the host. A full bind happens when the payload list is empty; a POST
 * tag as the payload redraws only part of a row. Reaction and reply changes are applied to the
 * RatingBean in memory first and then redrawn with a payload, and previousReact keeps a copy of
 * the interactions as they were before the latest reaction change so that reverseReact can put
 * them back. The options, comments, reacts, edit and confirm dialogs are created the first time
 * they are needed and then reused, and they report back to this adapter by row index.
 */
package com.solsatia.krafttopia.ui.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.solsatia.krafttopia.ui.dialogs.EditRatingDialog;
import com.solsatia.krafttopia.ui.dialogs.RatingOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.product_rating_comments.ProductRatingCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.product_rating_reacts.ProductRatingReactsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of the reacts, comments and options dialogs, so those dialogs
 * call back into this adapter with the index of the row they were opened for.
 */
public class ProductRatingsAdapter extends RecyclerView.Adapter<ProductRatingsAdapter.ViewHolder> implements ProductRatingReactsDialog.RatingReactsDialogListener, ProductRatingCommentsDialog.RatingCommentsDialogListener, RatingOptionsDialog.OptionsDialogHandler {
    /**
     * Created on the first edit. The profile image is passed only at that point, so later edits
     * keep the image of the first rating that was edited.
     */
    private EditRatingDialog editRatingDialog;
    protected ProductRatingCommentsDialog ratingCommentsDialog;
    protected ProductRatingReactsDialog ratingReactsDialog;
    protected ConfirmBottomDialog confirmDialog;
    /**
     * Backing rows in display order. addMyReview replaces the whole list rather than adding to it.
     */
    protected List<RatingBean> data = new ArrayList<>();
    /**
     * While this is false, the last row shows the loading placeholder.
     */
    protected boolean isFinishedLoading;
    /**
     * Only one reaction picker is open at a time. This flag and selectedReactsRatingIndex together
     * tell hideReacts which row to close.
     */
    protected boolean isReactsVisible;
    protected int selectedReactsRatingIndex;
    protected RatingsAdapterOnClickHandler ratingsAdapterListener;
    protected Context context;
    protected BaseFragment fragment;
    /**
     * One copy shared by all rows. performReact and onUnReactClick overwrite it, so it always
     * holds the state from the most recent reaction change, whichever row that was.
     */
    protected InteractionBean previousReact;
    protected RatingOptionsDialog ratingOptionsDialog;
    private boolean isCommentsDialogDisabled;
    private boolean isAddingReviewEnabled;
    private boolean isSingleRating;
    /**
     * When true, a full bind hides the line2 divider on every row.
     */
    private Boolean isEmptyComments = false;
    /**
     * Passed to the comments and reacts dialogs so they load data for this product.
     */
    private String productId;

    public ProductRatingsAdapter(Context context, String productId, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.productId = productId;
    }

    public void setItemClickListener(RatingsAdapterOnClickHandler clickHandler) {
        this.ratingsAdapterListener = clickHandler;
    }

    public void setEmptyComments(Boolean emptyComments) {
        isEmptyComments = emptyComments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The row is stretched to the parent's width after binding. When the inflated view has no
        // layout params, new ones are created with match-parent width and wrap-content height.
        onBindRatingHolder(position, payloads, holder.binding);
        if (holder.itemView.getLayoutParams() != null) {
            holder.itemView.getLayoutParams().width = MATCH_PARENT;
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * With an empty payload list the whole row is rebound. Otherwise only payloads.get(0) is read,
     * and each POST tag refreshes just its own views. A null entry at the position leaves the
     * holder as it is.
     */
    protected void onBindRatingHolder(int position, @NonNull List<Object> payloads, ItemRatingBinding binding) {
        if (data.get(position) == null) return;
        if (payloads.isEmpty()) {
            if (isEmptyComments) {
                binding.line2.setVisibility(View.GONE);
            } else {
                binding.line2.setVisibility(View.VISIBLE);
            }

            //Handle Online Status
            binding.ivOnlineStatus.setImageResource(data.get(position).isOnline() ? R.drawable.ic_online_status_circle : 0);

            //Handle Story View
            binding.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            binding.cvOuterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            // The inner ring of the story outline is red for an unseen story and uses the shimmer
            // placeholder color otherwise.
            binding.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(
                    data.get(position).isUnSeenStory() ?
                            R.color.red
                            : R.color.shimmer_placeholder));

            //Handle Profile Picture
            try {
                // The getter chain down to the image URL is wrapped in try, so an exception
                // anywhere in it, such as a missing profile or image, falls to the catch block.
                // That block picks a shop, male or female placeholder instead.
                if (data.get(position).isShop()) {
                    ImagesUtil.loadNetworkImage(data.get(position).getShop_info_container().getProfile().getImage().getInfo().getUrl(),
                            (data.get(position).isShop() ?
                                    R.drawable.ic_shop_holder
                                    : (data.get(position).isMale() ?
                                    R.drawable.ic_male_user_holder
                                    : R.drawable.ic_female_user_holder)), binding.ivImage);
                } else if (data.get(position).isUser()) {
                    ImagesUtil.loadNetworkImage(data.get(position).getUser_info_container().getProfile().getImage().getInfo().getUrl(),
                            (data.get(position).isShop() ?
                                    R.drawable.ic_shop_holder
                                    : (data.get(position).isMale() ?
                                    R.drawable.ic_male_user_holder
                                    : R.drawable.ic_female_user_holder)), binding.ivImage);
                } else {
                    // The rating belongs to neither a shop nor a user, so the anonymous picture is
                    // used.
                    binding.ivImage.setImageResource(R.drawable.anonymous_user);
                }
            } catch (Exception e) {
                binding.ivImage.setImageResource((data.get(position).isShop() ?
                        R.drawable.ic_shop_holder
                        : (data.get(position).isMale() ?
                        R.drawable.ic_male_user_holder
                        : R.drawable.ic_female_user_holder)));
            }
            binding.userName.setText(data.get(position).getProfileName(context));
            binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);

            // The created_at text is read with the pattern "MM/dd/yyyy, hh:mm aa" and shown as a
            // relative time.
            binding.ratingTime.setText(DateUtil.getTimeAgo(context, data.get(position).getCreated_at(), "MM/dd/yyyy, hh:mm aa"));
            binding.ratingBar.setRating(data.get(position).getReview_info().getRating());
            // "%s (%s)" puts the count after the reply label. For example, a count of 3 shows the
            // label followed by " (3)".
            binding.tvReplyNumbers.setText(String.format("%s (%s)", context.getString(R.string.reply), data.get(position).getRepliesCount()));
            onBindLike(binding, position);
            binding.getRoot().setVisibility(View.VISIBLE);
            // The comment text is hidden when the comment is null or empty, so a rating with stars
            // only takes no text space.
            binding.ratingText.setVisibility(data.get(position).getReview_info().getComment() == null
                    || data.get(position).getReview_info().getComment().isEmpty() ? View.GONE : View.VISIBLE);
            binding.ratingText.setText(data.get(position).getReview_info().getComment());
            // Only the last row can show the placeholder. With 10 rows, position 9 shows it until
            // setFinishedLoading(true) refreshes that row with HIDE_SHIMMER.
            binding.itemRatingPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
            // The options button is shown only on the viewer's own review, which is the only row
            // that can open edit and delete.
            binding.ivOptions.setVisibility(data.get(position).isMyReview() ? View.VISIBLE : View.GONE);
            // The create-review button appears at most once, on position 0. It needs a
            // multi-rating list, adding enabled and a logged-in user, and the first row must not
            // already be the user's own review.
            if (!isSingleRating && isAddingReviewEnabled && PreferencesHelper.isLoggedIn()) {
                if (position == 0 && !data.get(position).isMyReview()) {
                    binding.btnCreateReview.setVisibility(View.VISIBLE);
                } else {
                    binding.btnCreateReview.setVisibility(View.GONE);
                }
            } else {
                binding.btnCreateReview.setVisibility(View.GONE);

            }
        } else {
            // While the picker is open, the comment and like buttons show a dots icon and are
            // disabled, so they can't be tapped under it.
            if (payloads.get(0).equals(POST.SHOW_REACTS)) {
                binding.cvReacts.getRoot().setVisibility(View.VISIBLE);
                hideButton(binding.btnComment);
                hideButton(binding.btnLike);
            } else if (payloads.get(0).equals(POST.HIDE_REACTS) || payloads.get(0).equals(POST.REACT)) {
                binding.cvReacts.getRoot().setVisibility(View.GONE);
                unHideButton(binding.btnComment, R.drawable.ic_comment);
                unHideButton(binding.btnLike, data.get(position).getReactIcon());
                onBindLike(binding, position);
            } else if (payloads.get(0).equals(POST.COMMENT)) {
                binding.tvReplyNumbers.setText(String.format("%s (%s)", context.getString(R.string.reply), data.get(position).getRepliesCount()));
            } else if (payloads.get(0).equals(POST.HIDE_SHIMMER)) {
                binding.itemRatingPlaceholder.getRoot().setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * For the "ar" language the four reaction icons are mirrored horizontally, and for any other
     * language the scale is set back to 1. The reset matters because recycled rows may still carry
     * the mirrored scale.
     */
    private void handleDirectionOfReacts(ItemRatingBinding binding) {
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
     * Sets the like button icon from the rating's current reaction and shows the count before the
     * likes label, for example "(5)" followed by the label.
     */
    private void onBindLike(ItemRatingBinding binding, int position) {
        binding.btnLike.setImageResource(data.get(position).getReactIcon());
        binding.tvLikeNumbers.setText(String.format("(%s) %s", data.get(position).getReactsCount(), context.getString(R.string.likes)));
    }

    /**
     * The button is disabled as well as given the dots icon, so it ignores clicks until
     * unHideButton enables it again.
     */
    private void hideButton(ImageView ivHidden) {
        ivHidden.setImageResource(R.drawable.ic_three_black_horizontal_dots);
        ivHidden.setEnabled(false);
    }

    private void unHideButton(ImageView ivHidden, int icon) {
        ivHidden.setImageResource(icon);
        ivHidden.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list reference is null.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    /**
     * The former last row is rebound so its loading placeholder is redrawn, and the new rows are
     * inserted after it. For example, 10 existing rows give insertPosition 9.
     */
    public void addData(List<RatingBean> data) {
        int insertPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        // For an empty list the changed range is 0 rows; otherwise it is exactly the old last row.
        // The new rows are then inserted starting at the old size.
        notifyItemRangeChanged(insertPosition, oldSize - insertPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * The last row is notified with HIDE_SHIMMER, so only its placeholder visibility is
     * recalculated. Nothing is notified when the list is empty.
     */
    public void setFinishedLoading(boolean finishedLoading) {
        isFinishedLoading = finishedLoading;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1, POST.HIDE_SHIMMER);
        }
    }


    public void clear() {
        // The size is read before clearing because the removal notice needs the old count.
        int prevSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, prevSize);
    }

    /**
     * Replaces the row's interactions, for example with the state returned for a reaction, and
     * redraws it with the REACT payload.
     */
    public void changeReact(int selectedRatingIndex, InteractionBean interactions) {
        data.get(selectedRatingIndex).getReview_info().setInteractions(interactions);
        notifyItemChanged(selectedRatingIndex, POST.REACT);
    }

    /**
     * Writes previousReact back into the row. That copy comes from the latest performReact or
     * onUnReactClick call, so the row index should be the one that change was made on.
     */
    public void reverseReact(int selectedRatingIndex) {
        data.get(selectedRatingIndex).getReview_info().setInteractions(previousReact);
        notifyItemChanged(selectedRatingIndex, POST.REACT);
    }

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

    /**
     * Binds the row views once and wires the listeners once per holder. Each handler looks up the
     * current position when it is clicked and skips NO_POSITION, which is what a row pending
     * removal or layout returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemRatingBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRatingBinding.bind(itemView);
            setOnClickListeners(itemView);
        }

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
         * Copies the rating's comment text to the clipboard. Returning true consumes the long
         * press, so the row's click handler does not also fire.
         */
        private boolean onCaptionLongClick(View v) {
            int backId = getBindingAdapterPosition();
            if (backId != RecyclerView.NO_POSITION) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text copied", data.get(backId).getReview_info().getComment());
                clipboard.setPrimaryClip(clip);
                MainActivity.getInstance().showMessage(R.string.rating_is_copied);
            }
            return true;
        }

        /**
         * Any open reaction picker is closed before the host is told about the click. This happens
         * even when no listener is set.
         */
        private void onRatingClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (ratingsAdapterListener != null)
                    ratingsAdapterListener.onRatingClick(position);
            }
        }

        /**
         * The options dialog is built once with this adapter as its handler. The row index is set
         * on every open, because edit and delete later use that index.
         */
        private void onOptionsClick(View optionsView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (ratingOptionsDialog == null) {
                    ratingOptionsDialog = new RatingOptionsDialog(context, ProductRatingsAdapter.this);
                }
                RatingBean ratingBean = data.get(position);
                ratingOptionsDialog.setSelectedRatingIndex(position);
                ratingOptionsDialog.show();
            }
        }

        /**
         * The owner type passed to the host is "shops" for shop ratings and "users" for everything
         * else.
         */
        private void onUserClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                RatingBean ratingBean = data.get(position);
                if (ratingsAdapterListener != null) {
                    ratingsAdapterListener.onUserClick(ratingBean.getOwnerId(), ratingBean.isShop() ? "shops" : "users");
                }
            }
        }

        /**
         * The host is notified before the row changes in memory. The "like" key becomes the row's
         * likes icon, and the i_liked string becomes its title.
         */
        private void onLikeReactClick(View likeView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingLikeClick(position);
                performReact(position, "like", R.string.i_liked);
            }
        }

        private void onSupportReactClick(View supportView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingSupportClick(position);
                performReact(position, "support", R.string.support);
            }
        }

        private void onLoveReactClick(View loveView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingLoveClick(position);
                // This reaction is stored under the key "i_loved" with the love string as its
                // title.
                performReact(position, "i_loved", R.string.love);
            }
        }

        private void onWowReactClick(View wowView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingWowClick(position);
                performReact(position, "wow", R.string.woow);
            }
        }

        /**
         * Opens or closes the reaction picker for this row. Guests get a login message instead.
         * Every path returns true, so the long press is always consumed.
         */
        private boolean onLikeLongClick(View likeView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (!PreferencesHelper.isLoggedIn()) {
                    MainActivity.getInstance().showMessage(
                            context.getString(R.string.you_need_to_login));
                    return true;
                }
                if (isReactsVisible) {
                    hideReacts();
                } else {
                    // The mirroring must be applied before SHOW_REACTS makes the picker visible.
                    handleDirectionOfReacts(binding);
                    showReacts(position);
                }
            }
            return true;
        }

        /**
         * A short tap toggles the reaction. When isAddReact is true the row gets a plain like, and
         * otherwise its current reaction is removed. Guests get a login message.
         */
        private void onLikeClick(View likeView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (!PreferencesHelper.isLoggedIn()) {
                    MainActivity.getInstance().showMessage(
                            context.getString(R.string.you_need_to_login));
                    return;
                }
                if (data.get(position).getReview_info().getInteractions().isAddReact()) {
                    onLikeReactClick(likeView);
                } else {
                    onUnReactClick(position);
                }
            }
        }

        /**
         * Notifies the host, keeps a copy of the old interactions in previousReact, then sets the
         * icon back to "is_liking" with the i_liked title and lowers the count by one before
         * redrawing with REACT.
         */
        private void onUnReactClick(int position) {
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                hideReacts();
                ratingsAdapterListener.onRatingUnReactClick(adapterPosition);
                previousReact = data.get(position).getReview_info().getInteractions().toBuilder().build();
                data.get(position).getReview_info().getInteractions().setLikes_icon("is_liking");
                data.get(position).getReview_info().getInteractions().setLikes_title(context.getString(R.string.i_liked));
                data.get(position).getReview_info().getInteractions().decreaseReacts();
                notifyItemChanged(position, POST.REACT);
            }
        }

        /**
         * Any open picker is closed even when opening comments is disabled. The reused dialog gets
         * the product, rating id, count and index on every open, because the same instance serves
         * every row.
         */
        private void onCommentClick(View commentView) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (isCommentsDialogDisabled) return;
                RatingBean ratingBean = data.get(position);
                if (ratingCommentsDialog == null) {
                    ratingCommentsDialog = new ProductRatingCommentsDialog(fragment.getParentFragmentManager(), ProductRatingsAdapter.this);
                }
                ratingCommentsDialog.setProductId(productId);
                ratingCommentsDialog.setRatingId(ratingBean.getId());
                ratingCommentsDialog.setCommentsCount(ratingBean.getRepliesCount());
                ratingCommentsDialog.setSelectedRatingIndex(position);
                ratingCommentsDialog.showDialog();
            }
        }

        /**
         * Opens the reused reacts dialog for this row's rating. Its product, rating id and index
         * are set before it is shown.
         */
        private void onLikesClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                RatingBean ratingBean = data.get(position);
                if (ratingReactsDialog == null) {
                    ratingReactsDialog = new ProductRatingReactsDialog(fragment.getParentFragmentManager(), ProductRatingsAdapter.this);
                }
                ratingReactsDialog.setProductId(productId);
                ratingReactsDialog.setRatingId(ratingBean.getId());
                ratingReactsDialog.setSelectedRatingIndex(position);
                ratingReactsDialog.showDialog();
            }
        }

        /**
         * Passes the profile image of the rating on this row to the host's create-review flow.
         */
        private void onCreateReviewClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ratingsAdapterListener.onCreateReviewClick(data.get(position).getProfileImage());
            }
        }
    }

    /**
     * Callbacks to the host. Positions and indexes refer to rows in this adapter's data list.
     */
    public interface RatingsAdapterOnClickHandler {
        void onRatingClick(int position);
        void onUserClick(String profileId, String type);
        void onEditRating(RatingBean ratingBean);
        void onDeleteRatingClick(int selectedRatingIndex);
        void onCreateReviewClick(String profileImage);

        void onRatingUnReactClick(int adapterPosition);

        void onRatingLikeClick(int position);

        void onRatingSupportClick(int position);

        void onRatingLoveClick(int position);

        void onRatingWowClick(int position);
    }

    /**
     * Forwards a profile tap from the comments or reacts dialogs to the host, when a listener is
     * set.
     */
    @Override
    public void onUserClick(String id, String type) {
        if (ratingsAdapterListener != null) {
            ratingsAdapterListener.onUserClick(id, type);
        }
    }

    /**
     * Loads the chosen rating into the shared edit dialog, which calls onRatingEdited with the
     * same index when it is done.
     */
    @Override
    public void onEditRatingClick(int selectedRatingIndex) {
        RatingBean ratingBean = data.get(selectedRatingIndex);
        if (editRatingDialog == null) {
            editRatingDialog = new EditRatingDialog(context, this::onRatingEdited, ratingBean.getProfileImage());
        }
        editRatingDialog.setRating(selectedRatingIndex, ratingBean);
        editRatingDialog.show();
    }

    /**
     * Replaces the row and rebinds it without a payload, so every view is refreshed. Then the host
     * receives the edited bean.
     */
    public void onRatingEdited(int selectedRatingIndex, RatingBean ratingBean) {
        data.set(selectedRatingIndex, ratingBean);
        notifyItemChanged(selectedRatingIndex);
        ratingsAdapterListener.onEditRating(ratingBean);
    }

    /**
     * A new rating goes at the top of the list.
     */
    public void onRatingAdded(RatingBean ratingBean) {
        data.add(0, ratingBean);
        notifyItemInserted(0);
    }

    /**
     * The rating is only removed after the user confirms. The options dialog is then closed and
     * the host is asked to delete the rating; the row itself is removed later by deleteRating.
     */
    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        showConfirmDialog(context.getString(R.string.are_you_sure_you_want_to_delete_rating), () -> {
            ratingOptionsDialog.dismiss();
            if (ratingsAdapterListener != null) {
                ratingsAdapterListener.onDeleteRatingClick(selectedRatingIndex);
            }
        });
    }

    /**
     * The confirm dialog is reused, so a new title and handler are set on every call, replacing
     * the previous ones.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler clickHandler) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(context);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }

    /**
     * Adding a review is enabled again after a removal. The whole list is rebound because
     * positions shift and row 0 may need its create-review button.
     */
    public void deleteRating(int selectedRatingIndex) {
        setAddingReviewEnabled(true);
        data.remove(selectedRatingIndex);
        notifyDataSetChanged();
    }

    public void addSingleRating(RatingBean ratingBean) {
        // isSingleRating becomes true only when this rating is the first one in an empty list.
        // That keeps the create-review button hidden in the single-rating view.
        isSingleRating = data.isEmpty();
        data.add(ratingBean);
        notifyItemInserted(0);
    }

    public void setAddingReviewEnabled(boolean addingReviewEnabled) {
        isAddingReviewEnabled = addingReviewEnabled;
    }

    public boolean isNotEmpty() {
        return !data.isEmpty();
    }

    /**
     * Records which row has the picker open so hideReacts can close it later, then redraws only
     * that row with SHOW_REACTS.
     */
    private void showReacts(int position) {
        selectedReactsRatingIndex = position;
        isReactsVisible = true;
        notifyItemChanged(position, POST.SHOW_REACTS);
    }

    /**
     * Does nothing when no picker is open, so the click handlers can call it freely before their
     * own work.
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

    public boolean isEmpty() {
        return data.isEmpty();
    }


    /**
     * Copies the old interactions into previousReact, raises the count by one, sets the reaction
     * key as the icon and the resolved string as the title, then redraws with REACT. For example,
     * a count of 4 becomes 5.
     */
    @Override
    public void performReact(int position, String reactKey, int likes_title) {
        previousReact = data.get(position).getReview_info().getInteractions().toBuilder().build();
        data.get(position).getReview_info().getInteractions().increaseReacts();
        data.get(position).getReview_info().getInteractions().setLikes_icon(reactKey);
        data.get(position).getReview_info().getInteractions().setLikes_title(context.getString(likes_title));
        notifyItemChanged(position, POST.REACT);
    }

    /**
     * Once called, taps on the comment button or reply count still close the picker but do not
     * open the comments dialog.
     */
    public void disableCommentsOpen() {
        isCommentsDialogDisabled = true;
    }

    /**
     * Payload tags for partial rebinds. onBindRatingHolder acts on SHOW_REACTS, HIDE_REACTS,
     * REACT, COMMENT and HIDE_SHIMMER.
     */
    enum POST {
        SHOW_REACTS, HIDE_REACTS, REACT, COMMENT, HIDE_SHIMMER, POST_HIDE, POST_UN_HIDE, SWITCH_FOLLOW_STATE
    }

    /**
     * Marks the rating as the user's own so its options button shows and row 0 hides the
     * create-review button. It is then placed before the existing rows in a new list, and the
     * whole list is rebound.
     */
    public void addMyReview(RatingBean ratingBean) {
        ratingBean.setMyReview(true);
        List<RatingBean> newData = new ArrayList<>();
        newData.add(ratingBean);
        newData.addAll(data);
        data = newData;
        notifyDataSetChanged();
    }
}
