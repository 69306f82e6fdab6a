/*
 * Contract for turning a nullable attrSize integer into an InputChipType type; implementers decide
 * what null yields.
 */
package com.tool.component.constants.inputchip

import unnamed.InputChipType

internal interface InputChipTypeProvider<T : InputChipType> {
    fun getType(attrSize: Int?): T
}
