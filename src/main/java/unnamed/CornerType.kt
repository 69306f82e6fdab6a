package unnamed

import androidx.annotation.Keep

/**
 * Corner shape of a small badge or label: RECT has square corners, RADIUS rounds them slightly
 * and OVAL rounds the ends fully. The order follows the XML cornerType values 0, 1 and 2.
 */
@Keep
enum class CornerType {
    RECT,
    OVAL,
    RADIUS
}
