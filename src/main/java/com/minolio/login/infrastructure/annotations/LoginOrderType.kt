/*
 * Holds string constants naming login order types, with @Keep preserving them through code
 * shrinking.
 */
package com.minolio.login.infrastructure.annotations

import androidx.annotation.Keep

annotation class LoginOrderType {

    @Keep
    companion object {
        const val ORDER = "order"
        const val TRIP = "trip"
        const val DEFAULT = ""
    }
}
