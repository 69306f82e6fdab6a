package unnamed

/**
 * The cart button is enabled unless the item is sold out or no longer sold, the same rule that sets
 * ProductUnit.isCartBtnEnable.
 */
fun isCartButtonEnabled(data: AdvertItem): Boolean = !ProductUnitHelper.isSoldOut(data.itemUnit)
