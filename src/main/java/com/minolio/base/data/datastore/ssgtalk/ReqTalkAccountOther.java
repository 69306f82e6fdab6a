/*
 * Fetches contact data for the id in otherId with a GET to the talk domain and parses the reply as
 * ContactDataResult. The headers are built with addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import com.minolio.base.data.datastore.ApiRequest;
import data.entity.ContactDataResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkAccountOther extends ApiRequest {

    /**
     * Unlike the constructor arguments of the sibling requests, this is not marked non-null. It
     * goes straight into getAccountOtherUrl, so a null id reaches that helper as it stands.
     */
    public String otherId;

    public ReqTalkAccountOther(String otherId) {
        this.otherId = otherId;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(),
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getAccountOtherUrl(otherId);
    }

    public interface Service {
        @GET
        Call<ContactDataResult> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
