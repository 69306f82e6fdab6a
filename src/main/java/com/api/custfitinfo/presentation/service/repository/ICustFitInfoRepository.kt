/*
 * Defines loading fit info items as a flow of result wrappers for given request params and display
 * mall, together with the cancel and removeTasks members declared by TaskController.
 */
package com.api.custfitinfo.presentation.service.repository

import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.RequestParams
import unnamed.TaskController

interface ICustFitInfoRepository : TaskController {
    override fun cancel(apiType: String)

    suspend fun loadCustFitInfo(
        params: RequestParams,
        displayMall: DisplayMall
    ): Flow<ApiResult<ArrayList<CustFitInfoItemDiData>?>>

    override fun removeTasks()
}
