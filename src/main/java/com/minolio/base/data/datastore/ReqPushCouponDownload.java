/*
 * Posts a coupon download to the event domain with siteNo, offerId, a fixed offerDtlSeq and the
 * common parameters. The reply is parsed directly into EventDownloadCoupon, without the
 * GetCommonData wrapper most sibling requests use.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.EventDownloadCoupon;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqPushCouponDownload extends ApiRequest<EventDownloadCoupon> {

    public static final String PARAM_OFFER_ID        = "offerId";
    public static final String PARAM_OFFER_DTL_SEQ    = "offerDtlSeq";

    @Override
    public Call<EventDownloadCoupon> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getEventDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/event/1.0/coupon.ssg";
    }

    public JsonObject getRequestParam(){
        JsonObject root = new JsonObject();
        // Both lookups pass null as the default; Gson's addProperty stores a null string as JSON
        // null, so a missing key is still sent as a null field.
        root.addProperty("siteNo", mParameters.getString("siteNo", null));
        root.addProperty("offerId", mParameters.getString(PARAM_OFFER_ID, null));
        // offerDtlSeq is always the string 1 and never depends on mParameters.
        root.addProperty("offerDtlSeq", "1");

        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/event/1.0/coupon.ssg") Call<EventDownloadCoupon> call(@Body JsonObject reqObj);
    }
}
