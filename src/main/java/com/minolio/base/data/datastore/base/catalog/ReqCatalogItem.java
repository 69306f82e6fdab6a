/*
 * Fetches the special-shop catalog main data by posting a JSON body to the apps-domain host, with
 * the reply typed as GetCommonData<CatalogMain>. createCall builds a Retrofit Service on that
 * host, and getRequestParam supplies the body: five keys copied from mParameters, then the shared
 * fields from addCommonParams.
 */
package com.minolio.base.data.datastore.base.catalog;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.catalog.CatalogMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 전단 > 상품 리스트
 */
public class ReqCatalogItem extends ApiRequest {
    @Override
    public String getReqPath() {
        // createCall posts to the @POST path on Service rather than to this value, so the two
        // strings are identical.
        return "/api/specialshop/index/datas/main.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * Each value is copied as a string under the key it already has in mParameters. The object
     * then goes through addCommonParams, and that call's result is what gets sent.
     */
    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", mParameters.getString("siteNo"));
        param.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));
        param.addProperty("page", mParameters.getString("page"));
        param.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        param.addProperty("spcshopDispTypeCd", mParameters.getString("spcshopDispTypeCd"));
        return addCommonParams(param);
    }

    public interface Service{
        @POST("/api/specialshop/index/datas/main.ssg")
        retrofit2.Call<GetCommonData<CatalogMain>> call(@Body JsonObject jo);
    }
}
