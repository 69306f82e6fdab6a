/*
 * Loads one page of SIV home data. getRequestParam puts the device image width and the requested
 * page into a JSON body, passes it through wrapParams, and createCall posts it to the Service
 * endpoint. The response is read as GetCommonData of SIVHome.
 */
package com.minolio.base.data.datastore.siv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.siv.SIVHome;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqSIVHomeItem extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/home/siv/datas.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * This path duplicates getReqPath; Retrofit resolves it against the host given to
         * buildRetrofit.
         */
        @POST("/api/home/siv/datas.ssg")
        Call<GetCommonData<SIVHome>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // Unlike the optional keys in other requests, "page" is added without an emptiness check;
        // if getString returns null, Gson writes JSON null for this key.
        jsonParam.addProperty("page", mParameters.getString("page"));
        return wrapParams(jsonParam);
    }
}
