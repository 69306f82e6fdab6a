/*
 * Sends share data, made of title, summary, image path, URL and site number, to the SNS endpoint.
 * Each field is copied from mParameters only when it is non-empty, and the body is passed through
 * wrapParams. createCall posts it and reads the reply as GetCommonData of SnsDiData.
 */
package com.minolio.base.data.datastore.sns;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.api.sns.SnsDiData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Unlike the other requests shown, this class passes itself as ApiRequest's type argument.
 */
public class ReqSnsData extends ApiRequest<ReqSnsData> {
    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/sns/datas.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * The path repeats getReqPath, because buildRetrofit is given only the host.
         */
        @POST("/api/sns/datas.ssg")
        Call<GetCommonData<SnsDiData>> call(@Body JsonObject param);
    }

    /**
     * This method is not final, so a subclass can override the body it builds.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        String title = mParameters.getString("title");
        // Null and "" both count as empty, so an unset field never appears in the body. For
        // example, setting only title "A" and url "B" gives a body with just those two keys.
        if(!TextUtils.isEmpty(title)){
            jsonParam.addProperty("title", title);
        }
        String summary = mParameters.getString("summary");
        if(!TextUtils.isEmpty(summary)){
            jsonParam.addProperty("summary", summary);
        }
        String imgPath = mParameters.getString("imgPath");
        if(!TextUtils.isEmpty(imgPath)){
            jsonParam.addProperty("imgPath", imgPath);
        }
        String url = mParameters.getString("url");
        if(!TextUtils.isEmpty(url)){
            jsonParam.addProperty("url", url);
        }

        String siteNo = mParameters.getString("siteNo");
        // Like the other four fields, siteNo has no default value and is left out when it is
        // empty.
        if(!TextUtils.isEmpty(siteNo)){
            jsonParam.addProperty("siteNo", siteNo);
        }
        return wrapParams(jsonParam);
    }

}
