/*
 * Builds and sends the POST request for one page of catalog (special shop) data, parsed as
 * GetCommonData<CatalogMain>. createCall copies five keys from the inherited mParameters into a
 * JSON body, adds the common parameters through addCommonParam, and posts it through the Retrofit
 * Service to the apps domain from getReqHost.
 */
package com.minolio.feature.legacy.catalog.data.datastore;

import com.api.abcmm.GetCommonData;
import com.google.gson.JsonObject;
import com.minolio.feature.legacy.catalog.data.entity.CatalogMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.SsgFrontRequest;

public class ReqCatalogItem extends SsgFrontRequest {

    public interface Service {
        @POST("/api/specialshop/index/datas/main.ssg")
        Call<GetCommonData<CatalogMain>>
        call(@Body JsonObject body);
    }

    private JsonObject getRequestParam()
    {
        JsonObject object = new JsonObject();
        object.addProperty("siteNo", mParameters.getString("siteNo"));
        object.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));
        object.addProperty("page", mParameters.getString("page"));
        object.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        object.addProperty("spcshopDispTypeCd", mParameters.getString("spcshopDispTypeCd"));
        return addCommonParam(object);
    }

    @Override
    public Call createCall() {
        return buildSsgNetApi(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Matches the path in the Service annotation; the two are separate literals, so changing
        // one does not change the other.
        return "/api/specialshop/index/datas/main.ssg";
    }

}
