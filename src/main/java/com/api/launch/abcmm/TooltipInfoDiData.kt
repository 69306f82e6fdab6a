package com.api.launch.abcmm

/**
 * Every field may be null; only banrId cannot be reassigned.
 */
data class TooltipInfoDiData (
	/** 배너ID */
	val banrId:String?,
	/** 메인타이틀명 1Line */
	var maiTitleNm1:String?,
	/** 메인타이틀명 2Line */
	var maiTitleNm2:String?,
	/** 플로팅 시작일시 */
	var floatingStrtDts:String?,
	/** 플로팅 종료일시 */
	var floatingEndDts:String?
)
