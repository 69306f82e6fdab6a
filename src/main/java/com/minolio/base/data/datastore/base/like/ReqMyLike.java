/*
 * Fetches the user's like list from the apps-domain host, using a body that is just
 * getDefaultParams. The static setSuccessSetting lets a caller store a received
 * GetCommonData<Like> in LikeStore2.
 */
package com.minolio.base.data.datastore.base.like;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.api.like.data.Like;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.LikeStore2;

public class ReqMyLike extends ApiRequest {

    /**
     * Caches the like data in LikeStore2. A null response or null data leaves the existing
     * cache untouched.
     */
    public static void setSuccessSetting(GetCommonData<Like> like) {
        if (null != like && null != like.getData()) {
            LikeStore2.setLikeData(like.getData());
        }
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/clip/datas/myclip.ssg";
    }

    /**
     * The body has no request-specific keys: it is exactly the object getDefaultParams returns,
     * without a pass through addCommonParams.
     */
    public JsonObject getRequestParam(){
        return getDefaultParams();
    }

    public interface Service{
        /**
         * Retrofit posts to this annotation path rather than to getReqPath, and the two strings
         * match.
         */
        @POST("/api/clip/datas/myclip.ssg")
        retrofit2.Call<GetCommonData<Like>> call(@Body JsonObject jo);
    }
}
