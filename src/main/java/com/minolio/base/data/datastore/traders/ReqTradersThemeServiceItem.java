/*
 * Builds the paged "more items" request for one Traders theme-service tab against the apps domain,
 * with the response decoded as GetCommonData wrapping ItemUnitList. createCall resolves the host,
 * gets the Service proxy and posts the body from getRequestParam.
 */
package com.minolio.base.data.datastore.traders;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTradersThemeServiceItem extends ApiRequest {
    public interface Service {
        @POST("/api/themesvc/traders/moreitem/datas.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject req);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/themesvc/traders/moreitem/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // svcType, tabType and page are all copied under their own names without empty checks, so
        // the caller must set each one; fetching the next page means storing a new page value
        // before creating the call.
        paramObj.addProperty(
                "svcType", mParameters.getString("svcType"));                          //svcType
        paramObj.addProperty(
                "tabType", mParameters.getString("tabType"));                            //tabType
        paramObj.addProperty(
                "page", mParameters.getString("page"));                                  //page
        return addCommonParams(paramObj);
    }


}
