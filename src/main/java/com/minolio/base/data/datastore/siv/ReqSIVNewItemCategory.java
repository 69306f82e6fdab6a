/*
 * Fetches the category codes for the SIV new-arrival screen. It posts an empty JSON object, passed
 * through wrapParams, and reads the reply as GetCommonData of OutletNewItemCategory, the same type
 * that ReqSIVBestItemCategory uses.
 */
package com.minolio.base.data.datastore.siv;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqSIVNewItemCategory extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/siv/datas/code.ssg";
    }

    @Override
    public Call createCall() {

        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * Must match getReqPath, because buildRetrofit receives only the host.
         */
        @POST("/api/newarrival/siv/datas/code.ssg")
        Call<GetCommonData<OutletNewItemCategory>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        // Nothing from mParameters goes into this body, so setting parameters has no effect on the
        // request.
        JsonObject jsonParam = new JsonObject();
        return wrapParams(jsonParam);
    }
}
