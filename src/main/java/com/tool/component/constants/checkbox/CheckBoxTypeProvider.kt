/*
 * Contract for turning a nullable attrSize integer into a TypeValuesOwner type; implementers
 * decide what null yields.
 */
package com.tool.component.constants.checkbox

import unnamed.TypeValuesOwner

internal interface CheckBoxTypeProvider<T : TypeValuesOwner> {
    fun getType(attrSize: Int?): T
}
