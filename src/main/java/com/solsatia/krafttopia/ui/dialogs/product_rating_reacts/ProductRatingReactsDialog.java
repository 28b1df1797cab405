/*
 * Shows a bottom sheet listing the reactions on one product rating, loaded page by page and
 * filtered by react type. onStart and each filter tab call resetState, which clears the list and
 * asks the presenter for page 1. The scroll listener asks for later pages as the user scrolls. The
 * presenter returns results through callbacks registered in onViewCreated. setReacts appends each
 * page and marks loading finished on a short page. The adapter reports follow and account taps
 * back here: follows go through the presenter, and account taps close the sheet and pass to the
 * host's listener.
 */
package com.solsatia.krafttopia.ui.dialogs.product_rating_reacts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.solsatia.krafttopia.ui.adapters.ProductRatingReactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The caller must set the product id, the rating id and the rating index before showDialog,
 * because onStart fetches the list at once using them.
 */
public class ProductRatingReactsDialog extends BaseBottomSheetDialogFragment implements ProductRatingReactsAdapter.Listener {
    /**
     * Tag under which showDialog adds this fragment to the fragment manager.
     */
    public static final String TAG = "LikesDialog";
    /**
     * Held from construction so that showDialog can show the sheet without the caller passing a
     * manager again.
     */
    private final FragmentManager fragmentManager;
    private DialogRatingReactsBinding binding;
    private ProductRatingReactsAdapter ratingReactsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private final ProductRatingReactsPresenter presenter = new ProductRatingReactsPresenter();
    private final RatingReactsDialogListener ratingReactsDialogListener;
    /**
     * currentPage is the page number sent with each request: resetState sets it to 1 and
     * onLoadMore overwrites it with the listener's page.
     */
    private int currentPage, likesCount;
    /**
     * React key sent as filter_react; the empty string is the All tab.
     */
    private String filterReact = "";
    private String productId;
    private String ratingId;
    /**
     * Position of the rating in the host's list; it is only stored here.
     */
    private int selectedRatingIndex;
    private ValidatorUtil validatorUtil;

    public ProductRatingReactsDialog(FragmentManager fragmentManager, RatingReactsDialogListener ratingReactsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.ratingReactsDialogListener = ratingReactsDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRatingReactsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initReactSelection();
        validatorUtil = new ValidatorUtil();
        // The callbacks are registered in onViewCreated, which runs before onStart issues the
        // first request, so that response has a handler.
        presenter.setRatingReactsResponseMutableLiveData(this::onRatingReactsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
    }

    private void initAdapter() {
        ratingReactsAdapter = new ProductRatingReactsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The page is stored before requestReacts because the request reads currentPage
                // from this field.
                currentPage = page;
                requestReacts();
            }
        };
        binding.rvReacts.setItemAnimator(new DefaultItemAnimator());
        binding.rvReacts.setAdapter(ratingReactsAdapter);
        binding.rvReacts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Empties the list when the sheet closes; onStart clears it again on the next show.
        ratingReactsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public void setSelectedRatingIndex(int selectedRatingIndex) {
        this.selectedRatingIndex = selectedRatingIndex;
    }

    private void initReactSelection() {
        resetReactSelection();
        // The All indicator is shown first, matching the default empty filterReact.
        binding.vAll.setVisibility(View.VISIBLE);
        // Each tab pairs its layout with a react key; the tab's indicator is shown and the list is
        // fetched again with that filter.
        setReactFilterClick(binding.clReactAllCount, "");
        setReactFilterClick(binding.clLikeCount, "like");
        setReactFilterClick(binding.clSupportCount, "support");
        setReactFilterClick(binding.clLoveCount, "i_loved");
        setReactFilterClick(binding.clWowCount, "wow");
    }

    private void setReactFilterClick(ConstraintLayout constraintLayout, String filterReact) {
        constraintLayout.setOnClickListener(view -> {
            // Every indicator is hidden first so that only the tapped tab's indicator stays
            // visible.
            resetReactSelection();
            if (Objects.equals(filterReact, "")) {
                binding.vAll.setVisibility(View.VISIBLE);
            } else if (Objects.equals(filterReact, "like")) {
                binding.vLike.setVisibility(View.VISIBLE);
            } else if (Objects.equals(filterReact, "support")) {
                binding.vSupport.setVisibility(View.VISIBLE);
            } else if (Objects.equals(filterReact, "i_loved")) {
                binding.vLove.setVisibility(View.VISIBLE);
            } else if (Objects.equals(filterReact, "wow")) {
                binding.vWow.setVisibility(View.VISIBLE);
            }
            reactClick(filterReact);
        });
    }

    private void resetReactSelection() {
        binding.vAll.setVisibility(View.INVISIBLE);
        binding.vLike.setVisibility(View.INVISIBLE);
        binding.vSupport.setVisibility(View.INVISIBLE);
        binding.vLove.setVisibility(View.INVISIBLE);
        binding.vWow.setVisibility(View.INVISIBLE);
    }

    private void reactClick(String filterReact) {
        // The filter is stored before resetState because requestReacts reads the field rather than
        // taking a parameter.
        this.filterReact = filterReact;
        resetState();
    }

    public void setReacts(List<ReactBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        // addData appends, so pages build up until resetState clears the adapter.
        ratingReactsAdapter.addData(listItems);
        // The empty placeholder depends on the adapter's total, not on this page: an empty page 2
        // after a full page 1 keeps it hidden.
        binding.noInteractionsHolder.setVisibility(ratingReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // a short page means there is nothing more to load
        if (listItems.size() < 5) {
            // Example: a page of 3 items records the adapter total as likesCount and marks the
            // adapter finished; a full page of 5 leaves it open for the next page.
            likesCount = ratingReactsAdapter.getItemCount();
            ratingReactsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rebuilds the list from page 1 using the current filter.
        resetState();
    }

    private void resetState() {
        currentPage = 1;
        ratingReactsAdapter.clear();
        // The scroll listener is reset together with the adapter, so its page count starts over
        // with the emptied list.
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noInteractionsHolder.setVisibility(View.GONE);
        requestReacts();
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private void requestReacts() {
        HashMap<String, String> map = new HashMap<>();
        // The product id, rating id, page, shop id and filter are all read when the call is made,
        // so the fields must be updated before it.
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        map.put("filter_react", filterReact);
        presenter.requestRatingReacts(map);
    }

    public void follow(int selectedLikeIndex) {
        ratingReactsAdapter.follow(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        ratingReactsAdapter.unFollow(selectedLikeIndex);
    }

    @Override
    public void onAccountClick(String id, String userType) {
        // The sheet is dismissed before the host's listener receives the tapped account's id and
        // type.
        dismiss();
        ratingReactsDialogListener.onUserClick(id, userType);
    }

    private void onLikeReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(map);
        ratingReactsDialogListener.performReact(selectedRatingIndex, "like", R.string.i_liked);
        dismiss();
    }

    private void onSupportReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(map);
        ratingReactsDialogListener.performReact(selectedRatingIndex, "support", R.string.support);
        dismiss();
    }

    private void onLoveReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(map);
        ratingReactsDialogListener.performReact(selectedRatingIndex, "i_loved", R.string.love);
        dismiss();
    }

    private void onWowReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("object_id", String.valueOf(ratingId));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(map);
        ratingReactsDialogListener.performReact(selectedRatingIndex, "wow", R.string.woow);
        dismiss();
    }

    @Override
    public void onLikeFollowClick(int selectedLikeIndex) {
        HashMap<String, String> map = new HashMap<>();
        // The body holds the user id and user type of the tapped row; the row index travels
        // separately so the response can be matched to that row.
        map.put("id", String.valueOf(ratingReactsAdapter.getUserId(selectedLikeIndex)));
        map.put("re_type", ratingReactsAdapter.getUserType(selectedLikeIndex));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedLikeIndex, map);
    }

    public void onRatingReactsResponse(ReactsResponse reactsResponse) {
        setReacts(reactsResponse.getData().getListItems());
    }

    private void onFollowResponse(BaseResponse baseResponse) {
        // When the follow response fails NetworkUtil.check, the adapter's unFollow is applied at
        // the row index the presenter stored on the response.
        if (!NetworkUtil.check(baseResponse)) {
            unFollow(baseResponse.getIndex());
        }
    }

    protected void makeToast(String msg) {
        MainActivity.getInstance().showMessage(msg);
    }

    private void onRatingReactResponse(ReactResponse reactResponse) {

    }

    /**
     * Implemented by the host. performReact takes a rating index, a react key and a string
     * resource id, and onUserClick gets the id and type of a tapped account.
     */
    public interface RatingReactsDialogListener {
        void performReact(int reviewIndex, String reactName, int reactStringId);

        void onUserClick(String id, String userType);
    }
}
