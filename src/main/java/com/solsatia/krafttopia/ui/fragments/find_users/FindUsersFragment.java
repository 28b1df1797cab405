/*
 * Shows a paged list of users in one of three modes held in step, where 1, 2 and 3 load
 * suggestions, follow users and request users through the presenter, and each mode's response
 * callback appends rows to a shared UsersAdapter. initObserves links each presenter result to a
 * callback before any request goes out, and init then asks for the contacts permission. A grant
 * starts a chain: getContactList, then onContactsResponse uploads the contacts, then
 * onSendUserContactsResponse requests the first suggestions page. currentPage, totalPages and
 * isLoading are shared by the tab buttons, the endless scroll listener, resetList and view
 * recreation, so a page load always goes to the mode that step names. Follow, unfollow, accept and
 * reject actions from rows report back by row index and usually reload the list from page 1.
 */
package com.solsatia.krafttopia.ui.fragments.find_users;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.PermissionUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentFindUsersBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.adapters.UsersAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Passes itself to the adapter both as the row listener and as the requests listener, so follow,
 * unfollow, accept, reject and profile clicks from rows come back to the methods below.
 */
public class FindUsersFragment extends BaseFragment implements UsersAdapter.Listener, UsersAdapter.RequestsListener {
    private FragmentFindUsersBinding binding;

    /**
     * Created in initAdapter and reset on every return to page 1, so its page count starts again
     * with the new list.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private UsersAdapter usersAdapter;
    /**
     * Created with the fragment and kept across view recreation; its callbacks are set once in
     * initObserves.
     */
    private final FindUsersPresenter presenter = new FindUsersPresenter();
    /**
     * Sent only with step 1 requests; init sets it to empty and search replaces it.
     */
    private String searchKey;
    /**
     * currentPage is the page the next request asks for, starting at 1; totalPages comes from the
     * last successful response and is 0 after a tab switch, which blocks onLoadMore until the
     * first page answers.
     */
    private int currentPage = 1, totalPages;
    /**
     * Selects which request method and response callback are in use: 1 suggestions, 2 follow
     * users, 3 request users.
     */
    private int step = 1;
    /**
     * Set true by each of the three page request methods and false only in their response
     * callbacks, so it stays true if the view is destroyed mid-request and triggers a resend on
     * recreation.
     */
    private boolean isLoading;

    /**
     * Registered in a field initializer so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires; launching it later only shows the
     * dialog.
     */
    private final ActivityResultLauncher<String> requestReadContactsPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> {
                // A grant reads the device contacts behind a dismissible loading indicator, which
                // onContactsResponse or onFindUsersResponse later dismisses.
                if (granted) {
                    showDismissibleLoading();
                    presenter.getContactList(getContext());
                } else {
                    showMessage(R.string.please_allow_read_contacts_permission_from_app_settings);
                }
            });

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so setup only runs once; a page request
        // still pending when the view was destroyed is sent again.
        if (binding == null) {
            binding = FragmentFindUsersBinding.inflate(inflater, parent, false);
            init();
        } else if (isLoading) {
            // Resends with the unchanged currentPage, so the same page that was pending is fetched
            // again for the current mode.
            if (step == 1) {
                requestFindUsers();
            } else if (step == 2) {
                requestFollowFindUsers();
            } else if (step == 3) requestRequestFindUsers();
        }
        return binding.getRoot();
    }

    /**
     * Order matters: callbacks are set before any request, and the adapter and scroll listener
     * exist before any handler that calls resetList or resetState.
     */
    private void init() {
        initObserves();
        initAdapter();
        setButtonsActions();
        // Asked on every first view creation; if the permission is already granted the result
        // arrives as granted and the contact chain starts at once.
        requestReadContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        binding.btnGiveAccess.setOnClickListener(this::onGiveAccessClick);

        if (PermissionUtil.isPickContactsPermissionGranted(getActivity())) {
            binding.btnGiveAccess.setText(getContext().getString(R.string.sync_contacts));
        } else {
            binding.btnGiveAccess.setText(getContext().getString(R.string.give_access));
        }

        // The pull spinner stops right away because resetList shows its own loading container
        // while page 1 reloads.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        resetSearch();
        currentPage = 1;

        // With step 1 nothing is requested here; the suggestions page comes at the end of the
        // contact chain started by the permission result.
        if (step == 2) {
            requestFollowFindUsers();
        } else if (step == 3) requestRequestFindUsers();
    }

    /**
     * Follow and unfollow share onFollowResponse, and accept and reject share onRequestResponse,
     * so both pairs are handled the same way.
     */
    private void initObserves() {
        presenter.setFindUsersResponseMutableLiveData(this::onFindUsersResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setSendUserContactsResponseMutableLiveData(this::onSendUserContactsResponse);
        presenter.setContactsResponseMutableLiveData(this::onContactsResponse);
        presenter.setFollowUsersResponseMutableLiveData(this::onFollowUsersResponse);
        presenter.setRequestUsersResponseMutableLiveData(this::onRequestUsersResponse);
        presenter.setAcceptRequestResponseMutableLiveData(this::onRequestResponse);
        presenter.setRejectRequestResponseMutableLiveData(this::onRequestResponse);
    }

    /**
     * An empty list ends the chain here, with a message and the loading dismissed; otherwise the
     * contacts are wrapped in request_info and uploaded, and the loading stays up until the
     * suggestions response.
     */
    private void onContactsResponse(List<SendUserContactsRequest.Contact> contacts) {
        Log.e("onContactsResponse: ", contacts.size() + "");
        if (contacts.isEmpty()) {
            showMessage(R.string.you_dont_have_contacts_please_add_contacts_and_try_again);
            dismissLoading();
        } else {
            presenter.requestSendUserContacts(SendUserContactsRequest.builder()
                    .request_info(SendUserContactsRequest.RequestInfo.builder().contacts(contacts).build()).build());
        }
    }

    /**
     * The upload result is not inspected, so suggestions are requested whether or not the upload
     * succeeded.
     */
    private void onSendUserContactsResponse(BaseResponse response) {
        requestFindUsers();
    }

    /**
     * isLoading and currentPage survive this, so a page request pending at this point is sent
     * again by onCreateFragmentView.
     */
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * Without the permission the label switches and the system dialog is shown; with it, the
     * contacts are read again exactly as the granted branch of the launcher does.
     */
    private void onGiveAccessClick(View view) {
        if (!PermissionUtil.isPickContactsPermissionGranted(getActivity())) {
            binding.btnGiveAccess.setText(getContext().getString(R.string.sync_contacts));
            requestReadContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        } else {
            showDismissibleLoading();
            presenter.getContactList(getContext());
        }
    }

    private void initAdapter() {
        usersAdapter = new UsersAdapter(this);
        usersAdapter.setUsersInviteListener(this::onInviteUserClick);
        usersAdapter.setRequestsListener(this);
        // The listener supplies the next page number; a page beyond totalPages is ignored, so with
        // totalPages 3 a call for page 4 sends nothing.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                if (page <= totalPages) {
                    currentPage = page;
                    if (step == 1) {
                        requestFindUsers();
                    } else if (step == 2) {
                        requestFollowFindUsers();
                    } else if (step == 3) requestRequestFindUsers();
                }
            }
        };
        binding.rvUsers.setItemAnimator(new DefaultItemAnimator());
        binding.rvUsers.setAdapter(usersAdapter);
        binding.rvUsers.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Opens a messaging app with the recipient in the address extra and a fixed recommendation
     * text in sms_body; if startActivity throws, for example when no app handles the intent, a
     * toast is shown instead.
     */
    private void onInviteUserClick(String phoneNumber) {
        String message = "Let me recommend you this application\n" +
                "\n" +
                "https://play.google.com/store/apps/details?id=com.solsatia.krafttopia" + "\n" +
                "\n";
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNumber);
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Your sms has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Each tab button hides the contacts prompt and the empty view and shows the loading
     * container. It then clears the presenter, adapter and paging state and sends the first
     * request for its own mode. step is set after that request, and later page loads and resets
     * read step, so they stay in the new mode.
     */
    private void setButtonsActions() {
        binding.btnSuggestions.setOnClickListener(view -> {
            binding.llAccessContactsContainer.setVisibility(View.GONE);
            binding.llNoUsers.setVisibility(View.GONE);
            binding.llUsersLoadingContainer.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            // The old tab's requests still on their way are dropped, the adapter is emptied and
            // paging restarts at 1 so the new tab's first page is not appended to the old tab's
            // rows.
            presenter.clear();
            usersAdapter.clear();
            currentPage = 1;
            totalPages = 0;
            endlessRecyclerViewScrollListener.resetState();
            requestFindUsers();
            step = 1;
            setActivationOfButtons();
        });
        // Same sequence as the suggestions button, for step 2 and the follow users request.
        binding.btnFollowRequests.setOnClickListener(view -> {
            binding.llAccessContactsContainer.setVisibility(View.GONE);
            binding.llNoUsers.setVisibility(View.GONE);
            binding.llUsersLoadingContainer.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

            presenter.clear();
            usersAdapter.clear();
            currentPage = 1;
            totalPages = 0;
            endlessRecyclerViewScrollListener.resetState();
            requestFollowFindUsers();
            step = 2;
            setActivationOfButtons();
        });
        // Same sequence as the suggestions button, for step 3 and the request users request.
        binding.btnSentRequests.setOnClickListener(view -> {
            binding.llAccessContactsContainer.setVisibility(View.GONE);
            binding.llNoUsers.setVisibility(View.GONE);
            binding.llUsersLoadingContainer.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            presenter.clear();
            usersAdapter.clear();
            currentPage = 1;
            totalPages = 0;
            endlessRecyclerViewScrollListener.resetState();
            requestRequestFindUsers();
            step = 3;
            setActivationOfButtons();
        });
    }

    /**
     * Highlights the button matching step with the primary color on stroke, text and icon; the
     * other two get a transparent stroke and black text and icon.
     */
    private void setActivationOfButtons() {
        binding.btnSuggestions.setStrokeColor(ColorStateList.valueOf(step == 1 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.transparent)));
        binding.btnSuggestions.setTextColor(step == 1 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black));
        binding.btnSuggestions.setIconTint(ColorStateList.valueOf(step == 1 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black)));
        binding.btnFollowRequests.setStrokeColor(ColorStateList.valueOf(step == 2 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.transparent)));
        binding.btnFollowRequests.setTextColor(step == 2 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black));
        binding.btnFollowRequests.setIconTint(ColorStateList.valueOf(step == 2 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black)));
        binding.btnSentRequests.setStrokeColor(ColorStateList.valueOf(step == 3 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.transparent)));
        binding.btnSentRequests.setTextColor(step == 3 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black));
        binding.btnSentRequests.setIconTint(ColorStateList.valueOf(step == 3 ? ContextCompat.getColor(requireContext(), R.color.colorPrimary) : ContextCompat.getColor(requireContext(), R.color.black)));
    }

    /**
     * Stores the key and reloads from page 1; only step 1 requests send it.
     */
    private void search(String searchText) {
        searchKey = searchText;
        resetList();
    }

    /**
     * Sends page, search and shop_id; isLoading is raised before the call so a view recreation
     * before the answer resends this page.
     */
    private void requestFindUsers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("search", searchKey);
        map.put("shop_id", PreferencesHelper.getShopId());
        isLoading = true;
        presenter.requestFindUsers(map);
    }

    /**
     * Like requestFindUsers but without the search key.
     */
    private void requestFollowFindUsers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        isLoading = true;
        presenter.requestFollowUsers(map);
    }

    /**
     * Like requestFollowFindUsers, but for the request users list.
     */
    private void requestRequestFindUsers() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());
        isLoading = true;
        presenter.requestRequestUsers(map);
    }

    /**
     * The row index travels with the request; the response goes to onRequestResponse, which
     * ignores it and reloads the list.
     */
    private void requestAcceptFindUsers(int selectedPostIndex, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("follow_id", id);
        presenter.requestAcceptRequest(selectedPostIndex, map);
    }

    /**
     * Same as accept, sending follow_id to the presenter's reject call.
     */
    private void requestRejectFindUsers(int selectedPostIndex, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("follow_id", id);
        presenter.requestRejectRequest(selectedPostIndex, map);

    }

    /**
     * Loading ends whatever the outcome. On success the page is appended and the adapter is marked
     * finished when fewer than 5 rows arrive, so 3 rows finish it and exactly 5 do not. Status 302
     * swaps the list for the contacts prompt; other failures go to NetworkUtil.handleError.
     */
    public void onFindUsersResponse(UsersResponse response) {
        isLoading = false;
        dismissLoading();
        if (NetworkUtil.isSuccess(response)) {
            totalPages = response.getData().getTotal_pages();
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);

            binding.llAccessContactsContainer.setVisibility(View.GONE);
            totalPages = response.getData().getTotal_pages();
            usersAdapter.setType("suggest");
            usersAdapter.addData(response.getData().getListItems());
            binding.llUsersLoadingContainer.setVisibility(View.GONE);
            usersAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.llNoUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvNoUsers.setText(R.string.you_haven_t_any_suggestions);
            // Driven by this page alone: an empty page hides the list and shows the no users view.
            binding.rvUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);
            // Only the suggestions callback hides the friend request card on success.
            binding.cardFriendRequest.setVisibility(View.GONE);
        } else {
            if (response.getStatusCode() == 302) {
                binding.llNoUsers.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.llUsersLoadingContainer.setVisibility(View.GONE);
                binding.llAccessContactsContainer.setVisibility(View.VISIBLE);
            } else {
                NetworkUtil.handleError(response);
            }
        }
    }

    /**
     * Handles step 3 pages with the same paging and visibility rules as onFindUsersResponse,
     * tagging rows as requested.
     */
    private void onRequestUsersResponse(UsersResponse response) {
        isLoading = false;
        dismissLoading();
        if (NetworkUtil.isSuccess(response)) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            totalPages = response.getData().getTotal_pages();
            binding.llAccessContactsContainer.setVisibility(View.GONE);
            totalPages = response.getData().getTotal_pages();
            usersAdapter.setType("requested");
            usersAdapter.addData(response.getData().getListItems());
            binding.llUsersLoadingContainer.setVisibility(View.GONE);
            usersAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.llNoUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvNoUsers.setText(R.string.you_haven_t_sent_any_follow_requests_yet);
            binding.rvUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            if (response.getStatusCode() == 302) {
                binding.llNoUsers.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.llUsersLoadingContainer.setVisibility(View.GONE);
                binding.llAccessContactsContainer.setVisibility(View.VISIBLE);
                // On 302 the card stays hidden only when total_requests is 0 and the list is
                // empty; with total_requests 4 the text reads 4 followed by the sent request
                // label.
                binding.cardFriendRequest.setVisibility((response.getData().getTotal_requests() == 0 && response.getData().getListItems().isEmpty()) ? View.GONE : View.VISIBLE);
                binding.tvFriendRequest.setText(String.format(Locale.getDefault(), "%d %s", response.getData().getTotal_requests(), getString(R.string.sent_request)));
            } else {
                NetworkUtil.handleError(response);
            }
        }
    }

    /**
     * Handles step 2 pages like onRequestUsersResponse, tagging rows as follow and labeling the
     * card with the friend request text.
     */
    private void onFollowUsersResponse(UsersResponse response) {
        isLoading = false;
        dismissLoading();
        if (NetworkUtil.isSuccess(response)) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            totalPages = response.getData().getTotal_pages();
            binding.llAccessContactsContainer.setVisibility(View.GONE);
            totalPages = response.getData().getTotal_pages();
            usersAdapter.setType("follow");
            usersAdapter.addData(response.getData().getListItems());
            binding.llUsersLoadingContainer.setVisibility(View.GONE);
            usersAdapter.setFinishedLoading(response.getData().getListItems().size() < 5);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.llNoUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvNoUsers.setText(R.string.you_haven_t_any_follow_requests_yet);
            binding.rvUsers.setVisibility(response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);

        } else {
            if (response.getStatusCode() == 302) {
                binding.llNoUsers.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.llUsersLoadingContainer.setVisibility(View.GONE);
                binding.llAccessContactsContainer.setVisibility(View.VISIBLE);
                binding.cardFriendRequest.setVisibility((response.getData().getTotal_requests() == 0 && response.getData().getListItems().isEmpty()) ? View.GONE : View.VISIBLE);
                binding.tvFriendRequest.setText(String.format(Locale.getDefault(), "%d %s", response.getData().getTotal_requests(), getString(R.string.friend_request)));
            } else {
                NetworkUtil.handleError(response);
            }
        }
    }

    /**
     * Both accept and reject end here; the response body is ignored and the current mode reloads
     * from page 1.
     */
    private void onRequestResponse(BaseResponse baseResponse) {
        resetList();
    }

    /**
     * The response carries the row index given at request time. When NetworkUtil.check passes,
     * that row is removed and the list reloads. Otherwise the adapter's unFollow is applied to the
     * same row.
     */
    private void onFollowResponse(BaseResponse response) {
        if (NetworkUtil.check(response)) {
            usersAdapter.removeItem(response.getIndex());
            resetList();
        } else {
            usersAdapter.unFollow(response.getIndex());
        }
    }

    /**
     * The id sent is read from the adapter at the row index, not taken from the shopId argument.
     * setFollowAction gets a positive action right after the request is sent, without waiting for
     * the response.
     */
    @Override
    public void onUserFollowClick(int selectedUserIndex, String shopId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(usersAdapter.getUserId(selectedUserIndex)));
        map.put("re_type", "users");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(selectedUserIndex, map);
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(true).build());
    }

    /**
     * Mirrors onUserFollowClick, but calls requestUnFollow and passes a negative action.
     */
    @Override
    public void onUserUnFollowClick(int selectedUserIndex, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(usersAdapter.getUserId(selectedUserIndex)));
        map.put("re_type", "users");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUnFollow(selectedUserIndex, map);
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(false).build());
    }

    @Override
    public void onUserClick(String id) {
        // Opens the selected profile in a new fragment, with users as its second argument.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "users"));
    }

    /**
     * Shows loading, reopens the adapter for more pages, clears the presenter and returns to page
     * 1 before emptying the rows. The request for the current step then goes out. totalPages keeps
     * its old value until the new response replaces it.
     */
    private void resetList() {
        binding.llUsersLoadingContainer.setVisibility(View.VISIBLE);
        usersAdapter.setFinishedLoading(false);
        presenter.clear();
        currentPage = 1;
        endlessRecyclerViewScrollListener.resetState();
        usersAdapter.clear();
        if (step == 1) {
            requestFindUsers();
        } else if (step == 2) {
            requestFollowFindUsers();
        } else if (step == 3) requestRequestFindUsers();
    }

    private void resetSearch() {
        searchKey = "";
    }

    /**
     * Forwards the row index and id to the accept request.
     */
    @Override
    public void onAcceptClick(int selectedUserIndex, String userId) {
        requestAcceptFindUsers(selectedUserIndex, userId);
    }

    /**
     * Forwards the row index and id to the reject request.
     */
    @Override
    public void onRejectClick(int selectedUserIndex, String userId) {
        requestRejectFindUsers(selectedUserIndex, userId);
    }

    /**
     * The adapter can call this, but it has no effect here.
     */
    @Override
    public void onViewAllClick() {
    }
}
