/*
 * Holds one node of a filter tree: key and value data, display flags, category ids and names, a
 * price range, size data and image URLs, with nested nodes in childList and children. As a data
 * class, it gets generated equals, hashCode, copy and componentN functions over every constructor
 * property.
 */
package com.minolio.feature.comm.data.entity

import java.util.ArrayList

/**
 * childList may be null but children may not. recomYn and priorDispCtgId are var, so changing
 * either after construction also changes equals and hashCode results.
 */
data class ModuleFilterData(
    val key: String?,
    val value: String?,
    val name: String?,
    val useYn: String?,
    val attribute: String?,
    val childList: ArrayList<ModuleFilterData>?,
    val displayType: String?,
    val subKey: ArrayList<KeyValue>,
    val parentValue: String?,
    val noHistory: Boolean?,
    val noneffective: Boolean?,
    val defaultSelect: Boolean?,
    val hasInherit: Boolean?,
    val keepFiltering: Boolean?,
    val joinSubFilter: Boolean?,
    val itemCount: String,
    var recomYn: String,
    val dispCtgLvl: String,
    val dispCtgId: String,
    val dispCtgNm: String,
    var priorDispCtgId: String,
    val siteNo: String,
    val hasChild: String,
    val children: ArrayList<ModuleFilterData>,
    val MctgId: String,
    val MctgNm: String,
    val SctgId: String,
    val SctgNm: String,
    val DctgId: String,
    val DctgNm: String,
    val colorCd: String,
    val borderWhite: Boolean,
    val minPrc: Long,
    val maxPrc: Long,
    val sizeCount: Int,
    val sizeCd: String,
    val sizeChkYn: String,
    val mySizeYn: String,
    val sortWarningMsg: String,
    val helpMsg1: String,
    val helpMsg2: String,
    val frontOnImgUrl: String?,
    val frontOffImgUrl: String?,
    val frontOnImgHeight: String?,
    val frontOnImgWidth: String?,
    val detailOnImgUrl: String?,
    val detailOffImgUrl: String?,
)
