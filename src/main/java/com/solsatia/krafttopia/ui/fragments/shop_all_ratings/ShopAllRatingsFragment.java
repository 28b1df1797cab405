/*
 * Shows a shop's ratings as a paged list that can be filtered by star count, with a summary
 * header, and lets the user add, react to, delete, edit and open reviews. User actions build
 * parameter maps that go to ShopAllRatingsPresenter, and results come back through the callbacks
 * registered in initObserves, which update ShopRatingsAdapter and the header views. Paging state
 * (currentPage, star, isLoading) is shared by the star filter, swipe-to-refresh and the endless
 * scroll listener. Every reload goes through resetState, which clears the list and asks again for
 * page 1. init needs the binding to exist first, since the observers, adapter and listeners all
 * use it.
 */
package com.solsatia.krafttopia.ui.fragments.shop_all_ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopAllRatingsBinding;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.ShopRatingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddRatingDialog;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_rating_details.ShopRatingDetailsFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.Locale;

public class ShopAllRatingsFragment extends BaseFragment implements ShopRatingsAdapter.RatingsAdapterOnClickHandler {

    private final ShopAllRatingsPresenter presenter;
    private final String shopId;
    private final String shopName;
    private final String shopImage;
    private FragmentShopAllRatingsBinding binding;
    private ShopRatingsAdapter ratingsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Page to request next; onLoadMore sets it and resetState puts it back to 1.
     */
    private int currentPage = 1;
    /**
     * Star filter sent with each page request: 0 means all ratings and 1 to 5 a single star count,
     * as wired in initStarSelection.
     */
    private int star;
    /**
     * True from the moment a page request is sent until onShopRatingsResponse runs; if the
     * presenter drops a failing reply, it stays true.
     */
    private boolean isLoading;
    /**
     * Created on the first create-review click and reused after that.
     */
    private AddRatingDialog addRatingDialog;

    public ShopAllRatingsFragment(String shopId, String shopName, String shopImage) {
        presenter = new ShopAllRatingsPresenter();
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImage = shopImage;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init runs only once per fragment
        // instance. That also means observers, listeners and the first page request are set up
        // only once; a page request still pending when the view was destroyed is sent again.
        if (binding == null) {
            binding = FragmentShopAllRatingsBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            requestShopRatings();
        }
        return binding.getRoot();
    }

    private void init() {
        initObserves();
        initRatings();
        // Pull-to-refresh reloads from page 1 with the current star filter; the spinner stops at
        // once because the shimmer shown by resetState takes over as the loading cue.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // First page request, with star still 0, so all ratings are loaded.
        requestShopRatings();
        initStarSelection();
    }

    private void initStarSelection() {
        // Starts with All highlighted, which matches star 0.
        resetStarSelection();
        binding.cvAll.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_select));
        setStarClick(binding.cvAll, 0);
        setStarClick(binding.cvStar1, 1);
        setStarClick(binding.cvStar2, 2);
        setStarClick(binding.cvStar3, 3);
        setStarClick(binding.cvStar4, 4);
        setStarClick(binding.cvStar5, 5);
    }

    /**
     * Each card clears every highlight, highlights itself and reloads with its own star value; the
     * All card uses 0.
     */
    private void setStarClick(MaterialCardView cvStart, int i) {
        cvStart.setOnClickListener(view -> {
            resetStarSelection();
            if (i == 0) {
                cvStart.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_select));
            } else {
                cvStart.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_select));
                binding.cvAll.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
            }
            starClick(i);
        });
    }

    private void resetStarSelection() {
        binding.cvAll.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
        binding.cvStar1.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
        binding.cvStar2.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
        binding.cvStar3.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
        binding.cvStar4.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));
        binding.cvStar5.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.start_unselect));

    }

    private void starClick(int i) {
        this.star = i;
        resetState();
    }

    /**
     * Every filter change and refresh comes here: the page goes back to 1, the adapter and scroll
     * listener are reset together, the shimmer is shown and the empty-state holder is hidden until
     * the new first page decides it.
     */
    private void resetState() {
        currentPage = 1;
        ratingsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);
        requestShopRatings();
    }

    /**
     * Called back by AddRatingDialog; the float rating is sent in its string form, so four stars
     * goes as "4.0".
     */
    private void onAddRatingClick(float rating, String review) {
        HashMap<String, String> map = new HashMap<>();
        map.put("rating", String.valueOf(rating));
        map.put("comment", review);
        map.put("id", shopId);
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRating(map);
    }

    /**
     * Gives the presenter one callback per result type; these must be set before the first
     * requestShopRatings in init, since the presenter calls them directly.
     */
    private void initObserves() {

        presenter.setShopRatingsResponseMutableLiveData(this::onShopRatingsResponse);
        presenter.setAddRatingResponseMutableLiveData(this::onAddRatingResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);
    }

    /**
     * The presenter's react request skips NetworkUtil.check, so failing replies also arrive here:
     * a passing reply sets the row's new interactions, and a failing one calls reverseReact on the
     * row at the index stamped on the reply.
     */
    public void onRatingReactResponse(ReactResponse ratingReactResponse) {
        if (NetworkUtil.check(ratingReactResponse)) {
            ratingsAdapter.changeReact(ratingReactResponse.getIndex(), ratingReactResponse.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(ratingReactResponse.getIndex());
        }
    }

    /**
     * The presenter stamped the clicked index on the response, so the row removed is the one the
     * user chose.
     */
    public void onRatingDeleteResponse(BaseResponse baseResponse) {
        ratingsAdapter.deleteRating(baseResponse.getIndex());
    }

    /**
     * Only replies that pass the check reach here. Each page is appended, so a reload depends on
     * resetState having cleared the adapter first.
     */
    private void onShopRatingsResponse(RatingsResponse ratingsResponse) {
        isLoading = false;
        binding.shimmerLayout.setVisibility(View.GONE);

        ratingsAdapter.setAddingReviewEnabled(ratingsResponse.getData().isAdd_review());
        ratingsAdapter.addData(ratingsResponse.getData().getReviews());
        binding.tvTotal.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getTotal()));
        // A page with fewer than five reviews ends paging: 3 reviews means finished, while 5 lets
        // another page be requested, and an empty next page (0 < 5) then ends it.
        ratingsAdapter.setFinishedLoading(ratingsResponse.getData().getReviews().size() < 5);

        binding.rvRatings.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        // The add-review prompt shows only when the list is empty, the server allows a review and
        // the user is logged in.
        binding.llRatingsHolder.setVisibility(ratingsAdapter.isEmpty() && ratingsResponse.getData().isAdd_review() && PreferencesHelper.isLoggedIn() ? View.VISIBLE : View.GONE);

        binding.tvRatingAverage.setText(String.valueOf(ratingsResponse.getData().getAverage_rating()));
        binding.tvAllCount.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getTotal()));
        binding.tvAllCount5.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getStars().getStar_5()));
        binding.tvAllCount4.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getStars().getStar_4()));
        binding.tvAllCount3.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getStars().getStar_3()));
        binding.tvAllCount2.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getStars().getStar_2()));
        binding.tvAllCount1.setText(String.format(Locale.US, "(%d)", ratingsResponse.getData().getStars().getStar_1()));

        binding.progressBar1.setProgress(ratingsResponse.getData().get1stProgress(), true);
        binding.progressBar2.setProgress(ratingsResponse.getData().get2ndProgress(), true);
        binding.progressBar3.setProgress(ratingsResponse.getData().get3ndProgress(), true);
        binding.progressBar4.setProgress(ratingsResponse.getData().get4thProgress(), true);
        binding.progressBar5.setProgress(ratingsResponse.getData().get5thProgress(), true);

        binding.ratingBar.setRating(ratingsResponse.getData().getAverage_rating());
    }

    /**
     * The new review goes into the adapter and the list is shown; the empty-state prompt is hidden
     * because the list now has an entry.
     */
    private void onAddRatingResponse(RatingDetailsResponse ratingsResponse) {
        ratingsAdapter.addMyReview(ratingsResponse.getData());

        binding.rvRatings.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);
    }

    private void initRatings() {
        ratingsAdapter = new ShopRatingsAdapter(getContext(), shopId, this);
        // onLoadMore supplies the page number to fetch; it is stored before the request so that
        // the map carries it.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                requestShopRatings();
            }
        };
        ratingsAdapter.setItemClickListener(this);
        binding.rvRatings.setAdapter(ratingsAdapter);
        binding.rvRatings.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    private void requestShopRatings() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("star", String.valueOf(star));
        // Set before the call, so a view recreated while this request is still waiting sends the
        // same page again.
        isLoading = true;
        presenter.requestShopRatings(map);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared before the view is torn down; a page request that had not
        // answered leaves isLoading true, and onCreateFragmentView sends it again.
        presenter.clear();
        super.onDestroyView();
    }


    @Override
    public void onRatingLikeClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingSupportClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingLoveClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingWowClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onRatingUnReactClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("re_type", "");
        map.put("react_action", "");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, map);
    }

    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", shopId);
        map.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeleteRating(selectedRatingIndex, map);
    }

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

    @Override
    public void onRatingClick(int selectedRatingIndex) {
        // The index and onRatingDeleteFromRatingDetails are passed along, so a deletion inside the
        // details screen removes the same row here.
        final ShopRatingDetailsFragment shopRatingDetailsFragment = new ShopRatingDetailsFragment(shopId, ratingsAdapter.getRating(selectedRatingIndex).getId(), selectedRatingIndex,this::onRatingDeleteFromRatingDetails);
        pushFragment(shopRatingDetailsFragment);
    }

    @Override
    public void onUserClick(String userId, String userType) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, userType));
    }

    @Override
    public void onCreateReviewClick(String userImage) {
        // The dialog is built once and later clicks reuse it, so its user image is the one from
        // the first click.
        if (addRatingDialog == null) {
            addRatingDialog = new AddRatingDialog(getContext(), ShopAllRatingsFragment.this::onAddRatingClick, userImage);
        }
        // The dialog starts at the current star filter, which is 0 when All is selected.
        addRatingDialog.setRating(star);
        addRatingDialog.show();
    }

    private void onRatingDeleteFromRatingDetails(int ratingIndexId) {
        ratingsAdapter.deleteRating(ratingIndexId);
    }
}
