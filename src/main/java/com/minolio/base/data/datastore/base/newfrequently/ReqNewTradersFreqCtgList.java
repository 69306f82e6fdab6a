/*
 * Builds a Retrofit POST to the traders code path on the AppConfig apps domain, with the reply
 * typed as GetCommonData<NewFreqCtgList>. createCall takes the host from getReqHost and sends the
 * JSON body from getRequestParam through the Service interface.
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

public class ReqNewTradersFreqCtgList extends ApiRequest {

    public interface Service {
        @POST("/api/express/traders/datas/code.ssg")
        Call<GetCommonData<NewFreqCtgList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/express/traders/datas/code.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject obj = new JsonObject();

        // Both values are copied as strings with no default and no emptiness check. If getString
        // yields null, Gson stores a JSON null under that key.
        obj.addProperty("sortCd", mParameters.getString("sortCd"));
        obj.addProperty("isFreqOrder", mParameters.getString("isFreqOrder"));

        return addCommonParams(obj);
    }
}
