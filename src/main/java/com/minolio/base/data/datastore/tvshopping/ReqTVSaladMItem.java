/*
 * Builds the Retrofit call for one page of the live-shopping product list, typed as
 * GetCommonData<TVSaladM>. The host comes from getReqHost, and getReqPath repeats the @POST path.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TVSaladM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 쓱라이브 상품 리스트
 * /api/ssgtv/tv/datas.ssg
 */
public class ReqTVSaladMItem extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/ssgtv/tv/datas.ssg")
        Call<GetCommonData<TVSaladM>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/ssgtv/tv/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // page and pageSize are both copied from mParameters with no empty check. The body sends
        // no image size, unlike most sibling TV requests.
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(json);
    }

}
