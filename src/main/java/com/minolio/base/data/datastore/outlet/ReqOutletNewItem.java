/*
 * Requests a page of outlet new-arrival items, optionally within one display category, and expects
 * GetCommonData of OutletNewItem. getRequestParam builds the body, and createCall posts it to the
 * apps domain path that getReqPath also returns.
 */
package com.minolio.base.data.datastore.outlet;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletNewItem extends ApiRequest {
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
        // dispCtgId is omitted when it is null or empty, but page below is always set; Gson writes
        // a missing page as JSON null.
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            reqParams.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        reqParams.addProperty("page", mParameters.getString("page"));
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/outlet/datas/item.ssg";
    }

    public interface Service {
        @POST("/api/newarrival/outlet/datas/item.ssg")
        Call<GetCommonData<OutletNewItem>> call(@Body JsonObject reqParam);
    }
}
