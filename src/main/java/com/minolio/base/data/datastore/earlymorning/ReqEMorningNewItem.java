/*
 * Requests a page of morning new arrival items for one display category. getRequestParam copies
 * page and dispCtgId from mParameters and adds the image width, and createCall posts the body
 * through Service on the getReqHost domain.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningNewItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningNewItem extends ApiRequest {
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
        JsonObject jObject = new JsonObject();
        jObject.addProperty("page", mParameters.getString("page"));
        jObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        jObject.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        return makeRequestParam(jObject);
    }

    @Override
    public String getReqPath() {
        // This path has no .ssg suffix, and it must stay equal to the @POST value on Service.call.
        return "/api/newarrival/morning/datas";
    }

    public interface Service {
        @POST("/api/newarrival/morning/datas")
        Call<GetCommonData<EMorningNewItem>> call(@Body JsonObject jObject);
    }
}
