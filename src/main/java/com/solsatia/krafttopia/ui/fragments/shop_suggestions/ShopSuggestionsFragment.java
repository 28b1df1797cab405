/*
 * Shows a greeting and a list of suggested shops, lets the user follow a shop or open its profile,
 * and moves on to UserSuggestionsFragment by skip, next, or an empty result. Setup registers
 * onShopSuggestionsResponse as the presenter's callback, builds the adapter and sends the first
 * request. Each reply hides the loading container and appends shops to the adapter.
 * Pull-to-refresh and a fragment result both go through resetState, which clears the presenter and
 * the adapter before asking again. Both request bodies carry the shop id stored in
 * PreferencesHelper.
 */
package com.solsatia.krafttopia.ui.fragments.shop_suggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopSuggestionsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.adapters.ShopSuggestionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.user_suggestions.UserSuggestionsFragment;

import java.util.HashMap;

public class ShopSuggestionsFragment extends BaseFragment {
    private final ShopSuggestionsPresenter presenter = new ShopSuggestionsPresenter();
    private FragmentShopSuggestionsBinding binding;
    private ShopSuggestionsAdapter shopSuggestionsAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so init runs only the first time: its
        // listeners, adapter and first request are never set up twice. Later calls return the same
        // root view.
        if (binding == null) {
            binding = FragmentShopSuggestionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setShopSuggestionsResponseMutableLiveData(this::onShopSuggestionsResponse);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared as the view goes, while the binding and adapter stay for reuse.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.example/"));
        // The swipe spinner is stopped at once because resetState shows the loading container
        // instead, which stays visible until the reply arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        // Skip and next do the same thing: both replace this screen with user suggestions.
        binding.tvSkip.setOnClickListener(view -> pushFragmentReplacement(new UserSuggestionsFragment()));
        binding.btnNext.setOnClickListener(view -> pushFragmentReplacement(new UserSuggestionsFragment()));
        // Fills the welcome_ format string with the stored user name.
        binding.tvWelcome.setText(getContext().getString(R.string.welcome_, PreferencesHelper.getUserName()));
        // The adapter created here is the one that resetState empties and
        // onShopSuggestionsResponse fills.
        initShopSuggestions();
        requestShopSuggestions();
    }

    /**
     * The order is clear, empty, show loading, then request, so the new reply lands in an empty
     * list with the loading container visible.
     */
    public void resetState() {
        presenter.clear();
        shopSuggestionsAdapter.clear();
        binding.llShopSuggestionsLoadingContainer.setVisibility(View.VISIBLE);
        requestShopSuggestions();
    }

    private void initShopSuggestions() {
        initShopSuggestionsAdapter();
    }

    private void initShopSuggestionsAdapter() {
        shopSuggestionsAdapter = new ShopSuggestionsAdapter(getContext(), binding.rvShopSuggestions, new ShopSuggestionsAdapter.Listener() {
            @Override
            public void onFollowClick(String shopId) {
                HashMap<String, String> body = new HashMap<>();
                // String.valueOf on a null id gives the text "null" instead of throwing.
                body.put("id", String.valueOf(shopId));
                body.put("re_type", "shops");
                body.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestFollow(body);
                // The follow is recorded as positive right away without waiting for the server,
                // since requestFollow discards its reply.
                setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
            }

            @Override
            public void onShopClick(String shopId) {
                pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
            }
        });
        binding.rvShopSuggestions.setAdapter(shopSuggestionsAdapter);
    }

    @Override
    protected void onFragmentResult() {
        // Any fragment result reloads the whole suggestion list from scratch.
        resetState();
    }

    private void requestShopSuggestions() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestShopSuggestions(body);
    }

    /**
     * An empty shop list is still passed to addData before the jump to user suggestions.
     */
    public void onShopSuggestionsResponse(SuggestionsResponse response) {
        binding.llShopSuggestionsLoadingContainer.setVisibility(View.GONE);
        shopSuggestionsAdapter.addData(response.getData().getShops());
        // No shops to suggest: move straight on to user suggestions
        if (response.getData().getShops().isEmpty()) pushFragmentReplacement(new UserSuggestionsFragment());
    }
}
