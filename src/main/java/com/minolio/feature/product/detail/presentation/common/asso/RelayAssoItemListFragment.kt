/*
 * Hosts a list screen that slides over the current content and is dismissed by swiping down from
 * the top or with the close button. The companion wraps this fragment in a swipe-enabled layer
 * container. The fragment then builds a title bar and keeps a reference to it, and observes the
 * view model's title to fill that bar. The view model is created lazily from the injected
 * repository and the parsed arguments, so the repository must be injected before the first access
 * to the view model.
 */
package com.minolio.feature.product.detail.presentation.common.asso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.product.detail.presentation.common.asso.viewmodel.RelayAssoItemListViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AnimationHost
import unnamed.ButtonClickListener
import unnamed.CornerMode
import unnamed.GlobalTitleBarUiData
import unnamed.ProcResult
import unnamed.RelayAssoDataSource2
import unnamed.SwipeBackConfig
import unnamed.toPx

@AndroidEntryPoint
class RelayAssoItemListFragment : Hilt_RelayAssoItemListFragment(), AnimationHost {

    companion object {
        const val EXTRA_KEY_IN_FLOW_TYPE = "inflowType" // PROD, CMPT
        const val EXTRA_KEY_PROD_ITEM_ID = "prodItemId"

        /**
         * The bundle carries "landingUrl", [EXTRA_KEY_IN_FLOW_TYPE] and [EXTRA_KEY_PROD_ITEM_ID].
         */
        fun newInstance(bundle: Bundle): LayerContainerFragment {
            // Returns the container, not this fragment. The container is built from this class
            // name and the same bundle, with a drag from the top, no left offset, and a top offset
            // of 10 converted by toPx and rounded.
            return LayerContainerFragment.newInstance(
                RelayAssoItemListFragment::class.java.name, bundle,
                SwipeBackConfig.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .setOffsetTop(10.toPx().roundToInt())
                    .build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMall.isUsingSet = true
    }

    // ===========================================================
    // Additional View Creation
    // ===========================================================

    private var titleBar: GlobalTitleBarView? = null

    /**
     * The bar is kept in titleBar so that later title updates can reach it.
     */
    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View {
        return GlobalTitleBarView(requireContext()).apply {
            setData(
                GlobalTitleBarUiData.Builder()
                    .setRightBtnList(arrayListOf("X"), "")
                    .build()
            )
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Every button on the bar closes the screen, because buttonType is not
                    // checked.
                    onBackPressed()
                }
            })
            setCornerMode(CornerMode.ROUND_RECT)
        }.also {
            titleBar = it
        }
    }

    @Inject
    lateinit var repository: RelayAssoDataSource2

    /**
     * If args is null, inflowType becomes "" rather than "PROD". The result is the same either
     * way, because only "CMPT" selects the first code.
     */
    fun parseArguments(args: Bundle?): ProcResult<String, String, String> {
        val landingUrl = args?.getString("landingUrl", "") ?: ""
        val inflowType = args?.getString(EXTRA_KEY_IN_FLOW_TYPE, "PROD") ?: ""
        val prodItemId = args?.getString(EXTRA_KEY_PROD_ITEM_ID, "") ?: ""
        // area code depends on the inflow type
        val sitemMlsfcCode =
            if (inflowType == "CMPT") "00005_000000494" else "00006_000000494"

        // The inflow type itself is not passed on; only the code derived from it is.
        return ProcResult(landingUrl, sitemMlsfcCode, prodItemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)

        // If the bar has not been created yet, the title is dropped. The observer stops when the
        // view is destroyed.
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            titleBar?.setTitle(it)
        }
    }

    /**
     * The factory ignores aClass and casts whatever it builds. This fragment is passed in as the
     * bridge callback.
     */
    override val viewModel: RelayAssoItemListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return RelayAssoItemListViewModel(
                    repository = repository,
                    data = parseArguments(arguments),
                    bridgeCallback = this@RelayAssoItemListFragment
                ) as T
            }
        }
    }

}
