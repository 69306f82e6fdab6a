/*
 * Fetches LoginTargetPopup data, wrapped in GetCommonData, from the capapopup endpoint on the apps
 * domain.
 */
package com.minolio.base.data.datastore.login;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.LoginTargetPopup;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 회원 정보팝업 조회
 */
public class ReqLoginTargetPopup extends ApiRequest {

    @Override
    public Call createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/comm/capapopup/datas";
    }

    public interface Service {
        /**
         * Matches getReqPath; both strings must change together.
         */
        @POST("/api/comm/capapopup/datas")
        Call<GetCommonData<LoginTargetPopup>> call(@Body JsonObject param);
    }

    /**
     * Starts from an empty object and reads nothing from mParameters, so the posted body holds
     * only what addCommonParams adds.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();

        return addCommonParams(jsonObject);
    }

}
