/*
 * Shows a special-store main screen inside an app-bar container. It builds its view model from an
 * injected repository, store info read from the arguments, and a log provider tagged with the shop
 * id. When the view is created, it wires pull-to-refresh and auto-load to the view model and gives
 * the adapter the store info, the view model and a shared LiveData. A Success state posted to that
 * LiveData opens a sub screen for its category. Scroll events from the view model's flow are
 * applied to the recycler view.
 */
package com.minolio.feature.specialstore.main.presentation

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.specialstore.main.presentation.constants.SpecialStoreMainInfo
import com.minolio.feature.specialstore.main.presentation.vm.SpecialStoreMainViewModel
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BundleUtils
import unnamed.ReactingLogProvider as CommHelper
import unnamed.FragmentAnimation
import unnamed.CommType as MallType
import unnamed.RecyclerViewUtils
import unnamed.ScrollEvent
import unnamed.SpecialStoreCustomProperty
import unnamed.SpecialStoreRepository
import unnamed.SubFragmentNavigator
import unnamed.UiState

class SpecialStoreMainFragment : Hilt_SpecialStoreMainFragment() {
    companion object {

        /**
         * Returns the container rather than this fragment. The container gets this class's name
         * and the caller's bundle, which is changed in place to carry the store info under the key
         * that storeInfo reads back. The GNB is hidden.
         */
        fun newInstance(
            bundle: Bundle,
            specialStoreInfo: SpecialStoreMainInfo,
        ): GnbAppBarContainerFragment {
            return GnbAppBarContainerFragment.newInstance(
                SpecialStoreMainFragment::class.java.name,
                bundle.apply {
                    putParcelable("BUNDLE_KEY_SPECIAL_STORE_INFO", specialStoreInfo)
                },
                GnbOption.Builder()
                    .setDisplayGnb(false)
                    .build()
            )
        }
    }

    @Inject
    lateinit var repository: SpecialStoreRepository

    /**
     * Lazy, so it is built on first use. It reads storeInfo, so the arguments must be set by then.
     * Logging is tagged with the SPCSHOP type and the shop id.
     */
    private val commHelper: CommHelper by lazy {
        CommHelper(this).also {
            it.setCommTypeAndId(MallType.SPCSHOP, storeInfo.spcShopId)
        }
    }
    /**
     * Falls back to a default SpecialStoreMainInfo when the arguments are missing or lack the key,
     * so callers never see null.
     */
    private val storeInfo: SpecialStoreMainInfo by lazy {
        BundleUtils.getParcelableOrNull(
            arguments,
            "BUNDLE_KEY_SPECIAL_STORE_INFO",
            SpecialStoreMainInfo::class.java
        ) ?: SpecialStoreMainInfo()
    }

    /**
     * A custom factory is needed because the view model takes constructor arguments, including
     * this fragment. The cast to T is unchecked and assumes only SpecialStoreMainViewModel is
     * requested.
     */
    override val viewModel: SpecialStoreMainViewModel by viewModels<SpecialStoreMainViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SpecialStoreMainViewModel(
                    repository,
                    storeInfo,
                    commHelper,
                    this@SpecialStoreMainFragment
                ) as T
            }
        }
    }

    /**
     * Shared with the adapter through the custom property: items post states into it, and the
     * observer in onViewCreated reacts to them.
     */
    private val stateLiveData = MutableLiveData<UiState>()

    /**
     * No enter or exit animation is run for this fragment.
     */
    override fun onCreateEnterAnimation(mutex: FragmentAnimation) {}

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        D()?.apply {
            setSupportPullToRefresh {
                viewModel.refreshData()
            }

            // Auto-load is gated by viewModel.hasNext and calls loadData to fetch more.
            setSupportAutoLoad(viewModel.hasNext) {
                viewModel.loadData()
            }

            adapter?.setCustomProperty(
                SpecialStoreCustomProperty(
                    storeInfo,
                    viewModel,
                    stateLiveData
                )
            )
        }

        stateLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Only Success leads anywhere; every other state is ignored.
                when (it) {
                    is UiState.Success -> {
                        gotoSpecialStoreSubFragment(it)
                    }
                }
            }
        )

        observeEvents()
    }

    /**
     * Opens the sub screen for the same shop, using the category id carried by the Success state.
     */
    private fun gotoSpecialStoreSubFragment(uiState: UiState.Success) {
        SubFragmentNavigator.addSpecialStoreSubFragment(
            displayMall,
            SpecialStoreSubInfo(
                storeInfo.spcShopId,
                storeInfo.spcShopNm,
                uiState.dispCtgId,
                null
            )
        )
    }

    private fun observeEvents() {
        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        // repeatOnLifecycle(CREATED) restarts collection each time the view returns to CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {
                            when (it) {
                                is ScrollEvent.ScrollToPosition -> {
                                    recyclerView?.let { view ->
                                        // scroll only after the adapter has applied its data
                                        RecyclerViewUtils.postOnAdapterDataChanged(view) {
                                            RecyclerViewUtils.scrollToPositionWithOffset(
                                                view,
                                                it.position,
                                                it.offset
                                            )
                                        }
                                    }
                                }
                                // Halts any scroll in progress. Both branches do nothing when
                                // recyclerView is null.
                                ScrollEvent.Stop -> recyclerView?.stopScroll()
                            }
                        }
                    }
                }
            }
        }
    }
}
