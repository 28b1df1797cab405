/*
 * Shows a bottom sheet with one kraft's comments, loaded from the server page by page, plus an
 * input bar for posting new ones. The host builds it with a FragmentManager and a listener, sets
 * the kraft id, index and known comment count, then calls showDialog. onViewCreated wires the
 * adapter and registers four presenter callbacks. onStart loads page one when the count is
 * non-zero, and the scroll listener asks for later pages. Each response callback updates the
 * adapter and the title count, and for adds and deletes it also tells the host listener so the
 * host's own list stays in step.
 */
package com.solsatia.krafttopia.ui.dialogs.kraft_comments;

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
import com.solsatia.krafttopia.databinding.ContentKraftCommentInputBinding;
import com.solsatia.krafttopia.databinding.DialogKraftCommentsBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.KraftCommentsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class KraftCommentsDialog extends BaseBottomSheetDialogFragment implements KraftCommentsAdapter.Listener {
    public static final String TAG = "CommentsDialog";
    /**
     * Held so showDialog can show this sheet without the host passing the manager again.
     */
    private final FragmentManager fragmentManager;
    private final KraftCommentsDialogListener kraftCommentsDialogListener;
    private DialogKraftCommentsBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private ContentKraftCommentInputBinding inputBinding;
    /**
     * Set by the host and only passed back to the listener on add and delete, so the host knows
     * which kraft's count to change.
     */
    private int selectedKraftIndex;
    private ValidatorUtil validatorUtil;
    /**
     * Starts as the host's value from setCommentsCount. It is replaced by the adapter's item count
     * once the last page arrives, and moves by one on each add or delete. It drives the title text
     * and whether onStart loads anything at all.
     */
    private int commentsCount;
    private String kraftId;

    private final KraftCommentsPresenter presenter = new KraftCommentsPresenter();
    private KraftCommentsAdapter kraftCommentsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page number sent by requestComments: resetState sets it to 1 and onLoadMore overwrites it
     * with the page the scroll listener hands over.
     */
    private int currentPage;
    private ConfirmBottomDialog confirmDialog;


    public KraftCommentsDialog(FragmentManager fragmentManager, KraftCommentsDialogListener kraftCommentsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.kraftCommentsDialogListener = kraftCommentsDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogKraftCommentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the presenter is cleared while this fragment's views are still in
        // place.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmDialog = new ConfirmBottomDialog(getContext());

        initAdapter();

        validatorUtil = new ValidatorUtil();

        // These callbacks must be set before any request runs, because the presenter calls them on
        // the main thread when a response arrives; onStart, which sends the first request, comes
        // after this method.
        presenter.setKraftCommentsResponseMutableLiveData(this::onKraftCommentsResponse);
        presenter.setAddKraftCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
    }

    private void initAdapter() {
        kraftCommentsAdapter = new KraftCommentsAdapter(this);
        // Each scroll event also hides the adapter's reactions. When the listener asks for more,
        // it passes the next page number, which is stored before requestComments reads it.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                kraftCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestComments();
            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(kraftCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built once and reused, so the show listener and the input bar below are
        // attached only to that first instance.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

            bottomSheetDialog.setOnShowListener(di -> {
                // The show listener runs on every show; this check keeps the input bar from being
                // inflated and added to the container a second time.
                if (inputBinding == null) {

                    CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
                    FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.container);

                    inputBinding = ContentKraftCommentInputBinding.inflate(bottomSheetDialog.getLayoutInflater());


                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.gravity = Gravity.BOTTOM;

                    inputBinding.getRoot().setLayoutParams(layoutParams);
                    frameLayout.addView(inputBinding.getRoot());

                    // Keep the sheet content above the input bar pinned at the bottom
                    inputBinding.getRoot().post(() -> {
                        // Measured with no size limits, so the margin matches the bar's natural
                        // height even before the bar has been laid out.
                        inputBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                        params.bottomMargin = inputBinding.getRoot().getMeasuredHeight();
                        frameLayout.requestLayout();
                    });

                    inputBinding.ivComment.setOnClickListener(this::onCommentBtnClick);

                    inputBinding.ivRecord.setOnClickListener(this::onRecordClick);

                    inputBinding.ivKeyboard.setOnClickListener(this::onKeyboardClick);

                    // With an empty field the send button hides and the record button shows;
                    // typing one character swaps them.
                    inputBinding.etComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            inputBinding.ivComment.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                            inputBinding.ivComment.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                            inputBinding.ivRecord.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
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
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Empties the list on dismiss so a later show starts from nothing; onStart then reloads it
        // if the count is non-zero.
        kraftCommentsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public void setSelectedKraftIndex(int selectedKraftIndex) {
        this.selectedKraftIndex = selectedKraftIndex;
    }

    /**
     * Sends only text that passes isValid, then clears the field, which through the text watcher
     * hides the send button again.
     */
    private void onCommentBtnClick(View view) {
        if (!isValid())
            return;

        onCommentClick(inputBinding.etComment.getText().toString());
        inputBinding.etComment.setText("");
    }

    private void onRecordClick(View view) {
        inputBinding.ivRecordActive.setVisibility(View.VISIBLE);
    }

    private void onKeyboardClick(View view) {
        inputBinding.ivRecordActive.setVisibility(View.INVISIBLE);
    }

    /**
     * The && short-circuits, so the length check runs only on a non-empty field, and each check
     * reports its own message id.
     */
    private boolean isValid() {
        return validatorUtil.isNotEmpty(inputBinding.etComment, R.string.please_enter_your_comment) &&
                validatorUtil.isMoreThan(inputBinding.etComment, 2, R.string.your_comment_is_too_small);
    }

    /**
     * Appends a page and hides the loading shimmer. A page with fewer than five items is taken as
     * the last one: the title count is then rebuilt from the adapter's total and the adapter is
     * marked finished. For example, pages of 5, 5 and 3 items give a title count of 13, whatever
     * the host passed in.
     */
    public void setComments(List<CommentBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        kraftCommentsAdapter.addAllData(listItems);
        binding.noCommentsHolder.setVisibility(kraftCommentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (listItems.size() < 5) {
            commentsCount = kraftCommentsAdapter.getItemCount();
            binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
            kraftCommentsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is the count followed by the comments string, and with a count of zero the
        // number is left out. With a non-zero count the list is cleared and page one is requested;
        // with zero nothing is requested.
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
        if (commentsCount != 0) {
            resetState();
        }
    }

    /**
     * Puts paging back to page one. It empties the adapter, resets the scroll listener's own
     * state, and shows the shimmer while hiding the empty placeholder until the response arrives.
     */
    private void resetState() {
        currentPage = 1;
        kraftCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noCommentsHolder.setVisibility(View.GONE);
        requestComments();
    }

    public void setKraftId(String kraftId) {
        this.kraftId = kraftId;
    }

    /**
     * kraftId goes through String.valueOf, so if setKraftId was never called the body carries the
     * text "null".
     */
    private void requestComments() {
        HashMap<String, String> body = new HashMap<>();
        body.put("kraft_id", String.valueOf(kraftId));
        body.put("page", String.valueOf(currentPage));
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestKraftComments(body);
    }

    public void onCommentClick(String text) {
        // Collapses any run of two or more line breaks, with the spaces around them, into one
        // blank line. For example, "a \n\n\n b" becomes "a\n\nb", while a single line break is
        // left as typed.
        text = text.replaceAll("( *\n *){2,}", "\n\n");

        HashMap<String, String> body = new HashMap<>();
        body.put("kraft_id", String.valueOf(kraftId));
        body.put("comment", text);
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddKraftComment(body);
    }


    //--------------> Responses <---------------

    public void onKraftCommentsResponse(CommentsResponse commentsResponse) {
        // Only called for responses that passed NetworkUtil.check in the presenter.
        setComments(commentsResponse.getData().getListItems());
    }

    public void onAddCommentResponse(CommentResponse commentResponse) {
        // The new comment goes into the adapter and the listener is told, so the host list can
        // raise that kraft's count. The title count is raised by one.
        kraftCommentsAdapter.addData(commentResponse.getData());
        kraftCommentsDialogListener.onCommentsCountIncreaseChange(selectedKraftIndex);
        commentsCount++;
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
        binding.noCommentsHolder.setVisibility(View.GONE);
    }



    /**
     * React responses reach here whether or not they succeeded. On success the adapter takes the
     * server's react for the row at the returned index; otherwise that row's react is reversed.
     */
    public void onCommentReactResponse(ReactResponse commentReactResponse) {
        if (NetworkUtil.check(commentReactResponse)) {
            kraftCommentsAdapter.changeReact(commentReactResponse.getIndex(), commentReactResponse.getData().getReact());
        } else {
            kraftCommentsAdapter.reverseReact(commentReactResponse.getIndex());
        }
    }

    /**
     * Only a delete that passed NetworkUtil.check arrives here, and its index is the row named by
     * the long click, attached by the presenter.
     */
    public void onDeleteCommentResponse(BaseResponse response) {
        kraftCommentsAdapter.deleteComment(response.getIndex());
        kraftCommentsDialogListener.onCommentsCountDecreaseChange(selectedKraftIndex);

        // After a delete the title count is decremented, since the adapter may hold only the
        // pages loaded so far.
        commentsCount--;
        binding.tvTitle.setText(String.format("%s %s", commentsCount != 0 ? commentsCount : "", getAppString(R.string.comments)));
    }


    //--------------> Requests <---------------
    @Override
    public void onAccountClick(String userId, String userType) {
        // Dismisses the sheet first, then hands the user id and type to the host.
        dismiss();
        kraftCommentsDialogListener.onUserClick(userId, userType);
    }

    @Override
    public void onCommentLikeClick(int selectedCommentIndex) {
        // The four react handlers send the same body and differ only in react_action. The index
        // goes with the request so the response can be matched back to its row.
        HashMap<String, String> body = new HashMap<>();
        body.put("comment_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
        body.put("re_type", "add");
        body.put("react_action", "like");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, body);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex) {
        HashMap<String, String> body = new HashMap<>();
        body.put("comment_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
        body.put("re_type", "add");
        body.put("react_action", "support");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, body);
    }

    @Override
    public void onCommentLoveClick(int selectedCommentIndex) {
        HashMap<String, String> body = new HashMap<>();
        body.put("comment_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
        body.put("re_type", "add");
        body.put("react_action", "i_loved");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, body);
    }

    @Override
    public void onCommentWowClick(int selectedCommentIndex) {
        HashMap<String, String> body = new HashMap<>();
        body.put("comment_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
        body.put("re_type", "add");
        body.put("react_action", "wow");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, body);
    }

    @Override
    public void onCommentUnReactClick(int selectedCommentIndex) {
        // Removes a react by sending an empty re_type and react_action through the same request
        // used to add one.
        HashMap<String, String> body = new HashMap<>();
        body.put("comment_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
        body.put("re_type", "");
        body.put("react_action", "");
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, body);
    }



    @Override
    public void onCommentLongClick(int selectedCommentIndex) {
        // Only the comment's owner gets the delete prompt; a long click on anyone else's comment
        // does nothing.
        if (!PreferencesHelper.getOwnerId().equals(kraftCommentsAdapter.getCommentOwnerId(selectedCommentIndex))) {
            return;
        }
        confirmDialog.setTitle(getAppString(R.string.are_you_sure_you_want_to_delete_comment));
        // The request is sent only from the confirm handler, using the index captured at the long
        // click.
        confirmDialog.setClickHandler(() -> {
            HashMap<String, String> body = new HashMap<>();
            body.put("object_id", String.valueOf(kraftCommentsAdapter.getCommentId(selectedCommentIndex)));
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeleteComment(selectedCommentIndex, body);
        });
        confirmDialog.show();
    }

    /**
     * Call before showDialog: onStart uses this value to decide whether to load and what number to
     * show in the title.
     */
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * Callbacks to the host: a tap on a commenter's account, and a change of one kraft's comment
     * count by one, keyed by the index set with setSelectedKraftIndex.
     */
    public interface KraftCommentsDialogListener {
        void onUserClick(String userId, String userType);

        void onCommentsCountIncreaseChange(int selectedKraftIndex);

        void onCommentsCountDecreaseChange(int selectedKraftIndex);
    }

}
