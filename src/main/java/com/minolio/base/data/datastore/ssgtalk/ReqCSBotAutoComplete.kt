package com.minolio.base.data.datastore.ssgtalk

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotAutoCompleteResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import unnamed.AppConfig

/**
 * POST of the text typed in the CS chatbot input; the bot answers with matching questions. One
 * object is reused for every query: set [query] before each send.
 */
class ReqCSBotAutoComplete : ApiRequest<ReqCSBotAutoComplete>() {

    var query: String = ""

    interface Service {
        @POST
        fun call(@Url url: String, @Body body: JsonObject): Call<CSBotAutoCompleteResult>
    }

    override fun createCall(): Call<CSBotAutoCompleteResult> {
        val body = JsonObject().apply { addProperty("query", query) }
        return getApiClient(reqHost).service(Service::class.java).call(reqPath, body)
    }

    override fun getReqHost(): String = AppConfig.getInstance().csBotDomain

    // Relative like the greeting request's path, so it resolves against the CS bot base URL.
    override fun getReqPath(): String = "api/request/1/AutoComplete"
}
