/*
 * Pairs a modulePropId with an autoCompleteUrl; either may be null.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class ModuleSearchInfoDiData (
    val modulePropId: String?,
    val autoCompleteUrl: String?,
)
