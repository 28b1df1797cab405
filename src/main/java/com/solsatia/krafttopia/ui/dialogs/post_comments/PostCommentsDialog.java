/*
 * Shows a post's comments in a bottom sheet with an input bar pinned to its bottom, loads them
 * from the server page by page, and lets the user add, react to and delete comments. The host sets
 * the post id, row index and comment count, then calls showDialog. onStart resets paging and asks
 * for page 1 when the count is nonzero, and the scroll listener asks for each later page. Every
 * request goes through the presenter, whose callbacks (registered in onViewCreated) update the
 * adapter, the title count and the host listener. commentsCount is shared by seeding, paging,
 * adding and deleting, and it sets the title text.
 */
package com.solsatia.krafttopia.ui.dialogs.post_comments;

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
import com.solsatia.krafttopia.databinding.DialogPostCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.PostCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class PostCommentsDialog extends BaseBottomSheetDialogFragment implements PostCommentsAdapter.Listener
{
    public static final String TAG = "CommentsDialog";

    private BottomSheetDialog bottomSheetDialog;
    private DialogPostCommentsBinding binding;
    private ContentCommentInputBinding inputBinding;
    /**
     * Hides any open reaction picker on each scroll. When it asks for more rows, it stores the
     * page it reports in currentPage and requests that page.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent with each comments request. resetState sets it to 1, and onLoadMore sets it
     * to the listener's page.
     */
    private int currentPage;
    private final PostCommentsDialogListener postCommentsDialogListener;
    private final PostCommentsPresenter presenter = new PostCommentsPresenter();
    private PostCommentsAdapter postCommentsAdapter;
    /**
     * Passed back to the host on add and delete so the host can change the count of the matching
     * post in its own list.
     */
    private int selectedPostIndex;
    /**
     * Seeded by setCommentsCount. It is replaced by the adapter's row total when a short page ends
     * loading, and it goes up or down by one on add and delete.
     */
    private int commentsCount;
    private String postId;
    private ConfirmBottomDialog confirmDialog;
    private ValidatorUtil validatorUtil;
    private final FragmentManager fragmentManager;


    /**
     * The fragment manager is kept for showDialog, which shows the sheet and checks for a
     * duplicate through it.
     */
    public PostCommentsDialog(FragmentManager fragmentManager, PostCommentsDialogListener postCommentsDialogListener)
    {
        this.fragmentManager = fragmentManager;
        this.postCommentsDialogListener = postCommentsDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DialogPostCommentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        confirmDialog = new ConfirmBottomDialog(getContext());
        initAdapter();
        /*Validation*/
        validatorUtil = new ValidatorUtil();

        // The presenter calls these callbacks with no null check, so they must be registered
        // before any request. onStart runs after onViewCreated, so the first load finds them set.
        presenter.setPostCommentsResponseMutableLiveData(this::onPostCommentsResponse);
        presenter.setAddPostCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
    }

    private void initAdapter()
    {
        postCommentsAdapter = new PostCommentsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                postCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestComments();
            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(postCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and reused. The inputBinding null check below also keeps the
        // input bar from being added again each time the sheet is shown.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            // The bar is attached in the show listener so that the sheet's coordinator and
            // container views can be looked up by id.
            bottomSheetDialog.setOnShowListener(dialog -> {

                if (inputBinding == null) {
                    CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
                    FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.container);
                    inputBinding = ContentCommentInputBinding.inflate(bottomSheetDialog.getLayoutInflater());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    inputBinding.getRoot().setLayoutParams(params);
                    // The bar goes into the container frame beside the coordinator rather than
                    // inside it, with bottom gravity, so it stays pinned while the comment list
                    // scrolls.
                    frameLayout.addView(inputBinding.getRoot());
                    // The bar is measured after it is posted, and the coordinator's bottom margin
                    // is set to the bar's height. This keeps the last comments from sitting behind
                    // the bar.
                    inputBinding.getRoot().post(() -> {
                        inputBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).bottomMargin = inputBinding.getRoot().getMeasuredHeight();
                        frameLayout.requestLayout();
                    });
                    inputBinding.ivComment.setOnClickListener(this::onCommentBtnClick);
                    inputBinding.etComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The send icon shows only while the field holds text, so clearing the
                            // field after sending hides it again.
                            inputBinding.ivComment.setVisibility((s.length() == 0) ? View.GONE : View.VISIBLE);
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
            });
        }
        return bottomSheetDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        // Rows are dropped on dismiss so the next show starts empty. onStart then reloads them
        // when the count is nonzero.
        postCommentsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog()
    {
        // Skips show when a fragment with this tag is already attached, so repeated taps do not
        // stack two sheets.
        if (fragmentManager.findFragmentByTag(TAG) == null)
            show(fragmentManager, TAG);
    }

    public void setSelectedPostIndex(int selectedPostIndex)
    {
        this.selectedPostIndex = selectedPostIndex;
    }

    /**
     * Sends only text that passes validation, then empties the field. The text watcher then hides
     * the send icon.
     */
    private void onCommentBtnClick(View view)
    {
        if (!isValid())
            return;

        onCommentClick(inputBinding.etComment.getText().toString());
        inputBinding.etComment.setText("");
    }

    private boolean isValid()
    {
        // The && means the length check runs only after the empty check passes, so at most one
        // message is raised per tap.
        return validatorUtil.isNotEmpty(inputBinding.etComment, R.string.please_enter_your_comment)
                && validatorUtil.isMoreThan(inputBinding.etComment, 2, R.string.your_comment_is_too_small);
    }

    public void setComments(List<CommentBean> listItems)
    {
        binding.shimmerLayout.setVisibility(View.GONE);
        postCommentsAdapter.addAllData(listItems);
        // The empty holder depends on the adapter's total, not this page. A second page with no
        // rows does not show it while earlier rows exist.
        binding.noCommentsHolder.setVisibility((postCommentsAdapter.getItemCount() == 0)?View.VISIBLE:View.GONE);
        // A page with fewer than 5 rows is treated as the last one. For example, pages of 5, 5 and
        // 2 rows end loading with commentsCount 12. If the last page holds exactly 5 rows, one
        // more request is made, and its empty reply ends loading.
        if (listItems.size() < 5)
        {
            commentsCount = postCommentsAdapter.getItemCount();
            // A count of zero leaves the number blank, so only the word for comments is shown.
            binding.tvTitle.setText(String.format("%s %s", (commentsCount != 0)?commentsCount:"", getAppString(R.string.comments)));
            postCommentsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title first shows the count the host seeded. The list reloads only when that count
        // is nonzero, so a post with no comments makes no request.
        binding.tvTitle.setText(String.format("%s %s", (commentsCount != 0)?commentsCount:"", getAppString(R.string.comments)));
        if (commentsCount != 0)
            resetState();
    }

    /**
     * The adapter is cleared and the scroll listener is reset together so its page counter starts
     * over with currentPage. The shimmer stays up until setComments hides it.
     */
    private void resetState()
    {
        currentPage = 1;
        postCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noCommentsHolder.setVisibility(View.GONE);
        requestComments();
    }

    public void setPostId(String postId)
    {
        this.postId = postId;
    }

    private void requestComments()
    {
        HashMap<String, String> map = new HashMap<>();
        // If setPostId was never called, String.valueOf sends the text "null" rather than
        // throwing.
        map.put("post_id", String.valueOf(postId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestPostComments(map);
    }

    public void onCommentClick(String comment)
    {
        // Collapses each run of two or more line breaks, with the spaces around them, into one
        // blank line. For example, "a\n \n\n b" becomes "a\n\nb". A single line break is left
        // unchanged.
        comment = comment.replaceAll("( *\n *){2,}","\n\n");
        HashMap<String, String> map = new HashMap<>();
        map.put("post_id", String.valueOf(postId));
        map.put("comment", comment);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostComment(map);
    }

    public void onPostCommentsResponse(CommentsResponse response)
    {
        // The presenter only passes responses that pass NetworkUtil.check, so data is read without
        // a status check here.
        setComments(response.getData().getListItems());
    }

    public void onAddCommentResponse(CommentResponse response)
    {
        // The server's copy of the new comment is added to the adapter. The host is told so that
        // the post's count in its list matches commentsCount.
        postCommentsAdapter.addData(response.getData());
        postCommentsDialogListener.onCommentsCountIncreaseChange(selectedPostIndex);
        commentsCount++;
        binding.tvTitle.setText(String.format("%s %s", (commentsCount != 0)?commentsCount:"", getAppString(R.string.comments)));
        binding.noCommentsHolder.setVisibility(View.GONE);
    }

    public void onCommentReactResponse(ReactResponse response)
    {
        // React responses reach here whether or not the check passes, unlike the other three
        // calls, so both outcomes are handled. The index is the row the presenter attached.
        if (NetworkUtil.check(response)){
            postCommentsAdapter.changeReact(response.getIndex(), response.getData().getReact());
        }else {
            postCommentsAdapter.reverseReact(response.getIndex());
        }
    }

    public void onDeleteCommentResponse(BaseResponse response)
    {
        // The index is the long-clicked row, attached by the presenter. The title count is then
        // lowered by one.
        postCommentsAdapter.deleteComment(response.getIndex());
        postCommentsDialogListener.onCommentsCountDecreaseChange(selectedPostIndex);
        commentsCount--;
        binding.tvTitle.setText(String.format("%s %s", (commentsCount != 0)?commentsCount:"", getAppString(R.string.comments)));
    }

    @Override
    public void onAccountClick(String id, String userType)
    {
        // The sheet is dismissed before the host handles the user tap.
        dismiss();
        postCommentsDialogListener.onUserClick(id, userType);
    }

    @Override
    public void onCommentLikeClick(int selectedCommentIndex)
    {
        // The like, support, love and wow handlers differ only in react_action. Each sends re_type
        // "add" with the tapped row's comment id.
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentLoveClick(int selectedCommentIndex)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentWowClick(int selectedCommentIndex)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentUnReactClick(int selectedCommentIndex)
    {
        // Removing a reaction uses the same request as adding one, but with both re_type and
        // react_action empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentLongClick(int selectedCommentIndex)
    {
        // Deletion is offered only when the stored owner id equals the comment's owner id. Long
        // clicks on other users' comments do nothing.
        if (PreferencesHelper.getOwnerId().equals(postCommentsAdapter.getCommentOwnerId(selectedCommentIndex)))
        {
            confirmDialog.setTitle(getAppString(R.string.are_you_sure_you_want_to_delete_comment));
            // The delete request is sent only after the user confirms, and it uses the row index
            // captured at the long click.
            confirmDialog.setClickHandler(() -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("object_id", String.valueOf(postCommentsAdapter.getCommentId(selectedCommentIndex)));
                map.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestDeleteComment(selectedCommentIndex, map);
            });
            confirmDialog.show();
        }
    }

    /**
     * Must be called before the sheet starts, because onStart reads this value to set the title
     * and decide whether to load.
     */
    public void setCommentsCount(int commentsCount)
    {
        this.commentsCount = commentsCount;
    }

    /**
     * Implemented by the host to keep its post list in step with changes made here and to open a
     * tapped user's profile.
     */
    public interface PostCommentsDialogListener
    {
        void onCommentsCountIncreaseChange(int selectedIndex);
        void onCommentsCountDecreaseChange(int selectedIndex);
        void onUserClick(String id, String userType);
    }

}
