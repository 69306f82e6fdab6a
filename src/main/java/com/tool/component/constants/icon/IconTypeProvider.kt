/*
 * Contract for turning a nullable attrSize integer into a TypeValuesProvider4 type; implementers
 * decide what null yields.
 */
package com.tool.component.constants.icon

import unnamed.TypeValuesProvider4

internal interface IconTypeProvider<T : TypeValuesProvider4> {
    fun getType(attrSize: Int?): T
}
