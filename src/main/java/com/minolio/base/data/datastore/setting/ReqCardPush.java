/*
 * Builds the POST request for card push information. The host comes from the app config.
 * getRequestParam turns the inherited mParameters into a JSON body and passes it through
 * wrapParams. createCall sends that body to the Service endpoint, whose response is read as
 * GetCommonData of PushCardInfo.
 */
package com.minolio.base.data.datastore.setting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.setting.PushCardInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCardPush extends ApiRequest {
    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/pushApi/info/card.ssg";
    }

    @Override
    public Call createCall() {
        // The Retrofit base is the host alone, so the @POST path on Service has to stay equal to
        // getReqPath.
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/pushApi/info/card.ssg")
        Call<GetCommonData<PushCardInfo>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        // A missing "type" is sent as an empty string, so this key is always present.
        jsonParam.addProperty("type",mParameters.getString("type",""));
        if (mParameters.getObject("cardCdList") != null) {
            // The stored object must be a Gson JsonArray, or this cast throws ClassCastException;
            // when no list is stored, the key is left out of the body.
            jsonParam.add("cardCdList", (JsonArray) mParameters.getObject("cardCdList"));
        }

        return wrapParams(jsonParam);
    }
}
