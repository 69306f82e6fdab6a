/*
 * Maps badgCd and badgNm onto the inherited type and txt getters; dispOrdr stays null.
 */
package com.minolio.feature.product.abcmm.data.entity

data class AttributeUnit(val badgCd: String? = null, val badgNm: String? = null) : BenefitUnit() {
    override val type: String? get() = badgCd
    override val txt: String? get() = badgNm
}
