package com.minolio.feature.abcmm.data.entity.module.unit.imagecollection

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

//이미지 콜레션
data class ImageCollectionDiData(
    val imgList: ArrayList<String>?,
    val typeInfoText: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val moreData: CollectionLayerDiData?
) : BaseClientModuleItemDiData()
