/*
 * Fetches the member's order count from the apps domain by POST; setSuccessSetting writes it into
 * DeliveryCountStore.
 */
package com.api.delivery;

import com.api.abcmm.GetCommonData;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.DeliveryCountStore;

public class ReqDeliveryCount extends BaseApiRequest<ReqDeliveryCount> {

	private static final String PATH = "/appApi/mbrProgOrdCnt.ssg";

	private JsonObject getRequestParam() {
		JsonObject params = new JsonObject();
		params.addProperty("cacheResetYn", "Y");
		return addCommonParam(params);
	}

	/**
	 * A null response or null data leaves the stored count untouched. Otherwise the text is
	 * parsed: "3" stores 3, while null or "abc" throws NumberFormatException inside the try and
	 * stores 0.
	 */
	public static void setSuccessSetting(GetCommonData<DeliveryCountDiData> response) {
		if (response != null && response.getData() != null) {

			int count = 0;
			try {
				count = Integer.parseInt(response.getData().getMbrProgOrdCnt());
			} catch (Exception e) {
				e.printStackTrace();
			}
			DeliveryCountStore.setDeliveryCount(count);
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
		@POST(ReqDeliveryCount.PATH)
		Call<GetCommonData<DeliveryCountDiData>> call(@Body JsonObject map);
	}
}
