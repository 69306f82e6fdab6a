/*
 * Holds display data for a shopping bag entry; only desc is non-null.
 */
package unnamed

data class ShoppingBagUiData(val title: String?,
                             val imageUrl: String?,
                             val layerUrl: String?,
                             val desc: String)
