/*
 * Parcelable holder of site, brand and category ids for the brand-products screen, with copy and
 * tracking helpers.
 */
package com.minolio.feature.scfilter.brandproducts.presentation.constants

import android.os.Parcelable
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandProductModuleInfo(
    val dispSiteNo: String,
    val brandId: String,
    val dispCtgId: String?,
    val urlInfo: CategoryModuleInfo.UrlInfo?,
) : Parcelable {
    /**
     * The no-arg form gives empty ids and no urlInfo.
     */
    constructor() : this("", "", "", null)

    fun clone(brandId: String?, dispCtgId: String?): BrandProductModuleInfo {
        // A null or empty brandId keeps the current one, a null dispCtgId becomes empty, and
        // urlInfo is always reset to null.
        return BrandProductModuleInfo(dispSiteNo, brandId.takeIf { it.isNullOrEmpty().not() } ?: this.brandId, dispCtgId ?: "", null)
    }

    fun setTrackingParams(fragment: BaseFragment) {
        fragment.trackingParam.brandId = brandId
        fragment.trackingParam.dispCtgId = dispCtgId
    }
}
