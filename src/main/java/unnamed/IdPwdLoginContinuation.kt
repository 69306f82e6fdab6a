/*
 * Logs in through a newly created LoginApi, passing all seven arguments through unchanged.
 */
package unnamed

import com.minolio.login.data.api.LoginApi

suspend fun idPwdLogin(certCode: String, echoBridge: String, loginId: String, password: String, loginType: String, dvicMdlNm: String, pcid: String) =
    LoginApi.Factory.create().login(certCode, echoBridge, loginId, password, loginType, dvicMdlNm, pcid)
