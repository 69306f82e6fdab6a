/*
 * Describes one news entry: its icon, message text, display-time text and link. All four are
 * nullable.
 */
package com.minolio.base.data.entity.ssgbaby

data class MyNewsList(
    val iconUrl: String?,
    val pushMsg: String?,
    val pushDtsText: String?,
    val lnkdUrl: String?
)
