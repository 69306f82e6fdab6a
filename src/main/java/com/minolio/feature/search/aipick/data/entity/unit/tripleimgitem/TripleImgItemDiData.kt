package com.minolio.feature.search.aipick.data.entity.unit.tripleimgitem

import androidx.annotation.Keep

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

import java.util.ArrayList

/**
 * Plain class rather than data class, so equality is identity and there is no copy. The unit id
 * comes from the base class.
 */
@Keep
class TripleImgItemDiData(
    val dataList: ArrayList<ClientModuleItemUnit>?
) : BaseClientModuleItemDiData()
