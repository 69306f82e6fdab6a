/*
 * Shows a list of banners as a layer that can be swiped away. newInstance wraps the fragment, by
 * class name, in a LayerContainerFragment together with a ForwardingData, and the fragment looks
 * for that data in extraData. The forwarding data, and a log helper built from its parentLogData,
 * are resolved lazily and cached for ViewModelFactory to use. Once the view exists, the list
 * scrolls to the start position whenever the view model reports that the adapter is bound.
 */
package com.minolio.feature.abcmm.presentation.banrcollection.screen

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.abcmm.presentation.banrcollection.vm.BannerCollectionViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BannerListType as BannerDisplayType
import unnamed.CloseButtonBinding2
import unnamed.DisplayUtils
import unnamed.LogDataProvider
import unnamed.MallManager
import unnamed.SwipeBackConfig
import unnamed.ValueCallback2
import unnamed.scrollToPositionWithOffset
import unnamed.sendReacting

class BannerCollectionFragment : AbstractGlobalFragment() {

    companion object FragmentLauncher {
        fun newInstance(
            forwardingData: ForwardingData,
        ): LayerContainerFragment {
            val clazz = BannerCollectionFragment::class.java
            val fragmentName = clazz.name
            // The layer is dragged back from its top edge, with a left offset of 0.
            val swipeBackConfig = SwipeBackConfig.Builder()
                .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                .setOffsetLeft(0)
                .build()
            return LayerContainerFragment.newInstance(
                fragmentName,
                BaseFragment.createBundle(MallManager.getTopDisplayMall()), swipeBackConfig, forwardingData
            )
        }

        /**
         * Carries the arguments into the fragment; if onFragmentAttached is set, it receives the
         * fragment on every onAttach.
         */
        data class ForwardingData(
            val dataList: ArrayList<out BannerList>?,
            val displayType: BannerDisplayType,
            val initPosition: Int,
            val parentLogData: ReactingLogData?,
            val onFragmentAttached: ValueCallback2<BannerCollectionFragment, Unit>? = null
        )
    }

    override val viewModel: BannerCollectionViewModel by viewModels(factoryProducer = ::createViewModelFactory)

    /**
     * Lazy caches the first result, so a null read from extraData stays null for the fragment's
     * lifetime.
     */
    private val forwardingDataLazy = lazy(::extractForwardingData)
    private val logHelperLazy = lazy(::createLogHelper)


    /**
     * Returns null when extraData is missing or of another type. The view model then falls back to
     * IMG_TXT with no list, and no scroll happens.
     */
    private fun extractForwardingData(): ForwardingData? {
        return extraData as? ForwardingData
    }

    private fun createLogHelper(): LogDataProvider {
        return LogDataProvider(forwardingData?.parentLogData)
    }

    private fun onCloseClicked(view: View) {
        sendReacting(
            "t00060",
            logHelper.getLogData(
                ReactingLogData.DtlInfo("text")
                    .setUnitText(
                        UnitTextInfo("tarea_addt_val", "레이어_닫기")
                    )
            )
        )
        onBackPressed()
    }

    /**
     * Runs on every adapterDataSet emission, so each true value scrolls again. A missing or zero
     * initPosition skips the scroll; an initPosition of 3, for example, scrolls to item 3.
     */
    private fun scrollToInitPosition(bindingComplete: Boolean) {
        if (bindingComplete) {
            val position = forwardingData?.initPosition ?: 0
            if (position > 0) {
                recyclerView?.scrollToPositionWithOffset(position)
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory(this)
    }

    override fun createTopView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        return CloseButtonBinding2.inflate(inflater, parent, false)
            .apply {
                btnClose.setOnClickListener(::onCloseClicked)
            }.root
    }

    val forwardingData: ForwardingData?
        get() = forwardingDataLazy.value

    val logHelper: LogDataProvider
        get() = logHelperLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        forwardingData?.onFragmentAttached?.invoke(this)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Only a fragment with no parent starts an enter animation; when nested, none is started
        // here.
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // A nested instance returns null, so it runs no exit animator of its own.
        return if (parentFragment == null) {
            super.onCreateExitAnimation()
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
        // Bottom padding of 70 dp, converted to pixels using the recycler view's context, leaves
        // room after the last banner.
        recyclerView?.setPadding(
            0,
            0,
            0,
            DisplayUtils.dpToPx(
                recyclerView?.context,
                70f
            )
        )
        viewModel.adapterDataSet.observe(viewLifecycleOwner) { bindingComplete ->
            scrollToInitPosition(bindingComplete)
        }
    }
}
