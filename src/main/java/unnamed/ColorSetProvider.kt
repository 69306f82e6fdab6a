/*
 * Implementers expose styleable attribute ids and turn a TypedArray into a DebugDataSource-bounded
 * value.
 */
package unnamed

import android.content.res.TypedArray

import androidx.annotation.StyleableRes

interface ColorSetProvider<COLOR_SET : DebugDataSource> {
    @get:StyleableRes
    val attrsStyleableRes: IntArray

    fun getColorSet(styledAttributes: TypedArray): COLOR_SET
}
