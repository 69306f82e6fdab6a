/*
 * Posts the real-time search item request to the apps domain and parses the reply as GetCommonData
 * of RealTimeDiData. getRequestParam copies six keys from mParameters into a JSON body and passes
 * it through addCommonParams. createCall then sends that body with the Retrofit Service.
 */
package com.minolio.base.data.datastore.ssg;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.nontemplate.realtime.data.entity.RealTimeDiData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSsgRealTimeLayerItem extends ApiRequest {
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
        return "/api/search/rltimeItem/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // None of the six keys gets an emptiness check. Each one is set on the body whatever
        // mParameters holds for it.
        params.addProperty("accumDt", mParameters.getString("accumDt"));
        params.addProperty("accumDgr", mParameters.getString("accumDgr"));
        params.addProperty("srchwdBestTypeCd", mParameters.getString("srchwdBestTypeCd"));
        params.addProperty("dispCtgZoneId", mParameters.getString("dispCtgZoneId"));
        params.addProperty("srchwd", mParameters.getString("srchwd"));
        params.addProperty("siteNo", mParameters.getString("siteNo"));
        return addCommonParams(params);
    }

    public interface Service {
        @POST("/api/search/rltimeItem/datas.ssg")
        Call<GetCommonData<RealTimeDiData>> call(@Body JsonObject body);
    }
}
