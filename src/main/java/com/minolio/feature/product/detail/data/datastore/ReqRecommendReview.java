/*
 * Requests recommended reviews for a product by POSTing to the apps host and reading a GetRQData.
 * getRequestParam copies up to seven optional keys from mParameters into a JSON body, and
 * createCall sends that body through the Retrofit Service. The keys must be set before createCall,
 * because the body is built at that moment.
 */
package com.minolio.feature.product.detail.data.datastore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.product.detail.data.entity.cmm.rq.GetRQData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecommendReview extends ApiRequest<ReqRecommendReview> {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/postng/recommendationReview.ssg";
    }

    /**
     * Every key is optional, and each value is added only when non-empty, so a missing or empty
     * parameter drops its key instead of sending a blank one. For example, with only itemId and
     * page set, the body holds just those two fields before buildRequestParam.
     */
    public JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        // One variable is reused for each lookup, and each read overwrites it before its own
        // check.
        String value;

        value = mParameters.getString("repItemId");//상품아이디
        if(!TextUtils.isEmpty(value)){
            body.addProperty("repItemId", value);
        }

        value = mParameters.getString("itemId");//상품아이디
        if(!TextUtils.isEmpty(value)){
            body.addProperty("itemId", value);
        }

        value = mParameters.getString("siteNo");
        if(!TextUtils.isEmpty(value)){
            body.addProperty("siteNo", value);    //사이트 번호
        }

        value = mParameters.getString("dispSiteNo");
        if(!TextUtils.isEmpty(value)){
            body.addProperty("dispSiteNo", value);
        }

        // page is read and sent as a string, not converted to a number.
        value = mParameters.getString("page");
        if(!TextUtils.isEmpty(value)){
            body.addProperty("page", value);
        }

        value = mParameters.getString("oreItemId");//상품아이디
        if(!TextUtils.isEmpty(value)){
            body.addProperty("oreItemId", value);
        }

        value = mParameters.getString("oreItemReviewYn");
        if(!TextUtils.isEmpty(value)){
            body.addProperty("oreItemReviewYn", value);
        }

        return buildRequestParam(body);
    }

    @Override
    public Call createCall() {
        return createClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/postng/recommendationReview.ssg")
        Call<GetRQData> call(@Body JsonObject body);
    }
}
