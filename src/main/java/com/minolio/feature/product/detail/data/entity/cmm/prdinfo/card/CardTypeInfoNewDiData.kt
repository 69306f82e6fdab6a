/*
 * Immutable data holder whose properties are all nullable: colour and text strings, two lists of
 * PrdInfoItem and a nested PackageInfoDiData.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import java.util.ArrayList

/**
 * isSelected is a nullable String rather than a Boolean, so callers must compare its text.
 */
data class CardTypeInfoNewDiData(
    val isSelected: String?,
    val infoUrl: String?,
    val infoIconImgUrl: String?,
    val backgroundColor: String?,
    val txtColor: String?,
    val deliSiteTxt: String?,
    val infoListForAppLayout: ArrayList<PrdInfoItem>?,
    val infoList: ArrayList<PrdInfoItem>?,
    val packageInfo: PackageInfoDiData?,
)
