package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem

/**
 * Events from the option bar's header and footer boxes (select boxes, chip and text boxes, hope
 * shipping day box). Every callback is a no-op unless the listener overrides it.
 */
interface OptionHeaderListener {
    /** An option item was picked; null when the index matched no item. */
    fun onSelectedOptionItem(item: ProdOptionInfo?) {}

    /** An option item of another store (salestr) was picked; null when the index matched no item. */
    fun onSelectedSalestrOptionItem(item: ProdOptionInfo?) {}

    /**
     * A select box was tapped: [selectBoxPos] is the box's depth, [dataList] the items tagged on
     * the box, [listener] the box to report the choice to, [optionType] the box kind.
     */
    fun onSelectBoxTab(
        selectBoxPos: Int,
        selectedIndex: Int,
        initName: String?,
        dataList: Any?,
        listener: SelectBoxListener?,
        optionType: Int
    ) {}

    /** A component (set) item was picked in the select box at [selectBoxPos]. */
    fun onSelectedCmptOptionItem(item: PDCmptItem, selectBoxPos: Int) {}
}
