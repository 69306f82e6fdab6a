/*
 * Requests a page of outlet best items, optionally narrowed to one display category, and expects
 * GetCommonData of BestItem. createCall posts the body from getRequestParam, which reads dispCtgId
 * and page from mParameters, to the apps domain.
 */
package com.minolio.base.data.datastore.outlet;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletBestItem extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject reqParams = new JsonObject();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case dispCtgId
        // is left out instead of being sent blank.
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId")))
            reqParams.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        // Added without a check; Gson writes a null string as JSON null, so the key is always
        // present.
        reqParams.addProperty("page", mParameters.getString("page"));
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/best/outlet/datas/item.ssg";
    }

    public interface Service {
        @POST("/api/best/outlet/datas/item.ssg")
        Call<GetCommonData<BestItem>> call(@Body JsonObject reqParam);
    }
}
