/*
 * Sends the first-stage launch registration to the apps domain and reads the reply as
 * GetCommonData<LaunchInfo1>, the same type ReqBackupInfo1 loads from the CDN. The body groups
 * device and session values under regist and adds a skip array holding one entry, clip. The result
 * then passes through wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.LaunchInfo1;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.SsgPrefs;
import unnamed.LoginChecker;

/**
 * 앱등록정보 1차 조회
 *
 * @see LaunchInfo1
 */
public class ReqInfo1 extends ApiRequest{

    public interface Service {

        @POST("/api/launch/datas/info1.ssg")
        Call<GetCommonData<LaunchInfo1>> call(@Body JsonObject body);
    }


    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/launch/datas/info1.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        // Device model and OS release are read from android.os.Build at call time. The first-run
        // flag and device id come from SsgPrefs, and fs0 comes from LoginChecker.
        params.addProperty("dvic_mdl_nm", Build.MODEL);
        params.addProperty("os_ver", Build.VERSION.RELEASE);
        params.addProperty("first_yn", SsgPrefs.getFirstYn());
        params.addProperty("fs0", LoginChecker.getFs0());
        params.addProperty("mbr_dvic_uniq_no", SsgPrefs.getDeviceId());
        params.addProperty("menuTestYn", "Y");
        JsonArray skipApis = new JsonArray();
        skipApis.add("clip");

        JsonObject body = new JsonObject();
        body.add("regist", params);
        body.add("skip", skipApis);
        return wrapRequestBody(body);
    }
}
