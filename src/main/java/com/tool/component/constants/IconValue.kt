/*
 * Lets Int parameters be restricted by lint to the six icon size constants, numbered 1 to 6.
 */
package com.tool.component.constants

import androidx.annotation.IntDef
import androidx.annotation.Keep

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    IconValue.XXS,
    IconValue.XS,
    IconValue.SM,
    IconValue.MD,
    IconValue.LG,
    IconValue.XL
)
/**
 * SOURCE retention means the check runs only at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
@Keep
annotation class IconValue {

    companion object {
        const val XXS: Int = 1
        const val XS: Int = 2
        const val SM: Int = 3
        const val MD: Int = 4
        const val LG: Int = 5
        const val XL: Int = 6
    }

}
