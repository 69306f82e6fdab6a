/*
 * Asks the categoryJsonPath endpoint on the apps domain for LeftMenuUrls wrapped in GetCommonData.
 * The request sends only fs0 plus whatever addCommonParams adds. createCall resolves its base URL
 * through getReqHost, so the client host and the reported host come from the same source.
 */
package com.minolio.base.data.datastore.leftmenu.remote;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.leftmenu.LeftMenuUrls;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqLeftMenuUrls extends ApiRequest {
    @Override
    public Call createCall() {
        return createRetrofit(getReqHost()).service(ReqLeftMenuUrls.Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/categoryJsonPath.ssg";
    }

    public interface Service {
        @POST("/appApi/categoryJsonPath.ssg")
        Call<GetCommonData<LeftMenuUrls>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        final JsonObject jsonObject = new JsonObject();
        // fs0 is read from mParameters as a string and must be set before createCall.
        jsonObject.addProperty("fs0", mParameters.getString("fs0"));
        return addCommonParams(jsonObject);
    }
}
