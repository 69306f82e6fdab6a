/*
 * Requests one page of best items for the SIV section. getRequestParam builds a body from the page
 * number, a fixed page size, the device image width and an optional category id, then passes it
 * through wrapParams. createCall posts that body to the Service endpoint, whose response is read
 * as GetCommonData of ItemUnitList.
 */
package com.minolio.base.data.datastore.siv;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqSIVBestItem extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/best/siv/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/best/siv/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("page", mParameters.getString("page"));
        // The page size is fixed at 30, and no caller parameter can change it.
        jsonParam.addProperty("pageSize", "30");
        jsonParam.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // TextUtils.isEmpty is true for both null and "", so the category id is sent only when it
        // has at least one character.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))){
            jsonParam.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        // addProperty replaces the value already stored under the same key, so the body still
        // holds a single "page" entry.
        jsonParam.addProperty("page", mParameters.getString("page"));
        return wrapParams(jsonParam);

    }

}
