/*
 * Shows a layer of alternative products for one item, under a title bar whose close button logs a
 * click and goes back. newInstance wraps this class in a LayerContainerFragment with swipe-back
 * settings. The view model is built from the injected repository plus the item id and site number
 * read from the arguments. createTopView creates the title bar and keeps a reference to it, and
 * onViewCreated then feeds the view model's title into that bar.
 */
package com.minolio.feature.product.unit.alternative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.product.unit.alternative.viewmodel.AlternativeProductsViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AlternativeProductApi as AlternativeProductsRepository
import unnamed.AlternativeProductsWorkerState
import unnamed.ButtonClickListener
import unnamed.CornerMode
import unnamed.GlobalTitleBarUiData
import unnamed.ReactingBuilders as ReactingManager
import unnamed.SwipeBackConfig
import unnamed.sendReacting
import unnamed.toPx
import kotlin.math.roundToInt

/**
 * Layer showing alternative products, with a closable title bar on top.
 */
@AndroidEntryPoint
class AlternativeProductsLayerFragment: Hilt_AlternativeProductsLayerFragment() {
    companion object {
        const val EXTRA_KEY_ITEM_ID = "itemId"
        const val EXTRA_KEY_SITE_NO = "siteNo"

        /**
         * Callers pass a bundle holding EXTRA_KEY_ITEM_ID and EXTRA_KEY_SITE_NO. The container
         * receives this class by name and is set to drag from the top, with a top offset of 10
         * passed through toPx and rounded.
         */
        fun newInstance(bundle: Bundle): LayerContainerFragment {
            return LayerContainerFragment.newInstance(
                AlternativeProductsLayerFragment::class.java.name,
                bundle,
                SwipeBackConfig.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .setOffsetTop(10.toPx().roundToInt())
                    .build()
            )
        }
    }

    @Inject
    lateinit var repository: AlternativeProductsRepository

    /**
     * Assigned in createTopView. While it is null, titles from the observer are ignored.
     */
    private var titleBar:GlobalTitleBarView? = null

    override val viewModel: AlternativeProductsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * aClass is ignored and an AlternativeProductsViewModel is always returned. If an
             * argument is missing, its value reaches the worker state as null.
             */
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return AlternativeProductsViewModel(repository, AlternativeProductsWorkerState(arguments?.getString(EXTRA_KEY_ITEM_ID), arguments?.getString(EXTRA_KEY_SITE_NO)), this@AlternativeProductsLayerFragment) as T
            }
        }
    }

    private fun getLogData(): ReactingLogData {
        return ReactingManager.createBuilder(this, "00279_000000030").get()
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return GlobalTitleBarView(requireContext()).apply {
            this.setData(data = GlobalTitleBarUiData.Builder()
                .setRightBtnList(arrayListOf("X"), "")
                .build())
            this.addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // The click is logged before onBackPressed runs.
                    sendReacting("t00060", getLogData(), UnitTextInfo("tarea_addt_val", "닫기"))
                    onBackPressed()
                }
            })
            this.setCornerMode(CornerMode.ROUND_RECT)
            titleBar = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the footer info. Nothing happens if the helper or its adapter is null.
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)

        // Because it is bound to viewLifecycleOwner, title updates stop once the view is
        // destroyed.
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            titleBar?.setTitle(it)
        }
    }

}
