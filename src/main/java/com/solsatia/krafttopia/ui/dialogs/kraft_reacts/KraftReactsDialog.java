/*
 * Bottom sheet that lists who reacted to one kraft, page by page, and lets the user add a react of
 * their own or follow a listed account. Each start clears the list and asks KraftReactsPresenter
 * for page 1, and the scroll listener asks for later pages. Every page reply comes back through
 * onKraftReactsResponse into setReacts. The four react buttons send an add request, broadcast the
 * change locally, tell the host listener and close the sheet. setKraftId and setSelectedKraftIndex
 * must be called before showDialog, because onStart requests at once and the react handlers read
 * both fields.
 */
package com.solsatia.krafttopia.ui.dialogs.kraft_reacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.solsatia.krafttopia.databinding.DialogKraftReactsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.adapters.KraftReactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the adapter's listener, so account taps and follow taps on a row come back here.
 */
public class KraftReactsDialog extends BaseBottomSheetDialogFragment implements KraftReactsAdapter.Listener {
    public static final String TAG = "LikesDialog";
    /**
     * Host callbacks: one opens a user profile, the other applies a react to the kraft at
     * selectedKraftIndex in the host's own list.
     */
    private final KraftReactsDialogListener kraftReactsDialogListener;
    /**
     * currentPage is the value sent as "page" in each list request; resetState sets it to 1 and
     * the scroll listener sets it afterwards.
     */
    private int likesCount, currentPage;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private KraftReactsAdapter kraftReactsAdapter;
    private String kraftId;
    private final FragmentManager fragmentManager;
    /**
     * Created with the dialog, so the same presenter serves every view; its callbacks are wired
     * again in onViewCreated.
     */
    private final KraftReactsPresenter presenter = new KraftReactsPresenter();
    private ValidatorUtil validatorUtil;
    private DialogKraftReactsBinding binding;
    /**
     * Position of the kraft in the host's list, passed back unchanged in performReact.
     */
    private int selectedKraftIndex;

    public KraftReactsDialog(FragmentManager fragmentManager, KraftReactsDialogListener kraftReactsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.kraftReactsDialogListener = kraftReactsDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogKraftReactsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and scroll listener must exist before onStart, which clears both in
        // resetState.
        this.initAdapter();
        this.validatorUtil = new ValidatorUtil();
        // Callbacks are set before any request is made, since the presenter calls them directly
        // when a reply arrives.
        this.presenter.setKraftReactsResponseMutableLiveData(this::onKraftReactsResponse);
        this.presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        this.presenter.setAddKraftReactResponseMutableLiveData(this::onKraftReactResponse);

        binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
        binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
        binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
        binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);
    }

    private void initAdapter(){
        this.kraftReactsAdapter = new KraftReactsAdapter(this);
        this.endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The listener supplies the next page number; storing it first lets requestReacts
                // send it.
                currentPage = page;
                requestReacts();
            }
        };
        binding.rvReacts.setItemAnimator(new DefaultItemAnimator());
        binding.rvReacts.setAdapter(kraftReactsAdapter);
        binding.rvReacts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Rows are dropped on close, so the adapter holds nothing from this kraft between shows.
        this.kraftReactsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog(){
        show(fragmentManager, TAG);
    }

    public void setSelectedKraftIndex(int selectedKraftIndex) {
        this.selectedKraftIndex = selectedKraftIndex;
    }

    public void setReacts(List<ReactBean> listItems){
        // The first reply replaces the loading shimmer; later pages only append.
        binding.shimmerLayout.setVisibility(View.GONE);
        kraftReactsAdapter.addData(listItems);
        // The react card is shown only when the list is still empty after appending, for example
        // for a kraft with no reacts yet.
        binding.cvReacts.getRoot().setVisibility(kraftReactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // A page with fewer than 5 items is taken as the last one: with 3 items on page 2 the
        // adapter is marked finished, and likesCount takes the total row count.
        if (listItems.size() < 5){
            likesCount = kraftReactsAdapter.getItemCount();
            kraftReactsAdapter.setFinishedLoading(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so reopening the sheet always reloads from page 1.
        resetState();
    }

    private void resetState(){
        currentPage = 1;
        kraftReactsAdapter.clear();
        // The scroll listener's paging restarts along with currentPage.
        endlessRecyclerViewScrollListener.resetState();

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.cvReacts.getRoot().setVisibility(View.GONE);

        requestReacts();
    }

    public void setKraftId(String kraftId) {
        this.kraftId = kraftId;
    }

    private void requestReacts(){
        HashMap<String,String > map = new HashMap<>();
        // kraft_id comes from setKraftId and shop_id from the stored preferences.
        map.put("kraft_id", String.valueOf(kraftId));
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestKraftReacts(map);
    }

    public void follow(int selectedLikeIndex){
        kraftReactsAdapter.follow(selectedLikeIndex);
    }

    public void unFollow(int selectedLikeIndex){
        kraftReactsAdapter.unFollow(selectedLikeIndex);
    }

    @Override
    public void onAccountClick(String id, String userType) {
        dismiss();
        kraftReactsDialogListener.onUserClick(id, userType);
    }

    /**
     * Each react handler keeps the same order: send the add request, broadcast an ActionBean with
     * the kraft id and react name, notify the host with the selected index and a label resource,
     * then dismiss. The broadcast runs before dismiss, while the fragment still has its activity.
     */
    private void onLikeReactClick(View view){
        HashMap<String, String> map = new HashMap<>();
        map.put("kraft_id", String.valueOf(kraftId));
        map.put("re_type", "add");
        map.put("react_action", "like");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddKraftReact(map);
        setKraftReactAction(ActionBean.builder().id(map.get("kraft_id")).isPositive(true).icon(map.get("react_action")).build());
        kraftReactsDialogListener.performReact(selectedKraftIndex, "like", R.string.i_liked);
        dismiss();
    }

    private void onSupportReactClick(View view){
        HashMap<String, String> map = new HashMap<>();
        map.put("kraft_id", String.valueOf(kraftId));
        map.put("re_type", "add");
        map.put("react_action", "support");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddKraftReact(map);
        setKraftReactAction(ActionBean.builder().id(map.get("kraft_id")).isPositive(true).icon(map.get("react_action")).build());
        kraftReactsDialogListener.performReact(selectedKraftIndex, "support", R.string.support);
        dismiss();
    }

    private void onLoveReactClick(View view){
        HashMap<String, String> map = new HashMap<>();
        map.put("kraft_id", String.valueOf(kraftId));
        map.put("re_type", "add");
        // The server action here is "i_loved", while the host gets R.string.love as its label.
        map.put("react_action", "i_loved");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddKraftReact(map);
        setKraftReactAction(ActionBean.builder().id(map.get("kraft_id")).isPositive(true).icon(map.get("react_action")).build());
        kraftReactsDialogListener.performReact(selectedKraftIndex, "i_loved", R.string.love);
        dismiss();
    }

    private void onWowReactClick(View view){
        HashMap<String, String> map = new HashMap<>();
        map.put("kraft_id", String.valueOf(kraftId));
        map.put("re_type", "add");
        map.put("react_action", "wow");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddKraftReact(map);
        setKraftReactAction(ActionBean.builder().id(map.get("kraft_id")).isPositive(true).icon(map.get("react_action")).build());
        kraftReactsDialogListener.performReact(selectedKraftIndex, "wow", R.string.woow);
        dismiss();
    }

    @Override
    public void onLikeFollowClick(int selectedLikeIndex) {
        HashMap<String , String> map = new HashMap<>();
        map.put("id",String.valueOf(kraftReactsAdapter.getUserId(selectedLikeIndex)));
        map.put("re_type",kraftReactsAdapter.getUserType(selectedLikeIndex));
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedLikeIndex, map);
    }

    public void onKraftReactsResponse(ReactsResponse response){
        setReacts(response.getData().getListItems());
    }

    /**
     * A reply that fails NetworkUtil.check unfollows the row at the index the presenter wrote onto
     * it.
     */
    private void onFollowResponse(BaseResponse response){
        if (!NetworkUtil.check(response))
            unFollow(response.getIndex());
    }

    protected void setKraftReactAction(ActionBean action) {
        // Sent on the "GlobalChanges" local broadcast with the ActionBean under "kraft_react", for
        // receivers in this process that listen on that action.
        Intent intent = new Intent("GlobalChanges");
        intent.putExtra("kraft_react", action);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void onKraftReactResponse(ReactResponse response){

    }

    /**
     * Implemented by the host that opens the dialog.
     */
    public interface KraftReactsDialogListener {
        void onUserClick(String id, String hash_id);

        void performReact(int index, String notificationType, int verb);
    }
}
