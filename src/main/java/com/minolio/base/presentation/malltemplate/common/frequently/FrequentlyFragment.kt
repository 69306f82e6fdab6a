/*
 * Hosts a list screen whose view model is built from the injected repository and the fragment
 * itself. After the view is created, the list helper's adapter gets a shared state LiveData plus
 * the view model, pull-to-refresh and auto-load are wired to the view model, and then that
 * LiveData is observed. Posted states either scroll the list to the top or add a category layer
 * fragment into the bottom container made by createBottomView.
 */
package com.minolio.base.presentation.malltemplate.common.frequently

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.environs.SsgApplication
import com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment
import com.minolio.base.presentation.malltemplate.common.frequently.viewmodel.FrequentlyViewModel

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.DepthTracker
import unnamed.FrequentlyCustomProperty
import unnamed.FrequentlyItemRepository as FrequentlyRepository
import unnamed.FrequentlyState
import unnamed.scrollToPositionWithOffset

@AndroidEntryPoint
class FrequentlyFragment : Hilt_FrequentlyFragment() {

    @Inject
    lateinit var repository: FrequentlyRepository

    /**
     * The factory ignores aClass and always builds FrequentlyViewModel; it runs on first access of
     * viewModel, so repository must already be injected by then.
     */
    override val viewModel: FrequentlyViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return FrequentlyViewModel(repository, this@FrequentlyFragment) as T
            }
        }
    }

    /**
     * Shared with adapter items through FrequentlyCustomProperty in initView; observeState is the
     * only reader.
     */
    private val stateLiveData: MutableLiveData<FrequentlyState> = MutableLiveData()

    // Last category layer state already shown, so a redelivered value is not added again
    private var shownCtgLayerState: FrequentlyState? = null

    // Id of the root container that hosts the category layer fragment
    private val containerId = View.generateViewId()

    fun observeState() {
        // A new view lifecycle owner receives the last stored value again, so the identity check
        // above skips a ShowCtgLayer instance that was already added.
        stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state === shownCtgLayerState) return@observe
            if (state == FrequentlyState.ScrollToTop) {
                // Stopping first keeps an ongoing fling from carrying the list away from position
                // 0 after the jump.
                recyclerView?.stopScroll()
                recyclerView.scrollToPositionWithOffset(0)
            } else {
                when (state) {
                    is FrequentlyState.ShowCtgLayer -> {
                        shownCtgLayerState = state
                        // The layer is added at once into the FrameLayout with containerId;
                        // allowing state loss means the add does not throw after state is saved.
                        childFragmentManager.beginTransaction().apply {
                            add(
                                containerId,
                                FrequentlyCtgLayerFragment.newInstance(
                                    state.dataList,
                                    state.logData,
                                    state.onClickItem
                                ),
                                "FrequentlyCtgLayerFragment"
                            )
                        }.commitNowAllowingStateLoss()
                    }

                    else -> {}
                }
            }
        }
    }

    fun initView() {
        findRecyclerViewHelper()?.let { helper ->
            helper.adapter?.customProperty = FrequentlyCustomProperty(
                stateLiveData,
                viewModel
            )

            helper.setSupportPullToRefresh {
                viewModel.refreshData()
            }

            // Before each next-page load the depth-1 tracking is reset.
            helper.setSupportAutoLoad(viewModel.hasNext) {
                DepthTracker.get().initLastDepth1()
                viewModel.loadData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.setDepth1("NewFrequentlyFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter property must be set before observing, and observeState needs
        // viewLifecycleOwner, which exists only once the view is created.
        initView()
        observeState()
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Without an attached context, the application's stored activity context builds the
        // container.
        return FrameLayout(context ?: SsgApplication.sActivityContext).apply {
            id = containerId
        }
    }

}
