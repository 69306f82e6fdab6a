package unnamed

import androidx.annotation.Keep

/**
 * Square has no rounding, Radius uses the bc_radius_* dimension and Pill rounds the ends fully.
 */
@Keep
enum class ButtonCornerType {
    Square,
    Radius,
    Pill;

    companion object {
        /** The type a ButtonComponent starts with. */
        @JvmField
        val Default = Radius
    }
}
