/*
 * Requests Chicor shop information as a common shop list, optionally narrowed by an offline
 * building id. createCall uses getReqHost for its host. The body is the optional id followed by
 * the common parameters.
 */
package com.minolio.base.data.datastore.chicor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.CommonShopList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor 매장 정보를 request
 */

public class ReqChicorShopData extends ApiRequest {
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
        return "/api/chicor/shopinfo/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // The null check is evaluated first, so a missing mParameters skips the getString call
        // instead of dereferencing null. An empty id is likewise left out of the body.
        if (mParameters != null && !TextUtils.isEmpty(mParameters.getString("offlineBldgId"))) {
            param.addProperty("offlineBldgId", mParameters.getString("offlineBldgId"));
        }
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/chicor/shopinfo/datas.ssg")
        Call<GetCommonData<CommonShopList>> call(@Body JsonObject param);
    }
}
