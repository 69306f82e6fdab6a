/*
 * Chooses the view holder for a four-column quick banner based on the mall currently shown on top.
 * Emart or grocery malls get QuickLinkViewHolder, and their banner list goes through the ad
 * callback first. Every other mall gets QuickLinkViewHolder4, built with the reacting-log
 * function. A null conversion returns null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData
import java.util.ArrayList
import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

object BannerHolderFactory2 {

    @JvmStatic
    fun getTQuick4ColumnBannerHolderInfo(data: TQuickBannerDiData._4Column, processEmallAd: ParamFunction<in ArrayList<BannerInnerUiData>,Unit>, reactingLogData: BinaryFunction<in Int, in BannerList,ReactingLogData?>):HolderInfo? {
        return if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) {
            getTEmQuick4ColumnBannerUiData(data)?.run {
                // The ad callback only runs when conversion succeeds, and it sees the banner list
                // before the holder info is built.
                processEmallAd.invoke(this.bannerList)
                HolderInfo(QuickLinkViewHolder::class.java, this)
            }
        } else {
            // The function reference lets the converter request log data for each index and banner
            // list.
            getTQuick4ColumnBannerUiData(data, reactingLogData::invoke)?.run {
                HolderInfo(QuickLinkViewHolder4::class.java, this)
            }
        }
    }
}
