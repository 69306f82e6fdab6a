/*
 * Issues a GET to any absolute URL by splitting it in the constructor into a host and a path, then
 * building Retrofit on the host and passing the path through the @Url parameter. The no-argument
 * constructor leaves both public fields null, so they have to be assigned before createCall is
 * used.
 */
package com.minolio.base.data.datastore;

import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * m 서버의 팝업
 */
public class ReqMemPopupDynamic extends ApiRequest<Object> {

    public interface Service {
        @GET Call<Object> call(@Url String path);
    }

    public String host;
    public String path;

    public ReqMemPopupDynamic() {
    }

    public ReqMemPopupDynamic(String apiUrl) {
        try {
            URL url = new URL(apiUrl);
            host = url.getPort() != -1
                    ? String.format("%s://%s:%d", url.getProtocol(), url.getHost(), url.getPort())
                    : String.format("%s://%s", url.getProtocol(), url.getHost());
            // The query is appended after a question mark, e.g. path /a/b with query x=1 gives
            // /a/b?x=1; with no query only the path is kept.
            path = url.getQuery() != null ? url.getPath() + "?" + url.getQuery() : url.getPath();
        } catch (MalformedURLException e) {
            // On a malformed URL the stack trace is printed and host and path stay null.
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> createCall() {
        // Through @Url, Retrofit resolves path against the base URL built from host.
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

}
