/*
 * Requests fresh table data. getRequestParam fixes pageSize at twenty and adds the item image
 * width but sends no page value, and createCall posts the body through Service on the host from
 * getReqHost.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningFreshTable extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject object = new JsonObject();
        // Twenty items per page, sent as the string "20".
        object.addProperty("pageSize","20");
        object.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return makeRequestParam(object);
    }

    @Override
    public String getReqPath() {
        // Has to match the @POST path on Service.call, because Retrofit sends the call to the
        // annotation's path and not to this string.
        return "/api/freshtable/datas.ssg";
    }

    public interface Service {
        @POST("/api/freshtable/datas.ssg")
        Call<GetCommonData<EMorningFreshTable>> call(@Body JsonObject jObject);
    }
}
