/*
 * Copies a URI's query parameters into a map once at construction, skipping blank keys and empty
 * values. Later calls check whether a filter item's key is mapped to its value, or copy every
 * stored pair into new request parameters until clear() empties the map.
 */
package unnamed

import android.net.Uri

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

class FilterQueryParams(uri: Uri?) {
    private val queryParams = HashMap<String, String>()

    init {
        if (uri != null) {
            uri.queryParameterNames?.forEach { key ->
                if (key.isNullOrEmpty()) return@forEach
                val value = uri.getQueryParameter(key)
                // Empty values are dropped here, so makeParams never sends a parameter without a
                // value.
                if (value.isNullOrEmpty()) return@forEach

                queryParams[key] = value
            }
        }
    }

    fun clear() { queryParams.clear() }

    fun isSelectedFilter(
        filterData: FilterUnitItemDiData
    ): Boolean {
        return queryParams[filterData.key] == filterData.value
    }

    fun makeParams(): RequestParams2 {
        val requestParams = RequestParams2.create()
        queryParams.forEach { param ->
            requestParams.put(param.key, param.value)
        }
        return requestParams
    }
}
