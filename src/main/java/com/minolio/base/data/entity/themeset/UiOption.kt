/*
 * Describes how a label is drawn: its content type, its main and text colors as packed color ints,
 * and its background, size and corner styles, which come from imported types under local aliases.
 */
package com.minolio.base.data.entity.themeset

import androidx.annotation.ColorInt
import androidx.annotation.StringDef
import unnamed.BackgroundType as UiBackground
import unnamed.CornerType as UiRectStyle
import unnamed.LabelSize as UiSize

data class UiOption
(
    @Type val type  : String,
    @ColorInt val mainColor : Int,
    @ColorInt val textColor : Int,
    val background : UiBackground,
    val size : UiSize,
    val rectStyle : UiRectStyle

) {
    // Limits type to the IMAGE or TXT constants.
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(Type.IMAGE, Type.TXT)
    annotation class Type {
        companion object {
            const val IMAGE = "image"
            const val TXT = "txt"
        }
    }
}
