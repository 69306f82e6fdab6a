package com.tool.component.constants.radio

import unnamed.TypeValuesProvider2 as RadioButtonTypeValuesProvider

/**
 * Public, unlike the label and notification providers; a null attrSize still yields a T.
 */
interface RadioButtonTypeProvider<T : RadioButtonTypeValuesProvider> {
    /**
     * Gets type of some settings by the intent size.
     * @param attrSize - int value of the RadioButtonSize.
     * @return [T] - needed value.
     */
    fun getType(attrSize: Int?): T
}
