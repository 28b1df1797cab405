package com.solsatia.krafttopia.ui.fragments.contacts;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.PermissionUtil;
import com.solsatia.krafttopia.databinding.FragmentContactsBinding;
import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;
import com.solsatia.krafttopia.ui.adapters.ContactsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.HashMap;
import java.util.List;

public class ContactsFragment extends BaseFragment {
    private int currentPage;
    private FragmentContactsBinding binding;
    private final ContactsPresenter presenter = new ContactsPresenter();
    private ContactsAdapter contactsAdapter;
    private ConfirmBottomDialog confirmDialog;
    private String selectedMobile;

    /**
     * The permission launchers are field initializers, so they are registered before the fragment
     * is created, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> requestReadContactsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    showDismissibleLoading();
                    presenter.getContactList(getContext());
                } else
                    showMessage(R.string.please_allow_read_contacts_permission_from_app_settings);
            });

    private final ActivityResultLauncher<String> requestCallPhonePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // ACTION_CALL dials directly and needs CALL_PHONE. selectedMobile is set in
                    // onCallClick before the launch.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedMobile)));
                } else
                    showMessage(R.string.please_allow_call_phone_permission_from_app_settings);
            });

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is reused on later views, so observers, listeners and the first request are
        // set up only once.
        if (binding == null) {
            binding = FragmentContactsBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setContactsResponseMutableLiveData(this::onContactsResponse);
        presenter.setLocalContactsResponseMutableLiveData(this::onLocalContactsResponse);
        presenter.setSyncContactsResponseMutableLiveData(this::onSyncContactsResponse);
        presenter.setDeleteContactsResponseMutableLiveData(this::onDeleteContactsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initAdapter();
        binding.btnGiveAccess.setOnClickListener(this::onGiveAccessClick);
        binding.tvDeleteSyncedContacts.setOnClickListener(this::onDeleteSyncedContacts);
        // With permission already granted the button syncs. Without it, the button asks for access
        // first.
        if (PermissionUtil.isPickContactsPermissionGranted(getActivity()))
            binding.btnGiveAccess.setText(getContext().getString(R.string.sync_contacts));
        else
            binding.btnGiveAccess.setText(getContext().getString(R.string.give_access));
        // The spinner is stopped at once, because the presenter shows its own loading while the
        // request runs.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetList();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        requestContacts();
    }

    /**
     * The adapter is cleared before re-requesting because addAllData appends.
     */
    private void onDeleteContactsResponse(BaseResponse baseResponse) {
        contactsAdapter.clear();
        requestContacts();
    }

    /**
     * Refetches the server list so newly synced contacts appear.
     */
    private void onSyncContactsResponse(BaseResponse baseResponse) {
        contactsAdapter.clear();
        requestContacts();
    }

    /**
     * One dialog is created and reused. The click handler is replaced on each open.
     */
    private void onDeleteSyncedContacts(View view) {
        if (confirmDialog == null)
            confirmDialog = new ConfirmBottomDialog(getContext());
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_delete_contacts));
        confirmDialog.setClickHandler(() -> {
            presenter.requestDeleteContacts();
        });
        confirmDialog.show();
    }

    private void onGiveAccessClick(View view) {
        if (!PermissionUtil.isPickContactsPermissionGranted(getActivity())) {
            // The label changes before the permission result, so after a grant the button already
            // reads as sync.
            binding.btnGiveAccess.setText(getContext().getString(R.string.sync_contacts));
            requestReadContactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        } else {
            showDismissibleLoading();
            presenter.getContactList(getContext());
        }
    }

    /**
     * An empty device list ends the flow here and closes the loading opened before getContactList.
     * Otherwise the whole list is uploaded in one request.
     */
    private void onLocalContactsResponse(List<SendUserContactsRequest.Contact> contactList) {
        if (contactList.isEmpty()) {
            showMessage(R.string.you_dont_have_contacts_please_add_contacts_and_try_again);
            dismissLoading();
        } else
            presenter.requestSyncContacts(SendUserContactsRequest.builder()
                    .request_info(SendUserContactsRequest.RequestInfo.builder()
                            .contacts(contactList)
                            .build())
                    .build());
    }

    private void initAdapter() {
        contactsAdapter = new ContactsAdapter();
        contactsAdapter.setContactsAdapterListener(this::onCallClick);
        binding.rvContacts.setItemAnimator(new DefaultItemAnimator());
        binding.rvContacts.setAdapter(contactsAdapter);
    }

    private void onCallClick(String mobile) {
        // Kept in a field because the permission callback only receives the granted flag.
        selectedMobile = mobile;
        requestCallPhonePermissionLauncher.launch(Manifest.permission.CALL_PHONE);
    }

    private void requestContacts() {
        // Until a pull-to-refresh sets it to 1, currentPage keeps its default of 0, so the first
        // request sends page 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("re_type", "contacts");
        presenter.requestContacts(params);
    }

    public void onContactsResponse(ContactsResponse response) {
        dismissLoading();
        // A null list adds nothing. A non-null list is appended to whatever the adapter already
        // holds.
        if (response.getData().getListItems() != null)
            contactsAdapter.addAllData(response.getData().getListItems());
        // Exactly one of the access prompt and the delete link is visible. The prompt shows when
        // the server list is null or empty.
        binding.llAccessContactsContainer.setVisibility(response.getData().getListItems() != null && !response.getData().getListItems().isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvDeleteSyncedContacts.setVisibility(response.getData().getListItems() != null && !response.getData().getListItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The adapter is emptied and the page reset before requesting, since results are appended.
     */
    private void resetList() {
        presenter.clear();
        currentPage = 1;
        contactsAdapter.clear();
        requestContacts();
    }

}
