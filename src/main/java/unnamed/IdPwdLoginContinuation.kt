package unnamed

import com.minolio.login.data.api.LoginApi

/**
 * Calls Factory.create() on each login and forwards every argument in the same order.
 */
suspend fun idPwdLogin(id:String, pwd:String, devcId:String, autoLoginYn:String, devcType:String, batPushYn:String, devcUniqKey:String) =
    LoginApi.Factory.create().login(id, pwd, devcId, autoLoginYn, devcType, batPushYn, devcUniqKey)
