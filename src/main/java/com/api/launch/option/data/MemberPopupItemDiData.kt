/*
 * Holds one member popup's image, its size as strings and two buttons, each with a title, click
 * type and action URL, all nullable.
 */
package com.api.launch.option.data

data class MemberPopupItemDiData (
    var popupType: String? = null,
    @JvmField var imgUrl: String? = null,
    var width: String? = null,
    var height: String? = null,
    var btnTitle1: String? = null,
    var btnTitle2: String? = null,
    var btnClickType1: String? = null,
    var btnClickType2: String? = null,
    var btnClickActionUrl1: String? = null,
    var btnClickActionUrl2: String? = null
)
