/*
 * Gives the inner dot size for each radio button size, looked up from a RadioButtonSize.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class RadioButtonInnerSize(
    val componentSize: Float
) {
    XXXS(10f),
    XXS(12f),
    XS(14f);

    companion object{
        /**
         * A null size falls back to XXS, so RadioButtonSize.XXS and null both yield 12f.
         */
        fun getRadioButtonInnerSize(radioButtonSize: RadioButtonSize?) : RadioButtonInnerSize{
            return when(radioButtonSize){
                RadioButtonSize.XXXS -> XXXS
                RadioButtonSize.XXS -> XXS
                RadioButtonSize.XS -> XS
                null -> XXS
            }
        }
    }
}
