/*
 * Carries the display fields of one product line, plus the ProgressBarItemDiData it came from as
 * origin; toString writes out every field under a fixed label.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarItemDiData

data class ProductProgressUiData(
    val imgUrl: String,
    val isSoldOut: Boolean,
    val itemNm: String?,
    val optnNm: String?,
    val ordQty:String?,
    val origin : ProgressBarItemDiData
){
    override fun toString(): String {
        return "PBProductUiData(imgUrl=$imgUrl, isSoldOut=$isSoldOut, itemNm=$itemNm, optnNm=$optnNm, ordQty=$ordQty, origin=$origin)"
    }
}
