package data.entity

import java.io.Serializable

/**
 * SellerHomeLikerPromotion은 해당 판매자의 판매자 홈 Liker 프로모션 매핑 데이터이다.
 * @property promotionText 프로모션 text
 * @property offerCode 프로모션 코드
 * @property offered 프로모션 제공 유무
 * @property thanksText 등록 완료(고객) 문구
 */
class SellerHomeLikerPromotion : Serializable {
    var promotionText: String = ""
        get() {
            return field ?: ""
        }

    var offerCode: String = ""
        get() {
            return field ?: ""
        }

    /**
     * Kept as a String, not a Boolean. An empty string means no value was set.
     */
    var offered: String = ""
        get() {
            return field ?: ""
        }

    var thanksText: String = ""
        get() {
            return field ?: ""
        }

    companion object {
        /**
         * Changing this makes instances serialized earlier fail Java deserialization.
         */
        private const val serialVersionUID = 201612161306L
    }
}
