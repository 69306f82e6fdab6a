/*
 * Describes the POST request for further hotel data. The host is the app config's apps domain and
 * the path is PATH. createCall builds a Retrofit Service on that host and posts the JSON object
 * from getNetJsonObject. The reply is read as GetCommonData of HotelMoreDiData, without a custom
 * type adapter factory.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTripHotelMore: BaseApiRequest<ReqTripHotelMore>() {
    companion object {
        const val PATH = "/api/trip/hotel/hotelDatas.ssg"
    }

    interface Service { @POST(PATH) fun call(@Body body : JsonObject?) : Call<GetCommonData<HotelMoreDiData>>
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }
    override fun getReqPath(): String {
        return PATH
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }

}
