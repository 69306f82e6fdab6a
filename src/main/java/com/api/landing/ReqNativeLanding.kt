/*
 * Builds a GET request to a fixed path on the apps domain and sends the stored parameters as query
 * strings. The base request class reads the host and path through the overrides, and createCall
 * builds a Retrofit service against that host.
 */
package com.api.landing

import android.text.TextUtils
import com.api.abcmm.result.Result
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqNativeLanding : BaseApiRequest<ReqNativeLanding>() {
    interface Service {
        @GET(PATH)
        fun call(@QueryMap queries: Map<String, String>?): Call<Result>
    }

    companion object {
        private const val PATH = "/appApi/tr/nativeLanding.ssg"

        /**
         * Public query keys for the push identifiers and the ckwhere value.
         */
        const val PARAM_PUSH_ID = "pushid"
        const val PARAM_PUSH_DTL_ID = "pushdtlid"
        const val PARAM_CKWHERE = "ckwhere"
    }

    override fun createCall(): Call<Result> {
        // requestParam is rebuilt on every read, so each call gets a fresh map.
        return buildSsgNetApi(reqHost).service(Service::class.java).call(requestParam)
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    // Copies the request parameters, skipping entries whose value is empty
    private val requestParam: Map<String, String>
        get() {
            val paramMap = HashMap<String, String>()
            val paramSize = mParameters.size()
            for (i in 0 until paramSize) {
                val key = mParameters.keyAt(i)
                // Values are converted with toString, so any value type is sent as its text.
                val value = mParameters.valueAt(i).toString()
                if (!TextUtils.isEmpty(value)) paramMap[key] = value
            }
            return paramMap
        }
}
