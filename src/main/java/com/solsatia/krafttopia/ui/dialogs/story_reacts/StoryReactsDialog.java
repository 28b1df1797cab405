/*
 * Shows who reacted to a story in a paged bottom sheet and lets the user add a react or follow a
 * listed account. The caller sets the story id and the dismiss listener, then calls showDialog.
 * Each onStart clears the list and asks StoryReactsPresenter for page 1, and the scroll listener's
 * onLoadMore fetches later pages. Replies come back through onStoryReactsResponse and
 * onFollowResponse, which are wired in onViewCreated. The four react buttons appear only when the
 * list is empty; each one sends an add request and closes the sheet at once. A follow tap sends
 * the row's index through the presenter so that a failed reply can undo that row.
 */
package com.solsatia.krafttopia.ui.dialogs.story_reacts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogStoryReactsBinding;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.adapters.StoryReactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

public class StoryReactsDialog extends BaseBottomSheetDialogFragment implements StoryReactsAdapter.Listener {

    public static final String TAG = "LikesDialog";

    private final FragmentManager fragmentManager;
    private final Listener listener;
    private DialogStoryReactsBinding binding;
    /**
     * onDismiss calls this without a null check, so it must be set before the sheet can close.
     */
    private OnDismissListener onDismissListener;
    private StoryReactsAdapter storyReactsAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private String storyId;
    /**
     * Page number sent with each list request: 1 after resetState, otherwise the page reported by
     * onLoadMore.
     */
    private int currentPage;
    private final StoryReactsPresenter presenter = new StoryReactsPresenter();
    /**
     * Total row count, recorded only when the last page arrives. It is kept across shows and used
     * for the title.
     */
    private int likesCount;

    public StoryReactsDialog(FragmentManager fragmentManager, Listener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogStoryReactsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        presenter.setStoryReactsResponseMutableLiveData(this::onStoryReactsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
        binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
        binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
        binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void initAdapter() {
        storyReactsAdapter = new StoryReactsAdapter(this);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The page is stored first so that requestReacts sends it.
                currentPage = page;
                requestReacts();
            }
        };
        binding.rvReacts.setItemAnimator(new DefaultItemAnimator());
        binding.rvReacts.setAdapter(storyReactsAdapter);
        binding.rvReacts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        storyReactsAdapter.clear();
        // The list is cleared before the caller is notified.
        onDismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public void setReacts(List<ReactBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        storyReactsAdapter.addData(listItems);
        binding.noInteractionsHolder.setVisibility(storyReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The react picker uses the same condition as the empty holder, so both show only when the
        // list has no rows.
        binding.cvReacts.getRoot().setVisibility(storyReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Fewer than 5 items marks the last page, and only then is the total known and written to
        // the title. For example, 12 rows give "12 " followed by the likes string, while 0 rows
        // leave the number empty, giving a leading space before the likes string.
        if (listItems.size() < 5) {
            likesCount = storyReactsAdapter.getItemCount();
            binding.tvTitle.setText(String.format("%s %s", likesCount == 0 ? "" : likesCount, getAppString(R.string.likes)));
            storyReactsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the count from the previous showing until the new last page arrives, because
        // resetState starts the list over.
        binding.tvTitle.setText(String.format("%s %s", likesCount == 0 ? "" : likesCount, getAppString(R.string.likes)));
        resetState();
    }

    private void resetState() {
        currentPage = 1;
        storyReactsAdapter.clear();
        // The scroll listener is reset along with the adapter so that its page count restarts with
        // currentPage.
        endlessRecyclerViewScrollListener.resetState();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.noInteractionsHolder.setVisibility(View.GONE);
        binding.cvReacts.getRoot().setVisibility(View.GONE);
        requestReacts();
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    private void requestReacts() {
        HashMap<String, String> map = new HashMap<>();
        // storyId must be set before the dialog starts, since String.valueOf sends a null id as
        // the text "null".
        map.put("story_id", String.valueOf(storyId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestStoryReacts(map);
    }

    public void follow(int selectedLikeIndex) {
        storyReactsAdapter.follow(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex) {
        storyReactsAdapter.unFollow(selectedLikeIndex);
    }

    @Override
    public void onAccountClick(String id, String reType) {
        // Dismissing first runs onDismiss, which clears the list, before the account id and type
        // are handed to the caller.
        dismiss();
        listener.onUserClick(id, reType);
    }

    private void onLikeReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", String.valueOf(storyId));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddStoryReact(map);
        // The sheet closes right after the add request starts; the presenter does not report that
        // request's result back to this dialog.
        dismiss();
    }

    private void onSupportReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", String.valueOf(storyId));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddStoryReact(map);
        dismiss();
    }

    private void onLoveReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", String.valueOf(storyId));
        map.put("re_type", "add");
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddStoryReact(map);
        dismiss();
    }

    private void onWowReactClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", String.valueOf(storyId));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddStoryReact(map);
        dismiss();
    }

    @Override
    public void onLikeFollowClick(int selectedLikeIndex) {
        HashMap<String, String> map = new HashMap<>();
        // The row index goes to the presenter, which stores it on the response so onFollowResponse
        // can find the same row.
        map.put("id", String.valueOf(storyReactsAdapter.getUserId(selectedLikeIndex)));
        map.put("re_type", storyReactsAdapter.getUserType(selectedLikeIndex));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedLikeIndex, map);
    }

    public void onStoryReactsResponse(ReactsResponse storyReactsResponse) {
        // getData() is used without a null check; the presenter only forwards list responses that
        // pass NetworkUtil.check.
        setReacts(storyReactsResponse.getData().getListItems());
    }


    private void onFollowResponse(BaseResponse baseResponse) {
        // requestFollow forwards every reply, so the check is done here. A failed reply calls
        // unFollow on the row with the returned index.
        if (!NetworkUtil.check(baseResponse)) {
            unFollow(baseResponse.getIndex());
        }
    }


    public interface Listener {
        void onUserClick(String userId, String reType);
    }

    public interface OnDismissListener {

        void onDismiss();

    }

}
