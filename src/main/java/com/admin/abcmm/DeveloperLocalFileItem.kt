/*
 * Data holder for one nullable url string; @Keep keeps it from being shrunk.
 */
package com.admin.abcmm

import androidx.annotation.Keep

@Keep
data class DeveloperLocalFileItem(
    val url: String?
)
