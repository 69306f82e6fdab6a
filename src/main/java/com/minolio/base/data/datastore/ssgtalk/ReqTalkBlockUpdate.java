/*
 * Sends a PUT to a block-update URL derived from a contact and parses the reply as
 * ContactDataResult. The body is caller-built JSON, and the headers are built with
 * addMbrIdToAuthorization.
 */
package com.minolio.base.data.datastore.ssgtalk;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.ContactDataResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import unnamed.AppConfig;
import unnamed.TalkRequestBodies;

public class ReqTalkBlockUpdate extends ApiRequest {

    /**
     * The whole contact is passed to getBlockUpdateUrl to build the path, while requestBody is
     * sent as the body. The constructor sets both once and requires both to be non-null.
     */
    public ContactData contact;
    public JsonObject requestBody;

    public ReqTalkBlockUpdate(@NonNull ContactData data, @NonNull JsonObject requestBody) {
        this.contact = data;
        this.requestBody = requestBody;
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getReqPath(), requestBody,
                new TalkRequestBodies.Builder().addMbrIdToAuthorization().build());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getTalkDomain();
    }

    @Override
    public String getReqPath() {
        return TalkRequestBodies.getBlockUpdateUrl(contact);
    }

    public interface Service {
        @PUT
        Call<ContactDataResult> call(@Url String url, @Body JsonObject body, @HeaderMap Map<String, String> header);
    }
}
