/*
 * Holds a product's display name, price and source item; isChecked sits outside the constructor,
 * so equals, hashCode, copy and toString ignore it.
 */
package unnamed

import android.text.Spannable
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class ProductCheckUiData(
	val itemNm: Spannable,
	val dispPrice: String,
	val origin: ItemUnit
) {
	var isChecked: Boolean = false
	
	override fun toString(): String {
		return "ProductCheckUiData(itemNm=$itemNm, dispPrice=$dispPrice, origin=$origin)"
	}
}
