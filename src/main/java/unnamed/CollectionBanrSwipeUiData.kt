/*
 * Holds the list of item data for a swipeable collection banner.
 */
package unnamed

import unnamed.CollectionBanrSwipeItemUiData as CollectionBanrSwipeItem

data class CollectionBanrSwipeUiData(
    val banrList: ArrayList<CollectionBanrSwipeItem>
)
