/*
 * Stores an optional Gson JsonObject parameter for subclasses, which must still build their own
 * call.
 */
package com.minolio.feature.product.detail.data.datastore

import com.google.gson.JsonObject
import retrofit2.Call
import unnamed.BaseApiRequest

abstract class JsonParamRequest<REQ> : BaseApiRequest<REQ>() {

    var requestParam: JsonObject? = null

    /**
     * Returns this so calls can be chained, but the result is typed as JsonParamRequest, not REQ.
     */
    fun setJsonObject(jsonObject: JsonObject?): JsonParamRequest<REQ> {
        requestParam = jsonObject
        return this
    }

    abstract override fun createCall(): Call<*>

}
