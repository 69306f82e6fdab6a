/*
 * Display data for one product item, holding image, brand, name, price, benefits and discount
 * rate.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TogetherItemUiData2(
    val imgData: ImageUiData,
    val brandNm: String,
    val itemNm: String,
    val priceData: String,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val useDeptTextUi: Boolean,
    val dcRate: String,
    val origin: ProductUnitData2?,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString
     * and is set after creation.
     */
    var logData: ReactingLogData? = null

    override fun toString(): String = "TTogetherItem03InnerUiData(imgData=$imgData, brandNm=$brandNm, " +
            "itemNm=$itemNm, priceData=$priceData, puBenefitList=$puBenefitList, " +
            "useDeptTextUi=$useDeptTextUi, dcRate=$dcRate, origin=$origin)"
}
