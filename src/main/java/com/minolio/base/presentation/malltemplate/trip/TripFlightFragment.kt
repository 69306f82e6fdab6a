/*
 * Shows a trip flight tab as a recycler list backed by TripFlightViewModel, which a hand-written
 * factory builds from the injected service, this fragment and the recycler helper's model.
 * Loading, pull-to-refresh and auto-paging are passed to the view model. The adapter made in
 * getAdapter is kept so tab refreshes and recent-search updates can reach it. While attached, the
 * fragment listens on TagEventBus, and visibility changes are passed on to on-screen view holders
 * that can pause and resume.
 */
package com.minolio.base.presentation.malltemplate.trip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.malltemplate.trip.viewmodel.TripFlightViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel
import unnamed.ResumePauseViewHolder
import unnamed.SSGRecyclerAdapter
import unnamed.SubscribeEvent
import unnamed.TagEventBus
import unnamed.TripFlightAdapter
import unnamed.TripService
import unnamed.TripTabView

class TripFlightFragment : Hilt_TripFlightFragment(), TripTabView {
    /**
     * The factory reads the lateinit service when the view model is first created, so the view
     * model must not be touched before injection, or an UninitializedPropertyAccessException is
     * thrown.
     */
    private val viewModel by viewModels<TripFlightViewModel>(ownerProducer = { this }) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return TripFlightViewModel(
                    service, this@TripFlightFragment, mRecyclerHelper.model, this@TripFlightFragment
                ) as T
            }
        }
    }

    @Inject
    lateinit var service : TripService
    var recyclerAdapter : TripFlightAdapter? = null
    override fun createHeaderView(
        inflater: LayoutInflater?,
        savedInstanceState: Bundle?
    ): View? = null

    /**
     * The new adapter is stored in recyclerAdapter, and refresh and updateRecentlySearchUpdate do
     * nothing while it is null.
     */
    override fun getAdapter(): SSGRecyclerAdapter = TripFlightAdapter(
        displayMall, viewModel, getAdapterOption(), this
    ).apply{recyclerAdapter = this}

    override fun loadData() {
        // launchWhenStarted holds the load until the view lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here and unregistering in onDetach means tagged events are only delivered
        // while the fragment is attached.
        TagEventBus.get().register(this)
    }

    override fun onDetach() {
        TagEventBus.get().unregister(this)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerHelper.supportPullToRefresh {
            viewModel.refreshData()
        }
        mRecyclerHelper.supportAutoMoreData {
            viewModel.moreDataWithoutReacting()
        }
        initObserve()
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // Collection starts when the view lifecycle reaches CREATED and is cancelled
                    // when the view is destroyed.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {

                        }
                    }
                }

            }
        }
    }

    override fun getBaseViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun refresh() {
        recyclerAdapter?.refreshTabItemViewHolder()
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        mRecyclerHelper?.run {
            // Only the item views currently attached are visited, not every adapter position.
            for(i in 0 until this.childCount){
                val itemView = mRecyclerHelper.getChildAt(i)
                val viewHolder = mRecyclerHelper.getChildViewHolder(itemView)
                if (viewHolder is ResumePauseViewHolder) {
                    if (isVisibleToUser) {
                        viewHolder.onResumeView()
                    } else {
                        viewHolder.onPauseView()
                    }
                }
            }
        }
    }

    override fun scrollToPosition(pos: Int) {
        // An offset of 0 puts the item at the top edge of the list.
        mRecyclerHelper.scrollToPositionWithOffset(pos, 0)
    }
    @SubscribeEvent(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    fun updateRecentlySearchUpdate(index: Any) {
        // A payload that is not an Int throws ClassCastException, and a negative index is clamped,
        // so -1 becomes 0.
        var iIndex = index as Int
        if (iIndex < 0) {
            iIndex = 0
        }
        recyclerAdapter?.updateRecentlySearch(iIndex)
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mRecyclerHelper.inflateRecycler(inflater, root)
    }
}
