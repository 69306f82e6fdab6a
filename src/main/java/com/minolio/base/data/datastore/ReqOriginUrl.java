/*
 * Posts a URL to the apps domain's originurl path together with a fixed type and the common
 * parameters, with the reply typed as GetCommonData wrapping OriginUrl. createCall passes
 * getRequestParam's body to the Service call.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.OriginUrl;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqOriginUrl extends ApiRequest<GetCommonData<OriginUrl>> {

    /**
     * PARAM_URL is both the mParameters key and the JSON property name.
     */
    public static final String PARAM_URL = "url";
    /**
     * Instance constants: PARAM_TYPE is the JSON key and PARAM_SHORT its fixed value.
     */
    public final String PARAM_TYPE = "type";
    public final String PARAM_SHORT = "short";

    @Override
    public Call<GetCommonData<OriginUrl>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/datas/originurl.ssg";
    }

    public JsonObject getRequestParam(){

        JsonObject root = new JsonObject();
        root.addProperty(PARAM_URL, mParameters.getString(PARAM_URL));
        // type is always the literal short; no caller input changes it.
        root.addProperty(PARAM_TYPE, PARAM_SHORT);

        return addCommonParams(root);
    }

    public interface Service{
        @POST("/appApi/datas/originurl.ssg") Call<GetCommonData<OriginUrl>> call(@Body JsonObject reqObj);
    }
}
