/*
 * Builds the paged Traders home request against the apps domain, with the response decoded as
 * GetCommonData wrapping CommonHomeData of TradersHome. createCall resolves the host, gets the
 * Service proxy and posts the body from getRequestParam, built at call creation.
 */
package com.minolio.base.data.datastore.traders;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.common.CommonHomeData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersHome;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqTradersHome extends ApiRequest {

    public interface Service {
        @POST("/api/home/traders/datas.ssg")
        Call<GetCommonData<CommonHomeData<TradersHome>>> call(@Body JsonObject req);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/home/traders/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // The caller's svcType parameter is sent under the key dispSiteNo, so callers set svcType
        // to control this field; no dispSiteNo parameter is read.
        paramObj.addProperty(
                "dispSiteNo", mParameters.getString("svcType"));                          //dispSiteNo

        // The image width and page are added unconditionally before addCommonParams.
        paramObj.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        paramObj.addProperty(
                "page", mParameters.getString("page"));                              //page
        return addCommonParams(paramObj);
    }
}
