package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop

/**
 * Converts groups to UI data in the same order. A null list gives an empty list, and a null name
 * or URL becomes an empty string.
 */
fun getPlanShopDetailGroupUiDataList(groupList: ArrayList<GroupPlanShop>?): ArrayList<PlanShopDetailGroupUiData> {
    val uiDataList = arrayListOf<PlanShopDetailGroupUiData>()
    groupList?.forEach {
        val uiData = PlanShopDetailGroupUiData(it.dispCmptNm ?: "", it.lnkdUrl ?: "")
        uiDataList.add(uiData)
    }
    return uiDataList
}
