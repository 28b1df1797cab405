/*
 * Shows a shop's rating summary and its reviews, and lets a signed-in user post, edit, delete and
 * react to reviews. Each action builds a string map of request parameters and passes it to the
 * fragment's ShopProfilePresenter. Results come back through the callbacks registered in
 * initObserves, which update the ShopRatingsAdapter and switch which sections are visible. init
 * registers those callbacks and creates the adapter before the first overview request is sent.
 * Logged-out users see only the login prompt until the login block requests the overview.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopRatingsBinding;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.ShopRatingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddRatingDialog;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_all_ratings.ShopAllRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfilePresenter;
import com.solsatia.krafttopia.ui.fragments.shop_rating_details.ShopRatingDetailsFragment;

import java.util.HashMap;

/**
 * Acts as the adapter's click handler, so every row action (react, delete, edit, open, user tap)
 * arrives here with the row index or bean.
 */
public class ShopRatingsFragment extends BaseFragment implements ShopRatingsAdapter.RatingsAdapterOnClickHandler {

    private FragmentShopRatingsBinding binding;
    /**
     * Created once per fragment instance. It is cleared on refresh and in onDestroyView.
     */
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    private ShopRatingsAdapter ratingsAdapter;
    /**
     * Sent as "id" in every request, while PreferencesHelper.getShopId() supplies "shop_id".
     */
    private final String shopId;
    private final String shopName;
    private final String shopImage;
    /**
     * Built lazily on the first create-review click and reused after that.
     */
    private AddRatingDialog addRatingDialog;
    private ShopProfilePagerAdapter.Listener listener;

    public void setListener(ShopProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    public ShopRatingsFragment(String shopId, String shopName, String shopImage) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImage = shopImage;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation. Only the first call inflates and runs init, so
        // listeners, observers and the adapter are not registered twice.
        if (binding == null) {
            binding = FragmentShopRatingsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {

        // Logged out: every rating section is hidden and only the login prompt shows. No overview
        // request is made below.
        if (!PreferencesHelper.isLoggedIn()) {
            binding.tvViewAll.setVisibility(View.GONE);
            binding.llRatingsHolder.setVisibility(View.GONE);
            binding.rvRatings.setVisibility(View.GONE);
            binding.llRatingContainer.setVisibility(View.GONE);
            binding.llRatingsLogin.setVisibility(View.VISIBLE);
        }


        // Order matters: the callbacks and ratingsAdapter must exist before
        // requestShopRatingOverView, because the response handler writes into the adapter.
        initObserves();
        initRatings();
        if (PreferencesHelper.isLoggedIn())
            requestShopRatingOverView();
        binding.tvViewAll.setOnClickListener(this::onMoreRatingsClick);
        binding.btnCreateReview.setOnClickListener(v -> onCreateReviewClick(PreferencesHelper.getOwnerImage()));
        binding.btnRatingsLogin.setOnClickListener(this::onLoginClick);

        // Refresh reloads only when logged in. Otherwise it just stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (PreferencesHelper.isLoggedIn())
                resetState();
            // The spinner stops at once. The dismissible loading indicator from
            // requestShopRatingOverView shows progress instead.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Empties the adapter and presenter state, then re-requests the overview. All sections stay
     * hidden until onShopRatingOverView decides what to show again. Clearing first matters because
     * the response handler appends reviews with addData.
     */
    private void resetState() {
        ratingsAdapter.clear();
        presenter.clear();
        requestShopRatingOverView();

        binding.tvViewAll.setVisibility(View.GONE);
        binding.rvRatings.setVisibility(View.GONE);
        binding.llRatingsHolder.setVisibility(View.GONE);
        binding.llRatingContainer.setVisibility(View.GONE);
        binding.llRatingsLogin.setVisibility(View.GONE);
        binding.tvViewAll.setVisibility(View.GONE);
    }

    private void onLoginClick(View view) {
        // The block passed to onLoginResult fetches the overview and swaps the login prompt for
        // the rating sections.
        onLoginResult(() -> {
            requestShopRatingOverView();
            binding.tvViewAll.setVisibility(View.VISIBLE);
            binding.llRatingsLogin.setVisibility(View.GONE);
            binding.llRatingContainer.setVisibility(View.VISIBLE);
            binding.llRatingsHolder.setVisibility(View.VISIBLE);
        });
    }

    private void onMoreRatingsClick(View view) {
        pushFragment(new ShopAllRatingsFragment(shopId, shopName, shopImage));
    }

    /**
     * Called by AddRatingDialog. The float is sent as text, e.g. 4.0f becomes "4.0", with the
     * typed comment.
     */
    private void onAddRatingClick(float rate, String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("rating", String.valueOf(rate));
        map.put("comment", message);
        map.put("id", shopId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRating(
                map
        );
    }

    private void initObserves() {
        presenter.setShopRatingOverViewResponseMutableLiveData(this::onShopRatingOverView);
        presenter.setAddRatingResponseMutableLiveData(this::onAddRatingResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);
    }

    /**
     * The index echoed in the response is the one given to requestAddRatingReact. On success the
     * row takes the server's interactions. On failure reverseReact undoes the change at that row.
     */
    public void onRatingReactResponse(ReactResponse reactResponse) {
        if (NetworkUtil.check(reactResponse)) {
            ratingsAdapter.changeReact(reactResponse.getIndex(), reactResponse.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(reactResponse.getIndex());
        }
    }

    /**
     * Removes the row at the echoed index. Deleting row 0 also triggers a full reload of the
     * summary and the list.
     */
    public void onRatingDeleteResponse(BaseResponse genericResponse) {
        ratingsAdapter.deleteRating(genericResponse.getIndex());
        if (genericResponse.getIndex() == 0) {
            resetState();
        }
    }

    /**
     * Called with each overview response. The loading shown by requestShopRatingOverView is
     * dismissed first.
     */
    private void onShopRatingOverView(RatingsResponse ratingsResponse) {
        dismissLoading();

        binding.llRatingContainer.setVisibility(View.VISIBLE);
        // View all depends on this response's reviews, not on the adapter's running contents.
        if (!ratingsResponse.getData().getReviews().isEmpty())
            binding.tvViewAll.setVisibility(View.VISIBLE);
        else
            binding.tvViewAll.setVisibility(View.GONE);

        ratingsAdapter.addData(ratingsResponse.getData().getReviews());
        ratingsAdapter.setAddingReviewEnabled(ratingsResponse.getData().isAdd_review());
        // The list shows only when the adapter holds rows. tvNoRatings is its exact opposite.
        // llRatingsHolder needs an empty adapter, add_review true and a logged-in user. Example:
        // zero reviews, add_review true, logged in gives a hidden list, a visible holder, "no
        // ratings" text and no View all.
        binding.rvRatings.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llRatingsHolder.setVisibility(ratingsAdapter.isEmpty() && ratingsResponse.getData().isAdd_review() && PreferencesHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvNoRatings.setVisibility(!ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.ratingBar.setRating(ratingsResponse.getData().getAverage_rating());
        binding.tvTotal.setText(String.valueOf(ratingsResponse.getData().getTotal()));
        binding.tvRatingAverage.setText(String.valueOf(ratingsResponse.getData().getAverage_rating()));
        // Five progress bars, each filled from its own value in the response.
        binding.progressBar1.setProgress(ratingsResponse.getData().get1stProgress());
        binding.progressBar2.setProgress(ratingsResponse.getData().get2ndProgress());
        binding.progressBar3.setProgress(ratingsResponse.getData().get3ndProgress());
        binding.progressBar4.setProgress(ratingsResponse.getData().get4thProgress());
        binding.progressBar5.setProgress(ratingsResponse.getData().get5thProgress());
        ratingsAdapter.setFinishedLoading(true);
    }

    /**
     * Inserts the user's new review and switches to the non-empty layout, without a fresh overview
     * request.
     */
    private void onAddRatingResponse(RatingDetailsResponse addRatingResponse) {
        ratingsAdapter.addMyReview(addRatingResponse.getData());
        binding.rvRatings.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);
        binding.tvNoRatings.setVisibility(View.GONE);
        binding.tvViewAll.setVisibility(View.VISIBLE);
    }

    private void initRatings() {
        // The fragment is passed both to the constructor and as the item click listener.
        ratingsAdapter = new ShopRatingsAdapter(getContext(), shopId, this);
        ratingsAdapter.setItemClickListener(this);
        binding.rvRatings.setAdapter(ratingsAdapter);
    }

    private void requestShopRatingOverView() {
        showDismissibleLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestShopRatingOverView(map);
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter before the base class tears the view down.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onRatingLikeClick(int index) {
        // The reaction handlers build the same map and differ only in react_action. object_id is
        // the id of the adapter row at index.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        // re_type "add" marks a new reaction. The un-react handler sends empty strings instead.
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        // The index travels with the request so the react callback can update or revert the same
        // row.
        presenter.requestAddRatingReact(index, map);
    }

    @Override
    public void onRatingSupportClick(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(index, map);
    }

    @Override
    public void onRatingLoveClick(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(index, map);
    }

    @Override
    public void onRatingWowClick(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(index, map);
    }

    @Override
    public void onRatingUnReactClick(int index) {
        // Removing a reaction uses the same request as adding one, with empty re_type and
        // react_action.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(index, map);
    }

    @Override
    public void onDeleteRatingClick(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(index).getId()));
        map.put("shop_id", PreferencesHelper.getShopId());
        // The index is passed along so onRatingDeleteResponse can remove the matching row.
        presenter.requestDeleteRating(index, map);
    }

    @Override
    public void onEditRating(RatingBean ratingBean) {
        HashMap<String, String> map = new HashMap<>();
        // All values come from the bean's review_info, and object_id is that review's own id, not
        // looked up by adapter index.
        map.put("rating", String.valueOf(ratingBean.getReview_info().getRating()));
        map.put("comment", ratingBean.getReview_info().getComment());
        map.put("object_id", ratingBean.getReview_info().getId());
        map.put("id", shopId);
        map.put("shop_id", PreferencesHelper.getShopId());
        // initObserves registers no callback for this request.
        presenter.requestEditRating(map);
    }

    @Override
    public void onRatingClick(int index) {
        // The details screen gets the row index and a callback, so a deletion made there removes
        // the same row here.
        pushFragment(new ShopRatingDetailsFragment(shopId, ratingsAdapter.getRating(index).getId(), index, this::onRatingDeleteFromRatingDetails));
    }

    @Override
    public void onUserClick(String userId, String onUserClick) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, onUserClick));
    }

    @Override
    public void onCreateReviewClick(String shopImage) {
        // shopImage is captured only when the dialog is first built. Later clicks reuse that
        // dialog and its original image.
        if (addRatingDialog == null)
            addRatingDialog = new AddRatingDialog(getContext(), this::onAddRatingClick, shopImage);
        addRatingDialog.show();
    }

    private void onRatingDeleteFromRatingDetails(int index) {
        // Only the row is removed. Unlike onRatingDeleteResponse, deleting index 0 here triggers
        // no reload.
        ratingsAdapter.deleteRating(index);
    }
}
