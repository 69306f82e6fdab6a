package com.minolio.base.data.datastore.ssgtalk;

import android.net.Uri;

import com.minolio.base.data.datastore.ApiRequest;
import data.entity.RecSellerHomeResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

/**
 * Fetches a seller home by its id, to move from the talk to the seller's store page.
 */
public class ReqTalkMoveHome extends ApiRequest<ReqTalkMoveHome> {

    public String sellerHomeId;

    public ReqTalkMoveHome(String sellerHomeId) {
        this.sellerHomeId = sellerHomeId;
    }

    @Override
    public Call createCall() {
        // A GET with no body; only the member-ID authorization header is added.
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/seller-home/" + Uri.encode(sellerHomeId);
    }

    public interface Service {
        @GET
        Call<RecSellerHomeResult> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
