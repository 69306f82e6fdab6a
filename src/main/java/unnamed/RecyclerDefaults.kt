/*
 * Shared RecyclerView setup: one helper adds grid spacing from the gaps resolved for a screen, and
 * the other hands a new view holder to the matching pool setter of a RecycledViewPoolHolder by its
 * type.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 설정을 RecyclerView에 적용한다.
 */
fun defaultDecorationSetting(
    bridgeCallback: ScreenContext,
    recyclerView: RecyclerView
) {
    val (lineGap, itemGap) = UnitSetResolver.getGridInfo(bridgeCallback)
    // itemGap goes first and lineGap third, each converted to pixels and rounded.
    val itemDecoration = GridSpacingItemDecoration(
        itemGap.toPx().roundToInt(),
        0,
        lineGap.toPx().roundToInt()
    )
    recyclerView.addItemDecoration(itemDecoration)
}

fun defaultViewHolderCreated(puViewPoolManager: RecycledViewPoolHolder, holder: BaseUnitViewHolder) {
    // Holders of any other type get no shared pool.
    when (holder) {
        is ProductUnitViewHolder8<*, *> -> {
            puViewPoolManager.setBenefitViewPool(holder)
        }
        is ProdUnitImageSwipeHolder -> {
            puViewPoolManager.setImageSwipeViewPool(holder)
        }
        is ReviewSwipeHolder -> {
            puViewPoolManager.setReviewSwipeViewPool(holder)
        }
        is MiniListSwipeHolder -> {
            puViewPoolManager.setAdViewPool(holder)
        }
        is MiniImageSwipeHolder -> {
            puViewPoolManager.setAdSwipeViewPool(holder)
        }
    }
}
