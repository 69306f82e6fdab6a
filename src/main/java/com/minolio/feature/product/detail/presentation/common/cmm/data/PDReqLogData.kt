package com.minolio.feature.product.detail.presentation.common.cmm.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 상품 상세 요청 로깅 데이터 객체
 */
@Parcelize
data class PDReqLogData(
    val tareaCd: String, val itemId: String, val siteNo: String, val isCmpt: Boolean = false, val cmptItemId: String? = ""
) : Parcelable
