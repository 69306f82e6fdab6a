package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.DimenRes

/**
 * Font and dimension lookups by resource name or id, as the ResourceUtils functions do them.
 */
object FontUtils {

    /** The font resource named [fontFamily], or null when there is none. */
    fun getFontTypeface(fontFamily: String?): Typeface? = unnamed.getFontTypeface(fontFamily)

    /** The dimension's number as written in the resource, without density scaling. */
    fun getRawDimension(resources: Resources, @DimenRes dimenResId: Int): Float =
        resources.getRawDimension(dimenResId)
}
