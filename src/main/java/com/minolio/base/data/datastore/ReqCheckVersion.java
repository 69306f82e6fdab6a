/*
 * Asks the apps domain for API version data and parses the reply as GetCommonData<ApiVersion>. The
 * POST body holds only the device id. createCall is the entry point, and getReqPath mirrors the
 * path annotated on Service, so the two must change together.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.ApiVersion;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.SsgPrefs;

/**
 * api 버전체크
 *
 */
public class ReqCheckVersion extends ApiRequest {

    public interface Service {

        @POST("/api/comm/checkversion/datas.ssg")
        Call<GetCommonData<ApiVersion>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/comm/checkversion/datas.ssg";
    }

    @Override
    public Call createCall() {
        // The body is rebuilt on every createCall, so the next call picks up a changed device id.
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * Identifies the device only by SsgPrefs.getDeviceId(), sent as mbr_dvic_uniq_no. No reqParams
     * are read, so callers need not set any.
     */
    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        params.addProperty("mbr_dvic_uniq_no", SsgPrefs.getDeviceId());
        return wrapRequestBody(params);
    }
}
