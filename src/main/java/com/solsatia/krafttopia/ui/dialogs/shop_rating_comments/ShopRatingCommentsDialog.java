/*
 * Shows the comments on one shop rating in a bottom sheet, with paged loading, a pinned input for
 * adding a comment, reactions, and deletion by the comment's owner. Each user action builds a map
 * of string fields and hands it to ShopRatingCommentsPresenter. Results come back through the four
 * callbacks registered in onViewCreated, which update the adapter and the title count. The caller
 * sets the shop id, rating id, comments count and rating index before showDialog. commentsCount is
 * shared state: the caller sets it, the last page recounts it, and add and delete change it and
 * report each change to the listener.
 */
package com.solsatia.krafttopia.ui.dialogs.shop_rating_comments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ContentCommentInputBinding;
import com.solsatia.krafttopia.databinding.DialogRatingCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.ShopRatingCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class ShopRatingCommentsDialog extends BaseBottomSheetDialogFragment implements ShopRatingCommentsAdapter.Listener {
    private DialogRatingCommentsBinding binding;
    public static final String TAG = "CommentsDialog";
    /**
     * One presenter is kept for the fragment's life, and its callbacks are registered once in
     * onViewCreated.
     */
    private final ShopRatingCommentsPresenter presenter = new ShopRatingCommentsPresenter();
    /**
     * currentPage is the page sent with the next load. commentsCount is the number shown in the
     * title, and in onStart it decides whether anything is loaded at all.
     */
    private int currentPage, commentsCount;
    private String ratingId, shopId;
    private ConfirmBottomDialog confirmDialog;
    private ShopRatingCommentsAdapter ratingCommentsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private final RatingCommentsDialogListener ratingCommentsDialogListener;
    private final FragmentManager fragmentManager;
    private BottomSheetDialog bottomSheetDialog;
    private ContentCommentInputBinding inputBinding;
    private ValidatorUtil validatorUtil;
    /**
     * The position of the rating in the caller's list. It is passed back unchanged to the listener
     * whenever the count changes.
     */
    private int selectedRatingIndex;


    public ShopRatingCommentsDialog(FragmentManager fragmentManager, RatingCommentsDialogListener ratingCommentsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.ratingCommentsDialogListener = ratingCommentsDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRatingCommentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared before the view is torn down, since its callbacks write into
        // binding views.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmDialog = new ConfirmBottomDialog(getContext());
        initAdapter();
        validatorUtil = new ValidatorUtil();
        // These must be registered before any request, because each presenter subscriber calls its
        // callback directly. On the first start, onStart, which may load, runs after this.
        presenter.setRatingCommentsResponseMutableLiveData(this::onRatingCommentsResponse);
        presenter.setAddRatingCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
    }

    private void initAdapter() {
        ratingCommentsAdapter = new ShopRatingCommentsAdapter(this);
        // The scroll listener drives paging: onLoadMore stores the page number it is given and
        // loads that page. Every scroll also calls hideReacts on the adapter.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ratingCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestComments();
            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(ratingCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and cached in the field, so later calls return the same
        // instance with the same show listener.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            bottomSheetDialog.setOnShowListener(dialog -> {
                // The show listener runs on every show, and this null check keeps the input from
                // being added to the container a second time.
                if (inputBinding == null) {
                    CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
                    FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.container);

                    // Pin the comment input to the bottom of the sheet container
                    inputBinding = ContentCommentInputBinding.inflate(bottomSheetDialog.getLayoutInflater());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    inputBinding.getRoot().setLayoutParams(params);
                    frameLayout.addView(inputBinding.getRoot());
                    // The measure is posted so that it runs after the view is attached. The
                    // coordinator's bottom margin is then set to the input's measured height, so
                    // the list ends above the pinned input rather than under it.
                    inputBinding.getRoot().post(() -> {
                        inputBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).bottomMargin = inputBinding.getRoot().getMeasuredHeight();
                        frameLayout.requestLayout();
                    });

                    inputBinding.ivComment.setOnClickListener(this::onCommentBtnClick);

                    inputBinding.etComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // The send button is shown while the field holds any text.
                            inputBinding.ivComment.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                }
            });
        }

        return bottomSheetDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The adapter is emptied on dismiss, so the next show starts from an empty list, and
        // onStart reloads it when commentsCount is non-zero.
        ratingCommentsAdapter.clear();
        super.onDismiss(dialog);

    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public void setSelectedRatingIndex(int selectedRatingIndex) {
        this.selectedRatingIndex = selectedRatingIndex;
    }

    private void onCommentBtnClick(View view) {
        // Invalid text stays in the field. On success the field is cleared, and the text watcher
        // then hides the send button again.
        if (!isValid()) return;
        onCommentClick(inputBinding.etComment.getText().toString());
        inputBinding.etComment.setText("");
    }

    private boolean isValid() {
        // && short-circuits, so the length check with 2 only runs once the field has passed the
        // non-empty check.
        return validatorUtil.isNotEmpty(inputBinding.etComment, R.string.please_enter_your_comment)
                && validatorUtil.isMoreThan(inputBinding.etComment, 2, R.string.your_comment_is_too_small);
    }

    /**
     * Each page is appended, so pages must arrive in order after resetState has emptied the
     * adapter.
     */
    public void setComments(List<CommentBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        ratingCommentsAdapter.addAllData(listItems);
        binding.noCommentsHolder.setVisibility(ratingCommentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A page with fewer than 5 items is taken as the last one. The count is then read from the
        // adapter instead of the caller's value; for example, 10 loaded earlier plus a final page
        // of 3 gives 13. An empty last page also ends loading.
        if (listItems.size() < 5) {
            commentsCount = ratingCommentsAdapter.getItemCount();
            binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
            ratingCommentsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is the count followed by the comments string, or no number when the count is
        // 0; for example, 4 gives "4 " followed by the string.
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
        // With a count of 0 no request is made, so the list stays as setComments or onDismiss left
        // it.
        if (commentsCount != 0) resetState();
    }

    /**
     * The page is reset to 1, and the adapter and scroll listener are cleared, before the request.
     * This way the first response lands in an empty list and paging restarts from page 1.
     */
    private void resetState() {
        currentPage = 1;
        ratingCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noCommentsHolder.setVisibility(View.GONE);
        requestComments();
    }

    public void setRatingId(String ratingsId) {
        this.ratingId = ratingsId;

    }

    public void setShopId(String shopId) {
        this.shopId = shopId;

    }

    private void requestComments() {
        // The request names the shop and the rating and carries the page. shop_id comes from
        // stored preferences, not from the shopId field.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", shopId);
        params.put("object_id", String.valueOf(ratingId));
        params.put("page", String.valueOf(currentPage));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestRatingComments(params);
    }

    public void onCommentClick(String comment) {
        // Runs of two or more line breaks, with any spaces around them, collapse to one blank
        // line; for example, "a\n \n\n b" becomes "a\n\nb". A single line break is kept.
        comment = comment.replaceAll("( *\n *){2,}", "\n\n");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", shopId);
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment", comment);
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingComment(params);
    }

    public void onRatingCommentsResponse(CommentsResponse response) {
        setComments(response.getData().getListItems());
    }

    public void onAddCommentResponse(CommentResponse response) {
        // The new comment is added to the adapter, commentsCount and the title are raised, and
        // the listener is told to raise the count for selectedRatingIndex.
        ratingCommentsAdapter.addData(response.getData());
        ratingCommentsDialogListener.onCommentsCountIncreaseChange(selectedRatingIndex);
        commentsCount++;
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
        binding.noCommentsHolder.setVisibility(View.GONE);
    }

    public void onCommentReactResponse(ReactResponse response) {
        // The presenter passes react responses through without NetworkUtil.check, so failed ones
        // arrive here too. For those, reverseReact is called at the index the presenter stored on
        // the response, instead of changeReact.
        if (NetworkUtil.check(response)) {
            ratingCommentsAdapter.changeReact(response.getIndex(), response.getData().getReact());
        } else {
            ratingCommentsAdapter.reverseReact(response.getIndex());
        }
    }

    public void onDeleteCommentResponse(BaseResponse response) {
        // Removes at the index captured when delete was requested. The title count is then
        // lowered by one.
        ratingCommentsAdapter.deleteComment(response.getIndex());
        // Only checked responses reach this method, because the presenter filters delete responses
        // with NetworkUtil.check.
        ratingCommentsDialogListener.onCommentsCountDecreaseChange(selectedRatingIndex);
        commentsCount--;
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
    }

    @Override
    public void onAccountClick(String userId, String userType) {
        // Dismissing first also empties the adapter through onDismiss, before the listener is told
        // of the tap.
        dismiss();
        ratingCommentsDialogListener.onUserClick(userId, userType);
    }


    /**
     * Each reaction handler sends the same fields, differing only in react_action. comment_id is
     * read from the adapter at the tapped position, and that position is passed along so the
     * response can be matched back to the item.
     */
    @Override
    public void onCommentLikeClick(int selectedCommentIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        params.put("re_type", "add");
        params.put("react_action", "like");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, params);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        params.put("re_type", "add");
        params.put("react_action", "support");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, params);
    }

    @Override
    public void onCommentLoveClick(int selectedCommentIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        params.put("re_type", "add");
        params.put("react_action", "i_loved");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, params);
    }

    @Override
    public void onCommentWowClick(int selectedCommentIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        params.put("re_type", "add");
        params.put("react_action", "wow");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, params);
    }

    /**
     * Removing a reaction sends an empty re_type and react_action instead of "add" and an action
     * name.
     */
    @Override
    public void onCommentUnReactClick(int selectedCommentIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        params.put("object_id", String.valueOf(ratingId));
        params.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        params.put("re_type", "");
        params.put("react_action", "");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, params);
    }

    @Override
    public void onCommentLongClick(int selectedCommentIndex) {
        // Only the comment's owner may delete it. The stored owner id must equal the one the
        // adapter holds for that comment; otherwise the long press does nothing.
        if (!PreferencesHelper.getOwnerId().equals(ratingCommentsAdapter.getCommentOwnerId(selectedCommentIndex)))
            return;

        confirmDialog.setTitle(getAppString(R.string.are_you_sure_you_want_to_delete_comment));
        // The handler captures the position at the time of the long press. For deletion, object_id
        // carries the comment id, not the rating id, and no id field is sent.
        confirmDialog.setClickHandler(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("object_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeleteComment(selectedCommentIndex, params);
        });
        confirmDialog.show();
    }

    /**
     * Must be set before the dialog starts: a non-zero value makes onStart load the comments. The
     * number is shown in the title until the last page recounts it.
     */
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * Callbacks to the code that created the dialog. The count methods receive the index given to
     * setSelectedRatingIndex, so the caller can update that rating's count.
     */
    public interface RatingCommentsDialogListener {
        void onUserClick(String userId, String userType);

        void onCommentsCountIncreaseChange(int selectedRatingIndex);

        void onCommentsCountDecreaseChange(int selectedRatingIndex);
    }
}
