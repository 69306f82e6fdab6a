/*
 * Builds a Retrofit POST to the casamia home deal item path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaDealItemList>. createCall takes the host from getReqHost and
 * posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaDealItemList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaDealItem extends ApiRequest {

    public interface Service {
        @POST("/api/home/casamia/deal/item/datas.ssg")
        Call<GetCommonData<CasamiaDealItemList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/home/casamia/deal/item/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // page is left out when it is null or empty. itemImgSize is always added and comes from
        // the caller's parameters rather than being computed here.
        if (!TextUtils.isEmpty(mParameters.getString("page")))
            json.addProperty("page", mParameters.getString("page"));
        json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));

        return addCommonParams(json);
    }
}
