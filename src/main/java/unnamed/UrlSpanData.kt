/*
 * Optional link styles and click listener that toAnnotatedString applies to every URL link it
 * creates.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles

@Immutable
data class UrlSpanData(
    val styles: TextLinkStyles? = null,
    val linkInteractionListener: LinkInteractionListener? = null
)
