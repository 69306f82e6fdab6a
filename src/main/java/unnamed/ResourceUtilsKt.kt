/*
 * Resource helpers that read a dimension's number as written in resources and load a font by its
 * resource name.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import com.environs.SsgApplication

fun Resources.getRawDimension(@DimenRes dimenResId: Int): Float {
    // Passing true makes getValue follow resource references until it reaches the final value.
    val value = TypedValue().apply { getValue(dimenResId, this, true) }

    // complexToFloat returns the number without unit conversion, so 16dp gives 16f, not pixels.
    return TypedValue.complexToFloat(value.data)
}

fun getFontTypeface(fontFamily: String?): Typeface? {
    var typeface: Typeface? = null
    try {
        val application: Context = SsgApplication.getContext()
        val resources: Resources = application.getResources()
        // getIdentifier returns 0 when no font with that name exists.
        val resourceID: Int =
            resources.getIdentifier(fontFamily, "font", application.getPackageName())
        // If getFont throws, the exception is swallowed and the function returns null.
        typeface = ResourcesCompat.getFont(application, resourceID)
    } catch (ignored: Exception) {
    }
    return typeface
}
