/*
 * Fetches the first-stage launch info as a static JSON file, with a parameterless GET to the UI
 * CDN domain instead of the apps domain. It yields the same GetCommonData<LaunchInfo1> type that
 * ReqInfo1 returns.
 */
package com.minolio.base.data.datastore;

import com.minolio.base.data.entity.LaunchInfo1;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.GET;

import unnamed.AppConfig;

/**
 * 앱등록정보 1차 조회 백업
 */
public class ReqBackupInfo1 extends ApiRequest{

    public interface Service {

        @GET("/ui/app/comm/json/info1.json")
        Call<GetCommonData<LaunchInfo1>> call();
    }


    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getUiSsgCdnDomain();
    }

    @Override
    public String getReqPath() {
        return "/ui/app/comm/json/info1.json";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call();
    }
}
