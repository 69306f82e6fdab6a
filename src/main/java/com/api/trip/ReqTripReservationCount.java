/*
 * Requests the trip reservation count and stores it. createCall posts only the common params to
 * PATH on the apps domain. setSuccessSetting takes the answer and writes the count into
 * DeliveryCountStore.
 */
package com.api.trip;

import com.api.abcmm.GetCommonData;
import com.api.trip.data.ReservationCountDiData;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.DeliveryCountStore;

/**
 * 내여행 갯수 정보
 */
public class ReqTripReservationCount extends BaseApiRequest<ReqTripReservationCount> {

	private static final String PATH = "/api/trip/myssg/tripRsvtCnt.ssg";

	/**
	 * The body has no fields of its own, only what addCommonParam adds.
	 */
	private JsonObject getRequestParam() {
		return addCommonParam(new JsonObject());
	}

	/**
	 * Stores the reservation count. A null response or null data leaves it unchanged; a null or
	 * non-numeric rsvtCnt such as "" or "3건" stores 0.
	 */
	public static void setSuccessSetting(GetCommonData<ReservationCountDiData> response) {
		if (response != null && response.getData() != null) {
			// The count starts at 0, so a failed parse stores 0 and does not keep the previous
			// count.
			int count = 0;
			try {
				count = Integer.parseInt(response.getData().getRsvtCnt());
			} catch (Exception e) {
				e.printStackTrace();
			}
			DeliveryCountStore.setTripReservationCnt(count);
		}
	}

	@Override
	public Call createCall() {
		return buildSsgNetApi(getReqHost())
				.service(Service.class)
				.call(getRequestParam());
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getAppsDomain();
	}

	@Override
	public String getReqPath() {
		return PATH;
	}

	public interface Service {
		/**
		 * This uses the same constant as getReqPath, so the request path and the reported path
		 * stay the same.
		 */
		@POST(ReqTripReservationCount.PATH)
		Call<GetCommonData<ReservationCountDiData>> call(@Body JsonObject map);
	}
}
