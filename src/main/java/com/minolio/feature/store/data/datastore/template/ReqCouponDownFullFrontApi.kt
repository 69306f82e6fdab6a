/*
 * Declares a Retrofit POST call whose URL is given on each call and whose JSON body returns
 * CouponDown data wrapped in GetFrontCommonData.
 */
package com.minolio.feature.store.data.datastore.template

import com.google.gson.JsonObject
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

private class ReqCouponDownFullFrontApi {
    private interface Service {
        @POST
        fun call(
            @Url url: String?,
            @Body body: JsonObject?
        ): Call<GetFrontCommonData<CouponDown>>?
    }
}
