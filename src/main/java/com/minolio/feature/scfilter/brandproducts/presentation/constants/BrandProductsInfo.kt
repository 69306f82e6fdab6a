/*
 * Parcelable bundle of brand, site, display-category, order and sort values that can be passed
 * between screens and copied into a fragment's tracking parameters.
 */
package com.minolio.feature.scfilter.brandproducts.presentation.constants

import android.os.Parcelable

import com.minolio.base.presentation.BaseFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandProductsInfo(
    val brandId: String?,
    var siteNo: String?,
    val dispCtgId: String?,
    val order: String?,
    val sort: String?,
) : Parcelable {
    constructor() : this(null, null, null, null, null)

    /**
     * Copies only brandId and dispCtgId into the tracking parameters; siteNo, order and sort are
     * not tracked here.
     */
    fun setTrackingParams(fragment: BaseFragment) {
        fragment.trackingParam.brandId = brandId
        fragment.trackingParam.ctgId = dispCtgId
    }
}
