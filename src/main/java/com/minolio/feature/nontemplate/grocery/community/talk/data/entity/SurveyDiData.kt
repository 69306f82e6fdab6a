/*
 * Holds one survey's nullable fields, with the count and display dates kept as strings, plus its
 * item list.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.data.entity

data class SurveyDiData(
    val surveyCount: String?,
    val surveyId: String?,
    val surveyTypeCode: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val items: ArrayList<SurveyItemDiData>?
)
