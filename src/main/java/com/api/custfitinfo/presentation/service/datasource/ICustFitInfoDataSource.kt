/*
 * Contract for the customer fit info list of a mall: reqCustFitInfo is a suspend call that answers
 * with a Flow of results, and each result's list may be null.
 */
package com.api.custfitinfo.presentation.service.datasource

import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.melvetix.data.DisplayMall
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.RequestParams

interface ICustFitInfoDataSource {
    fun removeTask()

    suspend fun reqCustFitInfo(params: RequestParams, displayMall: DisplayMall): Flow<ApiResult<ArrayList<CustFitInfoItemDiData>?>>
}
