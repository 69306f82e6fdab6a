/*
 * Requests a page of outlet home data and expects a GetOutletHome directly, not a GetCommonData
 * wrapper. getRequestParam sends page and the item image width, and createCall posts that body to
 * the apps domain.
 */
package com.minolio.base.data.datastore.outlet;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.outlet.GetOutletHome;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletHome extends ApiRequest {
    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject reqParams = new JsonObject();
        reqParams.addProperty("page", mParameters.getString("page"));
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(reqParams);
    }

    /**
     * Returns the same class that Service.call is typed with; if the response model changes, both
     * must change together.
     */
    @Override
    public Type getResponseType() {
        return GetOutletHome.class;
    }

    @Override
    public String getReqPath() {
        return "/api/home/outlet/datas.ssg";
    }

    public interface Service {
        @POST("/api/home/outlet/datas.ssg")
        Call<GetOutletHome> call(@Body JsonObject reqParam);
    }
}
