package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of LocalSwitch: the track [height] (its width follows from the track's aspect ratio) and
 * the inset of the thumb inside its square.
 */
enum class SwitchSize(val height: Dp, val thumbPadding: Dp) {
    SM(20.dp, 2.dp),
    XS(16.dp, 2.dp)
}
