/*
 * Holds one text run of a product info entry, with its text, size, color and type list, plus the
 * IPrdInfoUrl properties urlType, url, layerInfo and nested infoList.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item

import com.google.gson.annotations.SerializedName
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

/**
 * Gson reads txtTypeList from the JSON key txtType; every field is nullable, so keys missing from
 * the JSON stay null.
 */
data class PrdInfoTxtItem(
    val txt:        String?,
    val txtSize:    String?,
    val txtColor:   String?,
    @SerializedName("txtType") val txtTypeList:    ArrayList<String>?,
    override var urlType:          String?,
    override val infoList: ArrayList<PrdInfoItem>?,
    override val layerInfo: PrdLayerInfoRoot?,
    override val url: String?
): IPrdInfoUrl
