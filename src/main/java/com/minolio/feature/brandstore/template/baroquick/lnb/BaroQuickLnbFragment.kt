/*
 * Shows a brand store LNB screen: a custom title header above a list supplied by the base
 * fragment. onCreate reads the brand store info from the arguments. The lazily built
 * ViewModelFactory then hands that info, the injected repository and the logger to the view model.
 * createTopView inflates the header binding, and onViewCreated styles the list and starts
 * collecting headerState, whose non-null values TitleBarCollector applies to the title bar and
 * underline. newInstance wraps the fragment in a GnbAppBarContainerFragment with the GNB and app
 * bar hidden.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.fragment.constants.AppBarOption
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.template.baroquick.lnb.viewmodel.BaroQuickLnbViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.AnimationMutex
import unnamed.BaroQuickLnbApi
import unnamed.BaroQuickLnbHeaderBinding
import unnamed.BaroQuickLnbHeaderUiData
import unnamed.ButtonClickListener
import unnamed.CartActions
import unnamed.ReactingLogBuilder
import unnamed.SeparatorItemDecoration
import unnamed.SystemBarColorHelper
import unnamed.UrlRouter
import unnamed.getDisplayMall
import unnamed.getParcelableOrNull
import unnamed.toColorIntOrNull
import unnamed.toPx

/**
 * 바로퀵 브랜드관 LNB Fragment (상단 타이틀 바 포함)
 */
@AndroidEntryPoint
class BaroQuickLnbFragment : Hilt_BaroQuickLnbFragment() {
    /**
     * The factory runs on the first access to viewModel and reads brandStoreInfo and repository at
     * that moment, so an access before onCreate has stored the arguments would pass a null store
     * id and inflow site number.
     */
    override val viewModel: BaroQuickLnbViewModel by viewModels { ViewModelFactory(this) }

    private var brandStoreInfo: BrandStoreInfo? = null
    /**
     * Stays null until createTopView runs, so every use goes through safe calls and does nothing
     * while it is absent.
     */
    private var binding: BaroQuickLnbHeaderBinding? = null

    @Inject
    lateinit var repository: BaroQuickLnbApi

    private val reactingLogger: ReactingLogBuilder =
        ReactingLogBuilder(this)

    /**
     * Ignores the requested class and always builds a BaroQuickLnbViewModel cast to T, passing the
     * fragment itself as bridgeCallback.
     */
    private class ViewModelFactory(private val fragment: BaroQuickLnbFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return BaroQuickLnbViewModel(
                bridgeCallback = fragment,
                repository = fragment.repository,
                reactProvider = fragment.reactingLogger,
                spcShopId = fragment.brandStoreInfo?.storeId,
                inflowSiteNo = fragment.brandStoreInfo?.inflowSiteNo
            ) as T
        }
    }

    private class TitleBarCollector(
        private val fragment: BaroQuickLnbFragment
    ) : FlowCollector<BaroQuickLnbHeaderUiData> {
        /**
         * The title bar changes only when titleBarData is present, with its background forced to
         * the system bar color and the back button hidden before setData. The underline is
         * recolored on every emission.
         */
        override suspend fun emit(value: BaroQuickLnbHeaderUiData) {
            value.titleBarData?.let {
                it.bgColor = SystemBarColorHelper.getBgColor(fragment.resources)
                it.isBackBtn = false
                fragment.binding?.gtvBaroQuickLnb?.setData(it)
                // Each emission adds a callback holding that emission's header data, which
                // supplies the shop id and name used by search clicks.
                fragment.binding?.gtvBaroQuickLnb?.addCallback(
                    TitleBarCallback(fragment, value)
                )
            }

            // 타이틀바 하단 라인 (lineColor)
            fragment.binding?.vBaroQuickLnbUnderLine?.setBackgroundColor(
                value.lineColor.toColorIntOrNull() ?: SystemBarColorHelper.getBgColor(fragment.resources)
            )
        }

        private class TitleBarCallback(
            private val fragment: BaroQuickLnbFragment,
            private val headerData: BaroQuickLnbHeaderUiData
        ) : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                // Button types other than these two strings are ignored.
                when(buttonType) {
                    "SEARCH" -> UrlRouter.openSpcShopSearchHome(
                        fragment,
                        spcShopId = headerData.spcShopId,
                        spcShopNm = headerData.spcShopNm,
                        isBaroQuickCart = true,
                    )
                    "BARO_QUICK_CART" -> CartActions.loadBaroQuickCart()
                }
            }
        }
    }

    private fun observeHeaderData() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and is
        // started again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.headerState
                .filterNotNull()
                .collect(TitleBarCollector(this@BaroQuickLnbFragment))
        }
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Inflated with attachToParent false, so the header is attached only through the returned
        // root.
        binding = BaroQuickLnbHeaderBinding.inflate(inflater, parent, false)
        binding?.gtvBaroQuickLnb?.setLogData(
            reactingLogger.getReactingBuilderData("00298_000000210", "text")
        )
        return binding?.root
    }

    override fun onChangeSystemBarTheme() {
        SystemBarColorHelper.setSystemBarColor(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the key is missing, and the view model then receives null ids.
        brandStoreInfo = arguments?.getParcelableOrNull(
            "BUNDLE_KEY_BRAND_STORE_INFO",
            BrandStoreInfo::class.java
        )
    }

    /**
     * The enter animation does nothing and the exit animation returns null, so this screen has
     * neither.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = Unit
    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.setBackgroundColor(SystemBarColorHelper.getBgColor(resources))    // 전체 배경색
        recyclerView?.addItemDecoration(
            SeparatorItemDecoration(
                0,
                80.toPx().roundToInt()
            )
        )
        // Passing null to setFooterInfo clears the list footer.
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
        observeHeaderData()
    }

    companion object {
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo?
        ): GnbAppBarContainerFragment {
            val displayMall: DisplayMall = bundle.getDisplayMall()
            // Writes into the caller's bundle under the same key that onCreate reads, so the two
            // strings must match.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            // Returns the container rather than this fragment; the container is given the target
            // class and the bundle as its args.
            return GnbAppBarContainerFragment.newInstance(
                displayMall = displayMall,
                target = BaroQuickLnbFragment::class.java,
                args = bundle,
                gnbOption = GnbOption.Builder().setDisplayGnb(false).build(),
                appBarOption = AppBarOption(false)
            )
        }
    }
}
