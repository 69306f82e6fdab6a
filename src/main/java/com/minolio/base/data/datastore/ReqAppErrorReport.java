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
     * Retrofit endpoint for the report. This path and the one returned by getReqPath must stay
     * identical.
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

    /**
     * Copies 21 report fields one-to-one from reqParams. Key names must match the server's field
     * names exactly. Every value goes out as a string, so counts such as stacCnt are sent as text.
     */
    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // Every key is always written. With Gson, a null value becomes JSON null rather than
        // dropping the key.
        params.addProperty("errSvcTypeCd", reqParams.getString("errSvcTypeCd"));
        params.addProperty("errSvcTypeDtlCd", reqParams.getString("errSvcTypeDtlCd"));
        params.addProperty("divcDivCd",reqParams.getString("divcDivCd"));
        params.addProperty("siteNo",reqParams.getString("siteNo"));
        params.addProperty("bfAppErrUrl",reqParams.getString("bfAppErrUrl"));
        params.addProperty("apiDemndPrmtVal",reqParams.getString("apiDemndPrmtVal"));
        params.addProperty("apiDemndRstVal",reqParams.getString("apiDemndRstVal"));
        params.addProperty("cookieVal",reqParams.getString("cookieVal"));
        params.addProperty("errptCntt",reqParams.getString("errptCntt"));
        params.addProperty("captImgUrl",reqParams.getString("captImgUrl"));
        params.addProperty("osNm",reqParams.getString("osNm"));
        params.addProperty("osVer",reqParams.getString("osVer"));
        params.addProperty("mobilAppNo",reqParams.getString("mobilAppNo"));
        params.addProperty("mobilAppVer",reqParams.getString("mobilAppVer"));
        params.addProperty("buildVer",reqParams.getString("buildVer"));
        params.addProperty("wirlCmncWayNm",reqParams.getString("wirlCmncWayNm"));
        params.addProperty("divcMdlNm",reqParams.getString("divcMdlNm"));
        params.addProperty("stacCnt",reqParams.getString("stacCnt"));
        params.addProperty("bfWebErrUrl",reqParams.getString("bfWebErrUrl"));
        params.addProperty("trckCntt",reqParams.getString("trckCntt"));
        params.addProperty("isApp",reqParams.getString("isApp"));
        // Passes through wrapRequestBody like the other requests here.
        return wrapRequestBody(params);
    }
}
