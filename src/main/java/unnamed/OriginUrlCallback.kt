/*
 * Continues deep link landing after an origin-URL request: the url from a successful response goes
 * to DeepLinkAnalyzer.requestNativeLanding.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.api.url.OriginUrlDiData
import com.api.url.ReqOriginUrl

class OriginUrlCallback(
	private val deepLinkParams: String?,
	private val deepLinkCkwhere: String?,
	private val listener: OnFinishedListener
) : RequestCallback.Adapter<ReqOriginUrl, GetCommonData<OriginUrlDiData>>() {
	override fun onResultSuccess(
		bCacheData: Boolean,
		request: ReqOriginUrl?,
		response: GetCommonData<OriginUrlDiData>?
	) {
		// A null response, data or url stops here without notifying the listener.
		response?.data?.url?.let {
			DeepLinkAnalyzer.requestNativeLanding(
				it,
				deepLinkParams,
				deepLinkCkwhere,
				listener
			)
		}
	}
}
