package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing tokens of the design system; each constant names its size in dp, e.g. _16 is 16.dp.
 */
enum class SpacerSize(val size: Dp) {
    _0(0.dp),
    _1(1.dp),
    _2(2.dp),
    _4(4.dp),
    _6(6.dp),
    _8(8.dp),
    _10(10.dp),
    _12(12.dp),
    _16(16.dp),
    _20(20.dp),
    _24(24.dp),
    _30(30.dp),
    _32(32.dp),
    _40(40.dp),
    _52(52.dp)
}
