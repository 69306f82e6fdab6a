/*
 * Carries share, clip and module search data whose snake_case JSON keys are mapped via
 * SerializedName, and implements AdvertFields by reading the matching sns fields of shareInfo.
 */
package com.web.data.entity

import androidx.annotation.Keep
import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import com.google.gson.annotations.SerializedName
import unnamed.ShareInfo as AdvertFields

@Keep
data class WebShareClipDiData(
    @SerializedName("share_info")
    val shareInfo: ShareInfoDiData?,
    @SerializedName("clip_info")
    val clipInfo: LikeInfo?,
    @SerializedName("module_search_info")
    val moduleSearchInfo: ModuleSearchInfoDiData?

) : AdvertFields {
    /**
     * Each getter returns an empty string, never null, when shareInfo or its field is null.
     */
    override fun getShareImageUrl(): String {
        return shareInfo?.snsImg ?: ""
    }

    override fun getShareItemNm(): String {
        return shareInfo?.snsTitle ?: ""
    }

    override fun getShareItemUrl(): String {
        return shareInfo?.snsUrl ?: ""
    }

    override fun getSummary(): String {
        return shareInfo?.snsSummary ?: ""
    }

}
