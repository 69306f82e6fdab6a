/*
 * Posts to the new-arrival code endpoint on the apps domain and parses the reply as GetCommonData
 * of SsgNewItemCategory.
 */
package com.minolio.base.data.datastore.ssg;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssg.SsgNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSsgNewItemCategory extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/ssg/datas/code.ssg";
    }

    public final JsonObject getRequestParam() {
        // The body starts empty and carries only what addCommonParams adds, so this request reads
        // nothing from mParameters.
        JsonObject params = new JsonObject();
        return addCommonParams(params);
    }

    public interface Service {
        @POST("/api/newarrival/ssg/datas/code.ssg")
        Call<GetCommonData<SsgNewItemCategory>> call(@Body JsonObject body);
    }
}
