/*
 * Shows one post above a paged list of its comments, and turns taps on either into request maps
 * sent through a PostDetailsPresenter whose callbacks update the two adapters. The post and the
 * first comment page are requested when the view is first built, and an endless scroll listener
 * asks for later pages. Requests about a row carry its index, and each response handler reads it
 * back with getIndex() to update or revert that row. The isPostLoading and isCommentsLoading flags
 * are set before a request and cleared in its handler, so a request cut short by view destruction
 * can be sent again. The constructors choose which optional ids and which caller callback travel
 * with the screen.
 */
package com.solsatia.krafttopia.ui.fragments.post_details;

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
import com.solsatia.krafttopia.databinding.FragmentPostDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.PostCommentsAdapter;
import com.solsatia.krafttopia.ui.adapters.PostsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both adapter listener interfaces, so post row events and comment row events both
 * arrive here and each becomes a presenter request.
 */
public class PostDetailsFragment extends BaseFragment implements PostsAdapter.PostsAdapterOnClickHandler, PostCommentsAdapter.Listener {
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; its
     * callbacks are registered in init and initObserves, and onDestroyView calls clear on it.
     */
    private final PostDetailsPresenter presenter = new PostDetailsPresenter();
    private PostsAdapter postsAdapter;
    /**
     * Set by every constructor and sent as post_id in the post, comments and new-comment requests.
     */
    private final String postId;
    private OnPostDeleteHandler onPostDeleteHandler;
    /**
     * Position of this post in the caller's list; it is handed back to onPostDeleteHandler after a
     * delete and stays 0 when a constructor without it is used.
     */
    private int selectedPostIndex;
    /**
     * Null unless a constructor that takes them is used; requestPostDetails adds notification_id
     * and search_record_id to its params only when they are non-null.
     */
    private String notificationId,
            commentId,
            searchRecordId;
    private ConfirmBottomDialog confirmDialog;
    private PostCommentsAdapter postCommentsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private FragmentPostDetailsBinding binding;
    /**
     * One-based page number sent with each comments request; resetCommentsState sets it to 1 and
     * onLoadMore overwrites it with the page the scroll listener asks for.
     */
    private int currentPage;
    private ValidatorUtil validatorUtil;
    /**
     * True from the moment a request is sent until its response handler runs; onCreateFragmentView
     * checks them to resend requests still pending when the view was torn down.
     */
    private boolean isPostLoading, isCommentsLoading;

    public PostDetailsFragment(String postId) {
        this.postId = postId;
    }

    public PostDetailsFragment(String postId, int selectedPostIndex, OnPostDeleteHandler onPostDeleteHandler) {
        this.postId = postId;
        this.onPostDeleteHandler = onPostDeleteHandler;
        this.selectedPostIndex = selectedPostIndex;
    }

    /**
     * The long notification id is stored as a String so it can go straight into the
     * String-to-String request map.
     */
    public PostDetailsFragment(String postId, long notificationId) {
        this.postId = postId;
        this.notificationId = String.valueOf(notificationId);
    }

    public PostDetailsFragment(String postId, long notificationId, String commentId) {
        this.postId = postId;
        this.notificationId = String.valueOf(notificationId);
        this.commentId = commentId;
    }

    public PostDetailsFragment(String postId, String commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }

    /**
     * Reuses the three-argument constructor for the post id, index and handler, then adds the
     * search record id that requestPostDetails forwards.
     */
    public PostDetailsFragment(String postId, int selectedPostIndex, OnPostDeleteHandler onPostDeleteHandler, String searchRecordId) {
        this(postId, selectedPostIndex, onPostDeleteHandler);
        this.searchRecordId = searchRecordId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreations. init() runs only when the view is first
        // built, so returning to this screen reuses the loaded post and comments without
        // requesting them again; a request still pending when the view was destroyed is sent
        // again.
        if (binding == null) {
            binding = FragmentPostDetailsBinding.inflate(inflater, container, false);
            init();
        } else {
            if (isPostLoading)
                requestPostDetails();
            if (isCommentsLoading)
                requestComments();
        }
        return binding.getRoot();
    }

    /**
     * Registers the post-level handlers; the comment handlers are registered separately in init,
     * after the comments adapter they write into exists.
     */
    private void initObserves() {
        presenter.setPostDetailsResponseMutableLiveData(this::onPostDetailsResponse);
        presenter.setAddPostReactResponseMutableLiveData(this::onPostReactResponse);
        presenter.setPostDeleteResponseMutableLiveData(this::onPostDeleteResponse);
        presenter.setPostHideResponseMutableLiveData(this::onPostHideResponse);
        presenter.setPostUnHideResponseMutableLiveData(this::onPostUnHideResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Order matters here: the posts adapter is built before requestPostDetails so the response has
     * a target, and initCommentsAdapter must run before resetCommentsState, which clears that
     * adapter and resets its scroll listener.
     */
    private void init() {
        initObserves();
        onProfileImageChange();
        initAdapter();
        binding.flImage.setOnClickListener(v -> pushFragment(new MenuFragment()));
        requestPostDetails();
        confirmDialog = new ConfirmBottomDialog(getContext());
        initCommentsAdapter();
        validatorUtil = new ValidatorUtil();
        presenter.setPostCommentsResponseMutableLiveData(this::onPostCommentsResponse);
        presenter.setAddPostCommentResponseMutableLiveData(this::onAddCommentResponse);
        presenter.setAddCommentReactResponseMutableLiveData(this::onCommentReactResponse);
        presenter.setDeleteCommentResponseMutableLiveData(this::onDeleteCommentResponse);
        binding.ivComment.setOnClickListener(this::onCommentBtnClick);
        // Shows the send icon only while the field has text: typing "a" makes it visible, and
        // deleting back to an empty field hides it again.
        binding.etComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivComment.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Starts comment loading from page 1 with an empty list, which issues the first comments
        // request.
        resetCommentsState();
    }

    @Override
    public void onProfileImageChange() {
        // Picks the placeholder drawable shown while or instead of the owner image: shop accounts
        // get the shop holder, others the male or female holder according to the stored gender.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
    }

    private void initAdapter() {
        postsAdapter = new PostsAdapter(getActivity(), getParentFragmentManager());
        postsAdapter.setItemClickListener(this);
        binding.rvPosts.setItemAnimator(new DefaultItemAnimator());
        binding.rvPosts.setAdapter(postsAdapter);
        postsAdapter.disableCommentsOpen();
    }

    /**
     * Builds the details request; String.valueOf on a String returns the same text, or "null" if
     * postId is null. The loading flag is set just before the call so a view rebuilt before the
     * reply resends it.
     */
    private void requestPostDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("shop_id", PreferencesHelper.getShopId());
        if (searchRecordId != null)
            params.put("search_record_id", searchRecordId);
        if (notificationId != null)
            params.put("notification_id", notificationId);
        isPostLoading = true;
        presenter.requestPostDetails(params);
    }

    public void onPostDetailsResponse(PostDetailsResponse postDetailsResponse) {
        isPostLoading = false;
        // On success the action bar shows the owner's profile name and the post becomes the
        // adapter's single row. Only 400 and 404 replies swap the content for the unavailable-post
        // text; any other failure leaves the screen unchanged.
        if (NetworkUtil.check(postDetailsResponse)) {
            binding.actionBar.setTitle(postDetailsResponse.getData().getProfileName());
            postsAdapter.setFinishedLoading(true);
            postsAdapter.addSinglePost(postDetailsResponse.getData());
        } else {
            if (postDetailsResponse.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST || postDetailsResponse.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                postsAdapter.setFinishedLoading(true);
                binding.llContainer.setVisibility(View.GONE);
                binding.tvUnavailablePostContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On success the row at the returned index takes the react from the server; on failure
     * reverseReact is called for that row instead.
     */
    public void onPostReactResponse(ReactResponse reactResponse) {
        if (NetworkUtil.check(reactResponse))
            postsAdapter.changeReact(reactResponse.getIndex(), reactResponse.getData().getReact());
        else
            postsAdapter.reverseReact(reactResponse.getIndex());
    }

    @Override
    public void onPostClick(int index, String id) {

    }

    /**
     * The like, support, love and wow handlers differ only in react_action ("like", "support",
     * "i_loved", "wow"). Each sends re_type "add" with the row index, then passes an ActionBean
     * with the post id, isPositive true and the action as icon to setPostReactAction.
     */
    @Override
    public void onPostLikeClick(int index, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(id));
        params.put("re_type", "add");
        params.put("react_action", "like");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(index, params);
        setPostReactAction(ActionBean.builder().id(params.get("post_id")).isPositive(true).icon(params.get("react_action")).build());
    }

    @Override
    public void onPostSupportClick(int index, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(id));
        params.put("re_type", "add");
        params.put("react_action", "support");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(index, params);
        setPostReactAction(ActionBean.builder().id(params.get("post_id")).isPositive(true).icon(params.get("react_action")).build());
    }

    @Override
    public void onPostLoveClick(int index, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(id));
        params.put("re_type", "add");
        params.put("react_action", "i_loved");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(index, params);
        setPostReactAction(ActionBean.builder().id(params.get("post_id")).isPositive(true).icon(params.get("react_action")).build());
    }

    @Override
    public void onPostWowClick(int index, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(id));
        params.put("re_type", "add");
        params.put("react_action", "wow");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(index, params);
        setPostReactAction(ActionBean.builder().id(params.get("post_id")).isPositive(true).icon(params.get("react_action")).build());
    }

    /**
     * Removing a react sends empty re_type and react_action, and the ActionBean built from them
     * has isPositive false and an empty icon.
     */
    @Override
    public void onPostUnReactClick(int index, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(id));
        params.put("re_type", "");
        params.put("react_action", "");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(index, params);
        setPostReactAction(ActionBean.builder().id(params.get("post_id")).isPositive(false).icon(params.get("react_action")).build());
    }

    @Override
    public void onImageClick(PostBean post, int indexOfImageClicked, String postId) {
        // Opens the image viewer at the tapped image index, passing the post's id, owner, profile
        // name, images, description, time, interactions and product fields read from the PostBean.
        pushFragment(new PostImagesViewerFragment(indexOfImageClicked, post.getPost_info().getId(), post.getOwnerId(), post.getProfileName(), post.getPost_info().getImage_array(),
                post.getPost_info().getDescription(), post.getPost_info().getData_time(), post.getPost_info().getInteractions(), post.getPost_info().is_product(), post.getPost_info().getProduct_id()));
    }


    @Override
    public void onViewProductClick(String productId, String postId) {
        pushFragment(new ProductDetailsFragment(productId));
    }

    /**
     * Opens the tapped user's profile with the posts tab selected first; onAccountClick below does
     * the same for comment authors.
     */
    @Override
    public void onUserClick(String id, String type) {
        OtherProfileProcessorFragment otherProfileProcessorFragment = new OtherProfileProcessorFragment(id, type);
        otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.posts));
        pushFragmentWithPopAnimations(otherProfileProcessorFragment);
    }

    @Override
    public void onPostsViewAllClick() {

    }

    /**
     * Sends the delete with the row index; onPostDeleteResponse later uses that index to remove
     * the row.
     */
    @Override
    public void onDeletePostClick(int index, String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeletePost(index, params);
    }

    @Override
    public void onHidePostClick(int index, String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestHidePost(index, params);
    }

    @Override
    public void onUnHidePostClick(int index, String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnHidePost(index, params);
    }

    /**
     * The owner id and type are read from the adapter at the row index, and the type is sent as
     * re_type. setFollowAction receives the owner id with isPositive true here and false in the
     * unfollow handler.
     */
    @Override
    public void onFollowPostOwnerClick(int index, String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(postsAdapter.getPostOwnerId(index)));
        params.put("re_type", postsAdapter.getPostOwnerType(index));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(index, params);
        setFollowAction(ActionBean.builder().id(params.get("id")).isPositive(true).build());
    }

    @Override
    public void onUnfollowPostOwnerClick(int index, String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(postsAdapter.getPostOwnerId(index)));
        params.put("re_type", postsAdapter.getPostOwnerType(index));
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnFollow(index, params);
        setFollowAction(ActionBean.builder().id(params.get("id")).isPositive(false).build());
    }

    /**
     * Removes the row, tells the caller which of its list positions held this post when a handler
     * was given, then leaves the screen.
     */
    public void onPostDeleteResponse(BaseResponse baseResponse) {
        postsAdapter.deletePost(baseResponse.getIndex());
        if (onPostDeleteHandler != null)
            onPostDeleteHandler.setOnPostDelete(selectedPostIndex);
        popFragment();
    }

    /**
     * The hide and unhide replies toggle the unhide container on the row at the returned index.
     */
    private void onPostHideResponse(BaseResponse baseResponse) {
        postsAdapter.showUnHideContainer(baseResponse.getIndex());
    }

    private void onPostUnHideResponse(BaseResponse baseResponse) {
        postsAdapter.hideUnHideContainer(baseResponse.getIndex());
    }

    /**
     * Acts only when NetworkUtil.check fails, calling followUserFromHisPosts with the owner id of
     * the indexed row; a successful reply needs no change here. The unfollow handler below does
     * the same.
     */
    private void onFollowResponse(BaseResponse baseResponse) {
        if (!NetworkUtil.check(baseResponse))
            postsAdapter.followUserFromHisPosts(postsAdapter.getPostOwnerId(baseResponse.getIndex()));
    }

    private void onUnFollowResponse(BaseResponse baseResponse) {
        if (!NetworkUtil.check(baseResponse))
            postsAdapter.followUserFromHisPosts(postsAdapter.getPostOwnerId(baseResponse.getIndex()));
    }

    private void initCommentsAdapter() {
        postCommentsAdapter = new PostCommentsAdapter(this);
        // Every scroll hides any open react pickers in the comment rows; when the listener asks
        // for another page, currentPage is set before requestComments so that page number is sent.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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

    /**
     * Nothing is sent unless validation passes; the field is cleared as soon as the request is
     * handed to the presenter, without waiting for the reply.
     */
    private void onCommentBtnClick(View v) {
        if (!isValid())
            return;
        onCommentClick(binding.etComment.getText().toString());
        binding.etComment.setText("");
    }

    /**
     * The && short-circuits, so the length check with its minimum of 2 runs only on non-empty text
     * and at most one error message is raised.
     */
    private boolean isValid() {
        return validatorUtil.isNotEmpty(binding.etComment, R.string.please_enter_your_comment)
                && validatorUtil.isMoreThan(binding.etComment, 2, R.string.your_comment_is_too_small);
    }

    /**
     * Appends the page to the existing comments rather than replacing them, then marks loading
     * finished on the adapter.
     */
    public void setComments(List<CommentBean> listItems) {
        postCommentsAdapter.addAllData(listItems);
        postCommentsAdapter.setFinishedLoading(true);
    }

    /**
     * Must run after initCommentsAdapter: it resets the page to 1, empties the adapter and resets
     * the scroll listener's state so paging restarts, then requests page 1.
     */
    private void resetCommentsState() {
        currentPage = 1;
        postCommentsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        requestComments();
    }

    private void requestComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("page", String.valueOf(currentPage));
        params.put("shop_id", PreferencesHelper.getShopId());
        isCommentsLoading = true;
        presenter.requestPostComments(params);
    }

    public void onCommentClick(String comment) {
        // Collapses any run of two or more line breaks, with the spaces around them, into exactly
        // two: "a\n\n\n\nb" and "a \n \n b" both become "a\n\nb", while a single break as in
        // "a\nb" is left alone.
        comment = comment.replaceAll("( *" + '\n' + " *){2,}", "" + '\n' + "" + '\n' + "");
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        params.put("comment", comment);
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostComment(params);
    }

    /**
     * Clears the loading flag, then appends the returned page through setComments.
     */
    public void onPostCommentsResponse(CommentsResponse commentsResponse) {
        isCommentsLoading = false;
        setComments(commentsResponse.getData().getListItems());
    }

    /**
     * The comment returned by the server is added through addData; the list is not reloaded.
     */
    public void onAddCommentResponse(CommentResponse commentResponse) {
        postCommentsAdapter.addData(commentResponse.getData());
    }

    public void onCommentReactResponse(ReactResponse reactResponse) {
        if (NetworkUtil.check(reactResponse))
            postCommentsAdapter.changeReact(reactResponse.getIndex(), reactResponse.getData().getReact());
        else
            postCommentsAdapter.reverseReact(reactResponse.getIndex());
    }

    public void onDeleteCommentResponse(BaseResponse baseResponse) {
        postCommentsAdapter.deleteComment(baseResponse.getIndex());
    }

    /**
     * Passes the ActionBean to the posts adapter so the shown post reflects that react change.
     */
    @Override
    public void onPostReactChange(ActionBean actionBean) {
        postsAdapter.onPostReactChange(actionBean);
    }

    @Override
    public void onAccountClick(String ownerId, String ownerType) {
        OtherProfileProcessorFragment otherProfileProcessorFragment = new OtherProfileProcessorFragment(ownerId, ownerType);
        otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.posts));
        pushFragmentWithPopAnimations(otherProfileProcessorFragment);
    }

    /**
     * The comment react handlers send the comment's id as comment_id, looked up by row index, with
     * the same re_type and react_action values as the post handlers. Unlike those, they make no
     * setPostReactAction call.
     */
    @Override
    public void onCommentLikeClick(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
        params.put("re_type", "add");
        params.put("react_action", "like");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(index, params);
    }

    @Override
    public void onCommentSupportClick(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
        params.put("re_type", "add");
        params.put("react_action", "support");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(index, params);
    }

    @Override
    public void onCommentLoveClick(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
        params.put("re_type", "add");
        params.put("react_action", "i_loved");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(index, params);
    }

    @Override
    public void onCommentWowClick(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
        params.put("re_type", "add");
        params.put("react_action", "wow");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(index, params);
    }

    @Override
    public void onCommentUnReactClick(int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
        params.put("re_type", "");
        params.put("react_action", "");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddCommentReact(index, params);
    }

    /**
     * Returns early unless the stored owner id equals the comment's owner id, so only the user's
     * own comments offer deletion. The click handler is replaced on each long press, so it
     * captures the current index and sends the comment id as object_id.
     */
    @Override
    public void onCommentLongClick(int index) {
        if (!PreferencesHelper.getOwnerId().equals(postCommentsAdapter.getCommentOwnerId(index)))
            return;
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_delete_comment));
        confirmDialog.setClickHandler(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("object_id", String.valueOf(postCommentsAdapter.getCommentId(index)));
            params.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeleteComment(index, params);
        });
        confirmDialog.show();
    }

    /**
     * Given by callers that list posts; setOnPostDelete receives the caller's own index for this
     * post once deletion succeeds.
     */
    public interface OnPostDeleteHandler {
        void setOnPostDelete(int index);
    }

}
