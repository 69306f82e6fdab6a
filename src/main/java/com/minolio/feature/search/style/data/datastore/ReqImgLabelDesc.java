/*
 * Requests the description for one image label. createCall builds a client for the apps domain and
 * posts a JSON body. The body carries the detail category code and label code from mParameters,
 * and buildParams finishes it.
 */
package com.minolio.feature.search.style.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleLabelTipData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqImgLabelDesc extends BaseRequest {

    static final String REQ_PATH = "/api/image/label/desc/datas"; //label description

    @Override
    public Call createCall() {
        return createClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return REQ_PATH;
    }


    public JsonObject getRequestParam() {
        JsonObject param = new JsonObject();

        // Both codes are read without defaults and must be present in mParameters before
        // createCall.
        param.addProperty("imgCtgDtlCd", mParameters.getString("imgCtgDtlCd"));
        param.addProperty("imgLabelCd", mParameters.getString("imgLabelCd"));

        return buildParams(param);
    }

    public interface Service {
        /**
         * REQ_PATH can be used in the annotation because it is a static final String constant, so
         * this endpoint and getReqPath cannot drift apart.
         */
        @POST(REQ_PATH)
        Call<GetCommonData<StyleLabelTipData>> call(@Body JsonObject param);
    }

}
