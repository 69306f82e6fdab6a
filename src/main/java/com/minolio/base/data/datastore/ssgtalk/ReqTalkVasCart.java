package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.api.abcmm.GetCommonData;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ProductListItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * One page of the member's cart products, to attach in a talk chat. The body (page, pageSize,
 * itemImgSize) is sent with the common parameters added.
 */
public class ReqTalkVasCart extends ApiRequest {

    public JsonObject requestBody;

    public ReqTalkVasCart(@NonNull JsonObject requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Keep this path identical to the one returned by getReqPath.
     */
    public interface Service {
        @POST("/api/talk/vas/cart.ssg")
        Call<GetCommonData<ProductListItem>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/talk/vas/cart.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(wrapParams(requestBody));
    }
}
