/*
 * Wraps a list of holder entries and sizes the product units among them for an image swipe.
 * Heights come from a calculator callback, and widths come from the view property's big-image
 * option.
 */
package unnamed

import android.content.Context
import android.os.Parcelable
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt

data class SwipeProductUnit(
    val dataList: ArrayList<HolderInfo>
) {
    var scrollState: Parcelable? = null
    var swipeItemViewProperty: ProdUnitSwipeImageItemViewProperty? = null
    /**
     * Computed once on first access, so entries added to dataList later are not picked up; entries
     * whose data is not a ProductUnit are skipped.
     */
    val swipeItems: List<ProductUnit> by lazy {collectSwipeItems() }

    private fun collectSwipeItems(): List<ProductUnit> {
        return dataList
            .filterIsInstance<HolderInfo>()
            .mapNotNull { it.data as? ProductUnit }
    }

    private fun applySwipeItemHeight(height: Int) {
        swipeItems.forEach { it.swipeItemHeight = height }
    }

    fun calcProdUnitSwipeImageItemViewHeight(context: Context, globalUnitSet: GlobalUnitSet) {
        // With no view property, the calculator receives false and 0f.
        SwipeItemHeightCalculator().calculateSwipeItemViewHeight(
            context = context,
            globalUnitSet = globalUnitSet,
            productUnits = swipeItems,
            uiOptionImgScaleInfo = Pair(
                swipeItemViewProperty?.uiOptionHasItemImgBig ?: false,
                swipeItemViewProperty?.uiOptionItemImageWidthSize ?: 0f
            ),
            onHeightCalculated = ::applySwipeItemHeight
        )
    }

    fun calcProdUnitSwipeImageItemViewWidth() {
        val viewProperty = swipeItemViewProperty ?: return
        swipeItems.forEach {
            // Example: a big-image width that converts to 157.5 rounds to 158; without the
            // big-image option every width is 0.
            it.swipeItemWidth =
                if (viewProperty.uiOptionHasItemImgBig) viewProperty.uiOptionItemImageWidthSize.toPx().roundToInt() else 0
        }
    }
}
