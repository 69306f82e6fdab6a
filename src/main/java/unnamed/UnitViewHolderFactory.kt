package unnamed

import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

/**
 * Each factory returns the FOOD-specific holder class for the FOOD unit set and the general holder
 * for every other set.
 */
fun getBasicImageItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    // The unit set is resolved from the adapter on each call, so the same adapter always maps to
    // the same holder class.
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder7::class.java
            else -> ProdUnitViewHolder::class.java
        }
    }
}

/**
 * Keep the FOOD and default branches paired when adding a unit set.
 */
fun getContentsItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> FoodContentsItemViewHolder::class.java
            else -> ContentsProductViewHolder::class.java
        }
    }
}

fun getDealItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> DealUnitHolder::class.java
            else -> DealItemViewHolder::class.java
        }
    }
}

fun getMiniListItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder4::class.java
            else -> MiniListItemViewHolder::class.java
        }
    }
}

fun getReviewItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ProductUnitViewHolder5::class.java
            else -> ReviewItemViewHolder::class.java
        }
    }
}

fun getReviewStackItemViewHolder(bridgeCallback: BaseUnitAdapter<*>): Class<out BaseUnitViewHolder> {
    UnitSetResolver.getUnitSet(bridgeCallback).run {
        return when(this) {
            GlobalUnitSet.FOOD -> ReviewUnitViewHolder::class.java
            else -> ReviewStackItemViewHolder::class.java
        }
    }
}
