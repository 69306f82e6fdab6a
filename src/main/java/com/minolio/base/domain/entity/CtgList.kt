/*
 * Models a display category whose ctgList holds child categories, forming a tree, and reports its
 * image file name as the image URL.
 */
package com.minolio.base.domain.entity

import unnamed.CornerOption
import unnamed.ImageItem

class CtgList(
    var dispCtgZoneId: String?,
    var dispCtgId: String?,
    var dispCtgNm: String?,
    var imgFileNm: String?,
    var linkUrl: String?,
    var dispCtgTypeCd: String?,
    var dispCtgShopTypeCd: String?,
    var siteNo: String?,
    var sectionNm: String?,
    var textColrCdVal: String?,
    var ctgList: ArrayList<CtgList>?,
    var banrId: String?,
    var column: Int
) : ImageItem(imgFileNm) {

    /**
     * Reads the current imgFileNm, so reassigning that var changes the returned URL.
     */
    override fun getImageUrl(): String? = imgFileNm

    /**
     * Builds a grouping node with only a shop type code and children; other fields are null,
     * column is 0.
     */
    constructor(dispCtgShopTypeCd: String, ctgList: ArrayList<CtgList>) : this(
        null,
        null,
        null,
        null,
        null,
        null,
        dispCtgShopTypeCd,
        null,
        null,
        null,
        ctgList,
        null,
        0
    )

    /**
     * Not a constructor parameter; starts false for each instance.
     */
    var childrenOpen: Boolean = false

    /** Corner style of this category's item view; null draws the default corners. */
    var cornerOption: CornerOption? = null
}
