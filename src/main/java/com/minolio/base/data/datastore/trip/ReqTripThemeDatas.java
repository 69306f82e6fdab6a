package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 트립 > 테마 자세히보기
 * api - /api/trip/theme/datas.ssg
 */
public class ReqTripThemeDatas extends ApiRequest {

    @Override
    public Call createCall() {
        // The host comes from AppConfig directly rather than getReqHost, so both must be changed
        // together.
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/trip/theme/datas.ssg")
        Call<GetCommonData<AreaCornrList>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/trip/theme/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // All five keys are always added without checks, so an unset value is stored as JSON null
        // rather than being omitted; page and pageSize pass through as strings.
        json.addProperty("siteNo", params.getString("siteNo"));
        json.addProperty("cornrId", params.getString("cornrId"));
        json.addProperty("cornrSetId", params.getString("cornrSetId"));
        json.addProperty("page", params.getString("page"));
        json.addProperty("pageSize", params.getString("pageSize"));

        return addCommonParams(json);
    }

}
