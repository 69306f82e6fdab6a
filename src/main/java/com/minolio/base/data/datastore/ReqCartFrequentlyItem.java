/*
 * Fetches the frequently purchased list from the apps domain and reads the reply as
 * GetCommonData<Frequently>. The POST body holds seven values taken from mParameters, wrapped by
 * wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.frequently.Frequently;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 자주구매리스트 조회
 */
public class ReqCartFrequentlyItem extends ApiRequest{
    public interface Service {

        /**
         * This path and the string returned by getReqPath must be kept identical.
         */
        @POST("/api/cart/frequently/datas/item.ssg")
        Call<GetCommonData<Frequently>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/cart/frequently/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * No key is conditional: page, siteNo, dispSiteNo, orderType, itemImgSize, pageSize and
     * sellStateYn are always written, whether or not the caller set them. siteNo and dispSiteNo
     * are read and sent as separate values.
     */
    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        body.addProperty("page", mParameters.getString("page"));
        body.addProperty("siteNo", mParameters.getString("siteNo"));
        body.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));
        body.addProperty("orderType", mParameters.getString("orderType"));
        body.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        body.addProperty("pageSize", mParameters.getString("pageSize"));
        body.addProperty("sellStateYn", mParameters.getString("sellStateYn"));
        return wrapRequestBody(body);
    }
}
