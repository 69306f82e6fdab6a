/*
 * Builds the Retrofit call for one page of theme detail data, typed as
 * GetCommonData<AreaCornrList>. createCall reads the apps domain straight from AppConfig instead
 * of calling getReqHost, so the two host lookups must be kept pointing at the same domain.
 * getReqPath repeats the @POST path.
 */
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

    /**
     * All five fields are copied from mParameters as strings, with no check or conversion. To load
     * another page, a caller must store the new page value in the parameters before createCall
     * builds this body.
     */
    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("siteNo", mParameters.getString("siteNo"));
        json.addProperty("cornrId", mParameters.getString("cornrId"));
        json.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(json);
    }

}
