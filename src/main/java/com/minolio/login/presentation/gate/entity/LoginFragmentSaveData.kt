/*
 * Holds the login gate's saved values, with empty-string defaults for every field.
 */
package com.minolio.login.presentation.gate.entity

data class LoginFragmentSaveData (
    val echoBridge: String = "",
    val pcid: String = "",
    var certCode: String = "",
    var loginType: String = "",
    var loginId: String? = "",
)
