/*
 * Pairs a nullable URL with its nullable text, and either may be absent on its own.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

data class InfoLnkdDiData(val lnkdUrl: String?, val lnkdTxt:String?)
