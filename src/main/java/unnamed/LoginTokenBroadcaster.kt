/*
 * Shares login tokens between this app and other group apps through explicit Android broadcasts,
 * and keeps a thread-safe map of token sets received from them. The stored tokens in AuthPrefs
 * decide what is sent: broadcasts that carry data pack pkgName, appNo, serverZone and both tokens
 * into one delimited string. Each send first resolves the receivers that match the intent, then
 * filters them, either to the group-app list from SsoLoginHelper or to one named package. Each
 * match is sent the same intent with its component set explicitly.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap
import unnamed.SsgLogger as AppLogger

object LoginTokenBroadcaster {

    /**
     * Keyed by tokenKey, so one entry is kept per appNo and serverZone pair.
     */
    private val activeTokens = ConcurrentHashMap<String, TokenSet>()

    fun addToken(tokenSet: TokenSet) {
        // A set with the same appNo and serverZone replaces the earlier entry.
        activeTokens[tokenSet.tokenKey()] = tokenSet
        AppLogger.debug(msg = ">> Add Token appNo : ${tokenSet.appNo}, pkgName : ${tokenSet.pkgName}")
    }

    fun getTokenMap(): ConcurrentHashMap<String, TokenSet> {
        // Returns the live map itself, so changes made by callers affect this object.
        return activeTokens
    }

    fun clearSsoToken(tokenSet: TokenSet) {
        val idValue = tokenSet.tokenKey()
        // The key is built as in addToken, so any set with matching appNo and serverZone removes
        // the stored entry, whatever its other fields are.
        idValue.takeIf { activeTokens.containsKey(it) }?.let { activeTokens.remove(it) }
        AppLogger.debug(msg = ">> Clear SsoToken ")
    }

    fun removeToken() {
        AppLogger.debug(msg = ">> removeToken")
        // Clears only the stored tokens, so hasLoginTokens turns false; the map of other apps'
        // tokens is left as it is.
        AuthPrefs.authToken = ""
        AuthPrefs.refreshToken = ""
    }

    fun TokenSet.tokenKey(): String {
        // For example, appNo "12" and serverZone "prod" give "12§§prod".
        return appNo + "\u00a7\u00a7" + serverZone
    }


    /**
     * @Brief   대상 앱에 같은 로그인 토큰을 Remove 하도록 요청한다.
     * @param   context
     */
    fun sendRemoveLoginToken(context: Context, targetPkgName: String) {
        // Empty or ".qa" targets get nothing; broadcastToTargetPackage repeats this check.
        if (targetPkgName.isEmpty() || ".qa" == targetPkgName) return

        val intent = Intent()
        AppLogger.debug(msg = ">> send >> ACTION_REQUEST_REMOVE_LOGIN_TOKEN, send to : $targetPkgName")
        intent.action = "kr.co.ssgbase.action.token.REMOVE_LOGIN_TOKEN"

        broadcastToTargetPackage(context, intent, targetPkgName)
    }

    /**
     * @Brief   로그인된 SSO Token 데이터를 대상 앱에 전송한다.
     * @param   context
     */
    fun sendSomeLoginTokenData(context: Context, targetPkgName: String) {
        if (targetPkgName.isEmpty() || ".qa" == targetPkgName) return
        // Token data goes only to packages on the group-app list, and only when both tokens are
        // stored.
        if (!SsoLoginHelper.getOtherSsgApps(context).contains(targetPkgName)) return
        if (!hasLoginTokens()) return

        val intent = Intent()
        AppLogger.debug(msg = ">> send >> ACTION_SOME_LOGIN_TOKEN_DATA, send to : $targetPkgName")
        intent.action = "kr.co.ssgbase.action.token.SOME_LOGIN_TOKEN_DATA"

        intent.putExtra("SOME_LOGIN_TOKEN_DATA", buildTokenPayload())

        broadcastToTargetPackage(context, intent, targetPkgName)
    }

    /**
     * Tells the other group apps this app's login state: while logged in with both tokens stored,
     * they add this app's token set; otherwise they clear it. The payload names the set either way.
     */
    fun sendBroadcastLoginToken(context: Context, isLogin: Boolean) {
        val intent = Intent()
        if (isLogin && hasLoginTokens()) {
            AppLogger.debug(msg = ">> send >> ACTION_MY_LOGIN_TOKEN_DATA")
            intent.action = "ssg.action.token.MY_LOGIN_TOKEN_DATA"
        } else {
            AppLogger.debug(msg = ">> send >> ACTION_REMOVE_MY_LOGIN_TOKEN_DATA")
            intent.action = "ssg.action.token.REMOVE_MY_LOGIN_TOKEN_DATA"
        }
        intent.putExtra("MY_LOGIN_TOKEN_DATA", buildTokenPayload())

        broadcastToOtherApps(context, intent)
    }

    fun hasLoginTokens(): Boolean {
        return !AuthPrefs.authToken.isNullOrEmpty() && !AuthPrefs.refreshToken.isNullOrEmpty()
    }

    /**
     * The payload keeps a fixed field order, which receivers must split on "§§" in the same order.
     */
    fun buildTokenPayload(): String {
        val pkgName = AuthPrefs.pkgName
        // Null tokens become empty strings, so the joined payload still has five fields.
        val refreshToken = AuthPrefs.refreshToken ?: ""
        val authToken = AuthPrefs.authToken ?: ""
        val appNo = AuthPrefs.appNo
        val serverZone = AuthPrefs.serverZone

        AppLogger.debug(msg = ">> pkgName : $pkgName")
        // Token values are masked so they never reach the log
        AppLogger.debug(msg = ">> refreshToken: ${if (refreshToken.isEmpty()) "" else "****"}")
        AppLogger.debug(msg = ">> authToken: ${if (authToken.isEmpty()) "" else "****"}")
        AppLogger.debug(msg = ">> appNo : $appNo")
        AppLogger.debug(msg = ">> serverZone : $serverZone")

        return listOf(
            pkgName,
            appNo,
            serverZone,
            refreshToken,
            authToken,
        ).joinToString("\u00a7\u00a7")
    }

    /**
     * @Brief   설치된 앱 중 getOtherSsgApps 목록에 있는 앱에 intent를 전송한다.
     * @param   context
     * @param   intent
     */
    fun broadcastToOtherApps(context: Context, intent: Intent) {
        // Flags 0 resolves every receiver registered for this action, and the result is then cut
        // down to group apps.
        context.packageManager.queryBroadcastReceivers(intent, 0).filter {
            SsoLoginHelper.getOtherSsgApps(context).contains(it.activityInfo.packageName)
        }.forEach {
            // Tells the receiver which app sent the broadcast.
            intent.putExtra("TARGET_PACKAGE", context.packageName)
            // The intent is reused, so each send overwrites the component of the previous receiver
            // and reaches that receiver only.
            intent.setClassName(it.activityInfo.packageName, it.activityInfo.name)
            context.sendBroadcast(intent)
            AppLogger.debug(msg = ">> sendBroadcastToSsgOtherApp, action : " + intent.action + ", SsgOtherApp : " + it.activityInfo.packageName)
        }
    }

    fun broadcastToTargetPackage(context: Context, intent: Intent, targetPkgName: String?) {
        // Also checked here because this method is public and can be called directly.
        if (targetPkgName.isNullOrEmpty() || ".qa" == targetPkgName) return

        context.packageManager.queryBroadcastReceivers(intent, 0).filter {
            // Only receivers inside exactly the named package are kept.
            targetPkgName == it.activityInfo.packageName
        }.forEach {
            intent.setClassName(it.activityInfo.packageName, it.activityInfo.name)
            context.sendBroadcast(intent)
            AppLogger.debug(msg = ">> sendBroadcast, action : " + intent.action + " send to (target) : " + targetPkgName + ", ")
        }
    }

}
