/*
 * Requests preorder content pages. createCall posts the JSON body from getRequestParam to the
 * apps-domain host through the Retrofit Service, expecting GetCommonData of PreoderContent. type,
 * page and pageSize come from mParameters, and the image width comes from ItemImageSize.
 */
package com.minolio.base.data.datastore.preorder;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.preorder.PreoderContent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqPreorderContent extends ApiRequest {

    public interface Service {
        @POST("/api/preorder/datas")
        Call<GetCommonData<PreoderContent>> call(@Body JsonObject param);
    }

    /**
     * getRequestParam copies the type parameter as given and does not compare it with this
     * constant.
     */
    public static final String TYPE_NOW = "now";

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(ReqPreorderContent.Service.class)
                .call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject json = new JsonObject();

        // There is no null or emptiness check here, so mParameters must exist. Gson's addProperty
        // stores a null string as JsonNull rather than skipping the key.
        json.addProperty("type", mParameters.getString("type"));
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("pageSize", mParameters.getString("pageSize"));
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/preorder/datas";
    }
}
