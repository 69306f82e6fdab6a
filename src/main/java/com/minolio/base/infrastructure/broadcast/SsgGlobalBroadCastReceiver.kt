/*
 * Relays login tokens and a keychain string between apps through broadcasts. onReceive calls
 * goAsync and hands the intent to an IntentTask. That task branches on the action in
 * doInBackground, and its onPostExecute finishes the pending result, so the broadcast stays open
 * until the background work returns.
 */
package com.minolio.base.infrastructure.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import unnamed.SsgPrefs as AppPrefs
import unnamed.KeyChainSync
import unnamed.Logger
import unnamed.LoginTokenManager
import unnamed.SsoToken

class SsgGlobalBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync must be called before onReceive returns. The PendingResult it returns is
        // finished only in onPostExecute, which runs after doInBackground.
        IntentTask(goAsync(), intent).execute()
    }

    class IntentTask(val pendingResult: PendingResult, val intent: Intent) : AsyncTask<String, Int, String>() {
        override fun doInBackground(vararg params: String): String {

            // Actions are matched with contains rather than equality, so an action only has to
            // include one of the constants. The first match in this order wins, and any other
            // action does nothing.
            when {
                intent.action!!.contains(ACTION_REQUEST_LOGIN_TOKEN) -> {
                    val targetPackage = intent.getStringExtra("TARGET_PACKAGE")
                    Logger.d("LOGIN_LOG", ">> received ACTION_REQUEST_LOGIN_TOKEN, TARGET_PACKAGE : $targetPackage")
                    // Without a TARGET_PACKAGE extra, nothing is sent.
                    targetPackage?.let {
                        LoginTokenManager.sendLoginTokenData(it)
                    }
                }
                intent.action!!.contains(ACTION_REMOVE_LOGIN_TOKEN) -> {
                    Logger.d("LOGIN_LOG", ">> received ACTION_REMOVE_LOGIN_TOKEN")
                    LoginTokenManager.removeToken()
                }
                intent.action!!.contains(ACTION_SOME_LOGIN_TOKEN_DATA) -> {
                    Logger.d("LOGIN_LOG", ">> received ACTION_SOME_LOGIN_TOKEN_DATA")
                    // The extra is one string of five fields joined by "§§". Null or empty strings
                    // are ignored, and any split that gives a count other than five adds no token.
                    // For example, "a§§b§§3§§cd§§ef" gives SsoToken("a", "b", 3, ['c','d'],
                    // ['e','f']), with the third field parsed by toInt().
                    intent.getStringExtra(SOME_LOGIN_TOKEN_DATA)?.takeIf { it.isNotEmpty() }?.let {
                        it.split("§§").let {
                            if(it.size == 5) {
                                LoginTokenManager.addSsoToken(SsoToken(it[0], it[1], it[2].toInt(), it[3].toCharArray(), it[4].toCharArray()))
                            }
                        }
                    }
                }
                intent.action!!.contains(ACTION_KEYCHAIN_SYNC) -> {
                    // The extra is stored as it is, so a missing extra passes null to setTalkKc.
                    AppPrefs.setTalkKc(intent.getStringExtra(TALK_KEYCHAIN_DATA))
                }
                intent.action!!.contains(ACTION_KEYCHAIN_GET) -> {
                    // A stored value that is null or empty leads to no sync call.
                    val talk_kc = AppPrefs.getTalkKc() ?: ""
                    if (talk_kc.isNotEmpty()) {
                        KeyChainSync.syncKeyChain(talk_kc)
                    }
                }
            }
            // Nothing reads the returned string; onPostExecute only needs to run so it can finish
            // the pending result.
            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            pendingResult.finish()
        }
    }

    companion object {
        const val ACTION_REQUEST_LOGIN_TOKEN = "kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN"
        const val ACTION_SOME_LOGIN_TOKEN_DATA = "kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA"
        const val ACTION_REMOVE_LOGIN_TOKEN = "kr.co.ssgbase.action.token.REMOVE_LOGIN_TOKEN"
        const val SOME_LOGIN_TOKEN_DATA = "SOME_LOGIN_TOKEN_DATA"

        // 키체인 동기화 용
        const val ACTION_KEYCHAIN_SYNC = "kr.co.ssgbase.action.talk.KEYCHAIN_SYNC"
        const val ACTION_KEYCHAIN_GET = "kr.co.ssgbase.action.talk.KEYCHAIN_GET"
        const val TALK_KEYCHAIN_DATA = "TALK_KEYCHAIN_DATA"
    }

}
