/*
 * Resolved display style for an OrderInfo: type name, main and text colours, background, size and
 * corner style. Only size can be changed after construction.
 */
package com.minolio.feature.product.unit.data.entity

import androidx.annotation.ColorInt
import com.tool.component.constants.RectStyle
import unnamed.BackgroundOption
import unnamed.SizeOption

class UiOption(
    @Type val type: String,
    @ColorInt val mainColor: Int,
    @ColorInt val textColor: Int,
    val background: BackgroundOption,
    var size: SizeOption,
    val rectStyle: RectStyle
) {
    /**
     * Runtime-retained marker whose companion lists the known type strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type {
        companion object {
            const val TXT = "txt"
            const val TXT_BOLD = "txt_bold"
            const val IMAGE = "image"
        }
    }
}
