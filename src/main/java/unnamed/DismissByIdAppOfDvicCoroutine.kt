package unnamed

import com.minolio.login.data.api.LoginApi

/**
 * Passes appId as idApp, duid as deviceId, and pushId as idPushUniv, which may be null.
 */
suspend fun dismissByIdAppOfDvicCoroutine(
    memId: String,
    appId: String,
    duid: String,
    pushId: String?,
): DismissByIdAppOfDvicData? = LoginApi.create2().dismissByIdApp(
    memId = memId,
    idApp = appId,
    deviceId = duid,
    idPushUniv = pushId
)
