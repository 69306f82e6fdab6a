/*
 * Shows a trip plan shop list in a RecyclerView and connects it to a view model that is built by
 * hand from an injected data source, a log provider and this fragment. Once the view exists,
 * onViewCreated gives the adapter the view model, wires pull-to-refresh and auto-load to it, and
 * starts collecting its event flow. Each event either passes a tab selection to the bound tab
 * holder or jumps the list to a position. The factory reads repository, so injection must have
 * happened before viewModel is first accessed.
 */
package com.minolio.feature.nontemplate.trip.planshop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.feature.nontemplate.trip.planshop.viewmodel.TripPlanShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ListAction
import unnamed.ReactingLogProvider
import unnamed.StoreCommonUtil
import unnamed.StoreTabViewHolder
import unnamed.TripPlanShopCustomHolderProperty
import unnamed.TripPlanShopDataSource

@AndroidEntryPoint
class TripPlanShopFragment : Hilt_TripPlanShopFragment() {

    @Inject
    lateinit var repository: TripPlanShopDataSource
    private val reactingLogProvider = ReactingLogProvider(this)

    /**
     * A custom factory is needed because the view model's constructor takes arguments, including
     * this fragment. The unchecked cast holds only because viewModels asks for
     * TripPlanShopViewModel.
     */
    override val viewModel: TripPlanShopViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return TripPlanShopViewModel(repository, reactingLogProvider, this@TripPlanShopFragment) as T
            }
        }
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // With the CREATED state, events keep arriving while the fragment is stopped.
                    // Collection ends when the view lifecycle is destroyed.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {
                            when (it) {
                                is ListAction.SelectCategoryTab -> scrollToTabHolder(it.position)
                                is ListAction.ScrollToPosition -> {
                                    // If the recycler view is null, the event is dropped.
                                    // stopScroll halts any fling that would otherwise carry on
                                    // after the jump.
                                    recyclerView?.let { rv ->
                                        rv.stopScroll()
                                        StoreCommonUtil.scrollToPosition(rv, it.position, it.offset)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    private fun scrollToTabHolder(targetPosition: Int) {
        recyclerView?.stopScroll()

        // Finds the first tab entry and its adapter position. findViewHolderForAdapterPosition
        // returns a holder only if that row is currently laid out, so the selection is silently
        // skipped when the tab is off screen.
        viewModel.dataList.value?.firstOrNull {
            it.clazz == StoreTabViewHolder::class.java
        }?.let {
            val index = viewModel.dataList.value?.indexOf(it) ?: -1
            if (index != -1) {
                val holder = recyclerView?.findViewHolderForAdapterPosition(index)
                if (holder is StoreTabViewHolder) {
                    holder.notifyUpdate(targetPosition)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holders reach the view model through this adapter property.
        recyclerViewHelper?.getAdapter()?.customProperty = TripPlanShopCustomHolderProperty(iVM = viewModel)
        recyclerViewHelper?.setSupportPullToRefresh { viewModel.refreshData() }
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { viewModel.loadData() }
        initObserve()
    }
}
