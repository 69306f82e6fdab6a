/*
 * Fetches the quantities of items in the cart with a GET on the cart API host; createCall builds a
 * Retrofit service for reqHost and returns its call, whose reply is parsed as a list of cart
 * items.
 */
package com.api.cart

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.result.CloudApiResult
import com.api.cart.data.CartItemDiData
import retrofit2.Call
import retrofit2.http.GET
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

@StabilityInferred(parameters = 0)
class ReqCartList : BaseApiRequest<ReqCartList>() {

    companion object {
        private const val PATH = "/cart/query/items/quantities"
    }

    override fun getReqPath() = PATH
    override fun getReqHost(): String = DomainConfig.getInstance().cartApiDomain

    override fun createCall() =
            buildSsgNetApi(reqHost).service(Service::class.java).call()

    interface Service {
        @GET(PATH)
        fun call(): Call<CloudApiResult<ArrayList<CartItemDiData>>>
    }
}
