/*
 * Posts with no body to a seller-add URL built from a contact's id and parses the reply as
 * SellerList. The headers are built with addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.SellerList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkAddSeller extends ApiRequest {

    /**
     * Only its id is used, read by getReqPath when createCall runs. The constructor requires it to
     * be non-null because getReqPath dereferences it.
     */
    public ContactData contact;

    public ReqTalkAddSeller(@NonNull ContactData data) {
        this.contact = data;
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
        return TalkRequestBodies.getAddSellerUrl(contact.getId());
    }

    public interface Service {
        @POST
        Call<SellerList> call(@Url String url, @HeaderMap Map<String, String> header);
    }
}
