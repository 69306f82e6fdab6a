/*
 * Contract for turning a nullable attrSize integer into a TypeValuesProvider type; implementers
 * decide what null yields.
 */
package com.tool.component.constants.chip

import unnamed.TypeValuesProvider

internal interface ChipTypeProvider<T : TypeValuesProvider> {
    fun getType(attrSize: Int?): T
}
