/*
 * Requests one page of Chicor collection data by posting page and itemImgSize from mParameters
 * plus the common parameters. createCall takes its host from getReqHost, so the host that is
 * reported and the host that is called cannot drift apart.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorCollection;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor Collection 아이템 정보를 request
 */

public class ReqChicorCollection extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/collection/chicor/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // Both keys are written with no emptiness check, so they are always present in the body
        // whether or not the caller set them.
        param.addProperty("page", mParameters.getString("page"));
        param.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/collection/chicor/datas.ssg")
        Call<GetCommonData<ChicorCollection>> call(@Body JsonObject param);
    }
}
