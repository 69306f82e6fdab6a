/*
 * Mutable pair of a type string and a string list, both null by default.
 */
package com.api.launch.abcmm

data class NoNativeListDiData (var type: String? = null, var list: ArrayList<String>? = null)
