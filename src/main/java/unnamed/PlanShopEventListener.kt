/*
 * Callbacks for related plan shop clicks and web URL requests. Both callbacks accept null.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop

interface PlanShopEventListener {
    //연관 기획전 클릭
    fun onRelatedPlanShopClicked(groupPlanShop: ArrayList<GroupPlanShop>?)
    //WebView URL
    fun onWebViewUrl(url: String?)
}
