/*
 * Carries one review posting as string fields plus nullable lists of recommended attribute groups,
 * image URLs and like data. Each string property reads as "" instead of null, so callers can test
 * for emptiness without null checks, while the three lists have no such fallback and may be null.
 */
package com.minolio.feature.product.abcmm.data.entity

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomAttrGrp

// String getters fall back to "" in case deserialization leaves a field null
class ReviewInfo {

    var postngId: String = ""              // 포스팅아이디
        get() = field ?: ""

    var postngTitleNm: String = ""         // 포스팅명
        get() = field ?: ""

    var postngCntt: String = ""        // 포스팅 내용
        get() = field ?: ""

    var recomAttrList: ArrayList<ReviewRecomAttrGrp>? = null  // 추천속성그룹리스트

    val mbrLoginId: String = ""          // 회원로그인아이디
        get() = field ?: ""

    /**
     * Null and an empty list are separate states here, so check both before showing images.
     */
    var imgUrlList: ArrayList<String>? = null    // 포스팅이미지URL 목록

    val recomAttrGen: String = ""
        get() = field ?: ""

    val recomAttrAge: String = ""        // 연령별 포스팅작성어쩌구
        get() = field ?: ""

    val wrtDtsText: String = ""        // 포스팅작성일
        get() = field ?: ""

    var lnkdUrl: String = ""
        get() = field ?: ""

    var vodThumbUrl: String = ""
        get() = field ?: ""

    var vodUrl: String = ""
        get() = field ?: ""

    /**
     * Outside code can't replace this list, but it can still add or remove entries because it is
     * an ArrayList.
     */
    var postngLibu: ArrayList<ReviewPostngLibuDiData>? = null    // 포스팅좋아요
        private set

    val postngLinkUrl: String = ""         // 링크유알엘
        get() = field ?: ""

    val postngMbrLoginId: String = ""
        get() = field ?: ""

    var postngClsCd: String = ""
        get() = field ?: ""

    var postngClsNm: String = ""
        get() = field ?: ""

    val postngRegDtsNm: String = ""
        get() = field ?: ""

    /**
     * The count is kept as text and a missing value reads as "", where "".toInt() throws
     * NumberFormatException, so parse with a fallback such as toIntOrNull().
     */
    val postngImgCnt: String = ""          // 이미지갯수
        get() = field ?: ""

    val postngVodCnt: String = ""          // 동영상갯수
        get() = field ?: ""

    var premYn: String = ""          // 프리미엄후기
        get() = field ?: ""
}
