package unnamed

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgtv.SsgTvDiData
import com.minolio.base.data.entity.ssgtv.SsgTvLiveUnit
import com.minolio.base.data.entity.ssgtv.SsgTvMain
import com.minolio.base.data.entity.ssgtv.StoreUnitDiData
import com.minolio.base.data.entity.ssgtv.unit.ssgtv.SsgTvVodInnerDiData
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabInnerDiData
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import com.minolio.base.data.entity.ssgtv.unit.title.SsgTvTitleInnerDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData

/**
 * Turns the SSG TV responses into the rows of [SsgTvAdapter]. The live row and the category
 * broadcasts listed under it share the group [GROUP_LIVE], so a new category replaces them.
 */
object SsgTvRowMapper {

    const val GROUP_KEY = "GROUP"
    const val GROUP_LIVE = "LIVE"

    /** Title, sub tab row (the channel of dispVodcBrocId chosen), then the content rows. */
    fun mainRows(main: SsgTvMain, dispVodcBrocId: String?): ArrayList<ListItem> {
        val rows = ArrayList<ListItem>()
        main.titleUnit?.let { rows.add(ListItem(SsgTvAdapter.VIEW_TYPE_TITLE, it)) }
        subTabRow(main.subTabList, dispVodcBrocId)?.let { rows.add(it) }
        rows.addAll(contentRows(main))
        return rows
    }

    /** The rows below the sub tab row: the broadcasts, then the live row. */
    fun contentRows(main: SsgTvMain): ArrayList<ListItem> {
        val rows = vodRows(main.dispVodcList, null)
        main.ssgLiveUnit?.let { rows.add(liveRow(it)) }
        return rows
    }

    /** The endless page's units in order; units of unknown kind are left out. */
    fun endlessRows(data: SsgTvDiData): ArrayList<ListItem> {
        val rows = ArrayList<ListItem>()
        data.dataList?.forEach { unit ->
            when (val unitData = (unit as? StoreUnitDiData<*>)?.data) {
                is SsgTvTitleInnerDiData -> rows.add(ListItem(SsgTvAdapter.VIEW_TYPE_TITLE, unitData))
                is SsgTvVodInnerDiData -> rows.addAll(vodRows(unitData.dispVodcList, null))
                is SsgTvLiveUnit -> rows.add(liveRow(unitData))
                is SsgTvSubTabInnerDiData -> subTabRow(unitData.subTabList, null)?.let { rows.add(it) }
            }
        }
        return rows
    }

    fun vodRows(list: List<TSsgTvSwipeInnerDiData>?, group: String?): ArrayList<ListItem> {
        val rows = ArrayList<ListItem>()
        list?.forEach { vod ->
            rows.add(ListItem(SsgTvAdapter.VIEW_TYPE_VOD, vod).apply { if (group != null) set(GROUP_KEY, group) })
        }
        return rows
    }

    fun bannerRows(banners: List<BannerList>): ArrayList<ListItem> =
        banners.mapTo(ArrayList()) { ListItem(SsgTvAdapter.VIEW_TYPE_BANNER, it) }

    private fun liveRow(unit: SsgTvLiveUnit): ListItem =
        ListItem(SsgTvAdapter.VIEW_TYPE_LIVE, SsgTvLiveUiData(unit)).apply { set(GROUP_KEY, GROUP_LIVE) }

    /** Null without channels; the channel of dispVodcBrocId is chosen, else the first. */
    private fun subTabRow(channels: List<SsgTvSubTabItemDiData>?, dispVodcBrocId: String?): ListItem? {
        if (channels.isNullOrEmpty()) return null
        val tabs = channels.mapTo(ArrayList()) { ListItem(SsgTvAdapter.VIEW_TYPE_SUB_TAB, SubTabChannelItem(it)) }
        val selected = channels.indexOfFirst { it.dispVodcBrocId == dispVodcBrocId }.coerceAtLeast(0)
        return ListItem(SsgTvAdapter.VIEW_TYPE_SUB_TAB, SubTabUiData(tabs, selected))
    }
}
