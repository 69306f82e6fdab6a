/*
 * Holds a mutable origin URI and upload URI, and the single variant puts one URI in both.
 */
package unnamed

import android.net.Uri

sealed class MediaUriHolder(
    var originUri: Uri?,
    var uploadUri: Uri?
) {
    class SingleUriItem(uri: Uri?): MediaUriHolder(uri, uri)

    class DualUriItem(originUri: Uri?, uploadUri: Uri?): MediaUriHolder(originUri, uploadUri)
}
