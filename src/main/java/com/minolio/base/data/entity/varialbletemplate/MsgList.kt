/*
 * Holds one styled message line, and every field defaults to null.
 */
package com.minolio.base.data.entity.varialbletemplate

data class MsgList(
    val boldYn: String? = null,
    val title: String? = null,
    val titleColrCdVal: String? = null
)
