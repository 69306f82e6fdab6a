/*
 * Carries out the link actions of reacting view holders, sending a reacting event through the
 * holder before most navigations. goMsgLink handles login itself and hands every other type to
 * goLink. goLink opens a web layer, an external URL or a card layer depending on urlType.
 * pageRefresh turns a URL's query into parameters for the property's refresh handler.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.net.Uri
import androidx.core.util.Pair
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import com.minolio.feature.product.detail.presentation.common.prdinfo.layer.CardMoreLayerFragment

class ReactingLinkHandler(
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val logData: ReactingLogData?,
) {
    /**
     * urlType 에 따라 링크 처리
     */
    fun goLink(
        holder: ReactingViewHolder,
        urlType: String,
        url: String?,
        linkTxt: String? = null,
        layerInfo: PrdLayerInfoRoot? = null,
        reactingTitle: String?,
        msgBox: Boolean = false,
    ) {
        LogUtil.debugDefault("YSKANG_CHECK : ######## goLink ########   urlType = $urlType, linkTxt = $linkTxt, reactingTitle = $reactingTitle")
        when (urlType) {
            /** 링크 화면 추가 */
            "10" -> {
                holder.sendReacting("t00020", UnitTextInfo("text", reactingTitle))
                ProductWebLayerHelper.addFragment(url, property.bridgeCallback.displayMall)
            }

            /** URL 열기 */
            "20" -> {
                // With msgBox the event text joins the title and link text with a comma, so title
                // "Sale" and link "Open" give "Sale,Open"; a null side is written as "null".
                if(msgBox) {
                    holder.sendReacting("t00026", UnitTextInfo("text", reactingTitle + "," + linkTxt))
                }else{
                    holder.sendReacting("t00060", UnitTextInfo("tarea_addt_val", linkTxt))
                }
                val paramInfo =  HashMap<String, Any>()
                // The inflow type comes from the log data's area code, or an empty string when
                // there is no log data; the item id also falls back to an empty string.
                paramInfo["inflowType"] = getInflowType(logData?.tarea_cd ?: "")
                paramInfo["prodItemId"] = property.getPdModelHandle()?.state?.itemId?: ""
                UrlOpener.openUrl(url, paramInfo)
            }

            /** 레이어 이동 */
            "40" -> {
                // Without layer info nothing happens, not even the reacting event.
                if(layerInfo == null) return
                linkTxt?.let { holder.sendReacting("t00004", UnitTextInfo("text", it)) }
                FragmentStackManager2.addScreen(
                    property.bridgeCallback.fragmentActivity,
                    CardMoreLayerFragment.newInstance(layerInfo, property)
                )
            }
            else -> Unit
        }
    }

    fun goMsgLink(
        holder: ReactingViewHolder,
        urlType: String,
        linkUrl: String?,
        linkTxt: String,
        layerInfo: PrdLayerInfoRoot?,
        reactingTitle: String?
    ){
        LogUtil.debugDefault("YSKANG_CHECK : ######## goMsgLink ########   urlType = $urlType, linkTxt = $linkTxt, reactingTitle = $reactingTitle")
        // Every type other than LOGIN is forwarded to goLink with msgBox left false, so URL types
        // send the t00060 event.
        when(urlType){
            /** 로그인 */
            "LOGIN" -> { FragmentStackManager2.showLoginScreen(property.bridgeCallback.fragmentActivity) }

            else -> { goLink(holder, urlType, linkUrl, linkTxt, layerInfo, reactingTitle) }
        }
    }

    /**
     * 페이지 새로고침
     */
    fun pageRefresh(holder: ReactingViewHolder, url: String?, reactingTitle: String?){
        // A null URL returns before any event is sent.
        if (url == null) return
        holder.sendReacting("t00060", UnitTextInfo("text", reactingTitle))
        try {
            HashMap<String, String>().let {
                val uri = Uri.parse(url)
                // dispSiteNo is put first, so a query parameter of the same name overwrites it:
                // "?dispSiteNo=1&a=2" ends with dispSiteNo=1 and a=2. Uri.getQueryParameter gives
                // the decoded first value of a repeated name.
                it["dispSiteNo"] = DomainConfig.getInstance().getDispSiteNoFromUrl(url)
                uri.queryParameterNames.forEach { paramName ->
                    uri.getQueryParameter(paramName)?.let { paramValue ->
                        it[paramName] = paramValue
                    }
                }
                property.getPdRefreshUiHandle()?.onActionRefreshPage(
                    Pair("params", it)
                )
            }
        }catch (e:Exception){
            LogUtil.errorDefault("YSKANG_ERROR : "+e.message)
            e.stackTrace
        }
    }
}
