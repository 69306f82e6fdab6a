/*
 * Requests a page of cart best items from the apps domain and reads the reply as
 * GetCommonData<ItemUnitList>. The POST body holds four values copied from mParameters (siteNo,
 * page, pageSize and itemImgSize), wrapped by wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 장바구니 베스트 상품 조회
 * @see ItemUnitList
 */
public class ReqCartBestItem extends ApiRequest {
    public interface Service {

        @POST("/api/cart/best/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
       return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/cart/best/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(this.getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * All four values are sent as strings even where they are numeric. Each key is added whether
     * or not the caller set it.
     */
    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        body.addProperty("siteNo", mParameters.getString("siteNo"));
        body.addProperty("page", mParameters.getString("page"));
        body.addProperty("pageSize", mParameters.getString("pageSize"));
        body.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        return wrapRequestBody(body);
    }
}
