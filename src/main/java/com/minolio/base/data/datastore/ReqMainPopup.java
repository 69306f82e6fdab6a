/*
 * Requests the main popup with a POST to the apps domain, sending siteNo and the common parameters
 * as a JSON body. createCall creates the Retrofit service for the host from getReqHost and passes
 * it the object from getRequestParam. The reply is parsed as GetCommonData wrapping MainPopup.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.MainPopup;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 메인팝업 창
 */
public class ReqMainPopup extends ApiRequest<GetCommonData<MainPopup>> {

    @Override
    public Call<GetCommonData<MainPopup>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Must equal the @POST path on Service.call, which is the path the request is really sent
        // to.
        return "/api/comm/mainpopup/datas.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // siteNo is looked up without a default value, matching the main banner request.
        root.addProperty("siteNo", mParameters.getString("siteNo"));
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/comm/mainpopup/datas.ssg") Call<GetCommonData<MainPopup>> call(@Body JsonObject reqObj);
    }
}
