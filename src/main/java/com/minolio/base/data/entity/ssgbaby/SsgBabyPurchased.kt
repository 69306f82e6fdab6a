/*
 * Holds a title, link name, URL and PurchasedItem list, all nullable.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyPurchased(
        val title: String?,
        val lnkdNm: String?,
        val lnkdUrl: String?,
        val list: ArrayList<PurchasedItem>?)
