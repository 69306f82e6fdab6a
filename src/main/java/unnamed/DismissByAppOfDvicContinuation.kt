package unnamed

import com.minolio.login.data.api.LoginApi

object MemberRemoteDataSource {

    /**
     * Obtains the API through LoginApi.Factory.create() on every call.
     */
    suspend fun dismissByAppOfDvic(
        pcid: String,
        mobilAppNo: String
    ) = LoginApi.Factory.create().dismissByApp(
        pCID = pcid,
        mAppNo = mobilAppNo,
    )

}
