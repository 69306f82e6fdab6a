/*
 * Forwards hair and makeup requests to a single SelverelDataSource and wraps each returned Flow in
 * a new cold flow that passes its values on unchanged.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.data

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.RequestParams

/**
 * One SelverelDataSource serves both the hair and the makeup requests.
 */
class SelverelRepository(
    private val selverelHairDataSource: SelverelDataSource
) {
    suspend fun getSelverelHair(
        displayMall: DisplayMall, parameters: RequestParams
    ): Flow<ModiApiResult<Selverel>> = flow {
            // The data source is called only when the outer flow is collected, so each collection
            // gets a fresh Flow, and emitAll passes on every one of its values in order.
            selverelHairDataSource.getSelverelHair(displayMall, parameters).let {
                emitAll(it)
            }
        }

    suspend fun getSelverelMakeUp(
        displayMall: DisplayMall, parameters: RequestParams
    ): Flow<ModiApiResult<Selverel>> = flow {
        // Works the same way as the hair call but uses the makeup method of the same data source.
        selverelHairDataSource.getSelverelMakeUp(displayMall, parameters).let {
            emitAll(it)
        }
    }
}
