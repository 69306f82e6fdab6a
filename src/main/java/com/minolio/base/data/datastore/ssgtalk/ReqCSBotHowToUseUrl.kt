package com.minolio.base.data.datastore.ssgtalk

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotHowToUseUrlResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import unnamed.AppConfig

/**
 * GET of the CS chatbot guide link (title and url) shown from the chat room settings.
 */
class ReqCSBotHowToUseUrl : ApiRequest<ReqCSBotHowToUseUrl>() {

    interface Service {
        @GET
        fun call(@Url url: String): Call<CSBotHowToUseUrlResult>
    }

    override fun createCall(): Call<CSBotHowToUseUrlResult> {
        return getApiClient(reqHost).service(Service::class.java).call(reqPath)
    }

    override fun getReqHost(): String = AppConfig.getInstance().csBotDomain

    // Relative like the greeting request's path, so it resolves against the CS bot base URL.
    override fun getReqPath(): String = "api/request/1/HowToUseUrl"
}
