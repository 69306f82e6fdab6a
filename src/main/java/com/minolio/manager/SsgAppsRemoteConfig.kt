package com.minolio.manager

import com.minolio.appconfig.data.datastore.ReqAppConfig
import com.minolio.appconfig.data.entity.GetConfig
import com.minolio.appconfig.data.entity.SsgConfig
import com.minolio.base.data.datastore.ApiRequest
import unnamed.DisplayMallUtil

/**
 * The app config (the ssg config JSON behind [ReqAppConfig]) as the style search and the web views
 * read it. The config is requested on the first read; until it has arrived the getters return null
 * and the callers keep their defaults. A request that fails is made again on the next read.
 */
object SsgAppsRemoteConfig {

    @Volatile
    private var config: SsgConfig? = null

    private var requested = false

    @Synchronized
    private fun requestConfig() {
        if (config != null || requested) return
        requested = true

        ReqAppConfig().send(
            ApiRequest.MonitoringSiteInfo(DisplayMallUtil.getTopDisplayMall().siteNo), null,
            object : ApiRequest.RequestCallback<ReqAppConfig, GetConfig>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqAppConfig, response: GetConfig?) {
                    config = response?.data
                    onRequestEnd()
                }

                override fun onResultError(request: ReqAppConfig, response: GetConfig?): Boolean {
                    onRequestEnd()
                    return false
                }

                override fun onRetryCancel() {
                    onRequestEnd()
                }
            })
    }

    @Synchronized
    private fun onRequestEnd() {
        requested = false
    }

    private fun getStyleSearch(): SsgConfig.StyleSearch? {
        requestConfig()
        return config?.comm?.styleSearch
    }

    /** Upload JPEG quality by file size (min/max/qty), or null while no config is loaded. */
    @JvmStatic
    fun getResizeRule(): ArrayList<SsgConfig.ImgSizeRule>? = getStyleSearch()?.resizeRule

    /** Upload image size limit (w/h), or null while no config is loaded. */
    @JvmStatic
    fun getResizeInfo(): SsgConfig.RectSize? = getStyleSearch()?.resizeInfo

    /** URL parts of the web pages that keep their size (no bottom margin), or null while no config is loaded. */
    @JvmStatic
    fun getNoUseWebviewResizeUrls(): ArrayList<String>? {
        requestConfig()
        return config?.aos?.noUseWebviewResizeUrls
    }
}
