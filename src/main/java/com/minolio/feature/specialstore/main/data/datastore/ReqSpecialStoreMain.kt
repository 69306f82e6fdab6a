/*
 * Posts the request's JSON body to the special store main endpoint on the host given by the front
 * domain provider. The Service interface types the reply as GetCommonData wrapping
 * SpecialStoreMainDiData.
 */
package com.minolio.feature.specialstore.main.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.specialstore.main.data.entity.SpecialStoreMainDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqSpecialStoreMain : SsgFrontRequest<ReqSpecialStoreMain>() {

	companion object {
	}

	override fun createCall(): Call<*> {
		// The API is built for reqHost, so getReqHost decides which server the call goes to.
		return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
	}

	override fun getReqHost(): String {
		return FrontDomainProvider.getInstance().appsDomain
	}

	override fun getReqPath(): String {
		return "/api/specialstore/datas/common/main.ssg"
	}

	interface Service {
		@POST("/api/specialstore/datas/common/main.ssg")
		fun call(@Body param: JsonObject?): Call<GetCommonData<SpecialStoreMainDiData>>
	}
}
