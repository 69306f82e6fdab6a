/*
 * Mutable BannerList subtype that adds linkUrl and unitInx, both null until assigned.
 */
package com.minolio.feature.abcmm.data.entity.module.abcmm

import com.api.banner.data.entity.BannerList

/**
 * 배너 객체
 */
class ClientModuleBannerList: BannerList() {
    var linkUrl : String? = null

    var unitInx : Int? = null
}
