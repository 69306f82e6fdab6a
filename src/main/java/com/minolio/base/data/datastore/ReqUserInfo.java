/*
 * Fetches the user's info by posting the default JSON parameters to the apps domain path, and
 * offers a static hook that stores the response payload in the app data store.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.UserInfo;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.AppDataStore;

public class ReqUserInfo extends ApiRequest {
    @Override
    public Call createCall() { return getClient(getReqHost()).service(Service.class).call(getRequestParam()); }
    public JsonObject getRequestParam() {
        return getDefaultJsonParam();
    }
    @Override public String getReqHost() { return AppConfig.getInstance().getAppsDomain(); }
    @Override public String getReqPath() { return "/api/comm/userinfo/datas.ssg"; }

    public interface Service {
        @POST("/api/comm/userinfo/datas.ssg")
        Call<GetCommonData<UserInfo>> call(@Body JsonObject object);
    }

    /**
     * Stores only getData() of the response, so the response passed in must not be null.
     */
    public static void setSuccessSetting(GetCommonData<UserInfo> data) {
        AppDataStore.setUserInfo(data.getData());
    }
}
