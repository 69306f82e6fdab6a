/*
 * Reports an app status event with a GET to the apps domain whose only query parameter, case,
 * carries the type field. Callers set type through setType or the public field before createCall,
 * because createQueryMap reads it at call time.
 */
package com.minolio.base.data.datastore;

import com.api.abcmm.result.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

public class ReqTrackingAppEnd extends ApiRequest<Result> {
    public String type;

    @Override
    public Call<Result> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(createQueryMap());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/tr/appStatus.ssg";
    }

    public String getType() {
        return this.type;
    }

    public final Map createQueryMap() {
        Map<String, String> queryMap = new HashMap<>();
        // The query key sent is case, not type; getType supplies the value, even when it is null.
        queryMap.put("case", getType());
        return queryMap;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface Service {
        @GET("/appApi/tr/appStatus.ssg") Call<Result> call(@QueryMap Map<String, String> options);
    }
}
