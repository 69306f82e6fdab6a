/*
 * Requests a page of the preorder feed. createCall posts getRequestParam's JSON body to the
 * apps-domain host through the Retrofit Service, expecting GetCommonData of PreoderFeed. page,
 * pageSize and itemPageSize are copied from mParameters without checks.
 */
package com.minolio.base.data.datastore.preorder;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.preorder.PreoderFeed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqPreorderFeed extends ApiRequest {

    public interface Service {
        @POST("/api/preorder/feed/datas")
        Call<GetCommonData<PreoderFeed>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(ReqPreorderFeed.Service.class)
                .call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("pageSize", mParameters.getString("pageSize"));
        json.addProperty("itemPageSize", mParameters.getString("itemPageSize"));
        // The image width is taken from ItemImageSize each time the body is built, not from the
        // caller's parameters.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // This must stay equal to the Service annotation path, which is the one the Retrofit call
        // uses.
        return "/api/preorder/feed/datas";
    }
}
