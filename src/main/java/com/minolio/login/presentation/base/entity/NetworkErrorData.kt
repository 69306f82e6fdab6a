/*
 * Wraps a single no-argument callback named onClickRetry.
 */
package com.minolio.login.presentation.base.entity

class NetworkErrorData(
    val onClickRetry: () -> Unit
)
