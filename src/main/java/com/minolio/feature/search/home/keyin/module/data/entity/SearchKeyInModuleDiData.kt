/*
 * Holds the parsed key-in module response, adding a nullable react payload to the shared search
 * module fields.
 */
package com.minolio.feature.search.home.keyin.module.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.search.abcmm.data.entity.BaseSearchModuleDiData

data class SearchKeyInModuleDiData(
    val react: ClientModuleReactDiData?
) : BaseSearchModuleDiData()
