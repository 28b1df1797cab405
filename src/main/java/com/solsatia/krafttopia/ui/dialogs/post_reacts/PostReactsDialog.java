/*
 * Shows a bottom sheet that lists the people who reacted to a post, one page at a time, and lets
 * the user follow them or add a reaction. Each onStart clears the list and asks the presenter for
 * page 1. Each page comes back through onPostReactsResponse into setReacts, and the scroll
 * listener asks for the pages after it. A reaction button sends an add request, broadcasts the
 * change, tells the host listener and closes the sheet. setPostId and setSelectedPostIndex must be
 * called before showDialog, because every request and callback reads them.
 */
package com.solsatia.krafttopia.ui.dialogs.post_reacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogPostReactsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.adapters.PostReactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps the FragmentManager it shows itself with, and passes user clicks and chosen reactions to
 * the host listener.
 */
public class PostReactsDialog extends BaseBottomSheetDialogFragment implements PostReactsAdapter.Listener {
    public static final String TAG = "LikesDialog";

    private DialogPostReactsBinding binding;
    private final PostReactsPresenter presenter = new PostReactsPresenter();
    private final FragmentManager fragmentManager;
    private PostReactsAdapter postReactsAdapter;
    /**
     * Page number sent with each list request; resetState sets it to 1 and onLoadMore moves it
     * forward.
     */
    private int currentPage;
    private String postId;
    private ValidatorUtil validatorUtil;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Set only when a short final page arrives, so onStart titles the sheet with the count from
     * the previous load.
     */
    private int likesCount;
    /**
     * Handed back through performReact so the host knows which post the reaction belongs to.
     */
    private int selectedPostIndex;
    private final PostReactsDialogListener postReactsDialogListener;

    public PostReactsDialog(FragmentManager fragmentManager, PostReactsDialogListener postReactsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.postReactsDialogListener = postReactsDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPostReactsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onStart in the fragment lifecycle, so the adapter and scroll listener
        // already exist when resetState uses them.
        initAdapter();
        validatorUtil = new ValidatorUtil();
        // The callbacks are registered before any request is made, because the presenter calls
        // them directly once a result arrives.
        presenter.setPostReactsResponseMutableLiveData(this::onPostReactsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setAddPostReactResponseMutableLiveData(this::onPostReactResponse);

        binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
        binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
        binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
        binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);

    }

    private void initAdapter() {
        postReactsAdapter = new PostReactsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The scroll listener supplies the next page number, which requestReacts sends.
                currentPage = page;
                requestReacts();
            }
        };
        binding.rvReacts.setItemAnimator(new DefaultItemAnimator());
        binding.rvReacts.setAdapter(postReactsAdapter);
        binding.rvReacts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Empties the rows on close; onStart clears them again through resetState.
        postReactsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog() {
        this.show(fragmentManager, TAG);
    }

    public void setSelectedPostIndex(int selectedPostIndex) {
        this.selectedPostIndex = selectedPostIndex;
    }

    public void setReacts(List<ReactBean> listItems) {

        // The first page to arrive replaces the loading placeholder.
        binding.shimmerLayout.setVisibility(View.GONE);

        postReactsAdapter.addData(listItems);
        // When the first page comes back empty the count is 0, so the no-interactions holder and
        // the reaction card both show; any rows hide both.
        binding.noInteractionsHolder.setVisibility(postReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.cvReacts.getRoot().setVisibility(postReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // A short page means there is nothing more to load
        if (listItems.size() < 5) {
            // Example: pages of 5, 5 and then 3 rows make 13, so the title reads "13" followed by
            // the likes text. A count of 0 leaves the number blank.
            likesCount = postReactsAdapter.getItemCount();
            binding.tvTitle.setText(String.format("%s %s", (likesCount != 0) ? likesCount : "", getAppString(R.string.likes)));
            // Tells the adapter that no further pages will come.
            postReactsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Uses the count kept from the last load, because resetState below clears the list before
        // new data arrives.
        binding.tvTitle.setText(String.format("%s %s", (likesCount != 0) ? likesCount : "", getAppString(R.string.likes)));

        // Each start reloads from page 1, so a reopened sheet never adds to stale pages.
        resetState();
    }

    private void resetState() {
        currentPage = 1;
        postReactsAdapter.clear();
        // Resets the scroll listener's own page tracking so that it counts again from the first
        // page.
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noInteractionsHolder.setVisibility(View.GONE);
        binding.cvReacts.getRoot().setVisibility(View.GONE);
        requestReacts();
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    private void requestReacts() {
        HashMap<String, String> body = new HashMap<>();
        // If setPostId was never called, String.valueOf turns the null into the text "null".
        body.put("post_id", String.valueOf(postId));
        body.put("page", String.valueOf(currentPage));
        // The shop id is read from preferences each time, so a change takes effect on the next
        // request.
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestPostReacts(body);
    }

    public void follow(int selectedLikeIndex) {
        // follow and unFollow pass a row index straight to the adapter, which changes that row's
        // follow state.
        postReactsAdapter.follow(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        postReactsAdapter.unFollow(selectedLikeIndex);
    }

    @Override
    public void onAccountClick(String id, String userType) {
        // Closes the sheet first, then gives the user's id and type to the host.
        dismiss();
        postReactsDialogListener.onUserClick(id, userType);
    }

    /**
     * All four reaction handlers follow this pattern and differ only in react_action and the
     * string resource. The love reaction sends "i_loved".
     */
    private void onLikeReactClick(View view) {
        HashMap<String, String> body = new HashMap<>();
        body.put("post_id", String.valueOf(postId));
        body.put("re_type", "add");
        body.put("react_action", "like");
        body.put("shop_id", PreferencesHelper.getShopId());

        // The broadcast, the host call and the dismiss all happen right away, without waiting for
        // the server's reply.
        presenter.requestAddPostReact(body);
        // The ActionBean carries the post id, a positive flag and the reaction name as its icon.
        setPostReactAction(ActionBean.builder()
                .id(body.get("post_id"))
                .isPositive(true)
                .icon(body.get("react_action"))
                .build()
        );

        postReactsDialogListener.performReact(selectedPostIndex, "like", R.string.i_liked);
        dismiss();
    }

    private void onSupportReactClick(View view) {
        HashMap<String, String> body = new HashMap<>();
        body.put("post_id", String.valueOf(postId));
        body.put("re_type", "add");
        body.put("react_action", "support");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(body);
        setPostReactAction(ActionBean.builder()
                .id(body.get("post_id"))
                .isPositive(true)
                .icon(body.get("react_action"))
                .build()
        );

        postReactsDialogListener.performReact(selectedPostIndex, "support", R.string.support);
        dismiss();
    }

    private void onLoveReactClick(View view) {
        HashMap<String, String> body = new HashMap<>();
        body.put("post_id", String.valueOf(postId));
        body.put("re_type", "add");
        body.put("react_action", "i_loved");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(body);
        setPostReactAction(ActionBean.builder()
                .id(body.get("post_id"))
                .isPositive(true)
                .icon(body.get("react_action"))
                .build()
        );

        postReactsDialogListener.performReact(selectedPostIndex, "i_loved", R.string.love);
        dismiss();
    }

    private void onWowReactClick(View view) {
        HashMap<String, String> body = new HashMap<>();
        body.put("post_id", String.valueOf(postId));
        body.put("re_type", "add");
        body.put("react_action", "wow");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddPostReact(body);
        setPostReactAction(ActionBean.builder()
                .id(body.get("post_id"))
                .isPositive(true)
                .icon(body.get("react_action"))
                .build()
        );

        postReactsDialogListener.performReact(selectedPostIndex, "wow", R.string.woow);
        dismiss();
    }

    @Override
    public void onLikeFollowClick(int selectedLikeIndex) {
        HashMap<String, String> params = new HashMap<>();
        // The user id and user type are read from the clicked row, and the index goes with the
        // request so the reply can be matched to that row.
        params.put("id", String.valueOf(postReactsAdapter.getUserId(selectedLikeIndex)));
        // Here re_type carries the user type, while the reaction requests use the same key for
        // "add".
        params.put("re_type", postReactsAdapter.getUserType(selectedLikeIndex));
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(selectedLikeIndex, params);
    }

    public void onPostReactsResponse(ReactsResponse reactsResponse) {
        setReacts(reactsResponse.getData().getListItems());
    }

    private void onFollowResponse(BaseResponse baseResponse) {
        // When NetworkUtil.check fails, unFollow is called on the row index the presenter stamped
        // on the response.
        if (!NetworkUtil.check(baseResponse)) unFollow(baseResponse.getIndex());
    }

    private void onPostReactResponse(ReactResponse addPostReactResponse) {
    }

    @Override
    protected void setPostReactAction(ActionBean actionBean) {
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("post_react", actionBean);

        LocalBroadcastManager.getInstance(getActivity()).
                sendBroadcast(intent);
    }

    /**
     * performReact receives the post index, the reaction name and a string resource id for the
     * host to use.
     */
    public interface PostReactsDialogListener {
        void onUserClick(String id, String type);

        void performReact(int selectedPostIndex, String reactType, int string);
    }
}
