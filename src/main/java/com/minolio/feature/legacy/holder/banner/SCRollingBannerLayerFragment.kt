/*
 * Shows a titled recycler layer listing rolling-banner items, with its data handed in through
 * newInstance before the view exists. setBannerData copies the item list into baseItems, which
 * getRecyclerAdapter passes to a RollingBannerAdapter. onViewCreated then scrolls to the focus
 * position, wires the back button to send a close log and call onClose, and picks a divider by
 * banner type. The banner data is held only in fields, not in the arguments bundle.
 */
package com.minolio.feature.legacy.holder.banner

import android.os.Bundle
import android.view.View
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import unnamed.DecorationUtils
import com.melvetix.data.DisplayMall
import unnamed.DividerDecoration
import kr.co.minolio.R
import unnamed.ListItem
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.RecyclerAdapter
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.ReactingLogger
import unnamed.ResourceUtil as ResourceUtils
import unnamed.RollingBannerAdapter
import unnamed.RollingBannerData

class SCRollingBannerLayerFragment: RecyclerTitleLayerFragment() {
    private var baseItems = ArrayList<ListItem>()
    private var bannerData: RollingBannerData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStyle(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.all_show)

        // All of this setup depends on bannerData: if setBannerData was never called, there is no
        // scroll, no back-button handler and no item decoration.
        bannerData?.let { data ->
            recyclerHelper.recyclerView.scrollToPosition(data.focusPosition)

            backButton?.setOnClickListener {
                // logData takes priority, and the iReacting depth pair is logged only when logData
                // is null. If both are null, nothing is logged, but onClose still runs.
                if (data.logData != null) {
                    ReactingLogger.sendReacting(
                        "t00060",
                        data.logData,
                        ReactingLogParams(ReactingLogParams.UnitInfoHolder("text", "", "")),
                        "레이어_닫기",
                        "",
                        LogParam("tarea_addt_val", "레이어_닫기")
                    )
                } else {
                    data.iReacting?.apply {
                        ReactingLogger.sendReacting(reactingDepth1, reactingDepth2, "레이어_닫기")
                    }
                }
                onClose()
            }

            // Only the exact "BANNER_LAYER" type gets the drawable divider, and if that drawable
            // can't be loaded no decoration is set at all. Every other type gets the NL
            // decoration.
            if (data.bannerType == "BANNER_LAYER") {
                val bnnerDivider = ResourceUtils.getDrawable(R.drawable.list_divider_layer_rolling_banner)
                if (bnnerDivider != null) {
                    val divider = DividerDecoration(view.context, 1)
                    divider.setDrawable(bnnerDivider)
                    recyclerHelper.setItemDecoration(divider)
                }
            } else {
                recyclerHelper.setItemDecoration(DecorationUtils.getNLDecoration(view.context, 1, 1))
            }
        }
    }

    fun setBannerData(data: RollingBannerData) {
        // Refills the existing list object rather than replacing it, so it stays the same object
        // that getRecyclerAdapter hands to the adapter.
        baseItems.clear()
        baseItems.addAll(data.baseItemList)
        bannerData = data
    }

    override fun getRecyclerAdapter(): RecyclerAdapter {
        return RollingBannerAdapter(displayMall).apply {
            baseItemList = baseItems
        }
    }

    /**
     * Nothing to load here, because items arrive only through setBannerData.
     */
    override fun loadData() {
    }

    companion object {
        fun newInstance(displayMall: DisplayMall, data: RollingBannerData): SCRollingBannerLayerFragment {
            return SCRollingBannerLayerFragment().apply {
                // The bundle carries only the display mall, while the banner data goes straight
                // into the fields.
                arguments = BaseFragment.createBundle(displayMall)
                setBannerData(data)
            }
        }
    }
}
