/*
 * Requests one page of new-arrival Chicor items for a display category and reads them as an item
 * unit list, the same type the best-item request uses. The body always carries dispCtgId, page and
 * itemImgSize from mParameters, followed by the common parameters.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor NEW 아이템 정보를 request
 */

public class ReqChicorNewItem extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/chicor/datas/item.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // None of these three keys is checked for emptiness, unlike in the best-item request, so
        // an empty dispCtgId is still sent as an empty string.
        param.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        param.addProperty("page", mParameters.getString("page"));
        param.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/newarrival/chicor/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject param);
    }
}
