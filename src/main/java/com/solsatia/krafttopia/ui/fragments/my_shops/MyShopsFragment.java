/*
 * Shows the user's shops in a list and lets them pin a shop or open a public one. On first view
 * creation the fragment gives its handlers to MyShopsPresenter, sets up the adapter and buttons,
 * then asks the presenter for the shop list. The presenter calls back onShopsResponse, which
 * switches between the list, an empty state and a prompt to verify email or phone. Pinning runs
 * from the adapter's options handler through onPinShopSelect to the presenter, whose reply is
 * shown as a message.
 */
package com.solsatia.krafttopia.ui.fragments.my_shops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentMyShopsBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.adapters.MyShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.emails.EmailsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;

import java.util.HashMap;

public class MyShopsFragment extends BaseFragment {

    /**
     * Created with the fragment, so one presenter serves every view this instance builds.
     */
    private final MyShopsPresenter presenter = new MyShopsPresenter();

    /*
    *
    * Initialize Variables
    * */
    private FragmentMyShopsBinding binding;
    private MyShopsAdapter myShopsAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built once per fragment instance; when the view is created again the same
        // root is returned and init, including the shop request, does not run a second time.
        if (binding == null) {
            binding = FragmentMyShopsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setMyShopsResponseMutableLiveData(this::onShopsResponse);
        presenter.setPinShopResponseMutableLiveData(this::onPinShopResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Handlers are registered first because the presenter passes each reply to them through
        // setValue, so they must exist before requestMyShops runs.
        initObserves();
        initShopsAdapter();
        setOnClickListeners();
        presenter.requestMyShops();
    }

    private void initShopsAdapter() {
        myShopsAdapter = new MyShopsAdapter();
        myShopsAdapter.setIsExtraBottomPadding(true);
        myShopsAdapter.setShopsOptionsDialogHandler(this::onPinShopSelect);
        myShopsAdapter.setMyShopsAdapterListener(this::onShopClick);
        binding.rvShops.setItemAnimator(new DefaultItemAnimator());
        binding.rvShops.setAdapter(myShopsAdapter);
        // Two columns when the isTablet_portrait resource is true, otherwise a single column.
        binding.rvShops.setLayoutManager(getBoolean(R.bool.isTablet_portrait) ?
                new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
    }

    private void onPinShopResponse(BaseResponse baseResponse) {
        // Only shows the server's details text; the shop list is not requested again.
        showMessage(baseResponse.getDetails());
    }

    private void setOnClickListeners() {
        binding.btnVerifyEmail.setOnClickListener(v -> pushFragmentReplacement(new EmailsFragment()));
        binding.btnVerifyPhone.setOnClickListener(v -> pushFragmentReplacement(new PhonesFragment()));
    }

    public void onShopsResponse(MyShopsResponse myShopsResponse) {
        // A non-null list replaces the adapter data and hides the verify prompt; the empty state
        // shows when that list has no items.
        if (myShopsResponse.getData().getListItems() != null) {
            myShopsAdapter.setData(myShopsResponse.getData().getListItems());
            binding.rvShops.setVisibility(myShopsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
            binding.llNoShops.setVisibility(myShopsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            binding.verifyAccountLayout.setVisibility(View.GONE);
        } else {
            // With no list, the verify prompt appears unless both email and mobile are credible,
            // and each button shows only for the one that is not; for example, a credible email
            // but not mobile shows the prompt with only the phone button and hides the empty
            // state. The empty-state check here uses whatever the adapter already holds.
            binding.rvShops.setVisibility(View.GONE);
            binding.llNoShops.setVisibility(myShopsAdapter.isEmpty() &&
                    myShopsResponse.getData().isEmail_is_credibility() &&
                    myShopsResponse.getData().isMobile_is_credibility()
                    ? View.VISIBLE : View.GONE);
            binding.verifyAccountLayout.setVisibility((myShopsResponse.getData().isEmail_is_credibility() &&
                    myShopsResponse.getData().isMobile_is_credibility() ? View.GONE : View.VISIBLE));
            binding.btnVerifyEmail.setVisibility(myShopsResponse.getData().isEmail_is_credibility() ? View.GONE : View.VISIBLE);
            binding.btnVerifyPhone.setVisibility(myShopsResponse.getData().isMobile_is_credibility() ? View.GONE : View.VISIBLE);
        }
    }

    private void onShopClick(String shop_id, String shop_url, boolean is_public) {
        // Clicks on shops that are not public do nothing.
        if (is_public) pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shop_id, "shops"));
    }

    private void onPinShopSelect(String shopId) {
        HashMap<String, String> options = new HashMap<>();
        // The id is sent under the shop_id key; String.valueOf turns a null id into the text
        // "null".
        options.put("shop_id", String.valueOf(shopId));
        presenter.requestPinShop(options);
    }

    private void clearAdapter() {
        myShopsAdapter.clear();
        myShopsAdapter.notifyDataSetChanged();
    }
}
