/*
 * Shares an item by first asking the server for a short link and then opening the system share
 * chooser. The overloads that take a share item go through shareInternal, which puts the title,
 * summary, encoded URL, image path and site number into request params and sends ReqSnsData. On
 * success, startSystemShare sends a plain-text intent with the item name and the returned short
 * link. One overload queues a reacting event before sharing, and the title/URL overload skips the
 * server and opens the chooser directly.
 */
package unnamed

import android.content.Intent
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.GetFrontCommonData
import com.api.sns.ReqSnsData
import com.api.sns.SnsDiData
import com.environs.SsgApplication
import com.minolio.base.data.datastore.BaseRequest
import unnamed.ShareInfo as AdvertFields
import unnamed.CommonUtils2 as CommonUtils

/**
 * @desc 공유Helper
 */
object ShareHelper {
    /**
     * JvmStatic lets Java callers call it as a static method on ShareHelper.
     */
    @JvmStatic
    fun share(iShareItem: AdvertFields?, bridgeCallback: ScreenContext?) {
        shareInternal(iShareItem, bridgeCallback)
    }

    fun share(iShareItem: AdvertFields?, bridgeCallback: ScreenContext?, logData: ReactingLogData?) {
        enqueueReacting(bridgeCallback, "t00018", logData, null)
        shareInternal(iShareItem, bridgeCallback)
    }

    fun shareInternal(iShareItem: AdvertFields?, bridgeCallback: ScreenContext?) {
        // Does nothing when there is no item or no activity.
        if (iShareItem != null && bridgeCallback?.fragmentActivity != null) {
            var title = iShareItem.getShareItemNm() ?: ""
            title = if (title.isNotEmpty()) {
                // Titles longer than 40 characters are cut to their first 39. A 45-character title
                // becomes 39 characters, and a 40-character title is kept whole.
                if (title.length > 40) title.substring(0, 39)
                else title
            } else ""
            // An empty or null summary falls back to the shortened title.
            val summary = iShareItem.getSummary().let { if (it.isNullOrEmpty()) title else it }
            val siteNo = bridgeCallback.displayMall.siteNo
            val shareUrl = CommonUtils.getEncodedUrl(
                iShareItem.getShareItemUrl(), "UTF-8"
            )
            val imagePath = iShareItem.getShareImageUrl()
            val shareParams = RequestParams.create()
            shareParams.put("title", title)
            shareParams.put("summary", summary)
            shareParams.put("imgPath", imagePath)
            shareParams.put("url", shareUrl)
            shareParams.put("siteNo", siteNo)
            ReqSnsData().send(
                BaseRequest.ViewSiteParam(siteNo),
                shareParams,
                object : RequestCallback.Adapter<ReqSnsData, GetFrontCommonData<SnsDiData>>() {
                    override fun onResultSuccess(bCacheData: Boolean, request: ReqSnsData, response: GetFrontCommonData<SnsDiData>?) {
                        // The activity can be gone by the time the response arrives; in that case
                        // no chooser opens.
                        if (bridgeCallback.fragmentActivity == null) return
                        // The chooser text uses the full item name, not the shortened title sent
                        // to the server.
                        response?.data?.also { data: SnsDiData ->
                            startSystemShare(bridgeCallback, iShareItem.getShareItemNm(), data.webShort)
                        }
                    }
                },
                null
            )
        }
    }

    fun startSystemShare(bridgeCallback: ScreenContext?, shareTitle: String?, shareUrl: String?) {
        // Any exception from building or launching the chooser is logged and swallowed, so callers
        // never see a share failure.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // String concatenation turns a null title or URL into the text "null".
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareUrl)
            (if (bridgeCallback != null) bridgeCallback.fragmentActivity else SsgApplication.sActivityContext)
                .startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: Exception) {
            LogUtil.error("Share", "exception " + e.message)
        }
    }

    /**
     * 시스템 쉐어용
     * @param title
     * @param webShortUrl
     * @param bridgeCallback
     */
    fun share(title: String?, webShortUrl: String?, bridgeCallback: ScreenContext?) {
        // Skips the server call and the logging and opens the chooser at once.
        startSystemShare(bridgeCallback, title, webShortUrl)
    }
}
