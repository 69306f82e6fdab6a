/*
 * Immutable pair of non-null strings; equality compares both key and value.
 */
package com.minolio.feature.comm.data.entity

data class KeyValue(val key: String, val value: String)
