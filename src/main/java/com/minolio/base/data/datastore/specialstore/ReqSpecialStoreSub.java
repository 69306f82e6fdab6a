/*
 * Sends a POST to the special store sub endpoint on the apps domain and parses the reply as
 * GetCommonData of SpecialStoreSub.
 */
package com.minolio.base.data.datastore.specialstore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSpecialStoreSub extends ApiRequest {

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
        return "/api/specialstore/datas/common/esSub.ssg";
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // The body holds only what addBaseParams and then addCommonParams put in. This class adds
        // no key of its own, so any new input must be added here or in those helpers.
        addBaseParams(params);
        return addCommonParams(params);
    }

    public interface Service {
        @POST("/api/specialstore/datas/common/esSub.ssg")
        Call<GetCommonData<SpecialStoreSub>> call(@Body JsonObject body);
    }
}
