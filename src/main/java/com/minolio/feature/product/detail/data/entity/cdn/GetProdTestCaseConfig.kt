/*
 * Models product test-case config as nested nullable lists (dated entries, titled test lists, item
 * entries with optional replace paths), exposed as an IResult that reports success without a code
 * or message.
 */
package com.minolio.feature.product.detail.data.entity.cdn

import android.os.Parcelable

import com.api.abcmm.result.IResult

import kotlinx.parcelize.Parcelize

data class GetProdTestCaseConfig(
    val datas: ArrayList<ProdTestCaseConfig>?
) : IResult {
    override val code: String?
        get() = null

    override val msg: String?
        get() = null

    /**
     * Hard-coded results: success and non-maintenance hold whatever datas contains, even null.
     */
    override fun isMaintenance(): Boolean = false

    override fun isSuccess(): Boolean = true

    data class ProdTestCaseConfig(
        val date: String?,
        val testList: ArrayList<TestList>?
    )

    data class TestList(
        val title: String?,
        val itemIdList: ArrayList<ItemIdList>?
    )

    data class ItemIdList(
        val pageType: String? = null,
        val subTitle: String?,
        val itemId: String?,
        val postngClsCd: String? = null,
        val replaceData: ArrayList<ReplaceDataConfig>? = null
    )

    /**
     * Only this nested type is Parcelable, so replace paths can travel alone in a Bundle or
     * Intent.
     */
    @Parcelize
    data class ReplaceDataConfig(
        val path: String
    ) : Parcelable
}
