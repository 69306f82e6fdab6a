/*
 * Resolves the gray150 colour resource against the given Resources, without a theme, and passes it
 * to NavigationBarHelper as the system bar colour.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.ColorRes

/**
 * SystemBarColor 변경
 */
object SystemBarColorHelper {
    @ColorRes
    private val bgColorRes = R.color.gray150

    fun getBgColor(resources: Resources) =
        resources.getColor(bgColorRes, null)

    fun setSystemBarColor(resources: Resources) =
        NavigationBarHelper.setSystemBarColor(getBgColor(resources))
}
