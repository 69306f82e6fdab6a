/*
 * Holds two parallel field sets suffixed 1 and 2, plus purchUnitQty, uitemOptnCacUrl and bestAmt;
 * every field is a nullable String, so even quantities are kept as text.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class UitemOptnCac(
    val eaitemOptnCacNm1: String?,
    val eaitemOptnCacNm2: String?,
    val eaitemMinCacUnitVal1: String?,
    val eaitemMinCacUnitVal2: String?,
    val purchUnitQty: String?,
    val cmakeMesurUnitNm1: String?,
    val cmakeMesurUnitNm2: String?,
    val eaitemMaxCacUnitVal1: String?,
    val eaitemMaxCacUnitVal2: String?,
    val uitemOptnCacUrl: String?,
    val bestAmt: String?
)
