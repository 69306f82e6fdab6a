package com.minolio.feature.mlnb.abcmm.data.entity

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

/**
 * Holds two separate banner lists; either may be null.
 */
data class MLNBSpecialBannerDiData(
    val titleNm: String?,

    /** 스페셜 광고 배너 리스트 */
    val specialAdBannerList: ArrayList<BannerList>?,

    /** 스페셜 쇼핑 배너 리스트 */
    val specialShoppingBannerList: ArrayList<BannerList>?
)
