/*
 * Holds one event's fields as nullable strings, with no parsing or validation.
 */
package com.minolio.base.data.entity.openmarket

data class PostEvent(
    val eventId : String?,
    val eventNm : String?,
    val eventDtsDispTitle : String?,
    val eventUrl : String?,
    val eventImgFileNm : String?,
    val eventImgRplcTextNm : String?,
    val endEvent : String?
)
