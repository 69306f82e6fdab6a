/*
 * Sends a POST to the setup-info path on the front domain. The body's "regist" object carries the
 * device model, the OS release, and a first-run flag and advertising ID from preferences. A
 * "renew" flag is added only when isRenew is true. createCall builds the network API for the front
 * host and passes requestParam to the Service.
 */
package com.api.launch.setup

import android.os.Build
import com.api.abcmm.GetFrontCommonData
import com.api.launch.setup.data.SetupInfoDiData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.SsgPrefs as AppPrefs
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

open class ReqSetupInfo : BaseApiRequest<ReqSetupInfo>() {
    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<SetupInfoDiData>>
    }

    /**
     * Subclasses can override this to true to add renew=Y; the base request leaves it out.
     */
    open val isRenew: Boolean = false
    private fun createSetupParam(isRenew: Boolean = false): JsonObject {
        val jsonObject = JsonObject()

        val rsBody = JsonObject()
        val pref = AppPrefs
        rsBody.addProperty("dvicMdlNm", Build.MODEL)
        rsBody.addProperty("osVer", Build.VERSION.RELEASE)
        rsBody.addProperty("firstYn", pref.getFirstYn())
        rsBody.addProperty("mbrDvicUniqNo", pref.getAdvertisingId())
        jsonObject.add("regist", rsBody)

        // When not renewing, the key is left out rather than sent as N.
        if (isRenew) jsonObject.addProperty("renew", "Y")
        return jsonObject
    }

    override fun getFrontApiVersion(): Int = 2
    override fun isFrontApi(): Boolean = true
    override fun getReqHost(): String = DomainConfig.getInstance().frontDomain
    override fun getReqPath(): String = PATH
    override fun createCall(): Call<GetFrontCommonData<SetupInfoDiData>> =
        buildSsgNetApi(getReqHost())
            .service<Service>(Service::class.java).call(requestParam)

    /**
     * This is rebuilt on every read, so preferences are read fresh and common parameters are added
     * each time.
     */
    val requestParam: JsonObject
        get() = addCommonParam(createSetupParam(this.isRenew))

    companion object {
        const val PATH: String = "/mobile/setup/info"
    }
}
