/*
 * Requests the morning category code list. sortCd and isFreqOrder are copied from mParameters into
 * the body, the common parameters are added, and the reply is typed as
 * GetCommonData<NewFreqCtgList>, the same type the delete request returns.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqCtgList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewEMorningFreqCtgList extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/express/morning/datas/code.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // Neither key has a default here, unlike the buy-item requests, so what is sent for a
        // missing key depends on mParameters.getString.
        param.addProperty("sortCd", mParameters.getString("sortCd"));
        param.addProperty("isFreqOrder", mParameters.getString("isFreqOrder"));

        return addCommonParams(param);
    }

    public interface Service{
        @POST("/api/express/morning/datas/code.ssg")
        retrofit2.Call<GetCommonData<NewFreqCtgList>> call(@Body JsonObject jo);
    }
}
