package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

object DpUtils {

    /**
     * A dimension resource in whole dp, for APIs that take dp values (the spacing decorations
     * convert back to pixels). A null context reads the system resources.
     */
    @JvmStatic
    fun getDp(context: Context?, @DimenRes dimenRes: Int): Int {
        val resources = context?.resources ?: Resources.getSystem()
        return (resources.getDimension(dimenRes) / resources.displayMetrics.density).roundToInt()
    }
}
