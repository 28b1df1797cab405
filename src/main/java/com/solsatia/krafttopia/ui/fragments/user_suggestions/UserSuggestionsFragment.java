/*
 * Shows a list of suggested users to follow after sign-in. It loads them through
 * UserSuggestionsPresenter and feeds them into UsersSuggestions2Adapter. The fragment registers
 * its response handler on the presenter, then sends a request keyed by the stored user id. Each
 * response hides the loading container and appends users, and an empty list closes the screen.
 * Follow taps send a follow request and mark the follow action locally at once. Pull-to-refresh
 * and a returned fragment result both clear the list and request again, while Skip and Next both
 * just pop the fragment.
 */
package com.solsatia.krafttopia.ui.fragments.user_suggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserSuggestionsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.adapters.UsersSuggestions2Adapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;

import java.util.HashMap;

public class UserSuggestionsFragment extends BaseFragment {

    private final UserSuggestionsPresenter presenter = new UserSuggestionsPresenter();
    private FragmentUserSuggestionsBinding binding;
    private UsersSuggestions2Adapter userSuggestionsAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init, with its listeners and the
        // presenter callback, runs only once per fragment instance.
        if (binding == null) {
            binding = FragmentUserSuggestionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setUserSuggestionsResponseMutableLiveData(this::onUserSuggestionsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        binding.ivLogo.setOnClickListener(view -> openLink("https://portal.example/"));
        // The spinner is stopped right away; resetState shows the loading container as the
        // progress indicator instead.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.tvSkip.setOnClickListener(v -> popFragment());
        binding.tvWelcome.setText(getContext().getString(R.string.welcome_, PreferencesHelper.getUserName()));
        binding.btnNext.setOnClickListener(view -> popFragment());
        initUserSuggestions();
        requestUserSuggestions();
    }

    /**
     * Order matters: the adapter must be emptied before the new request, since responses are
     * appended with addData rather than replacing the list.
     */
    public void resetState() {
        presenter.clear();
        userSuggestionsAdapter.clear();
        binding.llUserSuggestionsLoadingContainer.setVisibility(View.VISIBLE);
        requestUserSuggestions();
    }

    private void initUserSuggestions() {
        initUserSuggestionsAdapter();
    }

    private void initUserSuggestionsAdapter() {
        userSuggestionsAdapter = new UsersSuggestions2Adapter(binding.rvUserSuggestions, new UsersSuggestions2Adapter.Listener() {
            @Override
            public void onFollowClick(String userId) {
                HashMap<String, String> body = new HashMap<>();
                body.put("id", String.valueOf(userId));
                body.put("re_type", "users");
                body.put("user_id", PreferencesHelper.getUserId());
                presenter.requestFollow(body);
                // The follow action is published as positive immediately, without waiting for the
                // server; the follow request's response is ignored by the presenter.
                setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
            }

            @Override
            public void onUserClick(String id) {
                pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "users"));
            }
        });
        binding.rvUserSuggestions.setAdapter(userSuggestionsAdapter);
    }

    @Override
    protected void onFragmentResult() {
        resetState();
    }

    private void requestUserSuggestions() {
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id", PreferencesHelper.getUserId());
        presenter.requestUserSuggestions(body);
    }

    public void onUserSuggestionsResponse(SuggestionsResponse response) {
        binding.llUserSuggestionsLoadingContainer.setVisibility(View.GONE);
        userSuggestionsAdapter.addData(response.getData().getUsers());
        // An empty suggestion list, including one returned after a refresh, pops the screen
        // straight away.
        if (response.getData().getUsers().isEmpty())
            popFragment();
    }
}
