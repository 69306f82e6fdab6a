/*
 * Holds the GiftBanrItemUiData list as one UI model.
 */
package unnamed

data class GiftBanrUiData(
    val giftBanrList: ArrayList<GiftBanrItemUiData>,
)
