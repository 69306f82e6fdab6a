/*
 * A Compose modifier node that holds two mutable flags, ignoreRageClick and ignoreDeadClick.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ClickFilterNode(
    var ignoreRageClick: Boolean,
    var ignoreDeadClick: Boolean
) : Modifier.Node()
