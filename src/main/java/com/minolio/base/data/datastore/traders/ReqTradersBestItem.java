/*
 * Builds the paged Traders best-item request against the apps domain, with the response decoded as
 * GetCommonData wrapping TradersBestItem. createCall resolves the host, gets the Service proxy and
 * posts the body from getRequestParam. That method copies optional filter keys from the caller's
 * parameters, then adds the image width and page before addCommonParams.
 */
package com.minolio.base.data.datastore.traders;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersBestItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqTradersBestItem extends ApiRequest {

    public interface Service {
        @POST("/api/best/traders/datas/item.ssg")
        Call<GetCommonData<TradersBestItem>> call(@Body JsonObject req);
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
        return "/api/best/traders/datas/item.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // type, dispCtgId and shpp are each checked on their own, so any mix of them can be
        // missing; for example, a set dispCtgId with an empty shpp sends dispCtgId and no shpp
        // key.
        if (!TextUtils.isEmpty(mParameters.getString("type"))) {
            paramObj.addProperty(
                    "type", mParameters.getString("type"));                          //type
        }
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            paramObj.addProperty(
                    "dispCtgId", mParameters.getString("dispCtgId"));         //dispCtgId
        }

        if (!TextUtils.isEmpty(mParameters.getString("shpp"))) {
            paramObj.addProperty(
                    "shpp", mParameters.getString("shpp"));                   //shpp
        }

        // itemImgSize and page are added without a check, so the caller has to store page for each
        // page it fetches.
        paramObj.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        paramObj.addProperty(
                "page", mParameters.getString("page"));                              //page
        return addCommonParams(paramObj);
    }
}
