package unnamed

import com.minolio.login.data.api.LoginApi

/**
 * Posts the four fields of /m/token/dismissByIdAppOfDvic.ssg through a new LoginApi.
 */
suspend fun dismissByIdAppOfDvicCoroutine(
    loginId: String,
    mobilAppNo: String,
    certCode: String,
    echoBridge: String,
) = LoginApi.Factory.create().dismissByIdApp(
    loginId = loginId,
    mobilAppNo = mobilAppNo,
    certCode = certCode,
    echoBridge = echoBridge
)
