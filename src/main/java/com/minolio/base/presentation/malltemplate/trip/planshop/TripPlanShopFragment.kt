/*
 * Hosts a RecyclerView screen driven by TripPlanShopViewModel. After the view is created, it hands
 * the view model to the adapter, ties pull-to-refresh and auto-load to refreshData and loadData,
 * and then collects one-off events. A private factory builds the view model from the injected
 * repository, this fragment's FragmentHelper and the fragment itself, so repository must be set
 * before viewModel is first read. Scroll events stop any fling and jump to a position; plan-update
 * events go to the TripPlanViewHolder that is bound at the time.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel.TripPlanShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentHelper
import unnamed.RecyclerViewScroller
import unnamed.TripPlanShopCustomProperty
import unnamed.TripPlanShopEvent
import unnamed.TripPlanShopRepository
import unnamed.TripPlanViewHolder

@AndroidEntryPoint
class TripPlanShopFragment : Hilt_TripPlanShopFragment() {

    @Inject
    lateinit var repository: TripPlanShopRepository

    val fragmentHelper = FragmentHelper(this)

    override val viewModel by viewModels<TripPlanShopViewModel>(factoryProducer = {
        ViewModelFactory(this)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setup call goes through a safe call, so if getRecyclerViewHelper() returns null the
        // adapter property, refresh and auto-load are skipped without error.
        getRecyclerViewHelper()?.adapter?.setCustomProperty(TripPlanShopCustomProperty(viewModel))
        getRecyclerViewHelper()?.setSupportPullToRefresh {
            viewModel.refreshData()
        }
        // viewModel.hasNext is passed alongside the loader, so auto-load is tied to the view
        // model's own paging state.
        getRecyclerViewHelper()?.setSupportAutoLoad(viewModel.hasNext) {
            viewModel.loadData()
        }
        initObserve()
    }

    fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // CREATED keeps collection running while the view is stopped, so events still
                    // reach the screen in the background; collection ends when the view lifecycle
                    // is destroyed.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {
                            when (it) {
                                is TripPlanShopEvent.ScrollToPosition -> {
                                    getRecyclerView()?.let { recyclerView ->
                                        recyclerView.stopScroll()
                                        RecyclerViewScroller.scrollToPosition(recyclerView, it.position, it.offset)
                                    }
                                }

                                is TripPlanShopEvent.UpdatePlan -> {
                                    updatePlanItem(it.position)
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    fun updatePlanItem(targetPosition: Int) {
        val recyclerView = getRecyclerView()
        recyclerView?.stopScroll()
        // targetPosition is passed on to the holder; the adapter index comes from the first list
        // entry whose clazz is TripPlanViewHolder. If that row sits at index 2 but is scrolled
        // off-screen, findViewHolderForAdapterPosition returns null and nothing is updated.
        val target = viewModel.dataList.value?.find { it.clazz == TripPlanViewHolder::class.java }
        target?.let {
            val index = viewModel.dataList.value?.indexOf(it) ?: -1
            if (index != -1) {
                val holder = getRecyclerView()?.findViewHolderForAdapterPosition(index)
                if (holder is TripPlanViewHolder) holder.notifyUpdate(targetPosition)
            }
        }
    }

    private class ViewModelFactory(
        private val fragment: TripPlanShopFragment
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and the factory always builds a TripPlanShopViewModel with the
         * fragment's current repository and helper.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TripPlanShopViewModel(
                repository = fragment.repository,
                fragmentHelper = fragment.fragmentHelper,
                composeHandler = fragment
            ) as T
        }
    }
}
