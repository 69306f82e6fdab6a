/*
 * Defines the nullable banner, like info and product list that content entries share.
 */
package com.minolio.feature.template.data.entity.unit.content

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

/**
 * The out-projected itemList lets implementers return an ArrayList of ItemUnit or of a subtype.
 */
interface ITContentItemDiData {
    /**
     * 배너정보
     */
    val banr: BannerList?

    /**
     * 좋아요 관련 공통정보(LikeInfo)
     */
    val clipInfo: LikeInfo?

    /**
     * 상품 리스트
     */
    val itemList: ArrayList<out ItemUnit>?
}
