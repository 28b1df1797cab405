/*
 * Shows a paginated grid of krafts. On the first view creation it connects the presenter's
 * live-data callback, builds the adapter and grid layout, and requests page 1. Each response
 * appends its items to the adapter's current list and stores the total page count, which limits
 * the pages the endless-scroll listener may request. Swipe-to-refresh clears the presenter and the
 * list and starts again from page 1, and tapping an item opens a detail fragment for its id.
 */
package com.solsatia.krafttopia.ui.fragments.krafts

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener
import com.solsatia.krafttopia.databinding.FragmentKraftsBinding
import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2
import com.solsatia.krafttopia.domain.models.responses.KraftsResponse
import com.solsatia.krafttopia.ui.adapters.KraftsAdapter
import com.solsatia.krafttopia.ui.base.BaseFragment

class KraftsFragment : BaseFragment(), KraftsAdapter.OnItemClickListener {

    private val presenter = KraftsPresenter()
    private lateinit var binding: FragmentKraftsBinding
    /**
     * Starts at 0, so onLoadMore requests nothing until the first response sets it; a response
     * without total_pages counts as 1 page.
     */
    private var totalPages: Int = 0

    private val kraftsAdapter by lazy {
        KraftsAdapter()
    }

    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so init runs only once and the same root, list and
        // listeners are returned afterwards.
        if (!::binding.isInitialized) {
            binding = FragmentKraftsBinding.inflate(inflater!!, parent, false)
            init()
        }
        return binding.root
    }

    private fun init() {
        initObservers()
        initAdapter()
    }

    private fun initObservers() {
        // Must be assigned before the first requestKrafts in initAdapter, since responses are
        // delivered only through this callback.
        presenter.kraftsResponseLiveData = AppMutableLiveData(::onKraftsResponse)
    }

    private fun onKraftsResponse(kraftsResponse: KraftsResponse?) {
        kraftsAdapter.setFinishedLoading(true)
        // A copy is extended so the adapter is handed a different list than the one it holds; a
        // null response adds nothing but still re-submits and hides the shimmer.
        val incomingKrafts = kraftsAdapter.currentList.toMutableList()
        kraftsResponse?.data?.list_items?.let { listItems ->
            incomingKrafts.addAll(listItems)
        }
        kraftsAdapter.submitList(incomingKrafts)
        // Update Pagination Data
        totalPages = kraftsResponse?.data?.total_pages ?: 1
        // Hide Shimmer
        binding.shimmerViewContainer.visibility = View.GONE

    }

    private fun initAdapter() {
        // Assigned before initKraftGridLayoutManager, which sets gridLayoutManager on this
        // lateinit listener and would throw if it were unset.
        endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int) {
                // With totalPages 3, a call for page 4 is ignored.
                if (page <= totalPages) {
                    currentPage = page
                    requestKrafts()
                }
            }
        }
        initKraftGridLayoutManager()
        kraftsAdapter.onItemClickListener = this
        binding.rvKrafts.adapter = kraftsAdapter
        binding.rvKrafts.addOnScrollListener(endlessScrollListener)
        binding.shimmerViewContainer.visibility = View.VISIBLE
        currentPage = 1
        requestKrafts()
        binding.swipeToRefresh.setOnRefreshListener {
            resetState()
            binding.swipeToRefresh.isRefreshing = false
        }
    }

    private lateinit var endlessScrollListener: EndlessRecyclerViewScrollListener
    private fun initKraftGridLayoutManager() {
        val manager = GridLayoutManager(requireActivity(), productsSpanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 0 takes the whole row
                override fun getSpanSize(position: Int): Int {
                    // For example, with productsSpanCount 2, a view-type-0 item fills a whole row
                    // and any other item fills half of one.
                    return if (kraftsAdapter.getItemViewType(position) == 0) {
                        productsSpanCount
                    } else {
                        1
                    }
                }
            }
        }
        // Rebuilt on every configuration change, so the listener's manager is replaced together
        // with the RecyclerView's.
        endlessScrollListener.gridLayoutManager = manager
        binding.rvKrafts.layoutManager = manager
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        initKraftGridLayoutManager()

    }

    private fun resetState() {
        presenter.clear()
        currentPage = 1
        // The list is emptied and the listener reset before the new request, so paging restarts
        // from page 1 with no old items kept.
        kraftsAdapter.submitList(null)
        endlessScrollListener.resetState()
        kraftsAdapter.setFinishedLoading(false)
        binding.shimmerViewContainer.visibility = View.VISIBLE
        requestKrafts()
    }

    private fun requestKrafts() {
        kraftsAdapter.setFinishedLoading(false)
        val params = HashMap<String, String>()
        params["page"] = "$currentPage"
        presenter.requestKrafts(params)
    }

    override fun onKraftItemClick(data: KraftBeanV2, position: Int) {
        // Throws if the item has no id.
        val id = data.object_info.id!!
        val kraftsViewFragment = KraftsViewFragment(id)
        pushFragment(kraftsViewFragment)
    }


}
