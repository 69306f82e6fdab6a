/*
 * Forwards fit info requests to the data source. loadCustFitInfo wraps the data source's flow in a
 * new cold flow, so no request is made until a caller collects it. Both removeTasks and cancel
 * call the data source's removeTask.
 */
package com.api.custfitinfo.presentation.service.repository

import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.api.custfitinfo.presentation.service.datasource.ICustFitInfoDataSource
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult
import unnamed.RequestParams

class CustFitInfoRepository(
    private val custFitInfoDataSource: ICustFitInfoDataSource
) : ICustFitInfoRepository {
    override suspend fun loadCustFitInfo(
        params: RequestParams,
        displayMall: DisplayMall
    ): Flow<ApiResult<ArrayList<CustFitInfoItemDiData>?>> = flow {
        // emitAll re-emits each item of the data source's flow in order, and reqCustFitInfo is
        // called again on every new collection of the returned flow.
        emitAll(custFitInfoDataSource.reqCustFitInfo(params, displayMall))
    }

    override fun removeTasks() {
        custFitInfoDataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        custFitInfoDataSource.removeTask()
    }
}
