/*
 * Bundles what one advertised product row shows, such as its image, delivery, styled name, price
 * and benefits, with the item unit that AdvertItem requires.
 */
package unnamed

import android.text.Spanned

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class DynamicMessageItemUiData(
    val imageUrl: String?,
    val deliveryInfo: PUDeliveryInfo?,
    val lastPurchaseInterval: String?,
    val itemNm: Spanned?,
    val priceData: PriceData,
    val bottomBenefits: ArrayList<BenefitViewItem>,
    override val itemUnit: ItemUnit,
) : AdvertItem
