/*
 * Builds the POST request for the bundle data list. createCall resolves the host through
 * getReqHost, binds the Service interface on that client, and sends the JSON body from
 * getRequestParam. That body starts empty, receives the default parameters, and is then passed
 * through makeRequestParam.
 */
package com.minolio.base.data.datastore.consolidation;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 통합 리스트 server info
 */
public class ReqConsolidationList extends ApiRequest {


    public interface Service {
        @POST("/api/category/bundle/datas.ssg")
        Call<GetCommonData<ConsolidationList>> call(@Body JsonObject jObject);
    }

    @Override
    public Call createCall(){
        return getApiClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public JsonObject getRequestParam(){
        JsonObject object = new JsonObject();
        addDefaultParam(object);
        return makeRequestParam(object);
    }

    @Override
    public String getReqPath() {
        // Must stay equal to the path on Service.call, because Retrofit sends the call to the
        // annotation's path and createCall never reads this value.
        return "/api/category/bundle/datas.ssg";
    }
}
