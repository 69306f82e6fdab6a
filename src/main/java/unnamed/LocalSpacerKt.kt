/*
 * Draws an empty Spacer sized by a SpaceToken, through SpaceDebug, whose lambda receives the
 * modifier to size.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LocalSpacer(token: SpaceToken, modifier: Modifier = Modifier) = SpaceDebug(token, modifier) {
    Spacer(modifier = it.size(token.size))
}
