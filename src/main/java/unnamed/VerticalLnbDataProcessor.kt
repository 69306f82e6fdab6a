/*
 * Builds the holder list for a vertical store's side menu. procInit starts the list with a top
 * spacer, then lets each section append a title holder and a banner holder only when its UI data
 * can be built. The category and service sections attach reacting log data to their items, with
 * log IDs chosen by whether the store type is Food. Afterwards, only the first title entry keeps
 * its close button shown.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.constants.GnbType
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import kotlin.math.roundToInt
import unnamed.BannerData2 as ServiceBanrUiData

class VerticalLnbDataProcessor(logProvider: ReactBuilderProvider) {
    val logProvider: ReactBuilderProvider

    /**
     * 카테고리 배너 영역 추가
     */
    fun addCategorySection(lnbData: VerticalLnbDiData, dataList: ArrayList<HolderInfo>, type: GnbType.Vertical?) {
        // Food stores use their own category log ID; any other type, including null, uses the
        // general one.
        val logId = if (type is GnbType.Vertical.Food) LOG_ID_4 else LOG_ID_2
        val categoryBanrUiData: CategoryBanrUiData? = getCategoryBanrUiData(lnbData.categoryList, type)
        if (categoryBanrUiData != null) {
            // Each tab gets its own log data carrying its set name, and each banner item gets log
            // data carrying its banner ID. A null builder leaves the item's log data null.
            for (tabUiData: CategoryBannerTabItemUiData in categoryBanrUiData.categoryTabList) {
                val builder = logProvider.getReactBuilder(logId, ReactingLogData.DtlInfo("disp_ctg")
                        .setUnitText(UnitTextInfo("text", tabUiData.setNm)))
                tabUiData.logData = if (builder != null) builder.get() else null
            }
            for (uiData: CategoryBanrSetUiData in categoryBanrUiData.categoryBanrList) {
                for (data: CategoryBanrItemUiData in uiData.banrList) {
                    val builder = logProvider.getReactBuilder(logId, ReactingLogData.DtlInfo("banr", data.banrId)
                            .setUnitText(UnitTextInfo("tarea_addt_val", "카테고리")))
                    data.logData = if (builder != null) builder.get() else null
                }
            }
            val factory = ItemViewFactory
            // The title is added before the banners, so the section reads title first.
            dataList.add(factory.create(CloseButtonViewHolder::class.java, getTitleUiData("Category", type)))
            dataList.add(factory.create(CategoryBannerViewHolder::class.java, categoryBanrUiData))
        }
    }

    /**
     * 서비스 배너 영역 추가
     */
    fun addServiceSection(lnbData: VerticalLnbDiData, dataList: ArrayList<HolderInfo>, type: GnbType.Vertical?) {
        val logId = if (type is GnbType.Vertical.Food) LOG_ID_5 else LOG_ID_3
        val serviceBanrUiData: ServiceBanrUiData? = getServiceBanrUiData(lnbData.serviceList, type)
        if (serviceBanrUiData != null) {
            val factory = ItemViewFactory
            dataList.add(factory.create(CloseButtonViewHolder::class.java, getTitleUiData("Service", type)))
            val holderInfo: HolderInfo = factory.create(ServiceBannerViewHolder::class.java, serviceBanrUiData)
            // Here the log data is attached to the whole service holder through setReacting, not
            // to each banner.
            val builder = logProvider.getReactBuilder(logId, ReactingLogData.DtlInfo("banr")
                    .setUnitText(UnitTextInfo("tarea_addt_val", "서비스")))
            val unitUiData = if (builder != null) builder.get() else null
            dataList.add(factory.setReacting(holderInfo, unitUiData))
        }
    }

    /**
     * A null data argument still returns a list that holds the top spacer alone.
     */
    fun procInit(data: VerticalLnbDiData?, type: GnbType.Vertical?): ArrayList<HolderInfo> {
        val dataList = ArrayList<HolderInfo>()
        val factory = ItemViewFactory
        // A spacer of 20 converted by toPx and rounded to whole pixels.
        val topMargin: Int = 20.toPx().roundToInt()
        dataList.add(factory.create(DynamicSpaceHolder::class.java, topMargin))
        if (data == null) return dataList
        addCategorySection(data, dataList, type)
        addServiceSection(data, dataList, type)

        // 첫번째 Title 에만 닫기 문구 표시를 위해...
        var fclose = true
        for (one: HolderInfo in dataList) {
            if (one.data is TitleUiData) {
                (one.data as TitleUiData).isShowCloseButton = fclose
                fclose = false
            }
        }
        return dataList
    }

    companion object {
        /**
         * Log IDs for banner areas; IDs 4 and 5 are the Food variants of IDs 2 and 3.
         */
        private const val LOG_ID_2 = "00225_000000824" //카테고리 배너
        private const val LOG_ID_3 = "00225_000000825" //서비스 배너
        private const val LOG_ID_4 = "00238_000000930" //푸드 카테고리 배너
        private const val LOG_ID_5 = "00238_000000001" //푸드 서비스 배너
    }

    init {
        this.logProvider = logProvider
    }
}
