package unnamed

import com.minolio.login.data.api.LoginApi

object MemberRemoteDataSource {

    /**
     * Obtains the API through LoginApi.create() on every call.
     */
    suspend fun dismissByAppOfDvic(
        mbrNo: String,
        dvicTknVal: String
    ) = LoginApi.create().dismissByApp(
        mbrNo = mbrNo,
        dvicTknVal = dvicTknVal,
    )

}
