/*
 * Contract for turning a nullable attrSize integer into a TypeValuesProvider5 type; implementers
 * decide what null yields.
 */
package com.tool.component.constants.button

import unnamed.TypeValuesProvider5

internal interface ButtonTypeProvider<T : TypeValuesProvider5> {
    fun getType(attrSize: Int?): T
}
