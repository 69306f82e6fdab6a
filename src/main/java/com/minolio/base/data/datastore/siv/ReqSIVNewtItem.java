/*
 * Requests one page of new-arrival items. getRequestParam builds a body from the page, a fixed
 * size of 30, the device image width and an optional category id, then passes it through
 * wrapParams. createCall posts the body to the Service endpoint and reads the reply as
 * GetCommonData of ItemUnitList.
 */
package com.minolio.base.data.datastore.siv;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * META URL : /api/newarrival/siv/datas/item.ssg
 */
public class ReqSIVNewtItem extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/siv/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * ReqSIVHomeNewItemMore uses this same path with CornrItemList as its response type.
         */
        @POST("/api/newarrival/siv/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("page", mParameters.getString("page"));
        // The page size is always 30, sent as a string.
        jsonParam.addProperty("pageSize", "30");
        jsonParam.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // A null or empty dispCtgId leaves the key out, so the request is not limited to one
        // category.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))){
            jsonParam.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        // Setting "page" again overwrites the earlier entry with the same value, so only one
        // "page" key reaches the body.
        jsonParam.addProperty("page", mParameters.getString("page"));
        return wrapParams(jsonParam);
    }
}
