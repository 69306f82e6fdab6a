/*
 * One titled banner section: an optional title and banner list.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.api.banner.data.entity.BannerList

data class MLNBBannerInnerDiData(val titleNm: String?, val banrList: ArrayList<BannerList>?)
