/*
 * Fetches the item count of a cart, whose type segment defaults to CartType.COMM.
 * setSuccessSetting then stores the returned count in ShoppingCartHolder and sends a web page
 * refresh event.
 */
package com.minolio.feature.product.detail.data.datastore

import com.api.abcmm.GetOCommonData
import com.minolio.feature.product.detail.data.entity.cmm.CartCountDiData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.EventBus
import unnamed.ShoppingCartHolder
import unnamed.AppConfig
import unnamed.CartType

class ReqCartCount(val path: String = CartType.COMM.getType()) : BaseApiRequest<ReqCartCount>() {
    interface Service {
        @GET("/front/cart/api/{path}/item-count.ssg")
        fun call(@Path("path") url: String): Call<GetOCommonData<CartCountDiData>>
    }

    override fun createCall(): Call<GetOCommonData<CartCountDiData>> = buildSsgNetApi(reqHost).service(Service::class.java).call(path)

    override fun getReqHost(): String = AppConfig.getInstance().oapiDomain

    override fun getReqPath(): String = "/front/cart/api/{path}/item-count.ssg"

    companion object {
        @JvmStatic
        fun setSuccessSetting(response: GetOCommonData<CartCountDiData>?) {
            // A null response or null data leaves the stored count untouched and sends no event.
            if (response == null || response.data == null) {
                return
            }
            var cartCount = 0
            try {
                // A null count stores 0, as does a conversion that throws, since the catch keeps
                // the initial 0; a count of "12" stores 12.
                cartCount = response.data?.count?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ShoppingCartHolder.shoppingCartCount = cartCount
            EventBus.get().send("REFRESH_WEB_PAGE")
        }
    }
}
