/*
 * Builds a POST request for an LNB filter module from a host and a path that may carry a query
 * string. Assigning dynamicPath runs parsePath, which moves the query pairs into the inherited
 * parameters and stores only the bare path. createCall then sends that path with a JSON body built
 * by the base class, and mergeParams copies the same parameters into another RequestParams.
 */
package com.minolio.feature.comm.lnb.data.datasource

import android.net.Uri
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.feature.comm.lnb.data.entity.LnbFilterModule
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.RequestParams
import unnamed.addParameter

class ReqCommLnbFilter : ApiRequest<ReqCommLnbFilter>() {

    var dynamicPath = ""
        set(value) {
            // Each assignment also adds that value's query pairs to parameters before the bare
            // path is stored.
            field = parsePath(value)
        }

    var dynamicHost = ""

    override fun getReqHost(): String {
        return dynamicHost
    }

    override fun getReqPath(): String {
        return dynamicPath
    }

    override fun createCall(): Call<GetCommonData<LnbFilterModule<ModuleLnbData>>> {
        val service = createApi(reqHost).service(
            Service::class.java
        )
        return service.call(dynamicPath, buildJsonBody(false))
    }


    fun mergeParams(sendParams: RequestParams) {
        // An empty parameter set leaves sendParams untouched.
        parameters.takeIf {
            !it.isEmpty
        }?.let {
            for (i in 0 until it.size()) {
                sendParams.addParameter(it.keyAt(i), it.getString(it.keyAt(i)))
            }
        }
    }

    // Moves the query parameters into the request parameters and returns the bare path
    fun parsePath(value: String): String {
        try {
            val uri = Uri.parse(value)
            uri.queryParameterNames.forEach {
                parameters.addParameter(it, uri.getQueryParameter(it))
            }
            return value.split("?")[0].let {
                // For "?a=1" the part before "?" is blank, so a=1 stays in parameters and the
                // default path is used.
                if (it.isBlank()) defaultPath() else it
            }
        } catch (e: Exception) {

        }
        // Reached only when parsing throws; any pairs added before the failure stay in parameters.
        return defaultPath()
    }

    private fun defaultPath(): String {
        // The fallback path always comes with target=mobile_api_dtl added to parameters.
        parameters.addParameter("target", "mobile_api_dtl")
        return "api/category/categoryDtl"
    }

    interface Service {
        @POST("{fullUrl}")
        fun call(
            @Path(value = "fullUrl", encoded = true
            ) fullPath: String,
            @Body json: JsonObject?
        ): Call<GetCommonData<LnbFilterModule<ModuleLnbData>>>
    }
}
