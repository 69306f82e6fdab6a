/*
 * Holds one benefit component's key, optional text and style option.
 */
package com.minolio.feature.product.unit.data.entity

data class BenefitComponentInfo(
    val key : String,
    val txt : String?,
    val componentOption : PUComponentStyle,
)
