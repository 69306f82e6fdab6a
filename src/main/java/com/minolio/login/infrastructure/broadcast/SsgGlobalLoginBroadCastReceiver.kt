package com.minolio.login.infrastructure.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import unnamed.LoginTokenBroadcaster
import unnamed.TokenSet
import unnamed.SsgLogger

/**
 * 타 앱으로부터 받은 로그인 토큰 요청, 토큰 데이터, 토큰 제거 액션을 처리하는 receiver.
 * [goAsync] 를 호출하여 [TokenActionTask] 에서 별도로 수행한다.
 *
 * @see TokenActionTask
 * @see LoginTokenBroadcaster 수신 받은 토큰을 보관관리하는 곳.
 */
internal class SsgGlobalLoginBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        TokenActionTask(context, pendingResult, intent).execute()
    }

    private class TokenActionTask(val context: Context, private val pendingResult: PendingResult, val intent: Intent) :
        AsyncTask<String, Unit, Unit>() {

        override fun doInBackground(vararg params: String?) {
            intent.action?.let {
                when (it) {
                    "kr.co.ssgbase.action.token.REQUEST_LOGIN_TOKEN" -> {
                        //>> 타 앱에서 로그인 토큰을 요청한 경우
                        val targetPkg = intent.getStringExtra("TARGET_PACKAGE")
                        SsgLogger.debug(">> received >> ACTION_REQUEST_LOGIN_TOKEN, from : $targetPkg")
                        targetPkg?.run {
                            LoginTokenBroadcaster.sendSomeLoginTokenData(context, this)
                        }
                    }
                    "kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA" -> {
                        //>> 타앱으 로부터 받은 토큰 처리, 이를 받으면 [TokenSet] 으로 변환해서 보관한다.
                        SsgLogger.debug(">> received >> ACTION_SOME_LOGIN_TOKEN_DATA")
                        TokenSet.Parser.parse(intent.getStringExtra("SOME_LOGIN_TOKEN_DATA"))?.also { LoginTokenBroadcaster.addToken(it) }
                    }
                    "kr.co.ssgbase.action.token.REMOVE_LOGIN_TOKEN" -> {
                        //>> 타 앱으로 부터 기존 응대하던 토큰 제거 요청
                        SsgLogger.debug(">> received >> ACTION_REQUEST_REMOVE_LOGIN_TOKEN")
                        LoginTokenBroadcaster.removeToken()
                    }
                    else -> {}
                }
            }
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            //> receiver 가 끝남을 표시해줌.
            pendingResult.finish()
        }
    }
}
