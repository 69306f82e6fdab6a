/*
 * Shared base for trip category requests. createCall and getReqPath delegate to the subclass hooks
 * createCategoryCall and getReqCategoryPah, and every subclass sends its requests to the apps
 * domain from the app config.
 */
package com.minolio.feature.nontemplate.trip.category.data.datastore

import com.api.abcmm.GetCommonData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import retrofit2.Call
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

abstract class BaseCategoryApi<T> : BaseApiRequest<T>() {
    override fun createCall(): Call<GetCommonData<TripDataListDiData>> {
        return createCategoryCall()
    }

    abstract fun createCategoryCall(): Call<GetCommonData<TripDataListDiData>>

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return getReqCategoryPah()
    }

    abstract fun getReqCategoryPah(): String
}
