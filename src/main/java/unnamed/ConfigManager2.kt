/*
 * Keeps the last received config in one nullable field and serves each section through a getter
 * that reads it on every call and falls back to a default-constructed object or fixed flag when
 * the config or section is missing. setData swaps in the new config, shows a blocking emergency
 * dialog on the main dispatcher when that section is active, then copies sentry settings into
 * preferences.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.configstatic.data.entity.ConfigDiData
import unnamed.MarketUtil as MarketUtils

object ConfigManager2 {

    /**
     * Null until setData runs, or after setData(null); every getter then returns its default.
     */
    private var configData: ConfigDiData? = null

    @JvmStatic
    val isDataValid get() = configData != null

    @JvmStatic
    val logConfig get() = configData?.comm?.logConfig ?: ConfigDiData.LogConfig()
    @JvmStatic
    val useStackRecovery: Boolean get() = configData?.aos?.useStackRecovery ?: true
    @JvmStatic
    val useWebPullToRefresh: Boolean get() = configData?.aos?.useWebPullToRefresh ?: true
    @JvmStatic
    val webView: ConfigDiData.WebView get() = configData?.comm?.webView ?: ConfigDiData.WebView()
    @JvmStatic
    val transImage: ConfigDiData.TransImage get() = configData?.comm?.transImage ?: ConfigDiData.TransImage()
    @JvmStatic
    val network: ConfigDiData.NetworkError get() = configData?.comm?.network ?: ConfigDiData.NetworkError()
    @JvmStatic
    val emergencyPopup: ConfigDiData.EmergencyPopup get() = configData?.comm?.emergencyPopup ?: ConfigDiData.EmergencyPopup()
    /**
     * Unlike the other flags, the fallback is AdbrixFlags.useAdbrix rather than a fixed true.
     */
    @JvmStatic
    val adbrixActive: Boolean get() = configData?.aos?.adbrixActive ?: AdbrixFlags.useAdbrix

    suspend fun setData(data: ConfigDiData?) {
        configData = data

        // 긴급 공지 팝업 처리
        if (emergencyPopup.isActive()) {
            // setData suspends until this main-dispatcher block returns, so the sentry prefs below
            // are written only after the dialog is shown.
            MainDispatch.withContextMain {
                // Label falls back to the ok string when buttonTitle is null or empty.
                val positiveText = emergencyPopup.buttonTitle.ifNullOrEmpty { SsgApplication.sActivityContext.getString(StringResourceIds.ok) }
                val linkUrl = emergencyPopup.linkUrl

                CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setCancelable(false)
                    .setTitle(emergencyPopup.title)
                    .setMessage(emergencyPopup.msg)
                    .setPositiveButton(positiveText) { _, _ ->
                        if (linkUrl == "#appUpdate") {
                            SsgApplication.sActivityContext.run {
                                // The literal "#appUpdate" opens the market page for this app's
                                // own package; any other non-empty link opens as a web page.
                                MarketUtils.goGoogleMarket(this, packageName)
                            }
                        } else if (!linkUrl.isNullOrEmpty()) {
                            DialUtils.showWebpage(SsgApplication.sActivityContext, linkUrl)
                        }
                        // Runs after either branch, even with no link, so pressing the button
                        // always finishes the app.
                        AppUtils.finishApp(SsgApplication.sActivityContext)
                    }.show()
            }

        }
        // Each value is written only when present, so a null config or missing field leaves
        // earlier stored prefs untouched.
        data?.aos?.sentryActive?.let { SsgPrefs.setSentryActive(it) }
        data?.aos?.sentryRate?.let { SsgPrefs.setSentryRate(it) }
        // The mall type picks which entry of sentryKeyInfo is stored.
        val mallKey = if (MallManager.getPackageMall().isEmartMall()) "7018" else "6005"
        data?.aos?.sentryKeyInfo?.get(mallKey)?.let { SsgPrefs.setSentryKey(it) }
    }

}
