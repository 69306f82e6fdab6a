/*
 * Requests the event main list by posting siteNo plus the common parameters to the apps-domain
 * host, with the reply typed as GetCommonData<Event>.
 */
package com.minolio.base.data.datastore.base.event;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.event.Event;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 이벤트 메인 리스트
 */
public class ReqEventBaseItem extends ApiRequest {
    @Override public String getReqPath() {
        return "/api/eventcoupon/main/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * siteNo is the only key read from mParameters; every other field in the body comes from
     * addCommonParams.
     */
    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", mParameters.getString("siteNo"));
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * Retrofit posts to this annotation path, not to getReqPath, and the two carry the same
         * string.
         */
        @POST("/api/eventcoupon/main/datas.ssg")
        retrofit2.Call<GetCommonData<Event>> call(@Body JsonObject jo);
    }
}
