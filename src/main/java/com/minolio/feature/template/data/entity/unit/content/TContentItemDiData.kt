/*
 * Holds one content entry as a data class, adding display shop, ad, ranking, image and link fields
 * to the banner, like info and product list it shares with other content entries.
 */
package com.minolio.feature.template.data.entity.unit.content

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.minolio.feature.abcmm.data.entity.AdInfoDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

/**
 * All fields are nullable, and values such as rank, image size and the ad flag are kept as
 * strings, so any numeric use needs parsing and a null check.
 */
data class TContentItemDiData(

    /**
     * 배너정보
     */
    override val banr: BannerList?,

    /* 리스트 */
    override val itemList: ArrayList<ItemUnit>?,

    /**
     * 좋아요 관련 공통정보(LikeInfo)
     */
    override val clipInfo: LikeInfo?,

    /**
     * 전시매장ID
     */
    val spcshopId: String?,

    /**
     * 광고여부
     */
    val isAdYn: String?,

    /**
     * 광고정보
     */
    val adInfo: AdInfoDiData?,

    /**
     * 순위
     */
    val rank: String?,

    /**
     * 순위 변동
     */
    val flucOrdr: String?,

    /**
     * 등락 유형
     */
    val flucType: String?,

    /**
     * 이미지파일명
     */
    val imgFileNm: String?,

    /**
     * 이미지폭
     */
    val imgWidth: String?,

    /**
     * 이미지높이
     */
    val imgHeight: String?,

    /**
     * 전시매장설명
     */
    val spcshopDesc: String?,

    /**
     * 전시매장설명2
     */
    val spcshopDesc2: String?,

    /**
     * 연결주소
     */
    val lnkdUrl: String?

) : ITContentItemDiData
