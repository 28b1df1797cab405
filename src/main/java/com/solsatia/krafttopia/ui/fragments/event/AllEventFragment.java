/*
 * Lists events page by page, with search and pull-to-refresh. The
 * EndlessRecyclerViewScrollListener asks for more pages, and each response is appended to the
 * adapter, with the latest total_pages capping further loads. A search or refresh clears the
 * presenter and adapter, goes back to page 1, resets the scroll listener and requests again with
 * the current query. The search field is disabled while a request is in flight and enabled again
 * on any response. Tapping an event opens its details.
 */
package com.solsatia.krafttopia.ui.fragments.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.databinding.FragmentAllEventBinding;
import com.solsatia.krafttopia.domain.models.beans.EventBean;
import com.solsatia.krafttopia.domain.models.responses.AllEventResponse;
import com.solsatia.krafttopia.ui.adapters.EventsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class AllEventFragment extends BaseFragment implements EventsAdapter.OnEventClickListener {

    private FragmentAllEventBinding binding;
    private EventsAdapter adapter;
    private EventPresenter presenter = new EventPresenter();
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Null until the first search; requests send it as an empty string then.
     */
    private String query;
    /**
     * Page of the most recent request, starting at 1.
     */
    private int currentPage = 1;
    /**
     * 0 until a successful response arrives, so onLoadMore skips every page above 0 before then.
     */
    private int totalPages;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept across view recreation, so init() and the first request run once per instance.
        if (binding == null) {
            binding = FragmentAllEventBinding.inflate(inflater, container, false);
            //Initialize Components
            init();
        }
        return binding.getRoot();
    }

    /**
     * Observers come first because initAdapter already sends the first request.
     */
    private void init() {
        initObservers();
        initAdapter();
        initSearch();
    }

    private void initObservers(){
        presenter.setAllEventResponseMutableLiveData(this::onAllEventsResponse);
    }

    /**
     * The placeholder is hidden and search enabled again whether the call succeeded or not. On
     * success, tvNoEvents follows only this page's list, and its rows are appended to what is
     * shown.
     */
    private void onAllEventsResponse(AllEventResponse allEventResponse) {
        binding.llPlaceholder.setVisibility(View.GONE);
        binding.etSearch.setEnabled(true);
        if (NetworkUtil.isSuccess(allEventResponse)) {
            binding.tvNoEvents.setVisibility(allEventResponse.getData().getList_items().isEmpty() ? View.VISIBLE : View.GONE);
            adapter.addData(allEventResponse.getData().getList_items());
            adapter.setFinishedLoading(true);
            totalPages = allEventResponse.getData().getTotal_pages();
        } else
            NetworkUtil.handleError(allEventResponse);
    }

    private void initSearch() {
        // Each search replaces the query and starts again from page 1.
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String searchKey) {
                query = searchKey;
                resetState();
            }
        });
    }
    private void initAdapter(){
        adapter = new EventsAdapter();
        adapter.setOnEventClickListener(this);
        adapter.setDesign("design_1");
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // With totalPages 3, pages 2 and 3 are requested and page 4 is ignored.
                if (page <= totalPages) {
                    currentPage = page;
                    requestAllEvents();
                }
            }
        };
        binding.rvAllEvent.setAdapter(adapter);
        binding.rvAllEvent.addOnScrollListener(endlessRecyclerViewScrollListener);

        currentPage = 1;
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        requestAllEvents();

        // The spinner is hidden at once; the placeholder shown by resetState marks the reload
        // instead.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefresh.setRefreshing(false);
        });

    }

    /**
     * Search stays disabled until onAllEventsResponse. For page 2 with no search, the body is
     * {"page":"2","query":""}.
     */
    private void requestAllEvents() {
        adapter.setFinishedLoading(false);
        binding.etSearch.setEnabled(false);
        HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(currentPage));
        body.put("query", query == null ? "" : query);
        presenter.requestAllEvents(body);
    }

    /**
     * The adapter is emptied and the scroll listener reset before the request, so the new page 1
     * fills an empty list and paging counts again from the start.
     */
    private void resetState() {
        presenter.clear();
        adapter.clear();
        currentPage = 1;
        binding.llPlaceholder.setVisibility(View.VISIBLE);
        endlessRecyclerViewScrollListener.resetState();
        requestAllEvents();
        adapter.setFinishedLoading(false);
    }


    @Override
    public void onEventClick(EventBean eventBean) {
        // The event id is passed to the details screen as a String.
        pushFragment(new EventDetailsFragment(String.valueOf(eventBean.getId())));
    }

    @Override
    public void onSeeAllEventClick(String headTitle, String seeMoreUrl) {
    }
}
