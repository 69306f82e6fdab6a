/*
 * Requests the common menu from the apps domain, and the static setSuccessSetting stores a
 * successful reply in AppDataStore. The request nests the device id and a fixed menuTestYn of Y
 * under a regist object. ReqInfo1 sends the same regist shape with more fields.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.CommonMenu;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.AppDataStore;
import unnamed.SsgPrefs;

/**
 * 공통메뉴조회
 *
 */
public class ReqCommonMenu  extends ApiRequest {
    public interface Service {
        @POST("/api/comm/menu/datas.ssg")
        Call<GetCommonData<CommonMenu>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/comm/menu/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject params = new JsonObject();
        params.addProperty("mbr_dvic_uniq_no", SsgPrefs.getDeviceId());
        params.addProperty("menuTestYn", "Y");

        JsonObject body = new JsonObject();
        body.add("regist", params);
        return wrapRequestBody(body);
    }

    /**
     * resp must be non-null, as it is dereferenced directly. Only non-null data replaces the
     * stored menu; a reply with null data leaves the previous menu in place.
     */
    public static void setSuccessSetting(GetCommonData<CommonMenu> resp) {
        if (resp.getData() != null) {
            AppDataStore.setCommonMenu(resp.getData());
        }
    }
}
