package unnamed

import android.os.Handler
import android.os.Looper
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotLinkUserMessageItem
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * Loads the preview of a link a user sent in the CS bot chat: the page's og:title,
 * og:description and og:image (the page title when og:title is missing). The item gets them and
 * [onLoaded] runs on the main thread; a page that can't be read leaves the item as it was and
 * calls nothing.
 */
object LinkPreviewHelper {

    private val client by lazy { OkHttpClient() }
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun requestLinkPreviewData(item: CSBotLinkUserMessageItem, url: String?, onLoaded: () -> Unit) {
        if (url.isNullOrEmpty()) return
        val pageUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        executor.execute {
            try {
                val html = client.newCall(Request.Builder().url(pageUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) null else response.body?.string()
                } ?: return@execute
                val document = Jsoup.parse(html, pageUrl)
                fun meta(property: String): String? =
                    document.selectFirst("meta[property=$property]")?.attr("content")?.takeIf { it.isNotBlank() }
                val title = meta("og:title") ?: document.title().takeIf { it.isNotBlank() }
                val description = meta("og:description")
                val image = document.selectFirst("meta[property=og:image]")?.absUrl("content")?.takeIf { it.isNotBlank() }
                mainHandler.post {
                    item.linkTitle = title
                    item.linkDescription = description
                    item.linkImageUrl = image
                    onLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
