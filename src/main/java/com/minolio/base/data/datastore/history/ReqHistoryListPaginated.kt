/*
 * Builds the paged variant of the history request. It goes to the same front domain with the same
 * version and login flag, but posts to its own PATH and expects HistoryPaginatedData in the
 * wrapper instead of a bare list.
 */
package com.minolio.base.data.datastore.history

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.history.data.entity.HistoryPaginatedData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqHistoryListPaginated : ApiRequest<ReqHistoryListPaginated>() {
    companion object {
        const val PATH = "/history/historyListPaginated"
    }

    override fun requiresLogin(): Boolean = true

    override fun getReqHost(): String = AppConfig.getInstance().frontDomain

    override fun getFrontApiVersion(): Int = 1

    override fun getReqPath(): String = PATH

    /**
     * Only the generic type differs from the unpaged request, so callers must read paging data
     * from HistoryPaginatedData.
     */
    override fun createCall(): Call<GetFrontCommonData<HistoryPaginatedData>>? =
        retrofit(getReqHost()).service(Service::class.java).call(requestBody)

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<HistoryPaginatedData>>?
    }
}
