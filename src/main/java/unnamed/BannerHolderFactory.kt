/*
 * Turns a list of banner entries into view-holder entries for a list screen. `procItem` chooses
 * one of three add methods from `displayType`. Each add method skips null banners and banners
 * whose UI data comes back null. Every other banner is wrapped in a holder of the type's holder
 * class and paired with reacting log data from `logProvider`. When nothing is added, the result
 * holds a single empty-list holder instead.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

@StabilityInferred(parameters = 0)
class BannerHolderFactory(
    @JvmField val displayType: BannerListType,
    @JvmField val logProvider: LogDataProvider,
    @JvmField val dataList: ArrayList<out BannerList?>?
) {
    /**
     * Only IMG_TXT and IMG_ONLY have their own paths. Every other display type goes through the
     * store-collection path, which also receives the type so it can pick the holder class.
     */
    fun procItem(): ArrayList<HolderInfo> {
        return ArrayList<HolderInfo>().apply {
            when (this@BannerHolderFactory.displayType) {
                BannerListType.IMG_TXT -> addImgTxtItems(this, dataList)
                BannerListType.IMG_ONLY -> addImgOnlyItems(this, dataList)
                else -> addStoreCollectionItems(this, dataList, displayType)
            }
            // This covers a null or empty `dataList`, and also lists where every entry is null or
            // yields no UI data. The empty holder gets the factory itself as its data.
            if (isEmpty()) {
                add(ItemViewFactory.create(EmptyListViewHolder::class.java, this@BannerHolderFactory))
            }
        }
    }

    fun addImgOnlyItems(holderList: ArrayList<HolderInfo>, dataList: ArrayList<out BannerList?>?) {
        dataList?.forEach { bannerList ->
            if (bannerList == null) return@forEach
            // The log data is built with the tag "banr" plus the item id and `mdlInfo` of
            // `uiData.origin`, and that same origin is passed to `setAdvertise`.
            getImgOnlyUiData(bannerList)?.let { uiData ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(BannerListType.IMG_ONLY.holderClazz, uiData),
                        logProvider.getLogData(ReactingLogData.Builder("banr", uiData.origin.itemId, uiData.origin.mdlInfo).setAdvertise(uiData.origin))
                    )
                )
            }
        }
    }

    fun addImgTxtItems(holderList: ArrayList<HolderInfo>, dataList: ArrayList<out BannerList?>?) {
        dataList?.forEach { bannerList ->
            if (bannerList == null) return@forEach
            getImgTxtUiData(bannerList)?.let { uiData ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(BannerListType.IMG_TXT.holderClazz, uiData),
                        logProvider.getLogData(ReactingLogData.Builder("banr", uiData.origin.itemId, uiData.origin.mdlInfo).setAdvertise(uiData.origin))
                    )
                )
            }
        }
    }

    fun addStoreCollectionItems(
        holderList: ArrayList<HolderInfo>,
        dataList: ArrayList<out BannerList?>?,
        displayType: BannerListType
    ) {
        // The ratio is read from the first entry only and is shared by every item built below. It
        // is null when `dataList` is null.
        val ratio = dataList?.safeGet(0)?.getRatioOrNull()
        dataList?.forEach { bannerList ->
            if (bannerList == null) return@forEach
            getStoreCollectionUiData(bannerList, displayType, ratio)?.let { uiData ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(displayType.holderClazz, uiData),
                        logProvider.getLogData()
                    )
                )
            }
        }
    }
}
