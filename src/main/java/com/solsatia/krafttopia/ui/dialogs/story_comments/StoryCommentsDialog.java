/*
 * Shows a story's comments in a bottom sheet with a comment input pinned under the list, loading
 * comments page by page and posting new ones. The caller builds it with a FragmentManager and a
 * Listener, calls setStoryId and setOnDismissListener, then calls showDialog. Each onStart clears
 * the list and requests page 1 again, and the scroll listener's onLoadMore asks for later pages.
 * Requests go through StoryCommentsPresenter, whose two callbacks are wired in onViewCreated to
 * onStoryCommentsResponse and onAddCommentResponse. The input row is attached to the dialog's
 * container on the first show and reused afterwards, because the dialog object itself is cached.
 */
package com.solsatia.krafttopia.ui.dialogs.story_comments;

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
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ContentCommentInputBinding;
import com.solsatia.krafttopia.databinding.DialogStoryCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.ui.adapters.StoryCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class StoryCommentsDialog extends BaseBottomSheetDialogFragment implements StoryCommentsAdapter.Listener {

    public static final String TAG = "CommentsDialog";

    /**
     * Used only by showDialog, which shows this fragment under TAG.
     */
    private final FragmentManager fragmentManager;
    private final Listener listener;
    private DialogStoryCommentsBinding binding;
    private ContentCommentInputBinding inputBinding;
    /**
     * onDismiss calls this without a null check, so it must be set before the sheet can be
     * dismissed.
     */
    private OnDismissListener onDismissListener;
    /**
     * Built on the first onCreateDialog call and returned by every later call, so the input row
     * added in its show listener stays in place across repeated shows.
     */
    private BottomSheetDialog bottomSheetDialog;
    private StoryCommentsAdapter storyCommentsAdapter;
    private ValidatorUtil validatorUtil;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private String storyId;
    /**
     * Page number sent with each list request. resetState sets it back to 1, and onLoadMore sets
     * it to the page the scroll listener reports.
     */
    private int currentPage;
    private final StoryCommentsPresenter presenter = new StoryCommentsPresenter();

    public StoryCommentsDialog(FragmentManager fragmentManager, Listener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogStoryCommentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        validatorUtil = new ValidatorUtil();
        // Callbacks are registered after initAdapter, because both handlers write to the binding
        // and the adapter.
        presenter.setStoryCommentsResponseMutableLiveData(this::onStoryCommentsResponse);
        presenter.setAddStoryCommentResponseMutableLiveData(this::onAddCommentResponse);
    }

    private void initAdapter() {
        storyCommentsAdapter = new StoryCommentsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll in either direction hides the adapter's react UI.
                storyCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                // The page is stored first so that requestComments sends it.
                currentPage = page;
                requestComments();
            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(storyCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only the first call builds the dialog and its show listener; later calls reuse it.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            bottomSheetDialog.setOnShowListener(dialog -> {
                // The show listener runs on every show, but the input row is inflated, attached
                // and wired only once.
                if (inputBinding == null){
                    CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
                    FrameLayout bottomContainer = bottomSheetDialog.findViewById(R.id.container);
                    inputBinding = ContentCommentInputBinding.inflate(bottomSheetDialog.getLayoutInflater());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM;
                    inputBinding.getRoot().setLayoutParams(params);
                    bottomContainer.addView(inputBinding.getRoot());
                    // This is posted so it runs after the row has been added. The row is measured
                    // with unspecified specs, and its measured height becomes the coordinator's
                    // bottom margin, which keeps the list above the input. For example, a row
                    // measuring 56 px gives the coordinator a 56 px bottom margin.
                    inputBinding.getRoot().post(() -> {
                        inputBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                        marginLayoutParams.bottomMargin = inputBinding.getRoot().getMeasuredHeight();
                        bottomContainer.requestLayout();
                    });
                    inputBinding.ivComment.setOnClickListener(this::onCommentBtnClick);
                    inputBinding.etComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The send icon is GONE while the field is empty and VISIBLE once it
                            // holds at least one character.
                            inputBinding.ivComment.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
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
        // The list is cleared before the caller is notified.
        storyCommentsAdapter.clear();
        onDismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    private void onCommentBtnClick(View view) {
        if (!isValid())
            return;
        // The field is cleared right after the request starts, without waiting for the response.
        onCommentClick(inputBinding.etComment.getText().toString());
        inputBinding.etComment.setText("");
    }

    private boolean isValid() {
        // The && short-circuits, so the length check with threshold 2 runs only on a non-empty
        // field. Each check reports its own message resource.
        return validatorUtil.isNotEmpty(inputBinding.etComment, R.string.please_enter_your_comment) &&
                validatorUtil.isMoreThan(inputBinding.etComment, 2, R.string.your_comment_is_too_small);
    }

    public void setComments(List<CommentBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        storyCommentsAdapter.addAllData(listItems);
        // The empty holder follows the adapter's total count, not this page's size, so an empty
        // later page does not show it when earlier comments exist.
        binding.noCommentsHolder.setVisibility(storyCommentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A page of fewer than 5 items is taken as the last one. For example, 3 items on page 2
        // mark loading finished, while exactly 5 leaves more pages possible.
        if (listItems.size() < 5)
            storyCommentsAdapter.setFinishedLoading(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each showing reloads from page 1.
        resetState();
    }

    private void resetState() {
        currentPage = 1;
        storyCommentsAdapter.clear();
        // The scroll listener is reset along with the adapter so that its page count restarts with
        // currentPage.
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noCommentsHolder.setVisibility(View.GONE);
        requestComments();
    }

    private void requestComments() {
        HashMap<String, String> map = new HashMap<>();
        // storyId must be set before the dialog starts, since String.valueOf sends a null id as
        // the text "null".
        map.put("story_id", String.valueOf(storyId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestStoryComments(map);
    }

    public void onCommentClick(String comment) {
        // Collapses any run of two or more line breaks, together with the spaces around them, into
        // exactly one blank line. For example, "a\n \n\n b" becomes "a\n\nb", while a single "a\n
        // b" is left unchanged.
        String modifiedEditTextValue = comment.replaceAll("( *\n *){2,}", "\n\n");
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", String.valueOf(storyId));
        map.put("re_type", "users");
        map.put("comment", modifiedEditTextValue);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddStoryComment(map);
    }

    public void onStoryCommentsResponse(CommentsResponse commentsResponse) {
        // getData() is used without a null check; the presenter only forwards responses that pass
        // NetworkUtil.check.
        setComments(commentsResponse.getData().getListItems());
    }

    public void onAddCommentResponse(CommentsResponse commentsResponse) {
        if (commentsResponse.getData() != null) {
            // Only the first returned item is added, so the list must be non-empty whenever data
            // is present.
            storyCommentsAdapter.addData(commentsResponse.getData().getListItems().get(0));
            binding.noCommentsHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAccountClick(String id, String reType) {
        // Dismissing first runs onDismiss, which clears the list, before the account id and type
        // are handed to the caller.
        dismiss();
        listener.onUserClick(id, reType);
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public interface Listener {
        void onUserClick(String userId, String reType);
    }

    public interface OnDismissListener {

        void onDismiss();

    }

}
