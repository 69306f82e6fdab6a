/*
 * Holds a nullable display order, type and text; subclasses may override type and txt.
 */
package com.minolio.feature.product.abcmm.data.entity

open class BenefitUnit(
        val dispOrdr: String? = null,
        open val type: String? = null,
        open val txt: String? = null)
