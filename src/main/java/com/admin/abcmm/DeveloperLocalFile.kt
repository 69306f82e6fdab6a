/*
 * Data holder for a nullable list of start items; @Keep keeps it from being shrunk.
 */
package com.admin.abcmm

import androidx.annotation.Keep

@Keep
data class DeveloperLocalFile(
    val start_items: ArrayList<DeveloperLocalFileItem>?
)
