/*
 * Holds the settings shared by every review-registration screen, such as order and item
 * identifiers, text limits, guide texts, rewards, events and recommendation attributes. Each field
 * is nullable and has a private setter, so only this class can assign it. Y/N string fields are
 * read through derived Boolean properties. These compare the value to "Y" ignoring case, and null
 * or any other text gives false. The premium-entry property also requires the recommendation flag.
 * The maximum content count is kept as text and is converted with a default that the caller
 * supplies.
 */
package com.minolio.feature.product.review.data.entity

import com.api.abcmm.result.Result

import java.util.ArrayList

import unnamed.toIntDef

open class ReviewRegiCommonInfo : Result() {
    /** 리뷰 등록 공통 섹션 */
    var ordNo: String? = null //주문번호
        private set
    var ordItemSeq: String? = null //주문항목순번
        private set
    var itemId: String? = null //상품ID
        private set
    var uitemId: String? = null //단품ID
        private set
    var itemNm: String? = null //상품명단품명
        private set
    var itemImgUrl: String? = null //상품이미지URL
        private set

    var siteNo: String? = null
        private set

    var infloSiteNo: String? = null
        private set
    var inqSalestrNo: String? = null
        private set
    var uitemNm: String? = null
        private set

    var siteNm: String? = null
        private set

    var maxPostngCnttCnt: String? = null
        private set
    /**
     * When the field is null, returns dv directly; for example, dv 1000 gives 1000. Otherwise the
     * result comes from toIntDef, with dv passed as its default.
     */
    fun getMaxPostngCnttCnt(dv: Int): Int {
        return maxPostngCnttCnt?.toIntDef(dv) ?: dv
    }

    var minPostngCnttCnt: String? = null
        private set

    var premCommEntryPsblYn: String? = null //프리미엄 리뷰 작성 여부
        private set
    /**
     * Gated by the recommendation flag. For example, premCommEntryPsblYn "y" with recomExpsrYn "N"
     * gives false, and "Y" with "y" gives true.
     */
    val isPremCommEntryPsblYn: Boolean
        get() = if (recomExpsrYnFlag) premCommEntryPsblYnFlag else false

    var premCommEvntLnkdUrl: String? = null
        private set
    var recomExpsrYn: String? = null //추천상품 노출여부
        private set
    /**
     * Returns true for "Y" or "y" only; null, "N" and "Yes" all give false.
     */
    val recomExpsrYnFlag: Boolean
        get() = recomExpsrYn?.equals("Y", true) ?: false

    val premCommEntryPsblYnFlag: Boolean
        get() = premCommEntryPsblYn?.equals("Y", true) ?: false

    /** 리뷰 공통 섹션 */
    var reviewTopTxt: ArrayList<String>? = null
        private set
    var reviewBottomTxt: ArrayList<String>? = null
        private set
    var reviewRegInfoTxt: ReviewInfoTxt? = null //작성안내문구
        private set
    var reviewBenefitInfoTxt: ReviewInfoTxt? = null //혜택안내문구
        private set
    var postngCnttAlertList: ArrayList<PostngCnttAlertInfo>? = null //작성유도 및 포토가이드 문구 리스트
        private set
    var myRevwSaveList: ArrayList<MyReviewSave>? = null
        private set
    var prmReviewCornr: PrmReviewCornr? = null
        private set
    var rewardInfo: ReviewRewardInfo? = null // 리워드 정보
        private set
    var placeholderList: ArrayList<String>? = null // Placeholder
        private set

    var postngCnttRegExpList: ArrayList<RegExpListItem>? = null
        private set
    var recomExpsrYnMsg: String? = null // 추천상품 표시 여부 문구
        private set
    var recomExpsrYnEmphasisMsg: String? = null // 추천상품 표시 여부 강조 문구
        private set
    var eventList: ArrayList<ReviewEventItem>? = null
        private set

    var evalOnlyYn: String? = null //평가만등록가능여부
        private set

    /**
     * Follows the same rule as the other flags: true only for "Y" in either case, and false when
     * evalOnlyYn is null.
     */
    val evalOnlyYnFlag: Boolean
        get() {
            return evalOnlyYn?.equals("Y", true) ?: false
        }

    var recomAttrGrp: ArrayList<ReviewCommonGrp>? = null // 추천구매속성그룹
        private set
}
