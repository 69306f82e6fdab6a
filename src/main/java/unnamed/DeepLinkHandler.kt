/*
 * Routes externally received deep links by a numeric type code. Most types must first pass
 * isWhiteDomain, and are then either opened directly through UrlOpener inside
 * ActionGate.startAction or sent to have a landing URL resolved first. requestLanding does the
 * resolving. It sends hosts that contain the short host fragment to requestOriginUrl, whose
 * OriginUrlCallback passes on the URL it gets back, and sends every other host straight to
 * DeepLinkAnalyzer.requestNativeLanding. The listener then decides how the result is opened.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetCommonData
import com.api.url.OriginUrlDiData
import com.api.url.ReqOriginUrl
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.web.presentation.constants.WebViewInfo
import java.util.HashMap
import unnamed.AppConfig as SiteUrlParser
import unnamed.BaseApiRequest as ChainParams
import unnamed.FragmentStackManager2.showMallMain
import unnamed.FragmentStackManager2.showMallMainOrRefresh
import unnamed.LayerWebViewFragmentManager as LayerManager

@StabilityInferred(parameters = 1)
object DeepLinkHandler {
	@JvmStatic
	fun deeplink(
		deepLinkType: Int,
		deepLinkUrl: String,
		deepLinkParams: String,
		deepLinkCkwhere: String,
		linkData: HashMap<String, Any>
	) {
		// region Logging 한번에 모아서..
		val tag = "DeepLinkAnalysis"
		val line = "======================================================"
		Logger.d(tag, line)
		Logger.d(tag, "External Deeplink Info (bundle DEEP_LINK_URL)")
		Logger.d(tag, "deepLinkUrl : $deepLinkUrl")
		Logger.d(tag, line)

		// A type code not listed here ends after logging and does nothing. Type 1007 skips the
		// domain check that 1008 applies.
		when (deepLinkType) {
			1000 -> {
				if (!isWhiteDomain(deepLinkUrl)) return
				ActionGate.startAction { openUrl(deepLinkUrl) }
			}

			1007, 1008 -> {
				if (1008 == deepLinkType && !isWhiteDomain(deepLinkUrl)) return

				refreshExternalCkwhere(deepLinkUrl, deepLinkParams) { landingUrl ->
					openUrl(deepLinkUrl, landingUrl)
				}
			}

			1001 -> {
				// Only the embedded url query parameter is checked; a 1001 link without that
				// parameter opens with no domain check at all.
				val url = Uri.parse(deepLinkUrl).getQueryParameter("url")
				if (url != null && !isWhiteDomain(url))
					return

				ActionGate.startAction { openUrl(deepLinkUrl) }
			}

			1003 -> {
				if (!isWhiteDomain(deepLinkUrl)) return
				// Here the resolved landing URL, not the deep link, is shown in a layer webview,
				// and the listener asserts that it is non-null.
				refreshExternalCkwhere(deepLinkUrl, deepLinkParams) { landingUrl ->
					openUrlInWebview(landingUrl!!)
				}
			}

			1002 -> {
				if (!isWhiteDomain(deepLinkUrl)) return
				// Only 1002 passes its own ckwhere and linkData; refreshExternalCkwhere always
				// passes an empty ckwhere.
				requestLanding(deepLinkUrl, deepLinkParams, deepLinkCkwhere) { landingUrl ->
					openUrlWithLinkData(landingUrl, linkData)
				}
			}
		}
	}

	// 1000, 1001
	private fun openUrl(deepLinkUrl: String) {
		UrlOpener.openUrl(deepLinkUrl)
	}

	// 1007, 1008: the original deep link is opened once the ckwhere refresh has finished
	private fun openUrl(deepLinkUrl: String, landingUrl: String) {
		ActionGate.startAction {
			// A link containing appLanding=H goes to a mall main screen instead of opening the
			// URL. If the siteNo read from the URL equals the top mall's siteNo, that mall is
			// shown or refreshed; any other siteNo opens a new DisplayMall built from it.
			when (deepLinkUrl.contains("appLanding=H")) {
				true -> {
					// While the app is not running, the link is dropped; the URL is not opened in
					// place of the mall screen.
					if (!AppForegroundTracker.sIsAppRunning) return@startAction

					val topDisplayMall = MallManager.topDisplayMall
					val siteNoFromUrl = SiteUrlParser.getInstance().getSiteNoFromUrl(deepLinkUrl)
					if (siteNoFromUrl == topDisplayMall.siteNo) {
						showMallMainOrRefresh(SsgApplication.sActivityContext, topDisplayMall)
					} else {
						showMallMain(SsgApplication.sActivityContext, DisplayMall(siteNoFromUrl!!))
					}
				}

				else -> {
					UrlOpener.openUrl(deepLinkUrl)
				}
			}
		}
	}

	// 1002
	private fun openUrlWithLinkData(landingUrl: String, linkData: HashMap<String, Any>) {
		ActionGate.startAction { openUrl(landingUrl, linkData) }
	}

	// 1003
	private fun openUrlInWebview(landingUrl: String) {
		val webViewInfo = WebViewInfo(landingUrl)
		val url = Uri.parse(landingUrl)
		// Opaque URIs cannot be queried, so the title is read only from hierarchical ones. A
		// missing title parameter leaves forceTitle null.
		webViewInfo.forceTitle = if (url.isHierarchical) url.getQueryParameter("title") else null
		webViewInfo.isZoomable = true
		ActionGate.startAction { openWebView(landingUrl, webViewInfo) }
	}

	private fun openUrl(fullUrl: String, linkData: HashMap<String, Any>) {
		Logger.i("[openUrl] fullUrl : $fullUrl")
		UrlOpener.openUrl(fullUrl, linkData)
	}

	private fun openWebView(fullUrl: String, webViewInfo: WebViewInfo) {
		Logger.i("[openUrl] fullUrl : $fullUrl")
		// The layer is tagged with whichever mall is on top when it opens.
		val bundle = Bundle().apply { putDisplayMall(MallManager.topDisplayMall) }
		LayerManager.addLayerWebViewFragment(webViewInfo, bundle)
	}

	@JvmStatic
	fun refreshExternalCkwhere(deepLink: String?, extParams: String?, listener: OnFinishedListener) {
		requestLanding(deepLink, extParams, "", listener)
	}

	private fun requestLanding(deepLinkUrl: String?, deepLinkParams: String?, deepLinkCkwhere: String?, listener: OnFinishedListener) {
		// A null or empty URL returns without ever calling the listener.
		if (deepLinkUrl.isNullOrEmpty()) {
			return
		}

		// Despite its name, scheme holds the host. The check is a substring match, so any host
		// that contains the fragment takes the origin-URL path.
		val scheme = Uri.parse(deepLinkUrl).host
		if (scheme != null && scheme.contains("ssg.li")) {
			requestOriginUrl(deepLinkUrl, OriginUrlCallback(deepLinkParams, deepLinkCkwhere, listener))
		} else {
			DeepLinkAnalyzer.requestNativeLanding(deepLinkUrl, deepLinkParams, deepLinkCkwhere, listener)
		}
	}

	/**
	 * Sends the url as a request parameter to ReqOriginUrl, scoped by the top display mall's
	 * siteNo. The listener receives the response.
	 */
	fun requestOriginUrl(url: String?, listener: RequestCallback<ReqOriginUrl, GetCommonData<OriginUrlDiData>>) {
		val requestParams = RequestParams.create()
		requestParams.put("url", url)
		val chainFSRequest = ReqOriginUrl()
		val chainParam = ChainParams.ViewSiteParam(MallManager.topDisplayMall.siteNo)
		chainFSRequest.send(chainParam, requestParams, listener)
	}
}
