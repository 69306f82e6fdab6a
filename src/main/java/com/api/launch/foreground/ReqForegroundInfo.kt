/*
 * POSTs the request's JSON object to a fixed path on the front domain through Retrofit, expecting
 * a GetFrontCommonData wrapping ForegroundInfoDiData. createCall builds the service against
 * reqHost, and the other overrides mark this as a version 1 front API.
 */
package com.api.launch.foreground

import com.api.abcmm.GetFrontCommonData
import com.api.launch.foreground.data.ForegroundInfoDiData
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/** 포그라운드 정보 조회 */
class ReqForegroundInfo : BaseApiRequest<ReqForegroundInfo>() {

	interface Service {
		/** 포그라운드 정보 조회 */
		@POST(PATH)
		fun call(@Body body: JsonObject?): Call<GetFrontCommonData<ForegroundInfoDiData>>
	}

	override fun createCall(): Call<GetFrontCommonData<ForegroundInfoDiData>> {
		return buildSsgNetApi(reqHost).service(Service::class.java).call(netJsonObject)
	}

	override fun getReqHost(): String {
		return DomainConfig.getInstance().getFrontDomain()
	}

	override fun isFrontApi(): Boolean {
		return true
	}

	override fun getFrontApiVersion(): Int = 1

	override fun getReqPath(): String {
		return PATH
	}

	companion object {
		private const val PATH = "/mobile/foreground/info"
	}
}
