/*
 * Fetches BannerContentResult with a GET to whatever absolute URL the caller gives, using
 * android.net.Uri to split it into host and path.
 */
package com.minolio.base.data.datastore.ssgtalk;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.BannerContentResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class ReqTalkBannerContent extends ApiRequest {

    public String url;

    public ReqTalkBannerContent(@NonNull String url) {
        this.url = url;
    }

    @Override
    public Call createCall() {
        // Rebuilds the path plus query. For a url with path /a/b and query x=1, indexOf finds the
        // '?' and the call goes to /a/b?x=1. If there is no '?', indexOf returns -1 and only the
        // path is used.
        int queryStart = url.indexOf("?");
        String query = String.format("%s%s", getReqPath(), queryStart < 0 ? "" : url.substring(queryStart));
        return getApiClient(getReqHost()).service(Service.class).call(query);
    }

    @Override
    public String getReqHost() {
        return getUri().getScheme() + "://" + getUri().getHost();
    }

    @Override
    public String getReqPath() {
        return getUri().getPath();
    }

    public final Uri getUri() {
        return Uri.parse(url);
    }

    public interface Service {
        @GET
        Call<BannerContentResult> call(@Url String url);
    }
}
