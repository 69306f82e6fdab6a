package com.minolio.feature.product.detail.presentation.common.cmm.data

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Pdp 내부에서 로그에 사용할 값을 담는 클래스
 */
@Parcelize
data class PDLogData(
    val tareaCd: String,
    val itemId: String,
    val siteNo: String,
    val isCmpt: Boolean = false,
    val cmptItemId: String? = ""
) : Parcelable
