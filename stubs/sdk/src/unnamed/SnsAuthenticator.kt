// Stand-in for the Naver login SDK's entry point (Naver ID login, com.navercorp.nid:oauth), which the
// app's code names unnamed.SnsAuthenticator; not served by any registry. Only the members this app
// calls. It signs nobody in: every login attempt fails and no access token is ever held.
package unnamed

import android.content.Context

object SnsAuthenticator {
    private var appContext: Context? = null
    private var lastErrorCode: NaverErrorCode = NaverErrorCode.NONE

    /** The token of the last successful login; this stand-in never has one. */
    val accessToken: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        appContext = context.applicationContext
        lastErrorCode = NaverErrorCode.NONE
    }

    /** Naver login is not available in this build, so the callback always gets a failure. */
    fun authenticate(context: Context, callback: RequestCallback2) {
        lastErrorCode = if (appContext == null) NaverErrorCode.NOT_INITIALIZED else NaverErrorCode.SDK_UNAVAILABLE
        callback.onFailure(-1, lastErrorCode.description)
    }

    fun getLastErrorCode(): NaverErrorCode = lastErrorCode
}
