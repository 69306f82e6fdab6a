/*
 * Maps each unit-set constant to its lowercase string type value.
 */
package com.minolio.feature.product.unit.data.entity

enum class GlobalUnitSet(val type: String) {
    BASIC("basic"), NON_FOOD("non_food"), FOOD("food")
}
