/*
 * Broadcast receiver that handles three intent actions synchronously in onReceive. The token-data
 * action parses the MY_LOGIN_TOKEN_DATA extra into a TokenSet and adds it to
 * LoginTokenBroadcaster. The remove action parses that same extra and passes it to clearSsoToken.
 * Package removal is only logged.
 */
package com.minolio.login.infrastructure.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.LoginTokenBroadcaster
import unnamed.TokenSet
import unnamed.SsgLogger

/**
 * @see LoginTokenBroadcaster
 */
class MyLoginTokenReceiver: BroadcastReceiver() {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A null action skips everything, and an action matching no branch falls through the when
        // untouched.
        intent.action?.let {
            when(it) {
                "ssg.action.token.MY_LOGIN_TOKEN_DATA" -> {
                    SsgLogger.debug(">> received >> ACTION_MY_LOGIN_TOKEN_DATA")
                    // When parse returns null, no token is added.
                    TokenSet.Parser.parse(intent.getStringExtra("MY_LOGIN_TOKEN_DATA"))?.also {
                        LoginTokenBroadcaster.addToken(it)
                    }
                }
                "ssg.action.token.REMOVE_MY_LOGIN_TOKEN_DATA" -> {
                    SsgLogger.debug(">> received >> ACTION_REMOVE_MY_LOGIN_TOKEN_DATA")
                    // This reads the same extra key as the add branch, and nothing is cleared if
                    // parsing yields null.
                    TokenSet.Parser.parse(intent.getStringExtra("MY_LOGIN_TOKEN_DATA"))?.also {
                        LoginTokenBroadcaster.clearSsoToken(it)
                    }
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    val packageName = intent.data
                    SsgLogger.debug(">> received >> ACTION_PACKAGE_REMOVED, pkg = ${packageName?.schemeSpecificPart}")
                }
            }
        }
    }
}
