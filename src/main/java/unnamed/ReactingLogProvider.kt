package unnamed

import androidx.lifecycle.LifecycleOwner
import com.api.banner.data.entity.BannerList
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ReactableTabItem as TabItem
import unnamed.ReactingBuilders.ItemUnitReactHelper.getDtlInfo
import unnamed.ReactingBuilders.ReactBuilder

/**
 * Makes reacting log builders for one screen. The screen's code and site number come from the
 * [ScreenContext]; once the screen is destroyed the context is dropped and every make* returns
 * null, so late callbacks log nothing.
 *
 * A comm type and id set with [setCommTypeAndId] (for example a brand store's SPCSHOP and store
 * id) go into every builder made later that does not pass its own.
 */
class ReactingLogProvider(bridgeCallback: ScreenContext?) {

    private var bridgeCallback: ScreenContext? = bridgeCallback

    private var commType: CommType? = null
    private var commId: String? = null

    init {
        bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@ReactingLogProvider.bridgeCallback = null
            }
        })
    }

    fun setCommTypeAndId(commType: CommType?, commId: String?) {
        this.commType = commType
        this.commId = commId
    }

    /**
     * A builder with [dtlInfo], or DtlInfo("text") when none is given.
     */
    @JvmOverloads
    fun makeDefaultReactBuilder(
        tareaCd: String?,
        dtlInfo: DtlInfo? = null,
        commType: CommType? = null,
        commId: String? = null
    ): ReactBuilder? = bridgeCallback?.let {
        ReactBuilder(it, tareaCd, dtlInfo ?: DtlInfo("text"), commType ?: this.commType, commId ?: this.commId)
    }

    /**
     * An item builder: the item id, model and ad info as detail, and the item's site and store.
     */
    @JvmOverloads
    fun makeItemUnitReactBuilder(tareaCd: String?, itemUnit: ItemUnit?, unitIndex: Int? = null): ReactBuilder? =
        bridgeCallback?.let {
            ReactBuilder(it, tareaCd, itemUnit.getDtlInfo(unitIndex), commType, commId)
                .setSiteNo(itemUnit?.siteNo ?: "")
                .setSaleStrNo(itemUnit?.salestrNo ?: "")
        }

    /**
     * A product unit is logged as the item it shows.
     */
    @JvmOverloads
    fun makeProductUnitReactBuilder(tareaCd: String?, productUnit: AdvertItem?, unitIndex: Int? = null): ReactBuilder? =
        makeItemUnitReactBuilder(tareaCd, productUnit?.itemUnit, unitIndex)

    /**
     * A banner builder: "banr" detail with the banner's text and its ad info.
     */
    @JvmOverloads
    fun makeBannerListReactBuilder(tareaCd: String?, banner: BannerList?, unitIndex: Int? = null): ReactBuilder? =
        makeDefaultReactBuilder(tareaCd, DtlInfo("banr").apply {
            banner?.banrRplcTextNm?.takeIf { it.isNotEmpty() }?.let { setUnitText(UnitTextInfo("text", it)) }
            unitIndex?.let { setUnitIndex(it) }
        })

    /**
     * A banner builder as above, with [unitTexts] (such as a tarea_addt_val holding the banner id)
     * added after the banner's own text.
     */
    fun makeBannerListReactBuilder(
        tareaCd: String?,
        banner: BannerList?,
        unitIndex: Int?,
        vararg unitTexts: UnitTextInfo
    ): ReactBuilder? =
        makeDefaultReactBuilder(tareaCd, DtlInfo("banr").apply {
            banner?.banrRplcTextNm?.takeIf { it.isNotEmpty() }?.let { setUnitText(UnitTextInfo("text", it)) }
            addUnitTexts(*unitTexts)
            unitIndex?.let { setUnitIndex(it) }
        })

    /**
     * A category tab builder: "disp_ctg" detail with the tab id, or the tab name when the id is
     * not valid.
     */
    @JvmOverloads
    fun makeCategoryReactBuilder(
        tareaCd: String?,
        tabItem: TabItem<*>,
        unitIndex: Int? = null,
        commType: CommType? = null,
        commId: String? = null
    ): ReactBuilder? = makeDefaultReactBuilder(tareaCd, DtlInfo("disp_ctg", tabItem.tabId).apply {
        if (!tabItem.tabId.isValid()) setUnitText(UnitTextInfo("text", tabItem.tabNm))
        unitIndex?.let { setUnitIndex(it) }
    }, commType, commId)

    /**
     * A category builder from the category itself: "disp_ctg" detail with its id, or its name
     * when the id is not valid.
     */
    fun makeCategoryReactBuilder(tareaCd: String?, category: DisplayCategoryItemDiData): ReactBuilder? =
        makeDefaultReactBuilder(tareaCd, DtlInfo("disp_ctg", category.dispCtgId).apply {
            if (!category.dispCtgId.isValid()) setUnitText(UnitTextInfo("text", category.dispCtgNm))
        })

    /**
     * Gives the first holder that [areaItem] added to [holders] (from [holderIndex] on, past the
     * debug holder) the area's outer impression, t00000. A holder without a log gets one made
     * from the area's tarea code; a holder with one gets the impression put first, before its
     * own.
     */
    fun setT00000(holderIndex: Int, areaItem: BaseTemplateItemDiData, holders: ArrayList<HolderInfo>) {
        if (holderIndex < 0) return
        val holder = holders.drop(holderIndex).firstOrNull { it.clazz != JsonTagViewHolder::class.java } ?: return
        val logData = holder.logData
        if (logData == null) {
            holder.logData = makeDefaultReactBuilder(areaItem.tareaCd, DtlInfo(null))?.setImpression(isAlwaysSend = false)?.get()
        } else {
            logData.addImpression(0, isAlwaysSend = false, inInner = false)
        }
    }
}
