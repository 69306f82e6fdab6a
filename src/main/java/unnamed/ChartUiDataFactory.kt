package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

object ChartUiDataFactory {
    /**
     * Returns null when the list is empty or every entry is null or empty; otherwise all entries stay, so
     * ["", "A"] gives two cells.
     */
    fun getChartBodyItemUiData(itemList: List<CharSequence?>): ArrayList<CellUiData>? {
        val content = ArrayList<CellUiData>()
        if (itemList.isNotEmpty() && itemList.any { !it.isNullOrEmpty() }) {
            content.addAll(itemList.map { CellUiData(it?.toString()) })
        } else {
            return null
        }
        return content
    }

    /**
     * Same rule applied to recompPoint; every cell gets a gray star icon.
     */
    fun getChartBodyRateUiData(itemList: List<ItemUnit>): ArrayList<CellUiData>? {
        val content = ArrayList<CellUiData>()
        if (itemList.isNotEmpty() && itemList.any { it.recompPoint.isNotEmpty() }) {
            content.addAll(itemList.map { CellUiData(it.recompPoint).apply { iconResId = R.drawable.svg_star_solid; iconTintColorRes = R.color.gray350 } })
        } else {
            return null
        }
        return content
    }
}
