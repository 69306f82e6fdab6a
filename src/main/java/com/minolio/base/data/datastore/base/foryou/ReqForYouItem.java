/*
 * Requests the personalized tab item list by posting to the apps-domain host, with the reply typed
 * as GetCommonData<ForYou>.
 */
package com.minolio.base.data.datastore.base.foryou;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.foryou.ForYou;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqForYouItem extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/personalized/datas/tabItemList/type.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        // No request-specific keys are added here: the body is exactly the object that
        // getCommonParams(true) returns.
        return getApiClient(getReqHost()).service(Service.class).call(getCommonParams(true));
    }

    public interface Service{
        @POST("/api/personalized/datas/tabItemList/type.ssg")
        retrofit2.Call<GetCommonData<ForYou>> call(@Body JsonObject jo);
    }
}
