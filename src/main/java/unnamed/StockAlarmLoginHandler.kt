/*
 * Continues a restock alarm request after login. It acts only when login succeeds: it logs first,
 * then opens the product's own alarm URL if one is set. Otherwise it opens a layer web view built
 * from the common "arrivalNoti" URL with item, site and store parameters.
 */
package unnamed

import android.net.Uri
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.presentation.BaseFragment
import unnamed.LayerWebViewFragmentManager as LayerManager

internal class StockAlarmLoginHandler(
    private val productUnit: ProductUnit,
    private val bridgeCallback: ScreenContext,
    private val logData: ReactingLogData?,
) : LoginCallback3 {

    override fun finishLogin(loginSuccess: Boolean) {
        //로그인에 성공했을 경우에만 재입고 알림K 활성화 하도록 한다.
        if (!loginSuccess) {
            return;
        }
        // The event is sent only when logData is non-null, and it comes before either page is
        // opened.
        logData?.let { sendReacting("t00006", it) }

        productUnit.repMediaData.inStockAlarmUrl?.run {
            if (isNotEmpty()) {
                UrlOpener.openUrl(this)
                // Returning here means the fallback page is never built when a non-empty alarm URL
                // exists.
                return
            }
        }

        productUnit.itemUnit.apply {
            val connUrl = StaticDataHolder.getCommonUrlInfo("arrivalNoti");
            val pageBuilder = Uri.parse(connUrl)
                .buildUpon()
                .appendQueryParameter("itemId", itemId)
                .appendQueryParameter("uitemId", uitemId)
                .appendQueryParameter("siteNo", siteNo)
                .appendQueryParameter("salestrNo", salestrNo)
                .appendQueryParameter("infloSiteNo", bridgeCallback.displayMall.siteNo);

            // The display mall of bridgeCallback supplies both the infloSiteNo parameter and the
            // fragment bundle.
            LayerManager.addLayerWebViewFragment(pageBuilder.build().toString(), BaseFragment.createBundle(bridgeCallback.displayMall))
        }

    }

}
