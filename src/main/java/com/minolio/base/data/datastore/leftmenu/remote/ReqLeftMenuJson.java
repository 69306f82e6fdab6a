package com.minolio.base.data.datastore.leftmenu.remote;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.common.leftmenu.GetLeftMenuJson;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The host and path are set at runtime by setJsonUrl, not fixed in code.
 */
public class ReqLeftMenuJson extends ApiRequest {
    public String host;
    public String path;

    @Override
    public Call createCall() {
        // The path is passed through @Url, so Retrofit resolves it against the host given to
        // createRetrofit.
        return createRetrofit(getReqHost()).service(Service.class).call(path);
    }

    @Override
    public String getReqHost() {
        return host;
    }

    @Override
    public String getReqPath() {
        return path;
    }

    /**
     * Only the protocol and authority (host and port) form the base, and the path is kept apart. On a
     * MalformedURLException the stack trace is printed and host and path keep their earlier
     * values, which are null if never set.
     */
    public void setJsonUrl(String jsonUrl) {
        try {
            URL url = new URL(jsonUrl);
            String protocol = url.getProtocol();
            host = String.format("%s://%s", protocol, url.getAuthority());
            path = url.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public interface Service {
        @Streaming
        @POST
        Call<GetLeftMenuJson> call(@Url String url);
    }
}
