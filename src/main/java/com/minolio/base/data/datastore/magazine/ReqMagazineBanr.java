/*
 * Requests a page of magazine banners from the banr endpoint on the apps domain, returned as
 * GetCommonData<MagazineBanr>. getRequestParam copies index, category, paging and image size
 * values from mParameters as strings. It supplies the code-10 constants as defaults for the two
 * code fields, then passes the body through addCommonParams.
 */
package com.minolio.base.data.datastore.magazine;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.magazine.MagazineBanr;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqMagazineBanr extends ApiRequest {

    /**
     * Values for the shpgMgzDispGrpDtlCd field; getRequestParam passes the 10 value as the default
     * argument to getString.
     */
    public static final String SHPG_MGZ_DISP_GRP_DTL_CD_10 = "10";
    public static final String SHPG_MGZ_DISP_GRP_DTL_CD_30 = "30";
    /**
     * Values for the shpgMgzTypeCd field, with the 10 value given as the default in
     * getRequestParam.
     */
    public static final String SHPG_MGZ_TYPE_CD_10 = "10";
    public static final String SHPG_MGZ_TYPE_CD_20 = "20";


    @Override
    public Call createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/magazine/ssg/datas/banr.ssg";
    }

    public interface Service {
        @POST("/api/magazine/ssg/datas/banr.ssg")
        Call<GetCommonData<MagazineBanr>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dataIndex", mParameters.getString("dataIndex"));
        jsonObject.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        jsonObject.addProperty("page", mParameters.getString("page"));
        jsonObject.addProperty("pageSize", mParameters.getString("pageSize"));
        jsonObject.addProperty("imgWidth", mParameters.getString("imgWidth"));
        jsonObject.addProperty("imgHeight", mParameters.getString("imgHeight"));
        jsonObject.addProperty("shpgMgzDispGrpDtlCd", mParameters.getString("shpgMgzDispGrpDtlCd", SHPG_MGZ_DISP_GRP_DTL_CD_10));
        jsonObject.addProperty("shpgMgzTypeCd", mParameters.getString("shpgMgzTypeCd", SHPG_MGZ_TYPE_CD_10));

        return addCommonParams(jsonObject);
    }
}
