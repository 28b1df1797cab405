/*
 * Shows a vertical list of krafts that snaps one item at a time and loads more pages as the user
 * scrolls, and it passes reaction taps on to the presenter. On the first view creation, init
 * registers the presenter's response callbacks, requests page 1 and wires the adapter and the
 * scroll listener. Each list response is appended to what the adapter already holds and sets
 * totalPages, which limits the pages the scroll listener may request. The lifecycle callbacks
 * start and stop the adapter's seekbar runnable and job, and they release the adapter's media
 * player when the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.krafts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solsatia.krafttopia.classes.enums.ReactionType
import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener
import com.solsatia.krafttopia.databinding.FragmentKraftsViewBinding
import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2
import com.solsatia.krafttopia.domain.models.responses.BaseResponse
import com.solsatia.krafttopia.domain.models.responses.KraftsResponse
import com.solsatia.krafttopia.ui.adapters.KraftsNewAdapter
import com.solsatia.krafttopia.ui.base.BaseFragment

/**
 * When id is non-null, every page request goes to requestNewKrafts with "first" set to id.
 * Otherwise it goes to requestKrafts.
 */
class KraftsViewFragment(private val id: Int? = null) : BaseFragment(), KraftsNewAdapter.OnKraftClickListener {
    private var binding: FragmentKraftsViewBinding? = null
    private var currentPlayer: ExoPlayer? = null
    private var playbackPosition: Long = 0
    private val presenter = KraftsPresenter()
    private val kraftsAdapter by lazy { KraftsNewAdapter() }
    private var endlessScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * This is sent as the "page" value of each list request and is advanced only by onLoadMore.
     */
    private var currentPage = 1
    private var totalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Nothing in this class clears binding, so init runs only on the first view creation and
        // later views reuse the same root.
        if (binding == null) {
            binding = FragmentKraftsViewBinding.inflate(inflater, parent, false)
            init()
        }
        return binding!!.root
    }


    private fun init() {
        // The callbacks are assigned before the first request, so the presenter has a place to
        // deliver the response.
        initObservers()
        requestKrafts()
        initAdapter()
    }

    private fun initObservers() {
        // Both list endpoints use the same handler, because each response only appends its items.
        presenter.newKraftsResponseLiveData = AppMutableLiveData(this::onKraftsResponse)
        presenter.kraftsResponseLiveData = AppMutableLiveData(this::onKraftsResponse)
        presenter.addReactKraftResponseLiveData = AppMutableLiveData(this::onAddReactResponse)
        presenter.removeReactKraftResponseLiveData = AppMutableLiveData(this::onRemoveReactResponse)
    }

    private fun initAdapter() {
        val snapHelper = PagerSnapHelper()
        endlessScrollListener = object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int) {
                // This compares the page about to load with the total. totalPages is
                // 0 until the first response, so no more pages are requested before then.
                if (page <= totalPages) {
                    currentPage = page
                    requestKrafts()
                }
            }
        }

        binding!!.rvKrafts.adapter = kraftsAdapter
        kraftsAdapter.listener = this
        binding!!.rvKrafts.addOnScrollListener(endlessScrollListener!!)
        binding!!.rvKrafts.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The snap helper makes each fling settle on a single item, like a pager.
        snapHelper.attachToRecyclerView(binding!!.rvKrafts)
        // This resets to page 1 after the initial request has already been sent with it.
        currentPage = 1

    }

    /**
     * The handler merges a page into the list: the current items are copied, the new ones are
     * appended and the result is submitted. If the adapter holds 10 items and a response brings 10
     * more with total_pages 4, the list grows to 20 and totalPages becomes 4. A null response or
     * null items still resubmit the existing items and set totalPages to 1.
     */
    private fun onKraftsResponse(response: KraftsResponse?) {
        dismissLoading()
        // A new list instance is needed because ListAdapter ignores a submitList call that passes
        // the same list it already holds.
        val items = kraftsAdapter.currentList.toMutableList()
        response?.data?.list_items?.let { items.addAll(it) }
        kraftsAdapter.submitList(items)
        totalPages = response?.data?.total_pages ?: 1
    }

    private fun requestKrafts() {
        // This loading indicator is dismissed in onKraftsResponse.
        showDismissibleLoading()
        val requestMap = HashMap<String, String>()
        if (id != null) {
            requestMap["page"] = currentPage.toString()
            requestMap["first"] = id.toString()
            presenter.requestNewKrafts(requestMap)
        } else {
            requestMap["page"] = currentPage.toString()
            presenter.requestKrafts(requestMap)
        }
    }

    /**
     * The parameter id here is the kraft's id and shadows the constructor's id.
     */
    private fun requestSetReact(id: String, reactionType: ReactionType) {
        val requestMap = HashMap<String, String>()
        requestMap["kraft_id"] = id
        requestMap["action"] = reactionType.action
        presenter.addReactKraft(requestMap)
    }

    private fun requestRemoveReact(id: String) {
        val requestMap = HashMap<String, String>()
        requestMap["kraft_id"] = id
        presenter.removeReactKraft(requestMap)
    }

    override fun onResume() {
        super.onResume()
        // On resume, the seekbar updater runs once and the adapter's job is started.
        kraftsAdapter.updateSeekbar.run()
        kraftsAdapter.job?.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        kraftsAdapter.mediaPlayer?.release()
        kraftsAdapter.mHandler.removeCallbacksAndMessages(null)
        kraftsAdapter.mHandler.removeCallbacks(kraftsAdapter.updateSeekbar)
    }


    override fun onPause() {
        super.onPause()
        // Pausing stops the seekbar updates and cancels the job that onResume starts.
        kraftsAdapter.mHandler.removeCallbacks(kraftsAdapter.updateSeekbar)
        kraftsAdapter.job?.cancel()
    }


    override fun onAddReactClick(kraft: KraftBeanV2, reactionType: ReactionType) {
        requestSetReact(kraft.object_info.id.toString(), reactionType)
    }

    override fun onRemoveReactClick(kraft: KraftBeanV2) {
        requestRemoveReact(kraft.object_info.id.toString())
    }


    private fun onAddReactResponse(response: BaseResponse?) {
    }

    private fun onRemoveReactResponse(response: BaseResponse?) {
    }

}
