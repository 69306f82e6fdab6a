/*
 * Requests further fresh table items for one display category. getRequestParam copies dispCtgId
 * and page from mParameters, adds the image width and a fixed pageSize of twenty. createCall then
 * posts the body through Service on the getReqHost domain.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableMoreData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningFreshTableMoreData extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject object = new JsonObject();
        object.addProperty("dispCtgId",mParameters.getString("dispCtgId"));
        object.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        object.addProperty("page", mParameters.getString("page"));
        // Uses the same fixed size of twenty that ReqEMorningFreshTable sends.
        object.addProperty("pageSize", "20");

        return makeRequestParam(object);
    }

    @Override
    public String getReqPath() {
        // Keep this equal to the @POST path below, because only the annotation decides where
        // Retrofit sends the call.
        return "/api/freshtable/moreitem/datas.ssg";
    }

    public interface Service {
        @POST("/api/freshtable/moreitem/datas.ssg")
        Call<GetCommonData<EMorningFreshTableMoreData>> call(@Body JsonObject jObject);
    }
}
