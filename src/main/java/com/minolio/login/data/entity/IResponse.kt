/*
 * Declares a response contract with result code, message, success and maintenance flags.
 */
package com.minolio.login.data.entity

interface IResponse {
    val resultCode: String?
    val resultMsg: String?

    val isResultSuccess: Boolean
    val isResultMaintenance: Boolean
}
