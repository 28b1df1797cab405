/*
 * Wires a RecyclerView of posts to the presenter and turns each adapter click into a request or a
 * screen push. Paging is kept in postsCurrentPage: the endless-scroll listener advances it, and
 * requestPosts hands a page map to the host's PostsUtilHandler. The host then passes the results
 * back through onPostsResponse or setPostsResponse. React and follow clicks send the request and
 * at once broadcast an ActionBean on the local "GlobalChanges" action. When a follow or unfollow
 * response fails the check, the opposite action is broadcast and the adapter is reverted. Call
 * init or initNews, and initObserves, before any clicks, refreshes or responses.
 */
package com.solsatia.krafttopia.ui.fragments.posts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.BottomNavigationScrollListener;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.NewsAdapter;
import com.solsatia.krafttopia.ui.adapters.PostsAdapter;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import java.util.HashMap;
import java.util.List;

public class PostsUtil implements PostsAdapter.PostsAdapterOnClickHandler {

	/**
	 * This presenter belongs to this helper alone. Its sinks are bound to this class's handlers in
	 * initObserves.
	 */
	private final PostsPresenter presenter = new PostsPresenter();
	private final Activity activity;
	private final FragmentManager fragment;
	private final RecyclerView postsRecyclerView;
	private final LinearLayout llFirstContainerOrder;
	/**
	 * This field stays null until init creates a PostsAdapter or initNews stores the given
	 * NewsAdapter. Almost every public method below uses it.
	 */
	private PostsAdapter postsAdapter;
	private EndlessRecyclerViewScrollListener postsEndlessRecyclerViewScrollListener;
	/**
	 * This listener is optional. It is attached only if it is set before initAdapterConfiguration
	 * runs.
	 */
	private BottomNavigationScrollListener bottomNavigationScrollListener;
	/**
	 * The page number is 1-based. Page 1 is treated as a fresh load in setPostsResponse, which
	 * clears the adapter.
	 */
	public int postsCurrentPage;
	private OnPostUserClickHandler onPostUserClickHandler;
	private OnPostClickHandler onPostClickHandler;
	private final PostsUtilHandler postsUtilHandler;
	private PostsUtil.OnPostDeleted onPostDeleted;

	public PostsUtil(Activity activity,
	                 FragmentManager fragment,
	                 RecyclerView postsRecyclerView,
	                 LinearLayout llFirstContainerOrder,
	                 PostsUtilHandler postsUtilHandler) {
		this.activity = activity;
		this.fragment = fragment;
		this.postsRecyclerView = postsRecyclerView;
		this.llFirstContainerOrder = llFirstContainerOrder;
		this.postsUtilHandler = postsUtilHandler;
	}

	/**
	 * This path reuses a caller-made NewsAdapter instead of building a PostsAdapter, but it is
	 * configured in the same way.
	 */
	public void initNews(NewsAdapter newsAdapter) {
		this.postsAdapter = newsAdapter;
		postsCurrentPage = 1;
		initNewsAdapter();
	}

	public void init() {
		postsCurrentPage = 1;
		initAdapter();
	}

	/**
	 * This must run before any click reaches the presenter. Each presenter sink is left null until
	 * it is set here.
	 */
	public void initObserves() {
		presenter.setAddPostReactResponseMutableLiveData(this::onPostReactResponse);
		presenter.setPostDeleteResponseMutableLiveData(this::onPostDeleteResponse);
		presenter.setPostHideResponseMutableLiveData(this::onPostHideResponse);
		presenter.setPostUnHideResponseMutableLiveData(this::onPostUnHideResponse);
		presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
		presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
	}

	/**
	 * This needs the adapter configured first, because the scroll listener is created there.
	 * Resetting the listener lets endless scrolling trigger again from page 2.
	 */
	public void onRefresh() {
		postsEndlessRecyclerViewScrollListener.resetState();
		postsCurrentPage = 1;
		requestPosts();
	}

	private void initNewsAdapter() {
		initAdapterConfiguration();
	}

	private void initAdapter() {
		postsAdapter = new PostsAdapter(activity, fragment);
		initAdapterConfiguration();
	}

	/**
	 * This registers this object as the adapter's click handler and attaches the adapter and
	 * listeners to the RecyclerView. Calling it twice adds a second endless-scroll listener to the
	 * same view.
	 */
	private void initAdapterConfiguration() {
		postsAdapter.setItemClickListener(this);
		postsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Open react pickers are hidden on every scroll event, in addition to the base
				// paging logic.
				postsAdapter.hideReacts();
			}

			@Override
			public void onLoadMore(int page) {
				// The page number given by the listener becomes the current page before the
				// request is built. For example, onLoadMore(3) sends the map {page=3}.
				postsCurrentPage = page;
				requestPosts();
			}
		};
		postsRecyclerView.setItemAnimator(new DefaultItemAnimator());
		postsRecyclerView.setAdapter(postsAdapter);
		postsRecyclerView.addOnScrollListener(postsEndlessRecyclerViewScrollListener);
		if (bottomNavigationScrollListener != null) {
			postsRecyclerView.addOnScrollListener(bottomNavigationScrollListener);
		}
	}

	public void setPostsBottomNavigationScroll(BottomNavigationScrollListener bottomNavigationScrollListener) {
		this.bottomNavigationScrollListener = bottomNavigationScrollListener;
	}

	/**
	 * This class does not fetch posts itself. The host's handler makes the call and must pass the
	 * result back through onPostsResponse or setPostsResponse.
	 */
	public void requestPosts() {
		HashMap<String, String> map = new HashMap<>();
		map.put("page", String.valueOf(postsCurrentPage));
		postsUtilHandler.requestPosts(map);
	}

	@Override
	public void onPostsViewAllClick() {

	}

	@Override
	public void onPostLikeClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		// The post id sent is read from the adapter at the clicked index. The postId argument is
		// not used for it.
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("re_type", "add");
		map.put("react_action", "like");
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddPostReact(selectedPostIndex, map);
		// The react is broadcast at once, before the server answers. onPostReactResponse later
		// applies the server's react or reverses the local one.
		setPostReactAction(ActionBean.builder()
				.id(map.get("post_id"))
				.isPositive(true)
				.icon(map.get("react_action"))
				.build());

	}

	@Override
	public void onPostSupportClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("re_type", "add");
		map.put("react_action", "support");
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddPostReact(selectedPostIndex, map);
		setPostReactAction(ActionBean.builder()
				.id(map.get("post_id"))
				.isPositive(true)
				.icon(map.get("react_action"))
				.build());
	}

	@Override
	public void onPostLoveClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("re_type", "add");
		map.put("react_action", "i_loved");
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddPostReact(selectedPostIndex, map);
		setPostReactAction(ActionBean.builder()
				.id(map.get("post_id"))
				.isPositive(true)
				.icon(map.get("react_action"))
				.build());
	}

	@Override
	public void onPostWowClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("re_type", "add");
		map.put("react_action", "wow");
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddPostReact(selectedPostIndex, map);
		setPostReactAction(ActionBean.builder()
				.id(map.get("post_id"))
				.isPositive(true)
				.icon(map.get("react_action"))
				.build());
	}

	@Override
	public void onPostUnReactClick(int selectedPostIndex, String postId) {
		// This sends empty strings for re_type and react_action, and the broadcast is marked not
		// positive. The response is handled by the same react handler as the add clicks.
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("re_type", "");
		map.put("react_action", "");
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddPostReact(selectedPostIndex, map);
		setPostReactAction(ActionBean.builder()
				.id(map.get("post_id"))
				.isPositive(false)
				.icon(map.get("react_action"))
				.build());
	}

	@Override
	public void onImageClick(PostBean post, int selectedImageOrder, String postId) {
		// The viewer receives the clicked image's position and the post fields it shows, copied
		// from PostBean and its post_info.
		MainActivity.getInstance()
				.push(new PostImagesViewerFragment(
						selectedImageOrder,
						post.getPost_info().getId(),
						post.getOwnerId(),
						post.getProfileName(),
						post.getPost_info().getImage_array(),
						post.getPost_info().getDescription(),
						post.getPost_info().getData_time(),
						post.getPost_info().getInteractions(),
						post.getPost_info().is_product(),
						post.getPost_info().getProduct_id()));

	}

	@Override
	public void onViewProductClick(String product_id, String postId) {
		MainActivity.getInstance()
				.push(new ProductDetailsFragment(product_id));
	}

	@Override
	public void onUserClick(String userId, String type) {
		// A registered handler takes priority. Without one, the other user's profile screen opens
		// on its posts tab.
		if (onPostUserClickHandler != null) {
			onPostUserClickHandler.onUserClick(userId, type);
		} else {
			OtherProfileProcessorFragment fragment =
					new OtherProfileProcessorFragment(userId, type);
			fragment.setStartOpenTabTitle(activity.getString(R.string.posts));
			MainActivity.getInstance()
					.push(fragment);
		}
	}

	@Override
	public void onDeletePostClick(int selectedPostIndex, String postId) {
		// Deletion is not broadcast or applied until the server confirms it. The presenter only
		// delivers responses that pass NetworkUtil.check, and only then does onPostDeleteResponse
		// remove the row.
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestDeletePost(selectedPostIndex, map);
	}

	@Override
	public void onHidePostClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestPostHide(selectedPostIndex, map);
	}

	@Override
	public void onUnHidePostClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("post_id", String.valueOf(postsAdapter.getPostId(selectedPostIndex)));
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestUnHidePost(selectedPostIndex, map);
	}

	@Override
	public void onFollowPostOwnerClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		// The follow target is the post's owner, and its owner type is sent as re_type.
		map.put("id", String.valueOf(postsAdapter.getPostOwnerId(selectedPostIndex)));
		map.put("re_type", postsAdapter.getPostOwnerType(selectedPostIndex));
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestFollow(selectedPostIndex, map);
		// The follow is broadcast at once. If the response fails NetworkUtil.check,
		// onFollowResponse broadcasts the opposite change.
		setFollowAction(ActionBean.builder()
				.id(map.get("id"))
				.isPositive(true)
				.build());
	}

	@Override
	public void onUnfollowPostOwnerClick(int selectedPostIndex, String postId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("id", String.valueOf(postsAdapter.getPostOwnerId(selectedPostIndex)));
		map.put("re_type", postsAdapter.getPostOwnerType(selectedPostIndex));
		map.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestUnFollow(selectedPostIndex, map);
		setFollowAction(ActionBean.builder()
				.id(map.get("id"))
				.isPositive(false)
				.build());
	}

	/**
	 * Follow and react changes go out as local broadcasts with the same "GlobalChanges" action.
	 * They are told apart by the extra's key, "follow" or "post_react".
	 */
	protected void setFollowAction(ActionBean actionBean) {
		Intent intent = new Intent("GlobalChanges");
		intent.putExtra("follow", actionBean);
		LocalBroadcastManager.getInstance(activity)
				.sendBroadcast(intent);
	}

	protected void setPostReactAction(ActionBean actionBean) {
		Intent intent = new Intent("GlobalChanges");
		intent.putExtra("post_react", actionBean);
		LocalBroadcastManager.getInstance(activity)
				.sendBroadcast(intent);
	}

	@Override
	public void onPostClick(int selectedPostIndex, String postId) {
		// Without a handler, the details screen opens with this index and a callback. That
		// callback removes the row here if the post is deleted on that screen.
		if (onPostClickHandler != null) {
			onPostClickHandler.onPostClick(postsAdapter.getPost(selectedPostIndex), selectedPostIndex);
		} else {
			MainActivity.getInstance()
					.push(new PostDetailsFragment(postsAdapter.getPost(selectedPostIndex)
							.getId(), selectedPostIndex, this::onPostDeleteFromPostDetails));
		}
	}

	private void onPostDeleteFromPostDetails(int index) {
		postsAdapter.deletePost(index);
	}

	public void setOnPostClickHandler(OnPostClickHandler onPostClickHandler) {
		this.onPostClickHandler = onPostClickHandler;
	}

	public void setOnPostUserClickHandler(OnPostUserClickHandler onPostUserClickHandler) {
		this.onPostUserClickHandler = onPostUserClickHandler;
	}

	public void setFinishedLoading(boolean finishedLoading) {
		postsAdapter.setFinishedLoading(finishedLoading);
	}

	public void onPostsResponse(PostsResponse postsResponse) {
		setPostsResponse(postsResponse.getData().getListItems());
	}

	public void setPostsResponse(List<PostBean> listItems) {
		llFirstContainerOrder.setVisibility(View.GONE);
		// The first page replaces the list, and finishedLoading is reset so paging can start
		// again. Later pages append.
		if (postsCurrentPage == 1) {
			postsAdapter.clear();
			postsAdapter.setFinishedLoading(false);
		}
		// A page with fewer than 5 items is taken as the last one. For example, on page 1 with 3
		// items the list is cleared, finishedLoading is set to false and then true, and 3 posts
		// are added.
		if (listItems.size() < 5) {
			postsAdapter.setFinishedLoading(true);
		}
		postsAdapter.addData(listItems);
	}

	public void onPostReactResponse(ReactResponse reactResponse) {
		// This handler receives both successful and failed react responses because the presenter
		// does not filter them. It relies on the index that the presenter attached to the
		// response.
		if (NetworkUtil.check(reactResponse)) {
			postsAdapter.changeReact(reactResponse.getIndex(), reactResponse.getData().getReact());
		} else {
			postsAdapter.reverseReact(reactResponse.getIndex());
		}
	}

	public void onPostDeleteResponse(BaseResponse baseResponse) {
		// This runs only for responses that passed the presenter's NetworkUtil.check filter. The
		// row is removed before the optional listener is told.
		postsAdapter.deletePost(baseResponse.getIndex());
		if (onPostDeleted != null) {
			onPostDeleted.onPostDeleted();
		}
	}

	private void onPostHideResponse(BaseResponse baseResponse) {
		// Only successful hide responses arrive here. The row then shows its unhide container
		// instead of being removed.
		postsAdapter.showUnHideContainer(baseResponse.getIndex());
	}

	private void onPostUnHideResponse(BaseResponse baseResponse) {
		postsAdapter.hideUnHideContainer(baseResponse.getIndex());
	}

	private void onFollowResponse(BaseResponse baseResponse) {
		// A successful follow needs no action here. On failure, the opposite is broadcast and the
		// owner is unfollowed across the owner's posts in the adapter.
		if (!NetworkUtil.check(baseResponse)) {
			setFollowAction(ActionBean.builder()
					.id(postsAdapter.getPostOwnerId(baseResponse.getIndex()))
					.isPositive(false)
					.build());
			postsAdapter.unFollowUserFromHisPosts(postsAdapter.getPostOwnerId(baseResponse.getIndex()));
		}
	}

	private void onUnFollowResponse(BaseResponse baseResponse) {
		// This mirrors onFollowResponse. A failed unfollow broadcasts a positive follow and
		// restores the follow state across the owner's posts.
		if (!NetworkUtil.check(baseResponse)) {
			setFollowAction(ActionBean.builder()
					.id(postsAdapter.getPostOwnerId(baseResponse.getIndex()))
					.isPositive(true)
					.build());
			postsAdapter.followUserFromHisPosts(postsAdapter.getPostOwnerId(baseResponse.getIndex()));
		}
	}

	public void clear() {
		postsAdapter.clear();
	}

	public void followUserFromHisPosts(String id) {
		postsAdapter.followUserFromHisPosts(id);
	}

	public void unFollowUserFromHisPosts(String id) {
		postsAdapter.unFollowUserFromHisPosts(id);
	}

	public void onPostAdded(PostBean postBean) {
		postsAdapter.onPostAdded(postBean);
		// Scrolling to position 0 makes sure the newly added post is visible.
		postsRecyclerView.scrollToPosition(0);
	}

	public void onPostReactChange(ActionBean actionBean) {
		postsAdapter.onPostReactChange(actionBean);
	}

	public boolean isEmpty() {
		return postsAdapter.isEmpty();
	}

	public void deletePost(int postIndex) {
		postsAdapter.deletePost(postIndex);
	}

	public void setOnPostDeleted(OnPostDeleted onPostDeleted) {
		this.onPostDeleted = onPostDeleted;
	}


	public interface PostsUtilHandler {

		void requestPosts(HashMap<String, String> params);
	}

	public interface OnPostUserClickHandler {

		void onUserClick(String userId, String type);

	}

	public interface OnPostClickHandler {

		void onPostClick(PostBean postBean, int postIndex);

	}

	public interface OnPostDeleted {

		void onPostDeleted();
	}
}
