package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Builds the product rows of the legacy list screens: each item becomes a [ProductUnit] (see
 * [ProductUnitHelper]) wrapped in a [ListItem] of the given view type, with the row's area log
 * (depth 1 the page, depth 2 the area, depth 4 the item id; see [ItemCreator]).
 *
 * - tabIndex: the tab the rows belong to, stored as the row index; negative leaves it unset.
 * - rank / startRank: zero-based ranking shown on the unit (a list numbers its items from
 *   startRank on); negative keeps the item's own display ranking.
 * - onUnitCreated: called with each unit before it is wrapped, e.g. to attach a check listener.
 * - isUniversalMode: whether the row's grid span follows the universal (tablet) layout.
 */
object ProductUnitBuilder {

    @JvmStatic
    @JvmOverloads
    fun getProductUnit(
        viewType: Int,
        itemUnit: ItemUnit?,
        bridgeCallback: ScreenContext?,
        reactingDepth1: String? = null,
        reactingDepth2: String? = null,
        tabIndex: Int = -1,
        rank: Int = -1,
        onUnitCreated: ((ProductUnit) -> Unit)? = null,
        isUniversalMode: Boolean = true
    ): ListItem {
        val unit = ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback, rank)
        if (unit != null) onUnitCreated?.invoke(unit)
        val item = ListItem(viewType, unit, isUniversalMode)
        if (tabIndex >= 0) item.setIndex(tabIndex)
        return ItemCreator.setReacting(item, reactingDepth1, reactingDepth2, null, itemUnit?.itemId)
    }

    /** A row without area log whose grid span follows [isUniversalMode]. */
    @JvmStatic
    fun getProductUnit(viewType: Int, itemUnit: ItemUnit?, bridgeCallback: ScreenContext?, isUniversalMode: Boolean): ListItem =
        getProductUnit(viewType, itemUnit, bridgeCallback, null, null, isUniversalMode = isUniversalMode)

    /** Rows of the non-null items of [itemList]; a null list gives an empty list. */
    @JvmStatic
    @JvmOverloads
    fun getProductUnitList(
        viewType: Int,
        itemList: List<ItemUnit?>?,
        bridgeCallback: ScreenContext?,
        reactingDepth1: String? = null,
        reactingDepth2: String? = null,
        tabIndex: Int = -1,
        startRank: Int = -1,
        onUnitCreated: ((ProductUnit) -> Unit)? = null,
        isUniversalMode: Boolean = true
    ): ArrayList<ListItem> {
        val result = ArrayList<ListItem>(itemList?.size ?: 0)
        setProductUnitList(
            result, viewType, itemList, bridgeCallback, reactingDepth1, reactingDepth2,
            tabIndex, startRank, onUnitCreated, isUniversalMode
        )
        return result
    }

    /** Adds the row of [itemUnit] to [list]; a null item adds nothing. */
    @JvmStatic
    @JvmOverloads
    fun setProductUnit(
        list: MutableList<in ListItem>,
        viewType: Int,
        itemUnit: ItemUnit?,
        bridgeCallback: ScreenContext?,
        reactingDepth1: String? = null,
        reactingDepth2: String? = null,
        tabIndex: Int = -1,
        rank: Int = -1,
        onUnitCreated: ((ProductUnit) -> Unit)? = null,
        isUniversalMode: Boolean = true
    ) {
        if (itemUnit == null) return
        list.add(
            getProductUnit(
                viewType, itemUnit, bridgeCallback, reactingDepth1, reactingDepth2,
                tabIndex, rank, onUnitCreated, isUniversalMode
            )
        )
    }

    /**
     * Adds the rows of the non-null items of [itemList] to [list]. With a startRank the n-th
     * item (counting nulls) gets rank startRank + n.
     */
    @JvmStatic
    @JvmOverloads
    fun setProductUnitList(
        list: MutableList<in ListItem>,
        viewType: Int,
        itemList: List<ItemUnit?>?,
        bridgeCallback: ScreenContext?,
        reactingDepth1: String? = null,
        reactingDepth2: String? = null,
        tabIndex: Int = -1,
        startRank: Int = -1,
        onUnitCreated: ((ProductUnit) -> Unit)? = null,
        isUniversalMode: Boolean = true
    ) {
        itemList?.forEachIndexed { index, itemUnit ->
            setProductUnit(
                list, viewType, itemUnit, bridgeCallback, reactingDepth1, reactingDepth2,
                tabIndex, if (startRank >= 0) startRank + index else -1, onUnitCreated, isUniversalMode
            )
        }
    }
}
