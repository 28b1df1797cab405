/*
 * Shows a bottom sheet listing who reacted to one shop rating, with a tab and a count for each
 * react type. onStart and every tab tap call resetState, which clears the list and asks the
 * presenter for page 1. The endless scroll listener then asks for later pages with the same
 * filter. The presenter hands each page back to onRatingReactsResponse, which appends rows and
 * refreshes the counters. Follow taps go through the presenter, and the row is set back to
 * unfollowed in the adapter when the response fails its check.
 */
package com.solsatia.krafttopia.ui.dialogs.shop_rating_reacts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogRatingReactsBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.ShopRatingReactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ShopRatingReactsDialog extends BaseBottomSheetDialogFragment implements ShopRatingReactsAdapter.Listener {
	/**
	 * Also used as the fragment tag when showDialog calls show.
	 */
	public static final String TAG = "LikesDialog";
	private final FragmentManager fragmentManager;
	private int selectedRatingIndex;
	private final ShopRatingReactsPresenter presenter = new ShopRatingReactsPresenter();
	private ShopRatingReactsAdapter ratingReactsAdapter;
	private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
	private int likesCount;
	private DialogRatingReactsBinding binding;
	/**
	 * Sent as "page" on each request; resetState sets it to 1 and onLoadMore overwrites it with
	 * the page the scroll listener reports.
	 */
	private int currentPage;
	/**
	 * Sent as filter_react; the empty string is the value of the All tab and asks for every react
	 * type.
	 */
	private String filterReact = "";
	private String ratingId;
	private String shopId;
	private final RatingReactsDialogListener ratingReactsDialogListener;
	private ValidatorUtil validatorUtil;

	public ShopRatingReactsDialog(final FragmentManager fragmentManager, final RatingReactsDialogListener ratingReactsDialogListener) {
		this.fragmentManager = fragmentManager;
		this.ratingReactsDialogListener = ratingReactsDialogListener;
	}

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = DialogRatingReactsBinding.inflate(inflater);
		return binding.getRoot();
	}

	/**
	 * The adapter and scroll listener are built, and the presenter callbacks registered, before
	 * onStart runs resetState, which needs all of them for the first request.
	 */
	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initAdapter();
		initReactSelection();
		validatorUtil = new ValidatorUtil();
		presenter.setRatingReactsResponseMutableLiveData(this::onRatingReactsResponse);
		presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
		presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
	}

	/**
	 * The adapter gets this dialog as its Listener, so row taps come back to onAccountClick and
	 * onLikeFollowClick.
	 */
	private void initAdapter() {
		ratingReactsAdapter = new ShopRatingReactsAdapter(this);

		endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
			@Override
			public void onLoadMore(final int page) {
				currentPage = page;
				requestReacts();
			}
		};

		binding.rvReacts.setItemAnimator(new DefaultItemAnimator());
		binding.rvReacts.setAdapter(ratingReactsAdapter);
		binding.rvReacts.addOnScrollListener(endlessRecyclerViewScrollListener);
	}

	/**
	 * Clears the rows so a later showing starts from an empty list before onStart reloads it.
	 */
	@Override
	public void onDismiss(@NonNull final DialogInterface dialog) {
		ratingReactsAdapter.clear();
		super.onDismiss(dialog);
	}

	public void showDialog() {
		show(fragmentManager, TAG);
	}

	public void setSelectedRatingIndex(final int selectedLikeIndex) {
		this.selectedRatingIndex = selectedLikeIndex;
	}

	/**
	 * The All tab starts marked, matching the initial empty filterReact.
	 */
	private void initReactSelection() {
		resetReactSelection();
		binding.vAll.setVisibility(View.VISIBLE);
		setReactFilterClick(binding.clReactAllCount, "");
		setReactFilterClick(binding.clLikeCount, "like");
		setReactFilterClick(binding.clSupportCount, "support");
		setReactFilterClick(binding.clLoveCount, "i_loved");
		setReactFilterClick(binding.clWowCount, "wow");
	}

	/**
	 * Each tap hides all five indicators, shows only the one matching filterTitle, then reloads
	 * from page 1 with that filter.
	 */
	private void setReactFilterClick(final ConstraintLayout constraintLayout, final String filterTitle) {
		constraintLayout.setOnClickListener(view -> {
			resetReactSelection();
			if (Objects.equals(filterTitle, "")) {
				binding.vAll.setVisibility(View.VISIBLE);
			} else if (Objects.equals(filterTitle, "like")) {
				binding.vLike.setVisibility(View.VISIBLE);
			} else if (Objects.equals(filterTitle, "support")) {
				binding.vSupport.setVisibility(View.VISIBLE);
			} else if (Objects.equals(filterTitle, "i_loved")) {
				binding.vLove.setVisibility(View.VISIBLE);
			} else if (Objects.equals(filterTitle, "wow")) {
				binding.vWow.setVisibility(View.VISIBLE);
			}
			reactClick(filterTitle);
		});
	}

	private void resetReactSelection() {
		binding.vAll.setVisibility(View.INVISIBLE);
		binding.vLike.setVisibility(View.INVISIBLE);
		binding.vSupport.setVisibility(View.INVISIBLE);
		binding.vLove.setVisibility(View.INVISIBLE);
		binding.vWow.setVisibility(View.INVISIBLE);
	}

	private void reactClick(final String filterTitle) {
		filterReact = filterTitle;
		resetState();
	}

	/**
	 * The empty holder is shown only when the adapter has no rows after appending, so an empty
	 * later page leaves earlier rows on screen. Example: 10 rows loaded, the next page brings 3,
	 * so likesCount becomes 13 and loading is marked finished; a page of 5 keeps paging open.
	 */
	public void setReacts(final List<ReactBean> listItems) {
		binding.shimmerLayout.setVisibility(View.GONE);
		ratingReactsAdapter.addData(listItems);
		binding.noInteractionsHolder.setVisibility(ratingReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		// A short page means there is nothing more to load
		if (listItems.size() < 5) {
			likesCount = ratingReactsAdapter.getItemCount();
			ratingReactsAdapter.setFinishedLoading(true);
		}
	}

	/**
	 * Runs on every start, so each showing reloads page 1 with the current filter.
	 */
	@Override
	public void onStart() {
		super.onStart();
		resetState();
	}

	/**
	 * currentPage and the scroll listener are reset together so paging restarts from the first
	 * page along with the cleared adapter.
	 */
	private void resetState() {
		currentPage = 1;
		ratingReactsAdapter.clear();
		endlessRecyclerViewScrollListener.resetState();
		binding.shimmerLayout.setVisibility(View.VISIBLE);
		binding.noInteractionsHolder.setVisibility(View.GONE);
		requestReacts();
	}

	/**
	 * ratingId and shopId are read by requestReacts, which onStart triggers, so both must be set
	 * before showDialog.
	 */
	public void setRatingId(final String ratingId) {
		this.ratingId = ratingId;
	}

	public void setShopId(final String shopId) {
		this.shopId = shopId;
	}

	/**
	 * "id" carries the shop passed in through setShopId, "shop_id" the one stored in
	 * PreferencesHelper, and object_id the rating.
	 */
	private void requestReacts() {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", shopId);
		body.put("object_id", String.valueOf(ratingId));
		body.put("page", String.valueOf(currentPage));
		body.put("shop_id", PreferencesHelper.getShopId());
		body.put("filter_react", filterReact);
		presenter.requestRatingReacts(body);
	}

	/**
	 * Both act on the row at the given adapter index.
	 */
	public void follow(final int selectedLikeIndex) {
		ratingReactsAdapter.follow(selectedLikeIndex);
	}

	public void unFollow(final int selectedLikeIndex) {
		ratingReactsAdapter.unFollow(selectedLikeIndex);
	}

	/**
	 * Dismisses first, then hands the tapped user's id and type to the host.
	 */
	@Override
	public void onAccountClick(final String userId, final String userType) {
		dismiss();
		ratingReactsDialogListener.onUserClick(userId, userType);
	}

	private void onLikeReactClick(final View view) {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", shopId);
		body.put("object_id", String.valueOf(ratingId));
		body.put("re_type", "add");
		body.put("react_action", "like");
		body.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddRatingReact(body);
		ratingReactsDialogListener.performReact(selectedRatingIndex, "like", R.string.i_liked);
		dismiss();
	}

	private void onSupportReactClick(final View view) {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", shopId);
		body.put("object_id", String.valueOf(ratingId));
		body.put("re_type", "add");
		body.put("react_action", "support");
		body.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddRatingReact(body);
		ratingReactsDialogListener.performReact(selectedRatingIndex, "support", R.string.support);
		dismiss();
	}

	private void onLoveReactClick(final View view) {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", shopId);
		body.put("object_id", String.valueOf(ratingId));
		body.put("re_type", "add");
		body.put("react_action", "i_loved");
		body.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddRatingReact(body);
		ratingReactsDialogListener.performReact(selectedRatingIndex, "i_loved", R.string.love);
		dismiss();
	}

	private void onWowReactClick(final View view) {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", shopId);
		body.put("object_id", String.valueOf(ratingId));
		body.put("re_type", "add");
		body.put("react_action", "wow");
		body.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestAddRatingReact(body);
		ratingReactsDialogListener.performReact(selectedRatingIndex, "wow", R.string.woow);
		dismiss();
	}

	/**
	 * Sends the row's user id with its user type as re_type; the index travels with the request so
	 * onFollowResponse can find the same row again.
	 */
	@Override
	public void onLikeFollowClick(final int index) {
		HashMap<String, String> body = new HashMap<>();
		body.put("id", String.valueOf(ratingReactsAdapter.getUserId(index)));
		body.put("re_type", ratingReactsAdapter.getUserType(index));
		body.put("shop_id", PreferencesHelper.getShopId());
		presenter.requestFollow(index, body);
	}

	/**
	 * Rows are appended through setReacts first; the five counters are then taken from the same
	 * payload, so they refresh on every page, not only the first.
	 */
	public void onRatingReactsResponse(final ReactsResponse response) {
		setReacts(response.getData().getListItems());
		binding.tvAllCount.setText(String.valueOf(response.getData().getTotal_react()));
		binding.tvLikeCount.setText(String.valueOf(response.getData().getLike()));
		binding.tvSupportCount.setText(String.valueOf(response.getData().getSupport()));
		binding.tvLoveCount.setText(String.valueOf(response.getData().getI_loved()));
		binding.tvWowCount.setText(String.valueOf(response.getData().getWow()));
	}

	/**
	 * When NetworkUtil.check rejects the response, the row at the index the presenter stamped on
	 * it is set back to unfollowed.
	 */
	private void onFollowResponse(final BaseResponse response) {
		if (!NetworkUtil.check(response)) {
			unFollow(response.getIndex());
		}
	}

	protected void makeToast(String message) {
		MainActivity.getInstance().showMessage(message);
	}

	private void onRatingReactResponse(final ReactResponse response) {
	}

	/**
	 * Host callbacks; onUserClick is called from onAccountClick after the dialog has been
	 * dismissed.
	 */
	public interface RatingReactsDialogListener {
		void performReact(int ratingId, String react, int viewId);

		void onUserClick(String userId, String userType);
	}

	private void setReactsFilter() {
	}
}
