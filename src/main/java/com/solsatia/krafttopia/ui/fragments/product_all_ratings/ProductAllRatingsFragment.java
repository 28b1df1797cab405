/*
 * Lists a product's ratings page by page under a star filter and lets the user add, edit, delete
 * and react to them. Each action builds a map with the product id and shop id and sends it through
 * the presenter. Each result comes back to a callback registered in initObserves and is applied to
 * ProductRatingsAdapter, which holds the shown list and is addressed by item index. A filter
 * change or pull-to-refresh resets to page 1, empties the adapter and scroll listener, and
 * requests again. Actions that need login replay themselves through onLoginResult.
 */
package com.solsatia.krafttopia.ui.fragments.product_all_ratings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductAllRatingsBinding;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.ProductRatingsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddRatingDialog;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_rating_details.ProductRatingDetailsFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

public class ProductAllRatingsFragment extends BaseFragment implements ProductRatingsAdapter.RatingsAdapterOnClickHandler {

    private final ProductAllRatingsPresenter presenter = new ProductAllRatingsPresenter();
    /**
     * Fixed for the fragment's life; productId is sent as "id" in every request.
     */
    private final String productId, productName, productImage;
    private FragmentProductAllRatingsBinding binding;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private ProductRatingsAdapter ratingsAdapter;
    private AddRatingDialog addRatingDialog;
    /**
     * 0 is the All card, 1 to 5 the star cards; the default 0 matches All, and the value is sent
     * as "star".
     */
    private int star;
    /**
     * Starts at 1, is set by onLoadMore and is put back to 1 by resetState.
     */
    private int currentPage = 1;
    /**
     * Set just before each page request and cleared only by onProductRatingsResponse.
     */
    private boolean isLoading;

    public ProductAllRatingsFragment(String productId, String productName, String productImage) {
        this.productId = productId;
        this.productName = productName;
        this.productImage = productImage;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused when the view is recreated, so init and the first request run only
        // once; a page request still pending when the view was destroyed is sent again.
        if (binding == null) {
            binding = FragmentProductAllRatingsBinding.inflate(inflater, container, false);
            init();
        } else if (isLoading) {
            requestProductRatings();
        }

        return binding.getRoot();
    }

    private void init() {
        binding.tvProductName.setText(productName);
        ImagesUtil.loadNetworkImage(productImage, R.drawable.logo_placeholder, binding.ivProductImage);


        // Callbacks are registered before the first request is sent below.
        initObserves();

        initRatings();

        // Reloads from page 1 but keeps the current star filter.
        binding.swipeRefreshLayout.setOnRefreshListener(() ->
        {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        requestProductRatings();

        // Star value 0 stands for the All card.
        setStarClick(binding.cvAll, 0, binding.tvAll);
        setStarClick(binding.cvStar1, 1, binding.tvStar1);
        setStarClick(binding.cvStar2, 2, binding.tvStar2);
        setStarClick(binding.cvStar3, 3, binding.tvStar3);
        setStarClick(binding.cvStar4, 4, binding.tvStar4);
        setStarClick(binding.cvStar5, 5, binding.tvStar5);
    }

    /**
     * Tapping the card that is already selected does nothing. Otherwise all six cards and labels
     * go gray_11 and only the tapped one gets colorPrimary. For example, with star 3 selected,
     * tapping All sets star to 0 and reloads from page 1.
     */
    private void setStarClick(MaterialCardView card, int star, TextView textView) {
        card.setOnClickListener(v -> {
            if (this.star != star) {
                binding.cvAll.setStrokeColor(getColor(R.color.gray_11));
                binding.tvAll.setTextColor(getColor(R.color.gray_11));
                binding.tvAll.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                binding.cvStar1.setStrokeColor(getColor(R.color.gray_11));
                binding.tvStar1.setTextColor(getColor(R.color.gray_11));
                binding.tvStar1.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                binding.cvStar2.setStrokeColor(getColor(R.color.gray_11));
                binding.tvStar2.setTextColor(getColor(R.color.gray_11));
                binding.tvStar2.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                binding.cvStar3.setStrokeColor(getColor(R.color.gray_11));
                binding.tvStar3.setTextColor(getColor(R.color.gray_11));
                binding.tvStar3.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                binding.cvStar4.setStrokeColor(getColor(R.color.gray_11));
                binding.tvStar4.setTextColor(getColor(R.color.gray_11));
                binding.tvStar4.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                binding.cvStar5.setStrokeColor(getColor(R.color.gray_11));
                binding.tvStar5.setTextColor(getColor(R.color.gray_11));
                binding.tvStar5.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.gray_11)));

                card.setStrokeColor(getColor(R.color.colorPrimary));
                textView.setTextColor(getColor(R.color.colorPrimary));
                textView.setCompoundDrawableTintList(ColorStateList.valueOf(getColor(R.color.colorPrimary)));


                starClick(star);
            }
        });
    }

    private void starClick(int star) {
        this.star = star;

        resetState();
    }

    /**
     * currentPage goes back to 1 before the request reads it. The adapter and scroll listener are
     * reset together so paging counts from the start again. The shimmer stays visible until the
     * next ratings response hides it.
     */
    private void resetState() {
        currentPage = 1;

        ratingsAdapter.clear();
        endlessRecyclerViewScrollListener.resetState();

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);

        requestProductRatings();

    }

    /**
     * Callback for AddRatingDialog; the float rating is sent as its string form, so 4 becomes
     * "4.0".
     */
    private void onAddRatingClick(float rating, String comment) {
        HashMap<String, String> data = new HashMap<>();
        data.put("rating", String.valueOf(rating));
        data.put("comment", comment);
        data.put("id", productId);
        data.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddRating(data);
    }

    private void initObserves() {
        presenter.setProductRatingsResponseMutableLiveData(this::onProductRatingsResponse);
        presenter.setAddRatingResponseMutableLiveData(this::onAddRatingResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);
    }

    /**
     * The response carries the index given to requestAddRatingReact. On success that row gets the
     * returned interactions; otherwise its react is reversed in the adapter.
     */
    public void onRatingReactResponse(ReactResponse reactResponse) {
        if (NetworkUtil.check(reactResponse)) {
            ratingsAdapter.changeReact(reactResponse.getIndex(), reactResponse.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(reactResponse.getIndex());
        }
    }

    public void onRatingDeleteResponse(BaseResponse baseResponse) {
        // Removes the row at the index that was passed to requestDeleteRating.
        ratingsAdapter.deleteRating(baseResponse.getIndex());
    }

    /**
     * Each page is appended to what the adapter already holds.
     */
    private void onProductRatingsResponse(RatingsResponse ratingsResponse) {
        isLoading = false;
        binding.shimmerLayout.setVisibility(View.GONE);

        ratingsAdapter.setAddingReviewEnabled(ratingsResponse.getData().isAdd_review());

        ratingsAdapter.addData(ratingsResponse.getData().getReviews());
        // Fewer than 5 reviews marks the end: a page of 5 lets paging go on, a page of 3 stops it.
        ratingsAdapter.setFinishedLoading(ratingsResponse.getData().getReviews().size() < 5);

        binding.rvRatings.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);

        // The empty-state holder shows only when no rating is listed, adding a review is allowed
        // and the user is logged in.
        binding.llRatingsHolder.setVisibility(ratingsAdapter.isEmpty() && ratingsResponse.getData().isAdd_review() && PreferencesHelper.isLoggedIn() ? View.VISIBLE : View.GONE);

        // The label is the ratings_and_reviews string followed by the total in parentheses.
        binding.tvRatingsAndReviewsLabel.setText(String.format("%s (%s)", getContext().getString(R.string.ratings_and_reviews), ratingsResponse.getData().getTotal()));
        binding.tvRatingAverage.setText(String.valueOf(ratingsResponse.getData().getAverage_rating()));
    }

    /**
     * The new review goes into the adapter, and the list replaces any empty-state holder.
     */
    private void onAddRatingResponse(RatingDetailsResponse ratingDetailsResponse) {
        ratingsAdapter.addMyReview(ratingDetailsResponse.getData());

        binding.rvRatings.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);
    }

    private void initRatings() {

        ratingsAdapter = new ProductRatingsAdapter(getContext(), productId, this);

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the page number; it is stored first so
                // requestProductRatings sends it.
                currentPage = page;

                requestProductRatings();
            }
        };

        ratingsAdapter.setItemClickListener(this);

        binding.rvRatings.setAdapter(ratingsAdapter);
        binding.rvRatings.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Page and star are read from the fields at call time, so resets and filter changes apply to
     * the next request.
     */
    private void requestProductRatings() {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("page", String.valueOf(currentPage));
        data.put("shop_id", PreferencesHelper.getShopId());
        data.put("star", String.valueOf(star));
        isLoading = true;
        presenter.requestProductRatings(data);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Like, support, love and wow share one shape: re_type "add" and a react_action value. The row
     * index goes with the request so the response can update that row.
     */
    @Override
    public void onRatingLikeClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        data.put("re_type", "add");
        data.put("react_action", "like");
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, data);
    }

    @Override
    public void onRatingSupportClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        data.put("re_type", "add");
        data.put("react_action", "support");
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, data);
    }

    @Override
    public void onRatingLoveClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        data.put("re_type", "add");
        data.put("react_action", "i_loved");
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, data);
    }

    @Override
    public void onRatingWowClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        data.put("re_type", "add");
        data.put("react_action", "wow");
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, data);
    }

    @Override
    public void onRatingUnReactClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        // Removing a react sends both re_type and react_action empty.
        data.put("re_type", "");
        data.put("react_action", "");
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, data);
    }

    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", productId);
        data.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        data.put("shop_id", PreferencesHelper.getShopId());
        // The index travels with the request and comes back in the response for
        // onRatingDeleteResponse.
        presenter.requestDeleteRating(selectedRatingIndex, data);
    }

    @Override
    public void onEditRating(RatingBean ratingBean) {
        HashMap<String, String> data = new HashMap<>();
        data.put("rating", String.valueOf(ratingBean.getReview_info().getRating()));
        data.put("comment", ratingBean.getReview_info().getComment());
        // object_id here comes from the review info's id rather than from ratingBean.getId().
        data.put("object_id", ratingBean.getReview_info().getId());
        data.put("id", productId);
        data.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestEditRating(data);
    }

    @Override
    public void onRatingClick(int selectedRatingIndex) {
        // The details screen gets this row's index and a callback that removes that row here if it
        // is deleted there.
        pushFragment(new ProductRatingDetailsFragment(productId, ratingsAdapter.getRating(selectedRatingIndex).getId(), selectedRatingIndex, this::onRatingDeleteFromRatingDetails));
    }

    @Override
    public void onUserClick(String userId, String type) {
        // When logged out, the same call is replayed after login, so the profile opens then.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> {
                onUserClick(userId, type);
            });
        } else {
            pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(userId, type));
        }
    }

    @Override
    public void onCreateReviewClick(String shopImage) {
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> {
                onCreateReviewClick(shopImage);
            });
        } else {
            // Built once and reused, so the shopImage from the first call stays in the dialog.
            if (addRatingDialog == null) {
                addRatingDialog = new AddRatingDialog(getContext(), this::onAddRatingClick, shopImage);
            }
            // The dialog starts at the current star filter, which is 0 when All is selected.
            addRatingDialog.setRating(star);
            addRatingDialog.show();
        }
    }

    private void onRatingDeleteFromRatingDetails(int index) {
        ratingsAdapter.deleteRating(index);
    }


}
