/*
 * Posts to the emall category delete path with only the common parameters in the body. The reply
 * is read as GetCommonData<NewFreqCtgList>, the same type the list request uses, rather than a
 * plain Result.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqCtgList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewEmallFreqCtgInit extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/express/emall/datas/category/delete.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        // Nothing is read from mParameters; the empty object exists so that addCommonParams has a
        // body to fill.
        JsonObject param = new JsonObject();
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/express/emall/datas/category/delete.ssg")
        retrofit2.Call<GetCommonData<NewFreqCtgList>> call(@Body JsonObject jo);
    }
}
