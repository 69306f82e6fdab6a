/*
 * Requests magazine code data, returned as GetCommonData<MagazineCode>, from the code endpoint on
 * the apps domain. The request sends one content group code plus the fields addCommonParams adds.
 */
package com.minolio.base.data.datastore.magazine;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.magazine.MagazineCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqMagazineCode extends ApiRequest {
    /**
     * Values for shpgMgzContentGrpCd; getRequestParam passes the 20 value as the default argument
     * to getString.
     */
    public static final String MAGAZINE_CONTENT_GROUP_CODE_20 = "20";
    public static final String MAGAZINE_CONTENT_GROUP_CODE_30 = "30";
    public static final String MAGAZINE_CONTENT_GROUP_CODE_50 = "50";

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
        return "/api/magazine/ssg/datas/code.ssg";
    }

    public interface Service {
        /**
         * Must stay equal to the path getReqPath returns.
         */
        @POST("/api/magazine/ssg/datas/code.ssg")
        Call<GetCommonData<MagazineCode>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("shpgMgzContentGrpCd", mParameters.getString("shpgMgzContentGrpCd", MAGAZINE_CONTENT_GROUP_CODE_20));

        return addCommonParams(jsonObject);
    }
}
