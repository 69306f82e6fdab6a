/*
 * Base class for the autocomplete requests. Subclasses build a Retrofit call against the
 * auto-search host, with the query string taken from buildQueryMap.
 */
package com.minolio.feature.search.home.autocomplete.data.datastore

import retrofit2.Call
import unnamed.AppConfig
import unnamed.BaseApiRequest

/**
 * 자동완성 API 요청 기본
 */
abstract class BaseAutoRequest<T> : BaseApiRequest<T>() {

    /**
     * Api Service Query Map
     */
    @JvmName("buildQueryMap")
    fun buildQueryMap(): Map<String, String> {
        val queries = mutableMapOf<String, String>()

        // Only entries whose key and value are both String are copied. An entry with a non-String
        // value, such as an Int, is left out of the query.
        if (mParameters.isNotEmpty()) {
            mParameters.forEach { (key, value) ->
                if (key is String && value is String) {
                    queries[key] = value
                }
            }
        }

        return queries
    }

    /**
     * This is final, so every subclass sends its request to the same auto-search domain from
     * AppConfig.
     */
    final override fun getReqHost(): String {
        return AppConfig.getInstance().autoSearchDomain
    }

    abstract override fun createCall(): Call<*>
}
