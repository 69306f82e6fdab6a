/*
 * Builds the Retrofit call for the products related to a TV live item, typed as
 * GetCommonData<ProductListItem>. The host comes from getReqHost, and the body carries the
 * caller's item id, page and image size.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ProductListItem;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * TV라이브 연관상품 조회
 * /api/ssgtv/tv/items.ssg
 */
public class ReqTVRelatedItem extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/ssgtv/tv/items.ssg")
        Call<GetCommonData<ProductListItem>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/ssgtv/tv/items.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // Unlike the other TV requests, which call ItemImageSize, this one copies itemImgSize from
        // mParameters. The caller must therefore supply it along with dpvdId and page, and none of
        // the three is checked for emptiness.
        json.addProperty("dpvdId", mParameters.getString("dpvdId"));
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));

        return addCommonParams(json);
    }

}
