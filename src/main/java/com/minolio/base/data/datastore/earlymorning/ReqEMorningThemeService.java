/*
 * Requests a page of morning theme service data. getRequestParam always sends svcType, the item
 * image width and page from mParameters, and adds dispCtgId and cornrSetId only when they are set.
 * createCall then posts the body through Service on the getReqHost domain.
 */
package com.minolio.base.data.datastore.earlymorning;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningThemeService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningThemeService extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("svcType", mParameters.getString("svcType"));
        // TextUtils.isEmpty is true for null and for a zero-length string, so a missing or blank
        // dispCtgId is left out of the body instead of being sent empty.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            jObject.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        // The same rule applies to cornrSetId, so the body may carry either key, both or neither.
        if(!TextUtils.isEmpty(mParameters.getString("cornrSetId"))) {
            jObject.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        }
        jObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        jObject.addProperty("page", mParameters.getString("page"));
        return makeRequestParam(jObject);
    }

    @Override
    public String getReqPath() {
        // Must stay equal to the @POST path on Service.call.
        return "/api/themesvc/morning/datas.ssg";
    }

    public interface Service {
        @POST("/api/themesvc/morning/datas.ssg")
        Call<GetCommonData<EMorningThemeService>> call(@Body JsonObject jObject);
    }
}
