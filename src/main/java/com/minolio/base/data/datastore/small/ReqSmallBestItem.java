/*
 * Requests one page of small best items, filtered by category, gender, age and department view.
 * getRequestParam reads each filter from mParameters, falling back to a default value, adds the
 * page and the image width, and passes the body through wrapParams. createCall posts it to the
 * Service endpoint and reads the reply as GetCommonData of ItemUnitList.
 */
package com.minolio.base.data.datastore.small;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqSmallBestItem extends ApiRequest {

    /**
     * These keys name both the entries read from mParameters and the JSON fields sent, so callers
     * can use them for either.
     */
    public static final String PARAM_TOP_GENDER = "genderCd";
    public static final String PARAM_TOP_AGE = "ageCd";
    public static final String PARAM_DEPARTMENTVIEWYN = "departmentViewYn";

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/small/gabest/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/small/gabest/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {

        JsonObject jsonParam = new JsonObject();
        // Every filter key is always present. With no parameters set, the body carries dispCtgId
        // "", genderCd "ALL", ageCd "ALL" and departmentViewYn "N".
        jsonParam.addProperty("dispCtgId", mParameters.getString("dispCtgId", ""));
        jsonParam.addProperty("genderCd", mParameters.getString(PARAM_TOP_GENDER, "ALL"));
        jsonParam.addProperty("ageCd", mParameters.getString(PARAM_TOP_AGE, "ALL"));
        jsonParam.addProperty("departmentViewYn", mParameters.getString(PARAM_DEPARTMENTVIEWYN, "N"));
        // "page" has no fallback value; if getString returns null, Gson stores JSON null for it.
        jsonParam.addProperty("page", mParameters.getString("page"));
        jsonParam.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return wrapParams(jsonParam);
    }
}
