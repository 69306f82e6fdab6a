/*
 * Pairs an item name and price data with an ItemUnit and exposes that unit through the AdvertItem
 * contract, imported under the alias ProductUnitData.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.AdvertItem as ProductUnitData

@StabilityInferred(parameters = 0)
data class PlanshopContentsItemUiData(
  val itemNm: String,
  val priceData: PriceData,
  private val origin: ItemUnit
) : ProductUnitData {
  /**
   * Declared in the body rather than the constructor, so equals, hashCode, copy and the data-class
   * componentN functions ignore it.
   */
  var logData: ReactingLogData? = null

  override val itemUnit: ItemUnit
    get() = origin

  override fun toString(): String {
    return "PlanshopContentsItemUiData(itemNm=$itemNm, priceData=$priceData, origin=$itemUnit)"
  }
}
