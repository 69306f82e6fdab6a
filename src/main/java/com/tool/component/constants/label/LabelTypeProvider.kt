package com.tool.component.constants.label

import unnamed.LabelType

/**
 * attrSize may be null, and implementations must still return a non-null T.
 */
internal interface LabelTypeProvider<T : LabelType> {
    /**
     * Gets type of some settings by the intent size.
     * @param attrSize - int value of the LabelSize.
     * @return [T] - needed value.
     */
    fun getType(attrSize: Int?): T
}
