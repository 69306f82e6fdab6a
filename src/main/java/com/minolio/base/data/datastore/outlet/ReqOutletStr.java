/*
 * Requests the outlet store list and expects GetCommonData of OutletStr. createCall posts the body
 * from getRequestParam to the apps domain path that getReqPath also returns.
 */
package com.minolio.base.data.datastore.outlet;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletStr;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletStr extends ApiRequest {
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
        // The image width is the only key of its own, and it is read from ItemImageSize each time
        // the body is built. Nothing here comes from mParameters.
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        return "/api/outlet/strList/datas.ssg";
    }

    public interface Service {
        @POST("/api/outlet/strList/datas.ssg")
        Call<GetCommonData<OutletStr>> call(@Body JsonObject reqParam);
    }
}
