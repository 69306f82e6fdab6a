/*
 * Pairs an event name with optional properties, which @Keep preserves under shrinking.
 */
package com.talmetec.braze

import androidx.annotation.Keep
import androidx.collection.ArrayMap

@Keep
data class BrazeLogData(
        val eventNm: String,
        val propertyMap: ArrayMap<String, Any>? = null
)
