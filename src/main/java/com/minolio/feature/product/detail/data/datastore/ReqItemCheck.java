/*
 * Asks the apps host whether an item may be bought, using a POST whose answer is a GetItemCheck
 * carrying a BuySiteModInfo. getRequestParam turns values from mParameters into a JSON body, and
 * createCall hands that body to the Retrofit Service.
 */
package com.minolio.feature.product.detail.data.datastore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.product.detail.data.entity.cmm.GetItemCheck;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * -----------------------------
 * 구매의 1차 승인 판단
 * -----------------------------
 * URL : /appApi/itemCheck.ssg
 */
public class ReqItemCheck extends ApiRequest<ReqItemCheck> {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/itemCheck.ssg";
    }

    /**
     * itemId, siteNo and salestrNo are added whatever their value. dispSiteNo and gnbAdYn are
     * added only when non-empty, so a null or empty value leaves that key out of the body.
     */
    public JsonObject getRequestParam() {
        JsonObject body = new JsonObject();

        body.addProperty("itemId",      mParameters.getString("itemId"));         //상품아이디
        body.addProperty("siteNo",      mParameters.getString("siteNo"));         //사이트 번호
        body.addProperty("salestrNo",   mParameters.getString("salestrNo"));      //site 에 만족하는 점포

        String dispSiteNo = mParameters.getString("dispSiteNo");
        if(!TextUtils.isEmpty(dispSiteNo)){
            body.addProperty("dispSiteNo",  dispSiteNo);  //주 사이트 BU
        }

        String gnbAdYn = mParameters.getString("gnbAdYn");
        if(!TextUtils.isEmpty(gnbAdYn)){
            body.addProperty("gnbAdYn",  gnbAdYn);  //장보기 배너
        }

        // The finished body goes through the shared buildRequestParam rather than being sent as
        // built here.
        return buildRequestParam(body);
    }

    @Override
    public Call createCall() {
        // The body is built from mParameters at this moment, so every parameter must be set before
        // createCall runs.
        return createClient(getReqHost()).service(Service.class).call(getRequestParam());
    }


    public interface Service {
        @POST("/appApi/itemCheck.ssg")
        Call<GetItemCheck> call(@Body JsonObject body);
    }

}
