package com.minolio.feature.product.abcmm.data.entity

// Getters fall back to "" in case deserialization leaves a field null
class Raw {

    /**
     * These are vals with no setter, so only reflective deserialization writes the backing fields,
     * and it can write null.
     */
    val displayPrc: String = ""
        get() = field ?: ""

    val displayPrcYn: String = ""
        get() = field ?: ""

    val discountRate: String = ""
        get() = field ?: ""

    /**
     * nullable
     */
    val monthUsgFeeTxt: String = ""
        get() = field ?: ""

    /**
     * nullable
     */
    val dealItemYn: String = ""
        get() = field ?: ""

    /**
     * nullable
     */
    val tildeDispYn: String = ""
        get() = field ?: ""

    /**
     * nullable
     */
    val rentalItemYn: String = ""
        get() = field ?: ""
}
