package unnamed

import com.minolio.base.data.entity.specialstore.CornrSetItemUnit

/** Builds the hot deal row of a corner set. */
object HotDealBuilder {

    /**
     * The deals of [items] without null entries, in their order, with [reactingPrefix]; a null
     * list gives an empty set.
     */
    @JvmStatic
    fun buildHotDeal(items: List<CornrSetItemUnit?>?, reactingPrefix: String): HotDealData =
        HotDealData(items.orEmpty().filterNotNull(), reactingPrefix)
}
