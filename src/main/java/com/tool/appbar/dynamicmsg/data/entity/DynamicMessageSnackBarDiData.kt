/*
 * Snack-bar payload: large and small HTML text, an image URL and a link, all nullable.
 */
package com.tool.appbar.dynamicmsg.data.entity

data class DynamicMessageSnackBarDiData(
    val largeTextHtml: String?,
    val smallTextHtml: String?,
    val imgUrl: String?,
    val linkUrl: String?,
)
