package unnamed

import androidx.annotation.Keep

/**
 * Height in dp that GlobalComponent scales its compound drawables to. Sizes rise by 4 per step,
 * from 12 (XXS) to 32 (XL).
 */
@Keep
enum class ComponentIconSize(val componentSize: Float) {
    XXS(12f),
    XS(16f),
    S(20f),
    M(24f),
    L(28f),
    XL(32f)
}
