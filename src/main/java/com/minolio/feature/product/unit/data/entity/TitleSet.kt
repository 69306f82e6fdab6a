/*
 * Holds the five LabelInfo values of the product name area; its companion offers a function value
 * that builds a TitleSet from five arguments.
 */
package com.minolio.feature.product.unit.data.entity

/**
 * 상품명 영역 세트 데이터
 */
data class TitleSet(
    val mallNmInfo: LabelInfo,
    val brandNmInfo: LabelInfo,
    val itemNmInfo: LabelInfo,
    val mainTitleInfo: LabelInfo,
    val subTitleInfo: LabelInfo,
){
    /**
     * createTitleSet is a lambda property rather than a method, so it can be passed as a
     * five-argument function value; it forwards the arguments to the constructor in the same
     * order.
     */
    companion object {
        /**
         * 다섯 개의 LabelInfo로 TitleSet을 생성하는 함수
         */
        val createTitleSet: (
            mallNmInfo: LabelInfo,
            brandNmInfo: LabelInfo,
            itemNmInfo: LabelInfo,
            mainTitleInfo: LabelInfo,
            subTitleInfo: LabelInfo
        ) -> TitleSet = { mallNmInfo, brandNmInfo, itemNmInfo, mainTitleInfo, subTitleInfo ->
            TitleSet(mallNmInfo, brandNmInfo, itemNmInfo, mainTitleInfo, subTitleInfo)
        }
    }

}
