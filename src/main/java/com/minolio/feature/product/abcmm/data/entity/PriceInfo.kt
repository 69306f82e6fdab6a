package com.minolio.feature.product.abcmm.data.entity

/**
 * Setters are private, so only deserialization fills these; each stays null when the response
 * omits it.
 */
class PriceInfo {

    /**
     * 가격정보 원본
     */
    var raw: Raw? = null
        private set

    /**
     * 서버로부터 가공처리 되어서 넘어오는 정보
     */
    var summary: Summary? = null
        private set
}
