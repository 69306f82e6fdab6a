package com.api.obsano.data.entity

/**
 * 계열사 정보
 */
data class FamilyMallDiData(
	val dispOrdr: String?,
	val banrRplcText: String?,
	val linkUrl: String?,
	val advertYn: String?,
	val banrImgEndDts: String?,
	val banrImgStrtDts: String?,
	val banrId: String?,
	val banrImgNm: String?,
	val banrTitleNm: String?,
	val banrSize: String?
)
