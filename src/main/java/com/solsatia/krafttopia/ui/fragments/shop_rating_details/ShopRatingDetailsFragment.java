/*
 * Shows one shop rating above its paged comment thread, and lets the user react to, edit or delete
 * the rating and add, react to or delete comments. Each user action builds a string map of request
 * fields (the shop and rating ids plus the signed-in shop id from PreferencesHelper) and passes it
 * to the presenter. Results come back through the callbacks registered in initObserves, which
 * update the rating adapter, the comments adapter and a few views. The flags isRatingLoading and
 * isCommentsLoading are set before a request and cleared in its callback, so a request still
 * pending when the view is destroyed can be sent again. Comment paging is driven by the scroll
 * listener, which advances currentPage only up to the page count reported by the last comments
 * response.
 */
package com.solsatia.krafttopia.ui.fragments.shop_rating_details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CommentsVerticalLineDecoration;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRatingDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.ShopRatingCommentsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopRatingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for both adapters, so clicks on the rating row and on comment rows all
 * arrive at methods of this class.
 */
public class ShopRatingDetailsFragment extends BaseFragment implements
        ShopRatingsAdapter.RatingsAdapterOnClickHandler, ShopRatingCommentsAdapter.Listener {

    /**
     * Created with the fragment, not the view, so it lives across view recreation together with
     * the kept binding.
     */
    private final ShopRatingDetailsPresenter presenter = new ShopRatingDetailsPresenter();
    /**
     * Sent as "id" and "object_id" in every rating and comment request; the signed-in shop id is
     * read separately from PreferencesHelper for "shop_id".
     */
    private final String shopId, ratingId;
    private FragmentRatingDetailsBinding binding;
    private ShopRatingsAdapter ratingsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * One-based page of comments to request next; resetCommentsState sets it to 1 and onLoadMore
     * moves it forward.
     */
    private int currentPage;
    /**
     * True from the moment a request is sent until its response callback runs;
     * onCreateFragmentView reads them to resend unfinished requests.
     */
    private boolean isRatingLoading, isCommentsLoading;
    /**
     * Stays 0 until the first comments response arrives, so onLoadMore requests nothing before
     * then.
     */
    private int totalCommentsPages = 0;
    private ValidatorUtil validatorUtil;
    private ConfirmBottomDialog confirmDialog;
    private ShopRatingCommentsAdapter ratingCommentsAdapter;
    /**
     * May be null; onRatingDeleteResponse checks it before use.
     */
    private final OnRatingDeleteHandler onRatingDeleteHandler;
    /**
     * Position of this rating in the caller's list, handed back to onRatingDeleteHandler after a
     * delete; it is separate from the adapter index passed to the click callbacks.
     */
    private final int selectedRatingIndex;

    public ShopRatingDetailsFragment(String shopId, String ratingId,
                                     int selectedRatingIndex,
                                     OnRatingDeleteHandler onRatingDeleteHandler) {
        this.shopId = shopId;
        this.ratingId = ratingId;
        this.onRatingDeleteHandler = onRatingDeleteHandler;
        this.selectedRatingIndex = selectedRatingIndex;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init() runs only once per fragment
        // instance. Returning from the back stack does not re-inflate the view, re-register
        // listeners or re-request the rating and comments, unless their request was still pending
        // when the view was destroyed.
        if (binding == null) {
            binding = FragmentRatingDetailsBinding.inflate(inflater, container, false);
            init();
        } else {
            if (isRatingLoading) requestRatingDetails();
            if (isCommentsLoading) requestComments();
        }

        return binding.getRoot();
    }

    /**
     * Each presenter result is routed to its own handler method here, so this must run before any
     * request is sent, or the first responses have no receiver.
     */
    private void initObserves() {
        presenter.setRatingDetailsResponseMutableLiveData(this::onRatingDetailsResponse);

        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);

        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);

        presenter.setRatingCommentsResponseMutableLiveData(this::onRatingCommentsResponse);

        presenter.setAddRatingCommentResponseMutableLiveData(this::onAddCommentResponse);

        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);

        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
    }

    /**
     * The presenter is cleared before the view goes away, while the fragment and its binding stay
     * alive for a later return.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Order matters: the rating adapter must exist before requestRatingDetails, because its
     * response writes into ratingsAdapter. The comments adapter and scroll listener must exist
     * before resetCommentsState, which clears them and then sends the first comments request.
     */
    private void init() {
        initObserves();
        onProfileImageChange();
        initAdapter();
        binding.flImage.setOnClickListener(view -> {
            pushFragment(new MenuFragment());
        });
        requestRatingDetails();
        confirmDialog = new ConfirmBottomDialog(getContext());
        initCommentsAdapter();
        validatorUtil = new ValidatorUtil();
        binding.ivComment.setOnClickListener(this::onCommentBtnClick);
        // The send button is hidden whenever the field is empty; clearing the field after a send
        // fires this watcher again with length 0, so the button hides.
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.ivComment.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Starts the comment list from page 1 with an empty adapter and a reset scroll listener,
        // then sends the first page request.
        resetCommentsState();
    }

    /**
     * Loads the signed-in owner's image into both the header avatar and the comment-box avatar.
     * While the image is missing, it shows the shop placeholder for a shop owner, otherwise the
     * male or female user placeholder.
     */
    @Override
    public void onProfileImageChange() {
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder :
                        PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder :
                                R.drawable.ic_female_user_holder, binding.ivImage);
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder :
                        PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder :
                                R.drawable.ic_female_user_holder, binding.ivImageComment);
    }

    /**
     * The rating list shows a single row here: onRatingDetailsResponse adds it with
     * addSingleRating, and opening comments from that row is turned off because the comments are
     * already listed below.
     */
    private void initAdapter() {
        ratingsAdapter = new ShopRatingsAdapter(getActivity(), shopId, this);
        ratingsAdapter.setItemClickListener(this);
        ratingsAdapter.setType("noLine");
        binding.rvRatings.setItemAnimator(new DefaultItemAnimator());
        binding.rvRatings.setAdapter(ratingsAdapter);
        ratingsAdapter.disableCommentsOpen();
    }

    /**
     * The map key is "object_id" for the rating and "id" for the shop; the same pairing recurs in
     * every request built in this class.
     */
    private void requestRatingDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("shop_id", PreferencesHelper.getShopId());
        isRatingLoading = true;
        presenter.requestRatingDetails(map);
    }

    /**
     * On success the action-bar title becomes the profile name and the rating row is added. On
     * status 400 or 404 the content container is swapped for the unavailable-rating message. Any
     * other failure changes only the loading flag.
     */
    public void onRatingDetailsResponse(RatingDetailsResponse response) {
        isRatingLoading = false;
        if (NetworkUtil.check(response)) {
            binding.actionBar.setTitle(response.getData().getProfileName(getContext()));
            ratingsAdapter.setFinishedLoading(true);
            ratingsAdapter.addSingleRating(response.getData());
        } else if (response.getStatusCode() == 400 || response.getStatusCode() == 404) {
            ratingsAdapter.setFinishedLoading(true);
            binding.llContainer.setVisibility(View.GONE);
            binding.tvUnavailableRatingContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * response.getIndex() is the adapter index that was passed to requestAddRatingReact, so the
     * result updates the same row; on failure reverseReact is applied to that row.
     */
    public void onRatingReactResponse(ReactResponse response) {
        if (NetworkUtil.check(response)) {
            ratingsAdapter.changeReact(response.getIndex(), response.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(response.getIndex());
        }
    }

    /**
     * The five rating react handlers build the same map and differ only in react_action. The index
     * is not sent to the server; it only travels with the request so the response can find the row
     * again.
     */
    @Override
    public void onRatingLikeClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingSupportClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingLoveClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingWowClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    /**
     * Removing a react sends empty strings for both re_type and react_action in place of "add" and
     * an action name.
     */
    @Override
    public void onRatingUnReactClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    /**
     * Opens the tapped user's profile with the ratings tab chosen as the starting tab.
     */
    @Override
    public void onUserClick(String userId, String type) {
        OtherProfileProcessorFragment otherProfileProcessorFragment =
                new OtherProfileProcessorFragment(userId,type);
        otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.ratings));
        pushFragmentWithPopAnimations(otherProfileProcessorFragment);
    }

    /**
     * Sends the delete right away with the rating and shop ids; the adapter index rides along for
     * onRatingDeleteResponse.
     */
    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeleteRating(selectedRatingIndex, map);
    }

    @Override
    public void onCreateReviewClick(String shopImage) {

    }

    @Override
    public void onRatingClick(int selectedRatingIndex) {

    }

    /**
     * Unlike the other rating requests, object_id is taken from the edited bean's review info
     * rather than from ratingId, and the new rating value and comment text are sent with it.
     */
    @Override
    public void onEditRating(RatingBean ratingBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("rating", String.valueOf(ratingBean.getReview_info().getRating()));
        map.put("comment", ratingBean.getReview_info().getComment());
        map.put("object_id", ratingBean.getReview_info().getId());
        map.put("id", shopId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestEditRating(map);
    }

    /**
     * Removes the row at the index carried by the response, tells the optional handler which
     * position in its own list was deleted, then leaves this screen.
     */
    public void onRatingDeleteResponse(BaseResponse response) {
        ratingsAdapter.deleteRating(response.getIndex());
        if (onRatingDeleteHandler != null)
            onRatingDeleteHandler.setOnRatingDelete(selectedRatingIndex);
        popFragment();
    }

    /**
     * The scroll listener does two things: every scroll hides any open react picker in the comment
     * rows, and reaching the end asks for the next page.
     */
    private void initCommentsAdapter() {
        ratingCommentsAdapter = new ShopRatingCommentsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ratingCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                // Example: with totalCommentsPages = 3, pages 2 and 3 are requested as the user
                // scrolls, and a call for page 4 is ignored.
                if (page <= totalCommentsPages) {
                    currentPage = page;
                    requestComments();
                }
            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.addItemDecoration(new CommentsVerticalLineDecoration
                (requireContext()));
        binding.rvComments.setAdapter(ratingCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Nothing is sent when validation fails; after a send the field is cleared, which also hides
     * the send button through the text watcher.
     */
    private void onCommentBtnClick(View view) {
        if (!isValid()) return;
        onCommentClick(binding.etDescription.getText().toString());
        binding.etDescription.setText("");
    }

    /**
     * The length check runs only when the field is not empty, because of the short-circuit &&, so
     * at most one error message is shown.
     */
    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.etDescription, R.string.please_enter_your_comment)
                && validatorUtil.isMoreThan(binding.etDescription, 2, R.string.your_comment_is_too_small);
    }

    /**
     * Appends a page to the comments already shown rather than replacing them; only
     * resetCommentsState clears the list.
     */
    public void setComments(List<CommentBean> listItems) {
        ratingCommentsAdapter.addAllData(listItems);
        ratingCommentsAdapter.setFinishedLoading(true);
    }

    private void resetCommentsState() {
        currentPage = 1;
        ratingCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        requestComments();
    }

    /**
     * Shows a dismissible loading indicator that onRatingCommentsResponse dismisses, and sends the
     * page held in currentPage.
     */
    private void requestComments() {
        showDismissibleLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id",PreferencesHelper.getShopId());
        isCommentsLoading = true;
        presenter.requestRatingComments(map);
    }

    /**
     * Example: "a\n \n\n b" holds three newlines with spaces around them; the whole run matches
     * and becomes "\n\n", giving "a\n\nb". A single newline, as in "a\nb", is left as it is.
     */
    public void onCommentClick(String comment) {
        // Collapse runs of blank lines into a single empty line
        String finalComment = comment.replaceAll("( *\n *){2,}", "\n\n");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment", finalComment);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingComment(map);
    }

    /**
     * Updates totalCommentsPages from each response, so paging limits follow the latest page
     * count. An empty page tells the rating row there are no comments and hides the connecting
     * line view.
     */
    public void onRatingCommentsResponse(CommentsResponse response) {
        isCommentsLoading = false;
        dismissLoading();
        totalCommentsPages = response.getData().getTotal_pages();
        Log.e("onRatingCommentsResponse: ", "" + response.getData().getListItems().isEmpty());
        ratingsAdapter.setEmptyComments(response.getData().getListItems().isEmpty());
        setComments(response.getData().getListItems());
        binding.customLineView.setVisibility(response.getData().getListItems().isEmpty()?View.GONE:View.VISIBLE);
    }

    /**
     * Appends the new comment, and because at least one comment now exists, shows the line view
     * and clears the rating row's empty-comments state.
     */
    public void onAddCommentResponse(CommentResponse response) {
        ratingCommentsAdapter.addData(response.getData());
        binding.customLineView.setVisibility(View.VISIBLE);
        ratingsAdapter.setEmptyComments(false);
    }

    /**
     * Same pattern as onRatingReactResponse, but for a comment row, using the react value from the
     * response data.
     */
    public void onCommentReactResponse(ReactResponse response) {
        if (NetworkUtil.check(response)) {
            ratingCommentsAdapter.changeReact(response.getIndex(), response.getData().getReact());
        } else {
            ratingCommentsAdapter.reverseReact(response.getIndex());
        }
    }

    /**
     * Removes the comment at the adapter index that was sent with requestDeleteComment.
     */
    public void onDeleteCommentResponse(BaseResponse response) {
        ratingCommentsAdapter.deleteComment(response.getIndex());
    }

    @Override
    public void onAccountClick(String id, String userType) {
        OtherProfileProcessorFragment otherProfileProcessorFragment =
                new OtherProfileProcessorFragment(id ,userType);
        otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.ratings));
        pushFragmentWithPopAnimations(otherProfileProcessorFragment);
    }

    /**
     * The five comment react handlers differ only in react_action; each adds comment_id, looked up
     * from the adapter at the tapped index, to the usual shop and rating ids.
     */
    @Override
    public void onCommentLikeClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentLoveClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentWowClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    /**
     * Removing a comment react sends empty re_type and react_action, just as onRatingUnReactClick
     * does for the rating.
     */
    @Override
    public void onCommentUnReactClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    /**
     * A long press does something only on a comment owned by the signed-in user; for any other
     * comment it returns without showing the dialog.
     */
    @Override
    public void onCommentLongClick(int selectedCommentIndex) {
        if (!PreferencesHelper.getOwnerId().equals(ratingCommentsAdapter.getCommentOwnerId(selectedCommentIndex)))
            return;

        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_delete_comment));
        // The delete runs only when the user confirms. Its map sends the comment id as object_id
        // and the index for the response, which onDeleteCommentResponse uses to remove the row.
        confirmDialog.setClickHandler(() -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("object_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeleteComment(selectedCommentIndex, map);
        });
        confirmDialog.show();
    }

    /**
     * Lets the screen that opened this one learn which of its ratings, by position, was deleted,
     * so it can update its own list.
     */
    public interface OnRatingDeleteHandler {
        void setOnRatingDelete(int selectedRatingIndex);
    }
}
