/*
 * Holds one titled section: a required title name, optional link and codes, and several typed
 * lists of items. Every list defaults to null, so callers must null-check each one before use.
 */
package com.minolio.feature.search.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData as SsgTvDispVodcUnit
import com.minolio.feature.comm.data.entity.annotation.SCCollectionType
import java.util.ArrayList

/**
 * Only tasteList is a var, so it alone can be reassigned after construction; every other field is
 * fixed, and copy() is needed to change them.
 */
data class MoreData(
    @SCCollectionType val collectionType: String? = null,
    val titleName: String,
    val linkUrl: String? = null,
    val tareaCd: String? = null,
    val pnshopList: ArrayList<PnshopCollectionData>? = null,
    val postList: ArrayList<PostCollectionData>? = null,
    val sellerHomeList: ArrayList<SellerStoreCollectionData>? = null,
    val eventList: ArrayList<EventCollectionData>? = null,
    var tasteList: ArrayList<ItemUnit>? = null,
    val specialStoreList: ArrayList<SpecialStoreCollectionData>? = null,
    val ssgTvList: ArrayList<SsgTvDispVodcUnit>? = null,
    val mdPickList: ArrayList<ItemUnit>? = null,
    val moreList: ArrayList<ItemUnit>? = null
)
