package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarItemDiData

object ProgressBarUiMapper {

    fun getPBProductUiData(data: ProgressBarItemDiData?): ProductProgressUiData? {
        // Null input yields null.
        val productProgressUiData = data?.let {
            // A missing or non-numeric itemOrdQty leaves orderQty null rather than showing a
            // count.
            val strQty = data.itemOrdQty?.toIntOrNull()?.let { qty -> "수량 ${qty.toCommaFormat("개")}" }

            ProductProgressUiData(
                thumbnail = data.itemImgUrl ?: "",
                isSoldOut = !data.sellPsblYn.isTrueY(),
                productNm = data.itemNm.wordBreak(),
                optValNm = data.uitemNm,
                orderQty = strQty,
                progressBarItemDiData = data
            )
        }
        return productProgressUiData
    }

}
