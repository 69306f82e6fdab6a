/*
 * Handles downloads started from a WebView and hands them to the system DownloadManager. It picks
 * a file name in three steps: the Content-Disposition header first, then a "fileName" query
 * parameter of the URL-decoded address, then the path of the URL. The literal "download" marks
 * that no name has been found yet, so each later step runs only while the name still equals it.
 * Only http and https URLs are enqueued, into the public Downloads folder; any other URL, or a
 * null one, shows the failure toast.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil

import com.environs.SsgApplication

import java.net.URL
import java.net.URLDecoder
import java.util.Locale

class DownloadStarter : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url != null) {
            var fileName = "download"
            if (!contentDisposition.isNullOrEmpty()) {
                // Example: for attachment; filename="Report.PDF" the index points at the f, and
                // adding 9 (the length of "filename=") skips past the equals sign. The substring
                // "Report.PDF" then loses its quotes and is lowercased to report.pdf.
                val idx = contentDisposition.lastIndexOf("filename=")
                if (idx > -1) {
                    val from = idx + 9
                    if (from >= 0 && from < contentDisposition.length) {
                        val data = contentDisposition.substring(from)
                        fileName = data.replace("\"", "")
                            .lowercase(Locale.ROOT)
                    }
                }
            }

            if (fileName == "download") {
                try {
                    // The URL is decoded before it is parsed, so an encoded fileName value comes
                    // back readable. A malformed escape makes the decoder throw; the catch then
                    // leaves the name unchanged and the next step runs.
                    val uri = Uri.parse(URLDecoder.decode(url, "UTF-8"))
                    if (uri != null && uri.isHierarchical) {
                        val data = uri.getQueryParameter("fileName")
                        if (!data.isNullOrEmpty()) {
                            fileName = data
                        }
                    }
                } catch (e: Exception) {
                }
            }

            if (fileName == "download") {
                try {
                    // URL.path holds the path without the query. toFileName keeps only the last segment.
                    val data = URL(url).path
                    // An empty path is still stored here; toFileName later turns an empty result
                    // into "download".
                    if (data != null) {
                        fileName = data
                    }
                } catch (e: Exception) {
                }
            }

            // The check is on the raw URL, not on the chosen name, so a good name from the header
            // is still refused when the URL is not http or https.
            if (URLUtil.isNetworkUrl(url)) {
                val request = DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFileName(fileName))
                request.allowScanningByMediaScanner()
                ToastHelper.show(StringResources.webview_download_success_toast_msg)
                val manager =
                    SsgApplication.sActivityContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                manager?.enqueue(request)
                return
            }

        }
        // Reached when the URL is null or is not a network URL.
        ToastHelper.show(StringResources.webview_download_fail_toast_msg)
    }

    /**
     * Keeps only the text after the last forward or back slash. Example: "/docs/report.pdf" has
     * its last '/' at 5 and no '\', so substring(6) gives "report.pdf". With no separator, -1 + 1
     * = 0 keeps the whole name. Empty, "." and ".." results fall back to "download" so they cannot
     * name a directory.
     */
    private fun toFileName(name: String): String {
        val base = name.substring(maxOf(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim()
        return if (base.isEmpty() || base == "." || base == "..") "download" else base
    }
}
