package unnamed

import androidx.fragment.app.FragmentActivity
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment
import com.minolio.feature.legacy.data.entity.ItemTagObject
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Opens the side (LNB) filter panel of a list screen and passes the list screen's requests on to
 * the open panel. Every request is dropped when no panel is open.
 */
object SearchLnbHelper {

    private fun findLnbFragment(activity: FragmentActivity?): LnbFilterRootFragment? {
        if (activity == null || !FragmentStack.isLive(activity.supportFragmentManager)) return null
        val tag = FragmentStack.getFragmentTag(LnbFilterRootFragment::class.java) ?: return null
        return activity.supportFragmentManager.findFragmentByTag(tag) as? LnbFilterRootFragment
    }

    @JvmStatic
    fun isLnbFragmentOpened(activity: FragmentActivity?): Boolean = findLnbFragment(activity) != null

    /** Redraws the group groupId after the list screen picked item in it. */
    @JvmStatic
    fun selectFilterLNB(activity: FragmentActivity?, groupId: Int, item: ItemTagObject?) {
        findLnbFragment(activity)?.selectFilterLNB(groupId, item)
    }

    /** Redraws the panel for a change of the given kind (1 rebuilds the site group). */
    @JvmStatic
    fun refreshSearchLnbFragment(activity: FragmentActivity?, viewType: Int, item: ItemTagObject?) {
        findLnbFragment(activity)?.refreshSearchLnb(viewType, item)
    }

    /** Loads the panel's filter data again, e.g. after the list was reset. */
    @JvmStatic
    fun refreshSearchLnbFragment(activity: FragmentActivity?) {
        findLnbFragment(activity)?.requestLnb()
    }

    /** Empties the panel and loads it again. */
    @JvmStatic
    fun clearSearchLnbFragment(activity: FragmentActivity?) {
        findLnbFragment(activity)?.onResetButtonClicked()
    }

    @JvmStatic
    fun clearOptionFilter(activity: FragmentActivity?) {
        findLnbFragment(activity)?.clearOptionFilter()
    }

    @JvmStatic
    fun removeSearchLnbFragment(activity: FragmentActivity?) {
        val fragment = findLnbFragment(activity) ?: return
        FragmentStack.remove(activity, fragment.tag)
    }

    /** Scrolls the open panel to the group of the given menu type. */
    @JvmStatic
    fun scrollToLnbGroup(activity: FragmentActivity?, menuType: Int) {
        findLnbFragment(activity)?.scrollToLnbGroup(menuType)
    }

    /** Opens the panel over a search result list, at the group viewType (-1: none). */
    @JvmStatic
    fun showSearchLnbFragment(
        activity: FragmentActivity?,
        displayMall: DisplayMall?,
        filterHelper: SearchFilterHelper,
        fromPage: String?,
        siteNo: String?,
        query: String?,
        viewType: Int,
        module: ModuleData?,
        filterType: String?,
        lnbListener: LnbFilterListener?,
        closeListener: CloseListener?
    ) {
        if (activity == null || isLnbFragmentOpened(activity)) return
        val fragment = LnbFilterRootFragment.newInstanceFromSEARCH(
            fromPage, displayMall, filterHelper.dtlInfo, siteNo, query, filterHelper, viewType, module, filterType,
            lnbListener, closeListener
        )
        FragmentStack.addLayerScreen(activity, fragment)
    }

    /** Opens the panel over a brand's product list. */
    @JvmStatic
    fun showLnbFragmentByBrand(
        activity: FragmentActivity?,
        displayMall: DisplayMall?,
        filterHelper: SearchFilterHelper,
        siteNo: String?,
        brandId: String?,
        dispCtgId: String?,
        lnbListener: LnbFilterListener?,
        closeListener: CloseListener?
    ) {
        if (activity == null || isLnbFragmentOpened(activity)) return
        val fragment = LnbFilterRootFragment.newInstanceFromBRAND(
            displayMall, filterHelper.dtlInfo, siteNo, brandId, dispCtgId, filterHelper, lnbListener, closeListener
        )
        FragmentStack.addLayerScreen(activity, fragment)
    }

    /** Opens the panel over a special store's list; label prefixes the panel's logs. */
    @JvmStatic
    fun showLnbFragmentBySpecialStore(
        activity: FragmentActivity?,
        fromPage: String?,
        displayMall: DisplayMall?,
        special: ModuleData?,
        label: String?,
        filterHelper: SearchFilterHelper,
        lnbListener: LnbFilterListener?,
        closeListener: CloseListener?
    ) {
        if (activity == null || isLnbFragmentOpened(activity)) return
        val fragment = LnbFilterRootFragment.newInstanceFromSPECIAL(
            fromPage, displayMall, filterHelper.dtlInfo, special, label, filterHelper, lnbListener, closeListener
        )
        FragmentStack.addLayerScreen(activity, fragment)
    }
}
