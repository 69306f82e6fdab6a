/*
 * Loads the label list for one image detail category. createCall builds a client for the apps
 * domain and posts a JSON body holding imgCtgDtlCd from mParameters, finished by buildParams. The
 * response is StyleCtgLabelData.
 */
package com.minolio.feature.search.style.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabelData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqStyleCategoryList extends BaseRequest {

    static final String REQ_PATH = "/api/image/label/datas";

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

        // Read with no default, so the category code must be put in mParameters before createCall.
        param.addProperty("imgCtgDtlCd", mParameters.getString("imgCtgDtlCd"));

        return buildParams(param);
    }

    public interface Service {
        /**
         * Uses REQ_PATH directly, so the annotation and getReqPath always agree.
         */
        @POST(REQ_PATH)
        Call<GetCommonData<StyleCtgLabelData>> call(@Body JsonObject param);
    }
}
