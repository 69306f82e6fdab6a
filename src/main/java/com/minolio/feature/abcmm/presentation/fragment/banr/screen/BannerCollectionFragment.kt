/*
 * Shows a list of banners handed in through extraData as a full list screen with a close button in
 * the title bar. A local factory builds the view model, reading the display type from
 * ForwardingData and passing along the shared logging info. loadData hands the banner list to that
 * view model. Once the adapter first reports data, the list scrolls to the requested start
 * position, and a footer spacer is added below the items. Enter and exit animations run only when
 * the fragment has no parent fragment.
 */
package com.minolio.feature.abcmm.presentation.fragment.banr.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.data.entity.BannerList
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import com.minolio.feature.abcmm.presentation.fragment.banr.vm.BannerCollectionViewModel
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BannerDisplayType
import unnamed.ItemViewFactory as FooterInfo
import unnamed.FooterSpacer
import unnamed.LogDataProvider as ReactingLoggingInfo
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.StringResources
import unnamed.TitleBarCallback
import unnamed.postOnAdapterDataChanged
import unnamed.scrollToPositionWithOffset
import unnamed.sendReacting
import unnamed.toPx

class BannerCollectionFragment : AbstractGlobalFragment() {

    companion object {

        // Arguments handed to this fragment through extraData
        data class ForwardingData(
            val dataList: ArrayList<out BannerList>?,
            val displayType: BannerDisplayType,
            val initPosition: Int,
            val parentLogData: ReactingLogData?,
        )
    }


    /**
     * Resolves to the fragment itself, so the view model lives in this fragment's store and takes
     * its default creation extras.
     */
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner> = lazy(NONE) {
        this
    }

    /**
     * Created on first access, and the factory reads extraData at that moment, so extraData must
     * already be set when getViewModel or loadData first runs.
     */
    private val viewModelLazy: Lazy<BannerCollectionViewModel> = createViewModelLazy(
        viewModelClass = BannerCollectionViewModel::class,
        storeProducer = { storeOwnerLazy.value.viewModelStore },
        extrasProducer = { storeOwnerLazy.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras } ?: CreationExtras.Empty },
        factoryProducer = { ViewModelFactory() },
    )

    /**
     * Built once on first use and then reused; when extraData is not ForwardingData, the parent
     * log data is null.
     */
    private val logDataLazy: Lazy<ReactingLoggingInfo> = lazy(block = {
        ReactingLoggingInfo(
            parentLogData = (extraData as? ForwardingData)?.parentLogData,
        )
    })


    /**
     * When no ForwardingData is set, a null list is passed on.
     */
    override fun loadData() {
        viewModel.loadData(
            dataList = (extraData as? ForwardingData)?.dataList,
        )
    }

    /**
     * A nested fragment skips the base enter animation, and only a top-level one runs it.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        if (parentFragment == null) super.onCreateEnterAnimation(mutex)
    }

    /**
     * Returning null gives a nested fragment no exit animation.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return if (parentFragment == null) super.onCreateExitAnimation() else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scroll waits until the adapter has data, because an empty list has no target row. A
        // missing initPosition falls back to 0, the first item.
        recyclerView.postOnAdapterDataChanged {
            val initPosition = (extraData as? ForwardingData)?.initPosition ?: 0

            recyclerView.scrollToPositionWithOffset(initPosition)
        }

        // The spacer height is 60 converted by toPx and rounded to whole pixels.
        getListComponent()?.adapter?.setFooterInfo(
            FooterInfo.create(FooterSpacer::class.java, 60.toPx().roundToInt()),
        )
    }

    override fun createTitleBar(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        return GlobalTitleBarView(parent?.context ?: fragmentActivity).apply {
            setTitle(StringResources.sc_all_show)

            addButton("X")
            addCallback(object : TitleBarCallback {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // The when has only an else branch, so any button type sends the close event
                    // and then goes back.
                    when (buttonType) {
                        else -> {
                            sendReacting(
                                eventGlCode = "t00060",
                                logData = getLogData2().getLogData(
                                    ReactingLogData.Builder("text",).setUnitText(
                                        ReactingParam("tarea_addt_val", "레이어_닫기")
                                    )
                                ),
                                params = emptyArray(),
                            )
                            onBackPressed()
                        }
                    }
                }
            })
        }

    }

    /**
     * Gives public access to the same logging info that is also handed to the view model.
     */
    fun getLogData2() : ReactingLoggingInfo {
        return logDataLazy.value
    }

    override fun getViewModel(): BannerCollectionViewModel {
        return viewModelLazy.value
    }

    /**
     * Declared as an inner class so it can read extraData and pass the fragment itself. The
     * display type falls back to IMG_TXT, and every requested class receives a
     * BannerCollectionViewModel through the unchecked cast.
     */
    private inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun<T : ViewModel> create(aClass: Class<T>): T = BannerCollectionViewModel(
            (extraData as? ForwardingData)?.displayType ?: BannerDisplayType.IMG_TXT,
            getLogData2(),
            this@BannerCollectionFragment,
        ) as T

    }
}
