/*
 * Posts to the member domain's cookie path with a body made only of the common parameters, and
 * parses the reply as MemberResult.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.result.MemberResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 장바구니의 URL, UUID 쿠키값 저장
 */
public class ReqShppCookieUpdate extends ApiRequest<MemberResult> {

    @Override
    public Call<MemberResult> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getMemberDomain();
    }

    @Override
    public String getReqPath() {
        return "/m/cookie/setBascShpploc.ssg";
    }

    public JsonObject getRequestParam() {
        // An empty object is passed, so the whole body is whatever addCommonParams returns.
        JsonObject root = new JsonObject();
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/m/cookie/setBascShpploc.ssg") Call<MemberResult> call(@Body JsonObject reqObj);
    }
}
