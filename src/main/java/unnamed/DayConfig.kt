/*
 * Groups a day view's layout resource with its size and binder values.
 */
package unnamed

import androidx.annotation.LayoutRes

data class DayConfig(
    val size: a1h,
    @LayoutRes
    val dayViewRes: Int,
    val viewBinder: y64<uyk>,
)
