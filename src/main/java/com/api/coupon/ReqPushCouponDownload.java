/*
 * Posts a coupon download request to the event domain and expects a coupon status payload back.
 * The body carries the site and offer taken from the request's parameters, plus the shared common
 * fields.
 */
package com.api.coupon;

import com.api.abcmm.GetCommonData;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;

public class ReqPushCouponDownload extends BaseApiRequest<ReqPushCouponDownload> {

	public static final String PARAM_OFFER_ID = "offerId";
	public static final String PARAM_OFFER_DTL_SEQ = "offerDtlSeq";

	private static final String PATH = "/api/event/1.0/coupon.ssg";

	public JsonObject getRequestParam() {
		JsonObject param = new JsonObject();
		// A missing siteNo or offerId parameter yields null, which Gson stores as a JSON null
		// member rather than dropping the key.
		param.addProperty("siteNo", mParameters.getString("siteNo", null));
		param.addProperty(PARAM_OFFER_ID, mParameters.getString(PARAM_OFFER_ID, null));
		// The detail sequence is always sent as 1, ignoring any offerDtlSeq in the parameters.
		param.addProperty(PARAM_OFFER_DTL_SEQ, "1");
		return addCommonParam(param);
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getEventDomain();
	}

	@Override
	public String getReqPath() {
		return PATH;
	}

	@Override
	public Call createCall() {
		return buildSsgNetApi(getReqHost())
				.service(Service.class)
				.call(getRequestParam());

	}

	public interface Service {
		@POST(ReqPushCouponDownload.PATH)
		Call<GetCommonData<CouponStatusDiData>> call(@Body JsonObject map);
	}

}
