/*
 * Declares a hair call and a makeup call, each taking a DisplayMall and RequestParams and
 * returning a Flow of ModiApiResult values that wrap a Selverel.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.data

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiResult
import kotlinx.coroutines.flow.Flow
import unnamed.RequestParams

interface SelverelDataSource {
    fun getSelverelHair(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ModiApiResult<Selverel>>

    fun getSelverelMakeUp(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ModiApiResult<Selverel>>
}
