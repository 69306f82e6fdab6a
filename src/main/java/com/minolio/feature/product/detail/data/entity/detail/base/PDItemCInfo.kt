/*
 * Groups the content sections of a product detail item; every section is nullable, so callers must
 * handle any one being absent.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Brand
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Detail
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.Guide
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.SsgTips

/**
 * Detail, point and check share the Detail element type, while guide and brand are single objects
 * rather than lists.
 */
data class PDItemCInfo(
    val detail: ArrayList<Detail>?,
    val point: ArrayList<Detail>?,
    val check: ArrayList<Detail>?,
    val guide: Guide?,
    val ssgTips: ArrayList<SsgTips>?,
    val brand: Brand?
)
