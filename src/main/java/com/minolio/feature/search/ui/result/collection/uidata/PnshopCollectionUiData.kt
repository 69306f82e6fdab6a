/*
 * Holds one display entry as a mutable data class that also is a BannerList. Every override here
 * hands this object to a shared defaults helper instead of computing a value itself, so changes to
 * those values belong in the helpers.
 */
package com.minolio.feature.search.ui.result.collection.uidata

import com.minolio.base.data.entity.BannerList
import unnamed.BannerAttnDefaults as AttentionTargetDefaults
import unnamed.ReactingDefaults

/**
 * Every parameter has a default, so a no-argument instance is possible. Equality and hashCode come
 * from all constructor properties, including isSelected. Because every property is a var, changing
 * one after storing an instance in a hashed set or map key breaks lookups.
 */
data class PnshopCollectionUiData(
    var siteNo: String? = null, //쇼핑몰 번호,
    var dispCmptNm: String?= null, //전시 구성요소명,
    var modDts: String? = null, //수정일시
    var imgFileNm1: String? = null, //이미지 파일명 1,
    var imgFileNm2: String? = null, //이미지 파일명 2,
    var imgFileNm3: String? = null, //이미지 파일명 3,
    var imgFileNm4: String? = null, //이미지 파일명 4,
    var dispCmptTypeDtlLst: String? = null, //전시 구성요소 상세 유형 목록,
    var mobileDisplayYn: String? = null, //모바일 전시 여부,
    var oriSiteNo: String? = null, //원본 쇼핑몰 번호,
    var osmuYn: String? = null,
    var pnshopTypeCd: String? = null,
    var pnshopUrl: String? = null,
    var pnshopTag: List<String>? = null,

    var isSelected : Boolean = false
) : BannerList() {

    override fun getAttnDivCd(): String? {
        return AttentionTargetDefaults.getAttnDivCd(this)
    }

    override fun getAttnDivDtlCd(): String? {
        return AttentionTargetDefaults.getAttnDivDtlCd(this)
    }

    override fun getAttnTgtIdnfNo1(): String? {
        return AttentionTargetDefaults.getAttnTgtIdnfNo1(this)
    }

    override fun getAttnTgtIdnfNo2(): String? {
        return AttentionTargetDefaults.getAttnTgtIdnfNo2(this)
    }

    override fun getInfloSiteNo(): String? {
        return AttentionTargetDefaults.getInfloSiteNo(this)
    }

    /**
     * Unlike the other attention getters, this returns a non-null String.
     */
    override fun getNeedAdultCertification(): String {
        return AttentionTargetDefaults.getNeedAdultCertification(this)
    }

    /**
     * The prefix is passed to the helper unchanged.
     */
    override fun getReacting(prefix: String): String {
        return ReactingDefaults.getReacting(this, prefix)
    }

    override fun getUItemIdAndSaleStrNo(): String? {
        return AttentionTargetDefaults.getUItemIdAndSaleStrNo(this)
    }
}
