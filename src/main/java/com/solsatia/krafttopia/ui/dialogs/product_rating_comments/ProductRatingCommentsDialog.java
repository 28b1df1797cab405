/*
 * Shows the comments on one product rating in a bottom sheet. Pages of comments load into a
 * RecyclerView as the user scrolls. A logged-in user gets a comment input pinned to the bottom of
 * the sheet, and comment owners can delete their comments. Each user action builds a string map
 * and hands it to the presenter, which calls back one of the on...Response methods registered in
 * onViewCreated; these update the adapter, the title count and the caller's listener. The caller
 * sets the product id, rating id, rating index and comment count through the setters before
 * showDialog, because onStart reads the count to decide whether to load.
 */
package com.solsatia.krafttopia.ui.dialogs.product_rating_comments;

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
import com.solsatia.krafttopia.ui.adapters.ProductRatingCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the adapter's Listener, so account, reaction and long-click events on a row come back
 * here with that row's index.
 */
public class ProductRatingCommentsDialog extends BaseBottomSheetDialogFragment implements ProductRatingCommentsAdapter.Listener {

    public static final String TAG = "CommentsDialog";

    /**
     * Created with the fragment and cleared in onDestroyView, so requests still in flight when the
     * view is torn down are dropped with it.
     */
    private final ProductRatingCommentsPresenter presenter = new ProductRatingCommentsPresenter();

    private final FragmentManager fragmentManager;
    private final RatingCommentsDialogListener ratingCommentsDialogListener;
    private ProductRatingCommentsAdapter ratingCommentsAdapter;

    /**
     * Count shown in the title. It is seeded by setCommentsCount, replaced by the adapter's item
     * count when a short page arrives, and moved up or down by one on add and delete responses.
     * When it is zero the title shows no number.
     */
    private int commentsCount;

    private DialogRatingCommentsBinding binding;

    private BottomSheetDialog bottomSheetDialog;
    private ContentCommentInputBinding inputBinding;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent by requestComments: resetState sets it to 1, and the scroll listener's
     * onLoadMore sets it to the page that listener asks for.
     */
    private int currentPage;

    private String ratingId, productId;
    /**
     * Handed back unchanged to the listener's count callbacks, so the caller can update the count
     * on the matching rating.
     */
    private int selectedRatingIndex;
    private ConfirmBottomDialog confirmDialog;

    private ValidatorUtil validatorUtil;

    /**
     * The manager is kept only for showDialog; the listener receives account clicks and comment
     * count changes.
     */
    public ProductRatingCommentsDialog(FragmentManager fragmentManager, RatingCommentsDialogListener ratingCommentsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.ratingCommentsDialogListener = ratingCommentsDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRatingCommentsBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmDialog = new ConfirmBottomDialog(getContext());

        // Must run after onCreateView, because it reads binding.rvComments.
        initAdapter();

        validatorUtil = new ValidatorUtil();

        // retrievers
        presenter.setRatingCommentsResponseMutableLiveData(this::onRatingCommentsResponse);
        // The presenter invokes these on the main thread from its subscribe callbacks; a response
        // that arrives before its callback is registered would find a null field.
        presenter.setAddRatingCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
    }

    private void initAdapter() {
        ratingCommentsAdapter = new ProductRatingCommentsAdapter(this);

        // On every scroll, any open reaction row is hidden; when the listener decides more rows
        // are needed, it reports a page number and the next page is requested.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built once per fragment instance and reused. Any later call returns the
        // same BottomSheetDialog with its show listener already attached.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                // The input is added only for logged-in users and only on the first show: once
                // inputBinding is set, later shows skip this block, so a second input view is
                // never stacked on the container.
                if (PreferencesHelper.isLoggedIn() && inputBinding == null) {
                    CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
                    FrameLayout containerFrameLayout = bottomSheetDialog.findViewById(R.id.container);

                    inputBinding = ContentCommentInputBinding.inflate(bottomSheetDialog.getLayoutInflater());

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Bottom gravity inside the sheet's container FrameLayout keeps the input
                    // fixed at the bottom edge while the coordinator content scrolls behind it.
                    params.gravity = Gravity.BOTTOM;

                    inputBinding.getRoot().setLayoutParams(params);

                    containerFrameLayout.addView(inputBinding.getRoot());

                    // keep the sheet content above the pinned comment input
                    inputBinding.getRoot().post(() -> {
                        // Posted so it runs after the view has been added. Measuring with
                        // UNSPECIFIED in both directions yields the input's natural height; that
                        // height becomes the coordinator's bottom margin, so an input measuring
                        // 56px leaves a 56px margin.
                        inputBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                        params1.bottomMargin = inputBinding.getRoot().getMeasuredHeight();

                        containerFrameLayout.requestLayout();
                    });

                    inputBinding.ivComment.setOnClickListener(this::onCommentBtnClick);
                    inputBinding.etComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                            // The send icon shows only while the field holds text; clearing the
                            // field after sending hides it again.
                            inputBinding.ivComment.setVisibility(sequence.length() == 0 ? View.GONE : View.VISIBLE);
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
        // Rows are dropped on dismiss. Reopening the same instance then starts empty, and onStart
        // reloads if the count is non-zero.
        ratingCommentsAdapter.clear();

        super.onDismiss(dialog);
    }

    /**
     * Call the setters first, because onStart runs after show and reads the product id, rating id
     * and count.
     */
    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public void setSelectedRatingIndex(int selectedRatingIndex) {
        this.selectedRatingIndex = selectedRatingIndex;
    }

    private void onCommentBtnClick(View view) {
        // The validator reports its own error; an invalid entry sends nothing and keeps the text.
        if (!isValid()) {
            return;
        }

        onCommentClick(inputBinding.etComment.getText().toString());

        // The field is cleared as soon as the request is handed to the presenter, before any
        // response arrives.
        inputBinding.etComment.setText("");
    }

    private boolean isValid() {
        // The && stops at the first failing check, so only one error message is shown: the empty
        // check comes first, then the minimum length check with 2.
        return validatorUtil.isNotEmpty(inputBinding.etComment, R.string.please_enter_your_comment) &&
                validatorUtil.isMoreThan(inputBinding.etComment, 2, R.string.your_comment_is_too_small);
    }

    public void setComments(List<CommentBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        // Each page is appended to the rows already in the adapter, not swapped in for them.
        ratingCommentsAdapter.addAllData(listItems);

        binding.noCommentsHolder.setVisibility(ratingCommentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // A page with fewer than 5 items counts as the last one. The count then becomes the total
        // number of rows; for example, two pages of 5 followed by 3 gives 13. The adapter is then
        // marked as finished loading. Full pages leave the count as it was.
        if (listItems.size() < 5) {
            commentsCount = ratingCommentsAdapter.getItemCount();

            // With a count of 13 this gives "13" followed by the comments string; with zero, the
            // number part is an empty string.
            binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));

            ratingCommentsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));

        // A rating whose count is zero sends no request at all, so loading depends on
        // setCommentsCount having been called with the real count.
        if (commentsCount != 0) {
            resetState();
        }
    }

    /**
     * Restarts paging from page 1. The scroll listener's own state must be reset along with the
     * adapter, or it would keep requesting from its old page. The shimmer stays visible until
     * setComments hides it.
     */
    private void resetState() {
        currentPage = 1;
        ratingCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noCommentsHolder.setVisibility(View.GONE);

        requestComments();
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Sends the same id, object_id and shop_id keys as the add request, plus the page to fetch.
     */
    private void requestComments() {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", productId);
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("page", String.valueOf(currentPage));
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestRatingComments(requestMap);
    }

    public void onCommentClick(String commentText) {
        // Collapses runs of two or more line breaks, with any spaces around them, into one blank
        // line. For example, "a\n \n\n b" becomes "a\n\nb", while a single line break is left as
        // is.
        String comment = commentText.replaceAll("( *\n *){2,}", "\n\n");

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", productId);
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment", comment);
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddRatingComment(requestMap);
    }

    // response

    public void onRatingCommentsResponse(CommentsResponse response) {
        setComments(response.getData().getListItems());
    }

    public void onAddCommentResponse(CommentResponse response) {
        // Runs only for responses that passed NetworkUtil.check in the presenter; failed adds
        // never reach here.
        ratingCommentsAdapter.addData(response.getData());

        // The caller is told the rating index so it can raise that rating's count by one as well.
        ratingCommentsDialogListener.onCommentsCountIncreaseChange(selectedRatingIndex);
        binding.noCommentsHolder.setVisibility(View.GONE);

        commentsCount++;
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
    }

    public void onCommentReactResponse(ReactResponse response) {
        // React responses arrive here even when they fail, because the presenter does not filter
        // them. On success the row takes the react returned by the server; otherwise the row at
        // that index goes through reverseReact.
        if (NetworkUtil.check(response)) {
            ratingCommentsAdapter.changeReact(response.getIndex(), response.getData().getReact());
        } else {
            ratingCommentsAdapter.reverseReact(response.getIndex());
        }
    }

    public void onDeleteCommentResponse(BaseResponse response) {
        // The row is removed by the index captured at long-click time. The title count is then
        // lowered by one.
        ratingCommentsAdapter.deleteComment(response.getIndex());

        // As with adding, the caller gets the rating index so its own count drops in step with
        // this one.
        ratingCommentsDialogListener.onCommentsCountDecreaseChange(selectedRatingIndex);

        commentsCount--;

        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
    }

    // adapter listeners

    public interface RatingCommentsDialogListener {
        void onUserClick(@NonNull String id, @NonNull String type);

        /**
         * ratingIndex is the value given to setSelectedRatingIndex.
         */
        void onCommentsCountIncreaseChange(int ratingIndex);

        void onCommentsCountDecreaseChange(int ratingIndex);
    }

    @Override
    public void onAccountClick(@NonNull String id, @NonNull String type) {
        // The sheet is dismissed before forwarding the click, so whatever the caller opens is not
        // covered by the dialog.
        dismiss();
        ratingCommentsDialogListener.onUserClick(id, type);
    }

    @Override
    public void onCommentLikeClick(int selectedCommentIndex) {
        // The four react handlers differ only in react_action; re_type "add" sets that reaction on
        // the comment at the given row.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(productId));
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        requestMap.put("re_type", "add");
        requestMap.put("react_action", "like");
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        // The row index goes with the request so the response can be matched back to the row it
        // came from.
        presenter.requestAddCommentReact(selectedCommentIndex, requestMap);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(productId));
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        requestMap.put("re_type", "add");
        requestMap.put("react_action", "support");
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddCommentReact(selectedCommentIndex, requestMap);
    }

    @Override
    public void onCommentLoveClick(int selectedCommentIndex) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(productId));
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        requestMap.put("re_type", "add");
        requestMap.put("react_action", "i_loved");
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddCommentReact(selectedCommentIndex, requestMap);
    }

    @Override
    public void onCommentWowClick(int selectedCommentIndex) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(productId));
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        requestMap.put("re_type", "add");
        requestMap.put("react_action", "wow");
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddCommentReact(selectedCommentIndex, requestMap);
    }

    @Override
    public void onCommentUnReactClick(int selectedCommentIndex) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(productId));
        requestMap.put("object_id", String.valueOf(ratingId));
        requestMap.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        // Empty re_type and react_action remove the user's current reaction instead of adding one.
        requestMap.put("re_type", "");
        requestMap.put("react_action", "");
        requestMap.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddCommentReact(selectedCommentIndex, requestMap);
    }

    @Override
    public void onCommentLongClick(int selectedCommentIndex) {
        // A long press does nothing unless the stored owner id equals the comment's owner id, so
        // the delete prompt appears only for the user's own comments.
        if (PreferencesHelper.getOwnerId().equals(ratingCommentsAdapter.getCommentOwnerId(selectedCommentIndex))) {
            confirmDialog.setTitle(getAppString(R.string.are_you_sure_you_want_to_delete_comment));
            confirmDialog.setClickHandler(() -> {
                HashMap<String, String> requestMap = new HashMap<>();
                // Delete sends the comment's own id as object_id, not the rating id used by the
                // other requests.
                requestMap.put("object_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
                requestMap.put("shop_id", PreferencesHelper.getShopId());

                presenter.requestDeleteComment(selectedCommentIndex, requestMap);
            });
            confirmDialog.show();
        }
    }

    /**
     * Must be called before showDialog: onStart uses this value both for the title and to decide
     * whether to load comments.
     */
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }
}
