/*
 * Queries GNB replacement data from the apps domain and reads the reply as
 * GetCommonData<GnbReplaceYn>. The POST body holds tgtCd and tgtId taken from mParameters.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.advertise.GnbReplaceYn;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 광고 GNB 광고배너
 */
public class ReqGnbReplaceYn extends ApiRequest {

    public interface Service {

        @POST("/api/gnbReplaceYn/datas")
        Call<GetCommonData<GnbReplaceYn>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
       return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/gnbReplaceYn/datas";
    }

    @Override
    public Call createCall() {
        return getApiClient(this.getReqHost()).service(Service.class).call(getRequestParam());
    }


    /**
     * Both keys are always written whether or not the caller set them. A request for one target
     * therefore still sends both tgtCd and tgtId.
     */
    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        body.addProperty("tgtCd", mParameters.getString("tgtCd"));
        body.addProperty("tgtId", mParameters.getString("tgtId"));
        return wrapRequestBody(body);
    }
}
