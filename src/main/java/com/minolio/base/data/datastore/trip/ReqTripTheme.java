/*
 * Builds the Retrofit call for the trip theme main data, typed as GetCommonData<TripTheme>.
 * createCall takes its host from getReqHost, so the host is defined once here. The path string in
 * getReqPath must stay equal to the @POST value on Service.
 */
package com.minolio.base.data.datastore.trip;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.trip.TripTheme;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTripTheme extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/trip/theme/main.ssg")
        Call<GetCommonData<TripTheme>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/trip/theme/main.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    /**
     * siteNo and itemImgSize are copied from mParameters without an empty check. The body is then
     * passed through addCommonParams, and its return value becomes the request body.
     */
    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("siteNo", mParameters.getString("siteNo"));
        json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));

        return addCommonParams(json);
    }

}
