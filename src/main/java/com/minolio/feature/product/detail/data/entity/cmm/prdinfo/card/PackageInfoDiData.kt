/*
 * Pairs a nullable text with a nullable image URL and is held by CardTypeInfoNewDiData as
 * packageInfo.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

data class PackageInfoDiData(val txt: String?, val imgUrl: String?)
