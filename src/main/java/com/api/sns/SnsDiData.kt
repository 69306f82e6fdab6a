/*
 * Reply payload for the sns share info call: one nullable webShort string.
 */
package com.api.sns

data class SnsDiData(
    var webShort : String?  = ""
)
