/*
 * One page of posts with paging flags, categories, stores and a subscription flag defaulting to
 * "N".
 */
package com.minolio.base.data.entity.openmarket

data class PostUnitDataRoot (
    val curPage: String?,
    val hasNext: String?,
    val postCtgList: ArrayList<PostCtg>?,
    val postUnitList: ArrayList<PostUnitData>?,
    var subcOnlyYn: String? = "N",  //스토어 구독여부
    val selrhInfoList: ArrayList<StoreData>
)
