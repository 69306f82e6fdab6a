/*
 * Pairs a type string with any number of nullable values, defaulting to none.
 */
package com.minolio.base.presentation.csbot.entity

class CSExecuteData(
    val type: String,
    vararg val data: Any? = arrayOf()
)
