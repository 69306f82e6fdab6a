/*
 * Requests one page of morning best items for a display category. getRequestParam copies page and
 * dispCtgId from mParameters, fixes pageSize at fifty and adds the item image width. createCall
 * then posts that body through Service on the apps domain.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 전시 베스트 상품 call
 */
public class ReqEMorningBestItem extends ApiRequest {

    @Override
    public Call createCall() {
        // The host comes from AppConfig directly rather than from getReqHost, so both must be kept
        // in step if the domain changes.
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("page", mParameters.getString("page"));
        // The page size is sent as the string "50", not as a number.
        jObject.addProperty("pageSize", "50");
        jObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        jObject.addProperty("dispCtgId", mParameters.getString("dispCtgId"));

        return makeRequestParam(jObject);
    }

    @Override
    public String getReqPath() {
        return "/api/best/morning/datas/item.ssg";
    }

    public interface Service {
        @POST("/api/best/morning/datas/item.ssg")
        Call<GetCommonData<BestItem>> call(@Body JsonObject jObject);
    }
}
