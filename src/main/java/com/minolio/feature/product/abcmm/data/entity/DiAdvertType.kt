/*
 * Immutable holder for the nullable diAdvertYN flag, diAdvertType and diAdvertDesc strings.
 */
package com.minolio.feature.product.abcmm.data.entity

data class DiAdvertType(val diAdvertYN: String?, val diAdvertType: String?, val diAdvertDesc: String?)
