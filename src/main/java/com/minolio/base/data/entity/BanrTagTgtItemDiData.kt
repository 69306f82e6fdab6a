/*
 * Holds one tag target of a banner: where the tag sits, which way its speech bubble points, what
 * it links to, and a product's id, name and price strings. Every field is a nullable String,
 * including the coordinates and the discount rate.
 */
package com.minolio.base.data.entity

data class BanrTagTgtItemDiData(

        /**
         * 표시X좌표값
         */
        val xcorVal: String?,

        /**
         * 표시Y좌표값
         */
        val ycorVal: String?,

        /**
         * 말풍선방향명
         */
        val spbuDireNm: String?,

        /**
         * 배너태그대상ID
         */
        val banrTagTgtId: String?,

        /**
         * 배너태그대상표시명
         */
        val banrTagTgtDispNm: String?,

        /**
         * 배너태그대상구분코드
         */
        val banrTagTgtTypeCd: String?,

        /**
         * 링크URL
         */
        val lnkdUrl: String?,

        /**
         * 상품ID
         */
        val itemId: String?,

        /**
         * 상품명
         */
        val itemNm: String?,

        /**
         * 상품연결URL
         */
        val itemLnkd: String?,

        /**
         * 취소선가격문자열
         */
        val strikeOutPrc: String?,

        /**
         * 할인율
         */
        val dcRate: String?,

        /**
         * 전시가격문자열
         */
        val displayPrc: String?
)
