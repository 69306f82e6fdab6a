/*
 * Holds one ad unit's identifiers and codes. deepCopy builds a new instance with the same field
 * values, so reassigning a field on the copy does not change the original.
 */
package com.evtelin.advert.data.entity

import unnamed.AdUnitType as vh

class UnitInfoList(
        var unittype: vh?,
        var advertacctid: String?,
        var advertbidid: String?,
        var adtgtid: String?,
        var advertbilngtypecd: String?,
        var advertkindcd: String?,
        var advertExtensTeryDivCd: String?,
        var priorAdvertAcctGrpId: String?,
        var advertAcctClsId: String?,
        var adidx: String?
) {
    /**
     * No constructor parameter has a default. A field added to the class must also be passed here,
     * or this call will not compile.
     */
    fun deepCopy(): UnitInfoList {
        return UnitInfoList(
                unittype = this.unittype,
                advertacctid = this.advertacctid,
                advertbidid = this.advertbidid,
                adtgtid = this.adtgtid,
                advertbilngtypecd = this.advertbilngtypecd,
                advertkindcd = this.advertkindcd,
                advertExtensTeryDivCd = this.advertExtensTeryDivCd,
                priorAdvertAcctGrpId = this.priorAdvertAcctGrpId,
                advertAcctClsId = this.advertAcctClsId,
                adidx = this.adidx
        )
    }
}
