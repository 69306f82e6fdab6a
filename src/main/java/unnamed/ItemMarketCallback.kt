package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarket

/**
 * Receives the item market (SSG collection) that ItemMarketLoader loaded; only successful
 * responses reach it.
 */
interface ItemMarketCallback {
    fun onItemMarket(itemMarket: ItemMarket?)
}
