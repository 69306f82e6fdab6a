/*
 * Builds the POST request for a special store's main data and parses the reply as GetCommonData of
 * SpecialStoreMain. createCall gets a client for the apps domain, creates the Retrofit Service and
 * sends the JSON body that getRequestParam builds and passes through addCommonParams.
 */
package com.minolio.base.data.datastore.specialstore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSpecialStoreMain extends ApiRequest {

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
        return "/api/specialstore/datas/common/main.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // spcshopId is added on every call, copied as it stands from mParameters. target is added
        // only when it is non-empty, so a null or empty string leaves that key out of the body.
        params.addProperty("spcshopId", mParameters.getString("spcshopId"));
        String target = mParameters.getString("target");
        if(!TextUtils.isEmpty(target))
            params.addProperty("target", target);
        return addCommonParams(params);
    }

    public interface Service {
        @POST("/api/specialstore/datas/common/main.ssg")
        Call<GetCommonData<SpecialStoreMain>> call(@Body JsonObject body);
    }
}
