/*
 * Extends DealItemUnit with banner text, description, image name and size, link type and URL, a
 * planshop banner list and a title; itemList nests further units of this same type.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

import java.util.ArrayList

open class CornrSetItemUnitDiData: DealItemUnit() {

    /**
     * Every property here has a private setter, so only code inside this class can assign it, and
     * each starts null.
     */
    var banrRplcTextNm: String? = null
        private set

    var desc: String? = null
        private set

    var imgFileNm: String? = null
        private set

    var imgHeight: String? = null
        private set

    var imgWidth: String? = null
        private set

    var itemList: ArrayList<CornrSetItemUnitDiData>? = null
        private set

    var lnkdType: String? = null
        private set

    var lnkdUrl: String? = null
        private set

    var planshop: BannerList? = null
        private set

    var title: String? = null
        private set
}
