/*
 * Posts a logout request with no body to the appLogout endpoint on the member domain, not the apps
 * domain, and expects a MemberResult. The caller sets returnUrl, and setSuccessSetting later
 * forwards it to AppLoginFacade.afterLogout.
 */
package com.minolio.base.data.datastore.login;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.result.MemberResult;

import retrofit2.Call;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.AppLoginFacade;

public class ReqLogout extends ApiRequest {

    /**
     * Starts as an empty string rather than null, so setSuccessSetting passes an empty string when
     * setReturnUrl was never called.
     */
    public String returnUrl = "";

    @Override
    public Call createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call();
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getMemberDomain();
    }

    @Override
    public String getReqPath() {
        return "/m/member/appLogout.ssg";
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public interface Service {
        @POST("/m/member/appLogout.ssg")
        Call<MemberResult> call();
    }

    public void setSuccessSetting() {
        // Passes returnUrl to AppLoginFacade.afterLogout along with the "LOGOUT_COMPLETED" string.
        AppLoginFacade.afterLogout("LOGOUT_COMPLETED", returnUrl);
    }

}
