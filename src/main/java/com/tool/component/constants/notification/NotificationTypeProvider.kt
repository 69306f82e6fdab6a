package com.tool.component.constants.notification

import unnamed.TypeValuesProvider3 as TypeValuesProvider

/**
 * Same contract as LabelTypeProvider: a null attrSize must still yield a T.
 */
internal interface NotificationTypeProvider<T : TypeValuesProvider> {
    /**
     * Gets type of some settings by the intent size.
     * @param attrSize - int value of the NotificationSize.
     * @return [T] - needed value.
     */
    fun getType(attrSize: Int?): T
}
