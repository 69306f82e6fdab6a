package unnamed

internal object FidoResultMessages {
    /**
     * Codes are compared as exact strings, so "0200" or " 200" match no entry.
     */
    const val RES_200 = "200"   // 성공 : OK
    const val RES_100 = "100"   // 실패 : 서버 오류
    const val RES_101 = "101"   // 실패 : 로그인 정보가 없습니다
    const val RES_102 = "102"   // 실패 : 기 등록된 유저가 있습니다
    const val RES_103 = "103"   // 실패 : 등록 불가 회원
    const val RES_104 = "104"   // 실패 : 본인인증 없이 등록한 회원
    /**
     * RES_300 has no entry in RESULT_MESSAGES, so resMsg returns an empty string for it.
     */
    const val RES_300 = "300"
    const val RES_301 = "301"   // 실패 : 디바이스에 생체정보가 등록되어 있지 않습니다
    const val RES_302 = "302"   // 실패 : 디바이스에 암호가 등록되어 있지 않습니다
    const val RES_303 = "303"   // 실패 : 생체정보를 사용할 수 없는 기기 입니다
    const val RES_304 = "304"   // 실패 : 생체인증 실패 횟수를 초과하여 지문이 잠겨 있습니다
    const val RES_305 = "305"   // 실패 : 생체인증이 취소되었습니다
    const val RES_306 = "306"   // 실패 : 지원가능한 OS 버전이 아닙니다
    const val RES_308 = "308"   // 실패 : 등록된 지문 정보가 없습니다
    const val RES_310 = "310"   // 실패 : 5회 반복 실패로 인해 30초간 잠긴 상태입니다. 잠시 후에 다시 입력해 주세요.
    const val RES_312 = "312"   // 실패 : 시스템 생체정보가 변경 되었습니다
    const val RES_999 = "999"   // 실패 : FIDO 서버 점검 입니다

    /**
     * RES_400 also has no message, and resMsg returns an empty string for it.
     */
    const val RES_400 = "400"

    const val EXCEPTION_MSG = "FIDO StatusCode 값이 비정상 입니다."
    const val NOT_DEFINED_TYPE = "정의되지 않은 type 추가"

    /**
     * Any code missing from this map, including unknown ones, yields an empty string rather than
     * an error.
     */
    private val RESULT_MESSAGES = mapOf(
            RES_200 to "성공",
            RES_100 to "서버 오류 입니다.",
            RES_101 to "로그인 정보가 없습니다.",
            RES_102 to "기 등록된 유저가 있습니다.",
            RES_103 to "등록 불가 회원 입니다.",
            RES_104 to "본인인증 없이 등록한 회원 입니다.",
            RES_301 to "디바이스에 생체정보가 등록되어 있지 않습니다.",
            RES_302 to "디바이스에 암호가 등록되어 있지 않습니다.",
            RES_303 to "생체정보를 사용할 수 없는 기기 입니다.",
            RES_304 to "생체인증 실패 횟수를 초과하여 지문이 잠겨 있습니다.",
            RES_305 to "생체인증이 취소되었습니다.",
            RES_306 to "지원가능한 OS 버전이 아닙니다.",
            RES_308 to "등록된 지문 정보가 없습니다.",
            RES_310 to "5회 반복 실패로 인해 30초간 잠긴 상태입니다. 잠시 후에 다시 입력해 주세요.",
            RES_312 to "시스템 생체정보가 변경 되었습니다.",
            RES_999 to "FIDO 서버 점검 입니다."
    )

    // 코드에 해당하는 결과 메시지, 없으면 빈 문자열
    @JvmStatic
    fun resMsg(code: String) = RESULT_MESSAGES[code] ?: ""
}
