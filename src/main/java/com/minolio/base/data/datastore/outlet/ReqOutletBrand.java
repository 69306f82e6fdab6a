/*
 * Requests outlet brand main data, optionally for one brand, and expects GetCommonData of
 * OutletBrand. getRequestParam always sends the item image width and adds brandId only when it is
 * set. createCall posts that body to the apps domain path that getReqPath also returns.
 */
package com.minolio.base.data.datastore.outlet;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletBrand;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletBrand extends ApiRequest {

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
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // A null or empty brandId leaves the key out entirely, so the body then carries only the
        // image width and whatever addCommonParams returns.
        if (!TextUtils.isEmpty(mParameters.getString("brandId"))) {
            reqParams.addProperty("brandId", mParameters.getString("brandId"));
        }
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/brand/outlet/main/datas.ssg";
    }

    public interface Service {
        @POST("/api/brand/outlet/main/datas.ssg")
        Call<GetCommonData<OutletBrand>> call(@Body JsonObject reqParam);
    }
}
