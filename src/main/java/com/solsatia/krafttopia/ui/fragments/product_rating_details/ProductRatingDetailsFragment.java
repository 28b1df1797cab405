/*
 * Shows one product rating with its reactions and a paged list of its comments. The user can react
 * to, edit or delete the rating, and add, react to or delete comments. Most requests build a
 * string map holding the product id, this rating's id and the shop id from preferences, and send
 * it through the presenter. Each reply reaches a callback registered on the presenter during init.
 * Two loading flags track requests still in flight so they can be resent when the view is rebuilt.
 * Deleting the rating tells the constructor's handler and pops the fragment.
 */
package com.solsatia.krafttopia.ui.fragments.product_rating_details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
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
import com.solsatia.krafttopia.ui.adapters.ProductRatingCommentsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductRatingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;
import java.util.List;

public class ProductRatingDetailsFragment extends BaseFragment implements
        ProductRatingsAdapter.RatingsAdapterOnClickHandler, ProductRatingCommentsAdapter.Listener {
    private FragmentRatingDetailsBinding binding;
    private final ProductRatingDetailsPresenter presenter = new ProductRatingDetailsPresenter();
    private ProductRatingsAdapter ratingsAdapter;
    private final String productId;
    private final String ratingId;
    /**
     * May be null; onRatingDeleteResponse checks it before use.
     */
    private final OnRatingDeleteHandler onRatingDeleteHandler;
    /**
     * Index of this rating in the opener's list, passed back when the rating is deleted. It is not
     * the adapter index that the click handlers receive under the same name.
     */
    private final int selectedRatingIndex;

    //comments Part
    private int currentPage;
    /**
     * Each flag is set just before its request and cleared in the matching response callback. If
     * one is still true when the view is recreated, that request is sent again.
     */
    private boolean isRatingLoading, isCommentsLoading;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private ProductRatingCommentsAdapter ratingCommentsAdapter;
    private ValidatorUtil validatorUtil;
    private ConfirmBottomDialog confirmDialog;

    public ProductRatingDetailsFragment(String productId, String ratingId, int selectedRatingIndex, OnRatingDeleteHandler onRatingDeleteHandler) {
        this.productId = productId;
        this.ratingId = ratingId;
        this.onRatingDeleteHandler = onRatingDeleteHandler;
        this.selectedRatingIndex = selectedRatingIndex;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so handlers are registered and the first
        // requests sent only once; a request still pending when the view was destroyed is sent
        // again.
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
     * init calls this before requestRatingDetails, so the details callback is in place when the
     * first request goes out.
     */
    private void initObserves() {
        presenter.setRatingDetailsResponseMutableLiveData(this::onRatingDetailsResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * The order matters: the ratings adapter exists before the rating request, and the comments
     * adapter, the comment callbacks and the validator all exist before resetCommentsState sends
     * the first comments request.
     */
    private void init() {
        initObserves();
        onProfileImageChange();
        initAdapter();

        binding.flImage.setOnClickListener(view -> pushFragment(new MenuFragment()));
        requestRatingDetails();
        // One dialog is created here and reused for every comment deletion; each long press
        // replaces its click handler.
        confirmDialog = new ConfirmBottomDialog(getContext());

        initCommentsAdapter();
        validatorUtil = new ValidatorUtil();
        presenter.setRatingCommentsResponseMutableLiveData(this::onRatingCommentsResponse);
        presenter.setAddRatingCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
        binding.ivComment.setOnClickListener(this::onCommentBtnClick);
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // Only the full text length decides: the send icon is hidden when the field is
                // empty, including after the field is cleared in onCommentBtnClick.
                binding.ivComment.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        resetCommentsState();

    }

    @Override
    public void onProfileImageChange() {
        // The owner's image is loaded twice, once into the header avatar and once into the avatar
        // next to the comment box. Shops get the logo placeholder, and other accounts get the male
        // or female placeholder chosen by isMale.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.logo_placeholder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder)
                , binding.ivImage);
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.logo_placeholder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder)
                , binding.ivImageComment);

    }

    private void initAdapter() {

        ratingsAdapter = new ProductRatingsAdapter(getActivity(), productId,  this);
        // The fragment serves as both the constructor's click handler and the item click listener,
        // so every rating callback below lands here.
        ratingsAdapter.setItemClickListener(this);

        binding.rvRatings.setItemAnimator(new DefaultItemAnimator());

        binding.rvRatings.setAdapter(ratingsAdapter);
        ratingsAdapter.disableCommentsOpen();
    }

    private void requestRatingDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        // String.valueOf on a String reference gives the text "null" when ratingId is null, so the
        // map never holds a null value for this key.
        map.put("object_id", String.valueOf(ratingId));
        map.put("shop_id",PreferencesHelper.getShopId());
        // The flag is raised before the call, so a view destroyed before the reply arrives
        // triggers a resend in onCreateFragmentView.
        isRatingLoading = true;
        presenter.requestRatingDetails(map);

    }

    public void onRatingDetailsResponse(RatingDetailsResponse response) {
        isRatingLoading = false;
        if (NetworkUtil.check(response)) {
            // The action bar shows the rating author's profile name, which only exists after this
            // reply.
            binding.actionBar.setTitle(response.getData().getProfileName(getContext()));
            ratingsAdapter.setFinishedLoading(true);
            ratingsAdapter.addSingleRating(response.getData());
        } else {
            // Only 400 and 404 swap the content for the unavailable message. Any other failure
            // leaves finishedLoading unset and the list as it was.
            if (response.getStatusCode() == 400 || response.getStatusCode() == 404) {
                ratingsAdapter.setFinishedLoading(true);
                binding.llContainer.setVisibility(View.GONE);
                binding.tvUnavailableRatingContent.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The index travels with the request from requestAddRatingReact and comes back on the
     * response. A success applies the server's interactions at that row; otherwise reverseReact is
     * called for the same row.
     */
    public void onRatingReactResponse(ReactResponse response) {
        if (NetworkUtil.check(response)) {
            ratingsAdapter.changeReact(response.getIndex(), response.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(response.getIndex());

        }
    }

    /**
     * The four add handlers differ only in react_action. Each targets this fragment's ratingId;
     * the index only tells the adapter which row to update when the reply comes.
     */
    @Override
    public void onRatingLikeClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);

    }

    @Override
    public void onRatingSupportClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);

    }

    @Override
    public void onRatingLoveClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);

    }

    @Override
    public void onRatingWowClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);

    }

    /**
     * Removing a reaction sends the same map with re_type and react_action both empty.
     */
    @Override
    public void onRatingUnReactClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);

    }

    @Override
    public void onUserClick(String id, String apiType) {
        if (!PreferencesHelper.isLoggedIn()) {
            // When logged out, the callback given to onLoginResult repeats this call with the same
            // id and apiType.
            onLoginResult(() -> onUserClick(id,  apiType));

        } else {
            OtherProfileProcessorFragment fragment = new OtherProfileProcessorFragment(id, apiType);
            // The opened profile starts on its ratings tab.
            fragment.setStartOpenTabTitle(getContext().getString(R.string.ratings));
            pushFragmentWithPopAnimations(fragment);
        }

    }
    @Override
    public void onRatingClick(int position) {

    }

    @Override
    public void onCreateReviewClick(String shopImage) {

    }




    /**
     * The server request uses this fragment's ratingId; the index only goes along so it comes back
     * on the response for deleteRating.
     */
    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestDeleteRating(selectedRatingIndex, map);
    }

    @Override
    public void onEditRating(RatingBean ratingBean) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other rating requests, object_id comes from the bean's review info rather
        // than from ratingId.
        map.put("rating", String.valueOf(ratingBean.getReview_info().getRating()));
        map.put("comment", ratingBean.getReview_info().getComment());
        map.put("object_id", ratingBean.getReview_info().getId());
        map.put("id", productId);
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestEditRating(map);
    }

    /**
     * No status check: the row is removed, the opener gets selectedRatingIndex, and the fragment
     * pops, in that order.
     */
    public void onRatingDeleteResponse(BaseResponse response) {
        ratingsAdapter.deleteRating(response.getIndex());
        if (onRatingDeleteHandler != null) {
            onRatingDeleteHandler.setOnRatingDelete(selectedRatingIndex);
        }
        popFragment();

    }

    public interface OnRatingDeleteHandler {

        /**
         * Receives the opener's own list index for the rating that was just deleted.
         */
        void setOnRatingDelete(int selectedRatingIndex);
    }
    /************************************************comments Part********************************/

    private void initCommentsAdapter() {
        ratingCommentsAdapter = new ProductRatingCommentsAdapter(this);
        // onScrolled calls super first so the base listener's paging still runs, then hides any
        // open reaction pickers on every scroll.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ratingCommentsAdapter.hideReacts();
            }

            @Override
            public void onLoadMore(int page) {
                // The page is stored in the field so both this request and any resend after view
                // recreation ask for the same page.
                currentPage = page;
                requestComments();

            }
        };
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(ratingCommentsAdapter);
        binding.rvComments.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void onCommentBtnClick(View view) {
        // Both ValidatorUtil checks show their own message resource; the && stops at the first one
        // that fails.
        if (!isValid())
            return;
        onCommentClick(binding.etDescription.getText().toString());
        // The field is cleared as soon as the request is handed to the presenter; the new comment
        // appears only when onAddCommentResponse adds it.
        binding.etDescription.setText("");

    }

    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.etDescription, R.string.please_enter_your_comment) &&
                validatorUtil.isMoreThan(binding.etDescription, 2, R.string.your_comment_is_too_small);
    }

    public void setComments(List<CommentBean> listItems) {
        ratingCommentsAdapter.addAllData(listItems);
        // Each page is appended to what is already listed; only resetCommentsState empties the
        // list.
        ratingCommentsAdapter.setFinishedLoading(true);

    }

    /**
     * The reset order is page 1, empty the list, reset the scroll listener's counters so paging
     * starts over, then request. Within this file, it is called only from init.
     */
    private void resetCommentsState() {
        currentPage = 1;
        ratingCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        requestComments();

    }

    private void requestComments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id",PreferencesHelper.getShopId());
        isCommentsLoading = true;
        presenter.requestRatingComments(map);
    }

    public void onCommentClick(String comment) {
        // Any run of two or more line breaks, with spaces around them, becomes one blank line. For
        // example, "a\n \n\n  b" becomes "a\n\nb", while a single break as in "a \n b" is left
        // alone.
        comment = comment.replaceAll("( *\n *){2,}", "\n\n");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment", comment);
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddRatingComment(map);

    }

    public void onRatingCommentsResponse(CommentsResponse response) {
        isCommentsLoading = false;
        // The comments reply is used without a status check; getData is read directly and the flag
        // is cleared first.
        setComments(response.getData().getListItems());
    }

    public void onAddCommentResponse(CommentResponse response) {
        // The returned comment is added through addData; no status check is made here.
        ratingCommentsAdapter.addData(response.getData());
    }

    /**
     * Same pattern as rating reactions: on success the server's react is applied at the returned
     * index, otherwise reverseReact is called for that row.
     */
    public void onCommentReactResponse(ReactResponse response) {
        if (NetworkUtil.check(response)) {
            ratingCommentsAdapter.changeReact(response.getIndex(), response.getData().getReact());
        } else {
            ratingCommentsAdapter.reverseReact(response.getIndex());

        }
    }

    public void onDeleteCommentResponse(BaseResponse response) {
        // Removes the row at the index that was sent with requestDeleteComment, with no status
        // check.
        ratingCommentsAdapter.deleteComment(response.getIndex());
    }

    @Override
    public void onAccountClick(String ownerId,String type) {
        // Opens the comment owner's profile on its ratings tab, like onUserClick but with no login
        // check.
        OtherProfileProcessorFragment fragment = new OtherProfileProcessorFragment(ownerId, type);
        fragment.setStartOpenTabTitle(getContext().getString(R.string.ratings));
        pushFragmentWithPopAnimations(fragment);
    }

    @Override
    public void onCommentLikeClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(productId));
        map.put("object_id", String.valueOf(ratingId));
        // The comment id is read from the adapter at the clicked index when the click happens, not
        // when the reply arrives.
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentSupportClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(productId));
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
        map.put("id", String.valueOf(productId));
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
        map.put("id", String.valueOf(productId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentUnReactClick(int selectedCommentIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(productId));
        map.put("object_id", String.valueOf(ratingId));
        map.put("comment_id", String.valueOf(ratingCommentsAdapter.getCommentId(selectedCommentIndex)));
        // Removing a comment reaction sends both re_type and react_action empty.
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id",PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(selectedCommentIndex, map);
    }

    @Override
    public void onCommentLongClick(int adapterPosition) {
        // Deletion is offered only when the logged-in owner id equals the comment's owner id;
        // otherwise a long press does nothing.
        if (PreferencesHelper.getOwnerId().equals(ratingCommentsAdapter.getCommentOwnerId(adapterPosition))) {
            confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_delete_comment));
            // The handler captures adapterPosition at the time of the long press. Its map carries
            // only the comment id and the shop id, without the product or rating ids.
            confirmDialog.setClickHandler(() -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("object_id", String.valueOf(ratingCommentsAdapter.getCommentId(adapterPosition)));
                map.put("shop_id",PreferencesHelper.getShopId());
                presenter.requestDeleteComment(adapterPosition, map);
            });
            confirmDialog.show();
        }
    }


}
