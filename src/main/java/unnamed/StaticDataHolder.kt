/*
 * Keeps the latest static configuration and spreads pieces of it into other holders whenever it is
 * set. setData pushes layout web urls, webview-only urls, Android navigation blocks and the
 * auto-search domain downstream before storing the data. A null argument therefore also passes
 * nulls to those holders.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import com.minolio.configstatic.data.entity.StaticDiData

object StaticDataHolder {

    var staticData: StaticDiData? = null
        private set

    @JvmStatic
    val isDataValid: Boolean
        get() = staticData != null

    fun setData(data: StaticDiData?) {
        val layoutDatas = data?.layoutWebUrls
        LayoutWebUrlCache.setLayoutWebUrlData(layoutDatas)

        val skipUrlDatas = data?.onlyWebViewUrls?.and
        WebActionRouter.setSkipUrlData(skipUrlDatas)

        val leftNavDataList = data?.navigationBlockInfo?.aos
        NavigationBlockStore.setData(leftNavDataList)

        var searchDomain: String? = ""
        val domainInfo = data?.search?.autoSearchDomain
        if (domainInfo != null) {
            // SEVER_MODE 2 picks the qa domain and any other mode picks real; without domainInfo,
            // searchDomain keeps its initial value.
            searchDomain = if (DomainConfig.SEVER_MODE == 2)
                domainInfo.qa
            else
                domainInfo.real
        }
        DomainConfig.getInstance().setAutoSearchDomain(searchDomain)

        staticData = data
    }

    @JvmStatic
    fun getCommonUrlInfo(type: String): String {
        val commonUrlInfoDatas = staticData?.commonUrlInfo ?: return ""

        // The first entry matching type wins; a missing list, match or url all return an empty
        // string.
        val urlInfo = commonUrlInfoDatas.firstOrNull { it != null && it.type == type } ?: return ""
        val lnkdUrl = urlInfo.lnkdUrl ?: return ""

        return lnkdUrl
    }
}
