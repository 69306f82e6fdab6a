/*
 * Null-tolerant Uri helpers: only the http and https schemes count as network, and null never
 * does.
 */
package unnamed

import android.net.Uri

fun Uri?.isNetworkUri(): Boolean {
    return this?.scheme == "http" || this?.scheme == "https"
}

fun Uri?.orEmpty(): Uri = this ?: Uri.parse("")
