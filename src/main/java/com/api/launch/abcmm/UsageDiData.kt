package com.api.launch.abcmm

data class UsageDiData (
	/** 점검 알림 메시지 */
	@JvmField
	var serviceMsg: String = "",
	/** 사용 구분 */
	/** Y:이용가능, N:이용불가, R:점검예정 */
	@JvmField
	var serviceYn: String = "",
) {
	/**
	 * serviceYn is compared against these; its empty default matches none of them.
	 */
	companion object {
		/** 정상, 서브레놈 status 값 */
		const val SERVICE_OPEN = "Y"
		/** 점검 status 값 */
		const val SERVICE_CLOSE = "N"
		/** 점검 예정 status 값 */
		const val SERVICE_READY = "R"
	}
}
