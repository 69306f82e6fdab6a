/*
 * Declares the invoker that turns a request body into a flow of user info results. By default,
 * Params' body is a JSON object whose common block carries a timestamp, app and site values from
 * AuthPrefs, and fixed OS and display codes.
 */
package unnamed

import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.front.UserInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date
import unnamed.ObservableResult as ApiResponse
import unnamed.TimestampFormats.timestampFormat

interface UserInfoInvoker: RequestInvoker<UserInfoInvoker.Params, ApiResponse<FrontResponse<UserInfo>>> {

    /**
     * A default argument is evaluated on every construction without a body, so ts reflects when
     * Params was built.
     */
    data class Params(val body: RequestBody? = run {
        val common = JSONObject().apply {
            put("ts", timestampFormat.format(Date(System.currentTimeMillis())))
            put("mobil_app_no", AuthPrefs.appNo)
            put("apl_ver", AuthPrefs.versionName)
            put("os_cd", "10")
            put("instlDvcd", AuthPrefs.instlDvcd)
            put("appFuncNo", AuthPrefs.appFuncNo)
            put("viewSiteNo", AuthPrefs.viewSiteNo)
            put("dispDvicDivCd", "30")
        }

        /**
         * The object is serialized to a string and sent as an application/json body.
         */
        JSONObject().apply { put("common", common) }.toString().toRequestBody("application/json".toMediaTypeOrNull())
    })
}
