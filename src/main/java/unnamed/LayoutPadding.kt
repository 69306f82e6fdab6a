/*
 * Compose padding type: a PaddingValues marked @Stable so Compose can treat its instances as
 * stable.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable

@Stable
interface LayoutPadding : PaddingValues
