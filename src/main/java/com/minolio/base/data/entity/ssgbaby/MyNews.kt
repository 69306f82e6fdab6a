/*
 * Groups a titled news section, its link, and its nullable entry list.
 */
package com.minolio.base.data.entity.ssgbaby

import java.util.ArrayList

data class MyNews(
    val title: String?,
    val lnkdNm: String?,
    val lnkdUrl: String?,
    val list: ArrayList<MyNewsList>?
)
