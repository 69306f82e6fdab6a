/*
 * Base class for product-detail child fragments hosted inside a parent fragment. The back arrow on
 * the title bar calls onClose, and new fragments are drawn through the parent's container. Every
 * createPDLogBuilder overload ends in findPdPresenter, so logging follows the same parent-first
 * presenter lookup. Filter state is also read from the parent, so what a child sees depends on its
 * parentFragment at call time.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talmetec.reacting.dao.ReactingLogData
import com.tool.titlebar.GlobalTitleBarView
import unnamed.CommType
import unnamed.ContentsPresenter
import unnamed.ProductFilterState
import unnamed.ReactingBuilders
import unnamed.ScreenContext
import unnamed.SectionDataContract
import unnamed.SectionedItemManager
import unnamed.ViewIds
import unnamed.FragmentState
import unnamed.getBackCallback

abstract class PDChildBaseFragment<SECTION : Enum<*>> : PDBaseFragment<SECTION>(),
    SectionDataContract<SECTION>,
    FragmentState {

    /**
     * A titleResId of -1 keeps the layout's current title. The back callback always routes to
     * onClose. The view must contain ViewIds.vTitleBar.
     */
    fun bindTitleBar(view: View, titleResId: Int = -1): GlobalTitleBarView {
        val titleBar = view.findViewById<GlobalTitleBarView>(ViewIds.vTitleBar)
        if (titleResId != -1) {
            titleBar.setTitle(titleResId)
        }
        titleBar.addCallback(getBackCallback {
            onClose()
        })
        return titleBar
    }

    /**
     * 스크롤 맨 위로 이동 시 실행되는 함수
     */
    override fun onTopPosition(canScrollVertically: Boolean) {}

    /**
     * 파라미터로 전달한 Fragment을 밖으로 드로잉.
     */
    fun addParentContainer(fragment: Fragment, extraArgs: Bundle? = null) {
        // Stops any fling before another fragment is drawn over the list. If the parent is not a
        // PDParentBaseFragment, nothing is added.
        recyclerViewHelper.recyclerView?.stopScroll()
        (parentFragment as? PDParentBaseFragment<*>)?.let { parent ->
            parent.addChildContainer(
                parent.rootLayoutId,
                fragment,
                extraArgs,
            )
        }
    }

    /**
     * 파라미터로 전달한 Fragment을 밖으로 드로잉.
     */
    fun addParentContainerChild(fragment: Fragment, extraArgs: Bundle?) {
        // Unlike addParentContainer, this passes no layout id and leaves the choice of container
        // to the parent's two-argument overload.
        recyclerViewHelper.recyclerView?.stopScroll()
        (parentFragment as? PDParentBaseFragment<*>)?.addChildContainer(
            fragment,
            extraArgs,
        )
    }

    // Prefers the parent fragment's presenter, falling back to this fragment's own.
    fun findPdPresenter(): ContentsPresenter<*>? {
        // Returns null only when both presenters are null; every createPDLogBuilder overload then
        // returns null.
        return (parentFragment as? PDBaseFragment<*>)?.pdPresenter ?: pdPresenter
    }

    /**
     * Passes this fragment as the ScreenContext.
     */
    fun createPDLogBuilder(tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(this, tareaCd)
    }

    fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilders.ReactBuilder? {
        return findPdPresenter()?.createPDLogBuilder(bridgeCallback, tareaCd)
    }

    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?,
    ): ReactingBuilders.ReactBuilder? {
        return findPdPresenter()?.createPDLogBuilder(bridgeCallback, tareaCd, commType)
    }

    fun createPDLogBuilder(tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? {
        return createPDLogBuilder(this, tareaCd, dtlInfo)
    }

    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        dtlInfo: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder? {
        return findPdPresenter()?.createPDLogBuilder(bridgeCallback, tareaCd, dtlInfo)
    }

    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?,
        dtlInfo: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder? {
        return findPdPresenter()?.createPDLogBuilder(bridgeCallback, tareaCd, commType, dtlInfo)
    }

    /**
     * Without a PDBaseFragment parent, each read builds a new default ProductFilterState, so
     * changes made to it are not kept.
     */
    override val state: ProductFilterState get() =
        (parentFragment as? PDBaseFragment<*>)?.state ?: ProductFilterState()

    /**
     * Subclasses supply the sectioned item manager and may return null.
     */
    abstract override fun createIAdapter(): SectionedItemManager<SECTION>?

}
