/*
 * Holds one survey item's nullable fields: answerCount, dispOrder and myAnswerYn are strings, and
 * itemUnit is an ItemUnit.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class SurveyItemDiData(
    val itemId: String?,
    val itemName: String?,
    val surveyId: String?,
    val answerCount: String?,
    val itemUnit: ItemUnit?,
    val dispOrder: String?,
    val myAnswerYn: String?
)
