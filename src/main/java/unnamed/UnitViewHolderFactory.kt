/*
 * Picks which view holder class a product unit list uses on a screen. Each function asks
 * UnitSetResolver for the screen's GlobalUnitSet. It returns a food-specific holder class when the
 * set is FOOD and a general class for any other value. Callers receive a Class, not an instance.
 * The UnitViewHolderFactory object repeats the six choices as static methods for Java.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

fun getBasicImageItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    // The unit set is resolved from the screen on each call, so the same screen always maps to
    // the same holder class.
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        // run makes the resolved set the receiver of when(this), and because run is inline, return
        // leaves the enclosing function.
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder7::class.java
            else -> ProdUnitViewHolder::class.java
        }
    }
}

/**
 * Contents units follow the same FOOD-or-else split, so a new GlobalUnitSet value lands on the
 * general class until a branch is added for it.
 */
fun getContentsItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> FoodContentsItemViewHolder::class.java
            else -> ContentsProductViewHolder::class.java
        }
    }
}

fun getDealItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> DealUnitHolder::class.java
            else -> DealItemViewHolder::class.java
        }
    }
}

/**
 * A screen that resolves to FOOD gets ProductUnitViewHolder4 here, ProductUnitViewHolder5 from
 * getReviewItemViewHolder and ProductUnitViewHolder7 from getBasicImageItemViewHolder.
 */
fun getMiniListItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder4::class.java
            else -> MiniListItemViewHolder::class.java
        }
    }
}

fun getReviewItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder5::class.java
            else -> ReviewItemViewHolder::class.java
        }
    }
}

fun getReviewStackItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ReviewUnitViewHolder::class.java
            else -> ReviewStackItemViewHolder::class.java
        }
    }
}

/**
 * Lets callers reach the holder class choices as UnitViewHolderFactory.getBasicImageItemViewHolder(...)
 * and so on, next to the top-level forms.
 */
object UnitViewHolderFactory {
    @JvmStatic
    fun getBasicImageItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getBasicImageItemViewHolder(bridgeCallback)

    @JvmStatic
    fun getContentsItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getContentsItemViewHolder(bridgeCallback)

    @JvmStatic
    fun getDealItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getDealItemViewHolder(bridgeCallback)

    @JvmStatic
    fun getMiniListItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getMiniListItemViewHolder(bridgeCallback)

    @JvmStatic
    fun getReviewItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getReviewItemViewHolder(bridgeCallback)

    @JvmStatic
    fun getReviewStackItemViewHolder(bridgeCallback: ScreenContext): Class<out BaseUnitViewHolder> =
        unnamed.getReviewStackItemViewHolder(bridgeCallback)
}
