/*
 * Holds the identifiers and codes of one advertising unit as mutable nullable fields, and deepCopy
 * builds a new instance from their current values.
 */
package com.talmetec.advert.data.entity

import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.AdUnitType

class UnitInfoList(unittype: AdUnitType?,
                   advertacctid: String?,
                   advertbidid: String?,
                   adtgtid: String?,
                   advertbilngtypecd: String?,
                   advertkindcd: String?,
                   advertExtensTeryDivCd: String?,
                   priorAdvertAcctGrpId: String?,
                   advertAcctClsId: String?,
                   adidx: String?,
                   commid: String?,
                   unittext: List<UnitTextInfo>?
                   )

{
    /**
     * Passes the current field values to the constructor; unittext becomes a new list holding the
     * same UnitTextInfo elements, so a change inside an element is seen by both objects, while
     * adding or removing elements is not, and null stays null.
     */
    fun deepCopy(): UnitInfoList {
        return UnitInfoList(
            unittype, advertacctid, advertbidid, adtgtid, advertbilngtypecd, advertkindcd,
            advertExtensTeryDivCd, priorAdvertAcctGrpId, advertAcctClsId, adidx, commid, unittext?.toList()
        )
    }

    var unittype: AdUnitType? = unittype

    var advertacctid: String? = advertacctid

    var advertbidid: String? = advertbidid

    var adtgtid: String? = adtgtid

    var advertbilngtypecd: String? = advertbilngtypecd

    var advertkindcd: String? = advertkindcd

    var advertExtensTeryDivCd: String? = advertExtensTeryDivCd

    var priorAdvertAcctGrpId: String? = priorAdvertAcctGrpId

    var advertAcctClsId: String? = advertAcctClsId

    var adidx: String? = adidx

    var commid: String? = commid

    /**
     * Keeps the list that was passed in, without copying it.
     */
    var unittext: List<UnitTextInfo>? = unittext
}
