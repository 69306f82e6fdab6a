package com.minolio.feature.product.detail.presentation.test

import android.os.Parcelable
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import kotlinx.parcelize.Parcelize

/**
 * Test case handed to the product detail screen through its extras: [type] names the case
 * ("PROD_DETAIL_FULL_CASE", "PROD_DETAIL_BY_AREA"), [testConfigs] lists the data replacements.
 */
@Parcelize
data class TestCaseUiData(
    val type: String,
    val testConfigs: ArrayList<GetProdTestCaseConfig.ReplaceDataConfig>? = null
) : Parcelable
