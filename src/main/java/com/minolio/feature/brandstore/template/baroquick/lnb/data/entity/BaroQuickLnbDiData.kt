/*
 * Holds the LNB menu response: brand store ID, name and type code, mobile options, and a top-level
 * menu list whose entries nest child menus through subMenus. Every field is nullable.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb.data.entity

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMobileOptionDiData
import java.util.ArrayList

data class BaroQuickLnbDiData(
    /** 브랜드스토어 ID  */
    val spcshopId: String?,
    /** 브랜드스토어 명  */
    val spcshopNm: String?,
    /** 브랜드스토어 유형구분코드  */
    val spcshopDivCd: String?,
    /** MobileOptionData  */
    val mobileOption: BrandStoreMobileOptionDiData?,
    /** BaroQuickLnbMenuDiData  */
    val lnbMenu: ArrayList<BaroQuickLnbMenuDiData>?
)
