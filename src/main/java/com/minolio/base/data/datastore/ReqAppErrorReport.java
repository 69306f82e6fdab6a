/*
 * Sends an error report to the apps domain as a POST body and reads the reply as GetCommonData
 * wrapping Result. createCall gets the host from getReqHost, obtains the Retrofit Service from
 * getApiClient, and passes it the JSON built by getRequestParam. That method copies twenty-one
 * named values from mParameters into one flat object, then hands it to wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.api.abcmm.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 에러 레포트 API
 */
public class ReqAppErrorReport extends ApiRequest {

    /**
     * Retrofit binds this interface. The POST path is declared again in getReqPath, so the two
     * strings must be changed together.
     */
    public interface Service {

        @POST("/api/eventreport/sendReport.ssg")
        Call<GetCommonData<Result>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/eventreport/sendReport.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        // No key is conditional, so the body always carries all twenty-one keys, whether or not
        // the caller set them. Gson's addProperty stores a null string as a JSON null.
        JsonObject params = new JsonObject();
        params.addProperty("errSvcTypeCd", mParameters.getString("errSvcTypeCd"));
        params.addProperty("errSvcTypeDtlCd", mParameters.getString("errSvcTypeDtlCd"));
        params.addProperty("divcDivCd",mParameters.getString("divcDivCd"));
        params.addProperty("siteNo",mParameters.getString("siteNo"));
        params.addProperty("bfAppErrUrl",mParameters.getString("bfAppErrUrl"));
        params.addProperty("apiDemndPrmtVal",mParameters.getString("apiDemndPrmtVal"));
        params.addProperty("apiDemndRstVal",mParameters.getString("apiDemndRstVal"));
        params.addProperty("cookieVal",mParameters.getString("cookieVal"));
        params.addProperty("errptCntt",mParameters.getString("errptCntt"));
        params.addProperty("captImgUrl",mParameters.getString("captImgUrl"));
        params.addProperty("osNm",mParameters.getString("osNm"));
        params.addProperty("osVer",mParameters.getString("osVer"));
        params.addProperty("mobilAppNo",mParameters.getString("mobilAppNo"));
        params.addProperty("mobilAppVer",mParameters.getString("mobilAppVer"));
        params.addProperty("buildVer",mParameters.getString("buildVer"));
        params.addProperty("wirlCmncWayNm",mParameters.getString("wirlCmncWayNm"));
        params.addProperty("divcMdlNm",mParameters.getString("divcMdlNm"));
        params.addProperty("stacCnt",mParameters.getString("stacCnt"));
        params.addProperty("bfWebErrUrl",mParameters.getString("bfWebErrUrl"));
        params.addProperty("trckCntt",mParameters.getString("trckCntt"));
        params.addProperty("isApp",mParameters.getString("isApp"));
        return wrapRequestBody(params);
    }
}
