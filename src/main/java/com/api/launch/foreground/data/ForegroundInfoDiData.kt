/*
 * Wraps one optional Info3Info1DiData block, which stays null unless assigned.
 */
package com.api.launch.foreground.data

data class ForegroundInfoDiData (
    @JvmField var info1: Info3Info1DiData? = null
)
