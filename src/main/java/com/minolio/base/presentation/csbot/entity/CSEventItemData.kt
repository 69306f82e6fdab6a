/*
 * Immutable pair of nullable promId and entryYn strings with generated equality.
 */
package com.minolio.base.presentation.csbot.entity

data class CSEventItemData(
    val promId: String?,
    val entryYn: String?,
)
