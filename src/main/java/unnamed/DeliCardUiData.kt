/*
 * Holds one delivery card UI block: a title and card info list, plus an optional more-link,
 * shipping info and extra info list set after construction.
 */
package unnamed

import unnamed.DeliCardInfoNewUiData as DeliveryCardInfoUiData

// 신규 배송 카드형 UI 구성요소
data class DeliCardUiData(
    val infoTitle: String,
    val cardInfoList: ArrayList<DeliveryCardInfoUiData>,
) {
    var moreLinkData: Pair2<String, String>? = null
    var shppInfo: ShoppingInfo? = null // 배송정보 노출형 구성
    var etcInfoList: ArrayList<PrdInfoUiData>? = null

    /**
     * Reports only the two constructor fields, under the label PrdInfoDeliCardNewUiData; the
     * mutable body properties are left out.
     */
    override fun toString(): String {
        return "PrdInfoDeliCardNewUiData(" +
                "infoTitle=$infoTitle, " +
                "cardInfoList=$cardInfoList" +
                ")"
    }
}
