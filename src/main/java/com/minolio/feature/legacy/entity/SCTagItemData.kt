package com.minolio.feature.legacy.entity

import unnamed.GravityPosition
import unnamed.TagItem

/**
 * 태그 아이템의 정보를 가지고있는 Data Class
 */
data class SCTagItemData (

    // 생성자에 전달하는 값은 val이 붙은 변수에 값이 할당된다
    override val itemId: String?,          // 상품아이디
    override val itemNm: String?,          // 상품명
    override val dcRate: String?,          // 할인율

    val strikeOutPrc: String?,      // 정상가
    val displayPrc: String?,        // 판매가

    val xcorVal: String?,         // x좌표값
    val ycorVal: String?,         // y좌표값

    val width: String?,         //이미지 원본 넓이값
    val height: String?,        //이미지 원본 높이값

    val itemLnkd: String?,
    val lnkdUrl: String?,
    val banrTagTgtDispNm: String?,
    val dispCtgId: String?

) : TagItem {

    override val dispPrice: String?
        get() = displayPrc

    /**
     * Every tag is placed with CENTER_BOTTOM gravity, whatever the data holds.
     */
    override val gravity: String
        get() = GravityPosition.CENTER_BOTTOM.gravity

    /**
     * Coordinates pass through as unparsed strings.
     */
    override val xLocation: String?
        get() = xcorVal

    override val yLocation: String?
        get() = ycorVal

    override val discountRateColor: String
        get() = "#A59357"

    /**
     * linkUrl comes from itemLnkd; lnkdUrl is not used here.
     */
    override val linkUrl: String?
        get() = itemLnkd
}
