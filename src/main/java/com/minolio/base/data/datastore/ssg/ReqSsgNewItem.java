/*
 * Requests a page of new-arrival items from the apps domain and parses the reply as GetCommonData
 * of SsgNewItem. getRequestParam fills a JSON body from mParameters and from a width given by
 * ItemImageSize. createCall then posts that body through the Retrofit Service.
 */
package com.minolio.base.data.datastore.ssg;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.ssg.SsgNewItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqSsgNewItem extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/ssg/datas/item.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // dispCtgId and shpp are optional: if either is null or empty, its key is left out of the
        // body entirely.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId")))
            params.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        if(!TextUtils.isEmpty(mParameters.getString("shpp")))
            params.addProperty("shpp", mParameters.getString("shpp"));
        params.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // page is added without the emptiness check that the two keys above get, so it is set on
        // every request.
        params.addProperty("page", mParameters.getString("page"));
        return addCommonParams(params);
    }

    public interface Service {
        @POST("/api/newarrival/ssg/datas/item.ssg")
        Call<GetCommonData<SsgNewItem>> call(@Body JsonObject body);
    }
}
