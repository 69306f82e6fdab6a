/*
 * Carries one theme's ids and name and exposes it as a TabItem, turning a null themeId or themeNm
 * into an empty string for tab use.
 */
package com.minolio.base.data.entity.common.planshopdetail

import com.minolio.base.data.entity.base.ReactingData

import unnamed.ReactingUtil
import unnamed.TabItem

data class PlanShopThemeItem(
    val dispCmptId: String?,
    val cornrId: String?, // 코너아이디입니다.
    val themeId: String?,
    val themeNm: String?,
    val cornrSetDivCd: String?,
    val repAplSiteNo: String?
) :ReactingData(), TabItem {
    override val tabItemId: String
        get() = themeId ?: ""
    override val tabItemNm: String
        get():String {
            return themeNm?:""
        }

    /**
     * Passes this item and newId to ReactingUtil.reacting and returns its result unchanged.
     */
    override fun getReacting(newId: String?): String? {
        return ReactingUtil.reacting(this, newId)
    }
}
