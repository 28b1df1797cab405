/*
 * Shows the shop's email addresses in a list and lets the user add, verify, delete or make one
 * primary, reloading the list after each change. Callbacks are registered on an EmailsPresenter
 * before the first request, so responses arrive in onEmailsResponse, onMakeEmailPrimaryResponse or
 * onDeleteEmailResponse, and the last two only re-request the list. Delete and make-primary go
 * through one shared ConfirmCenterDialog whose handler sends the request. The two constructor
 * flags decide whether a save button appears and whether leaving returns to a new
 * CheckoutFragment.
 */
package com.solsatia.krafttopia.ui.fragments.emails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentEmailsBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.EmailsResponse;
import com.solsatia.krafttopia.ui.adapters.EmailsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.fragments.add_email.AddEmailFragment;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

import java.util.HashMap;

public class EmailsFragment extends BaseFragment implements EmailsAdapter.Listener {

    private final EmailsPresenter presenter = new EmailsPresenter();
    private EmailsAdapter emailsAdapter;
    /**
     * Created on the first confirmation and reused; each use replaces its title and click handler.
     */
    private ConfirmCenterDialog confirmDialog;

    /**
     * isSelectingEmail shows the save button; isComingFromCheckout makes save and back replace
     * this screen with a new CheckoutFragment.
     */
    public EmailsFragment(boolean isSelectingEmail, boolean isComingFromCheckout) {
        this.isSelectingEmail = isSelectingEmail;
        this.isComingFromCheckout = isComingFromCheckout;
    }

    /**
     * Both flags stay false: no save button, and save or back only pop.
     */
    public EmailsFragment() {
    }

    private FragmentEmailsBinding binding;
    private boolean isSelectingEmail;
    private boolean isComingFromCheckout;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is never reset here, so a recreated view returns the same root, and init()
        // with its first request runs once per fragment instance.
        if (binding == null) {
            binding = FragmentEmailsBinding.inflate(inflater, container, false);
            // Initialize Components
            init();
        }
        return binding.getRoot();
    }

    /**
     * These run before requestEmails in init because the presenter's subscribers invoke these
     * callbacks directly when a response arrives.
     */
    private void initObserves() {
        presenter.setEmailsResponseMutableLiveData(this::onEmailsResponse);
        presenter.setMakeEmailPrimaryResponseMutableLiveData(this::onMakeEmailPrimaryResponse);
        presenter.setDeleteEmailResponseMutableLiveData(this::onDeleteEmailResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        initEmailsAdapter();
        setOnClickListeners();
        requestEmails();

        // The refresh spinner is hidden right after the request is sent, not when the response
        // comes back.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestEmails();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        if (isSelectingEmail) {
            binding.btnSave.setVisibility(View.VISIBLE);
        }
    }

    private void initEmailsAdapter() {
        emailsAdapter = new EmailsAdapter(EmailsFragment.this);
        binding.rvEmails.setItemAnimator(new DefaultItemAnimator());
        binding.rvEmails.setAdapter(emailsAdapter);
    }

    private void setOnClickListeners() {
        binding.fabAdd.setOnClickListener(this::onAddEmailClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onAddEmailClick(View view) {
        pushFragment(new AddEmailFragment());
    }

    /**
     * The result is set before popping; from checkout the popped list is replaced by a fresh
     * CheckoutFragment, otherwise the screen just pops.
     */
    private void onSaveClick(View view) {
        setResult();
        if (isComingFromCheckout) {
            popFragment();
            pushFragment(new CheckoutFragment());
        } else {
            popFragment();
        }
    }

    @Override
    public void onBackPressed(View view) {
        // Same navigation as save, but without setting a result.
        if (isComingFromCheckout) {
            popFragment();
            pushFragment(new CheckoutFragment());
        } else {
            popFragment();
        }
    }

    /**
     * Always asks for page 1 with the stored shop id; no later pages are requested.
     */
    private void requestEmails() {
        HashMap<String, String> body = new HashMap<>();
        body.put("page", "1");
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestEmails(body);
    }


    public void onEmailsResponse(EmailsResponse emailsResponse) {
        // A list of size 0 shows the empty placeholder and hides the swipe layout, otherwise the
        // reverse; the adapter gets the list in both cases.
        if (emailsResponse.getData().getListItems().size() == 0) {
            binding.emptyData.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            binding.emptyData.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        emailsAdapter.setData(emailsResponse.getData().getListItems());
    }

    /**
     * The response content is not inspected; any delivered response triggers a reload.
     */
    public void onMakeEmailPrimaryResponse(BaseResponse baseResponse) {
        requestEmails();
    }

    public void onDeleteEmailResponse(BaseResponse baseResponse) {
        requestEmails();
    }

    @Override
    public void onMakeEmailPrimaryClick(String email_id) {
        // The handler closes the dialog before sending object_id and shop_id, so the request goes
        // out only after the user confirms.
        showConfirmDialog(R.string.wants_to_make_this_email_primary, () -> {
            confirmDialog.dismiss();
            HashMap<String, String> body = new HashMap<>();
            body.put("object_id", email_id);
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestMakeEmailPrimary(body);
        });
    }

    @Override
    public void onDeleteEmailClick(String email_id) {
        showConfirmDialog(R.string.want_to_delete_this_email, () -> {
            confirmDialog.dismiss();
            HashMap<String, String> body = new HashMap<>();
            body.put("object_id", email_id);
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeleteEmail(body);
        });
    }

    @Override
    public void onVerifyEmailClick(String email_id, String email) {
        pushFragment(new VerifyEmailFragment(email_id, email));
    }

    /**
     * Reloads the list when BaseFragment reports a result, so changes made on a pushed screen show
     * up here.
     */
    @Override
    protected void onFragmentResult() {
        requestEmails();
    }

    /**
     * The dialog is built with getContext() on first use; msg is a string resource id resolved on
     * each call.
     */
    private void showConfirmDialog(int msg, ConfirmCenterDialog.ConfirmDialogHandler clickHandler) {
        if (confirmDialog == null)
            confirmDialog = new ConfirmCenterDialog(getContext());
        confirmDialog.setTitle(getContext().getString(msg));
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }

}
