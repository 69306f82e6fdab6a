package unnamed

import com.google.gson.Gson
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.data.entity.SCItemUnit

/**
 * The rows that the search result and category module lists (ModuleResultData units) share: the
 * product units of a unit's dataList (an item unit carries its one product as item), shown by the
 * basic image item holder with a grid span that follows the list's view type, and the floating
 * filter and popup notice a unit may carry.
 *
 * A unit without products (banners, collections, filter bars...) gives no row here: no holder in
 * the sources reads ModuleResultData's other fields yet.
 */
internal object ModuleResultRows {

    private val gson = Gson()

    /**
     * The product rows of [module]; [startRank] is the zero-based rank of its first product (a
     * list numbers its products across pages), so the caller adds the returned size to it.
     * [commType] is the screen's content type code for the rows' reacting log.
     */
    fun getProductRows(
        module: ModuleResultData,
        viewType: Int,
        startRank: Int,
        commType: String,
        reactingProvider: ReactingProvider,
        bridgeCallback: ScreenContext
    ): ArrayList<HolderInfo> {
        val rows = arrayListOf<HolderInfo>()
        val holderType = getBasicImageItemViewHolder(bridgeCallback)
        (module.dataList ?: listOfNotNull(module.item)).forEach { scItem ->
            val item = toItemUnit(scItem) ?: return@forEach
            val unit = ProductUnitHelper.getProductUnitData(item, bridgeCallback, startRank + rows.size)
            val logData = reactingProvider.makeDefaultReactingBuilder(module.tareaCd, commType)?.let { builder ->
                ReactingBuilders.ItemUnitReactHelper.setReactBuilder(builder, item)
                    .setImpression(isAlwaysSend = true)
                    .get()
            }
            rows.add(
                ItemViewFactory.create(holderType, unit, GridSpanHelper.getSpanCountFromViewType(viewType), logData).apply {
                    isSticky = module.isSticky
                }
            )
        }
        return rows
    }

    /**
     * The same rows laid out for [viewType]: each product row is copied with the new grid span
     * and marked changed so the adapter binds it again; other rows are kept as they are.
     */
    fun respan(bodyList: List<HolderInfo>, viewType: Int): ArrayList<HolderInfo> =
        bodyList.mapTo(arrayListOf()) { row ->
            if (row.data is ProductUnit) {
                row.copy(spanItem = GridSpanHelper.getSpanCountFromViewType(viewType)).also { copy ->
                    copy.isSticky = row.isSticky
                    copy.logData = row.logData
                    copy.advertiseItem = row.advertiseItem
                    copy.advertiseItemForTrackingLog = row.advertiseItemForTrackingLog
                    copy.extraData = row.extraData
                    copy.isImpressionRequire = row.isImpressionRequire
                    copy.isChanged = true
                }
            } else {
                row
            }
        }

    /** The first floating filter of the units, if any carries one. */
    fun findFloatingInfo(dataList: List<ModuleResultData>?): ModuleFilterData? =
        dataList?.firstNotNullOfOrNull { it.floatingFilterList?.firstOrNull() }

    /** The server's default view type code of the list ("lst", "thmb", "big"), if a unit names one. */
    fun findFixedViewType(dataList: List<ModuleResultData>?): String? =
        dataList?.firstNotNullOfOrNull { it.fixedViewType?.takeIf { type -> type.isNotBlank() } }

    /**
     * The search API sends its products in the legacy item shape; the product unit mappers read
     * the module item shape, which carries the same JSON fields, so the item is carried over
     * through its JSON. An item that can't be carried over gives null and no row.
     */
    private fun toItemUnit(scItem: SCItemUnit?): ItemUnit? {
        scItem ?: return null
        return runCatching { gson.fromJson(gson.toJson(scItem), ItemUnit::class.java) }.getOrNull()
    }
}
