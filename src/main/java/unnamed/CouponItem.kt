package unnamed

import androidx.annotation.DrawableRes

/**
 * One shortcut of the event coupon row: its title, the page it opens and its icon.
 */
data class CouponItem(
    val title: String,
    val linkUrl: String,
    @DrawableRes val iconRes: Int
)
