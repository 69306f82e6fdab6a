/*
 * Sends an advertising log as a form-encoded POST with one data field to a URL given at runtime.
 * setUrl splits the full URL into host and path, which createCall hands to the client and to the
 * @Url parameter, so setUrl and setJsonBody must run before createCall.
 */
package com.minolio.base.data.datastore.analytics;

import com.minolio.base.data.datastore.ApiRequest;
import com.evtelin.advert.data.entity.AdvertiseLogResult;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ReqAdvertiseLog extends ApiRequest {
    public static final String PARAM_DATA = "data";
    public String host;
    public String path;

    public String jsonBody;

    @Override
    public Call createCall() {
        return getClient(host).service(Service.class).call(path, getJsonBody());
    }

    @Override
    public String getReqHost() {
        return host;
    }

    @Override
    public String getReqPath() {
        return path;
    }

    public interface Service {
        @POST
        @FormUrlEncoded
        Call<AdvertiseLogResult> call(@Url String url, @Field("data") String targetUrlParam);
    }

    public final String getJsonBody(){
        return jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }


    public void setUrl(String url) {
        // A malformed URL only prints the stack trace and leaves host and path unchanged.
        try {
            URL path = new URL(url);
            this.host = path.getPort() == -1 ? String.format("%s://%s", path.getProtocol(), path.getHost()) : String.format("%s://%s:%d", path.getProtocol(), path.getHost(), path.getPort());
            this.path = path.getFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
