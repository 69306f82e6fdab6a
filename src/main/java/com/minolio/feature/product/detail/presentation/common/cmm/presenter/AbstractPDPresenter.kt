/*
 * Base for product detail presenters, where state is a lateinit value assigned from outside rather
 * than passed to the constructor. pdState exposes it without throwing, as null until assigned, and
 * is seen from Java as getPDState. The createPDLogBuilder overloads mirror those of the list
 * presenter but return non-null builders. Each overload reads state.itemId and state.siteNo, so
 * calling any of them before state is assigned throws UninitializedPropertyAccessException.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.presenter

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.AbstractPresenter

import unnamed.BridgeCallback
import unnamed.CommType
import unnamed.ContentsPresenter
import unnamed.ProductDetailView5
import unnamed.ProductFilterState
import unnamed.ReactingBuilders
import unnamed.ScreenContext
import unnamed.SectionItemStore

abstract class AbstractPDPresenter<SECTION : Enum<*>, VIEW : ProductDetailView5<SECTION>>(
    baseView: VIEW,
    val model: SectionItemStore<SECTION>,
    private val screenContext: ScreenContext
) : AbstractPresenter<VIEW>(baseView, screenContext as? BridgeCallback), ContentsPresenter<VIEW> {
    /**
     * Must be assigned before load or any log builder runs, because reading it earlier throws.
     */
    override lateinit var state: ProductFilterState
    /**
     * Checks isInitialized, so callers get null instead of an exception when state is not yet set.
     */
    @get:JvmName("getPDState")
    val pdState: ProductFilterState? get() = if(::state.isInitialized) state else null

    /**
     * Returns the constructor's screenContext, the default context for the one- and two-argument
     * builders.
     */
    val onFragmentBridgeCallback: ScreenContext get() = screenContext
    abstract override fun load()

    fun createPDLogBuilder(tareaCd: String?): ReactingBuilders.ReactBuilder {
        return createPDLogBuilder(screenContext, tareaCd, CommType.ITEM)
    }

    /**
     * Open, unlike the single-argument version, so subclasses can change how DtlInfo logs are
     * built.
     */
    open fun createPDLogBuilder(tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder {
        return createPDLogBuilder(screenContext, tareaCd, CommType.ITEM, dtlInfo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilders.ReactBuilder {
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?): ReactingBuilders.ReactBuilder {
        // Both full builders end here or below, tagging the log with the item id and site number
        // from state.
        return ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, state.itemId).setSiteNo(state.siteNo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder {
        return createPDLogBuilder(bridgeCallback, tareaCd, CommType.ITEM, dtlInfo)
    }

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?, dtlInfo: ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder {
        return ReactingBuilders.createBuilder(bridgeCallback, tareaCd, commType, state.itemId, dtlInfo).setSiteNo(state.siteNo)
    }
}
