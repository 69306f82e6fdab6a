package unnamed

/**
 * Every URL is built from ServerUrls.memberUrl. These vals are computed once, when this object is
 * first accessed.
 */
object LoginUrls {

    /** 네이버 로그인 URL */
    val naverLoginUrl: String = "${ServerUrls.memberUrl}/m/sns/naver/oAuth.ssg"

    /** 카카오톡 로그인 URL */
    val kakaoLoginUrl: String = "${ServerUrls.memberUrl}/m/sns/kakao/oAuth.ssg"

    /** 토스 로그인 URL */
    val tossLoginUrl: String = "${ServerUrls.memberUrl}/m/sns/toss/oAuth.ssg"

    /** 휴대폰 번호 인증 본인 확인 URL */
    val hpLoginUrl: String = "${ServerUrls.memberUrl}/m/member/certLogin.ssg"

    /** 비회원 주문 조회 (trip) */
    val nonMemberTripUrl: String = "${ServerUrls.memberUrl}/m/member/nonMemberOrder.ssg?t=trip"

    /** 비회원 주문 조회 */
    val nonMemberOrderUrl: String = "${ServerUrls.memberUrl}/m/member/nonMemberOrder.ssg?t=order"

    /** 비회원 로그인 */
    val nonMemberLoginUrl: String = "${ServerUrls.memberUrl}/m/member/nonMemberLogin.ssg"

    /**
     * 아이디 찾기 URL
     * @param appNo 모바일 앱 코드
     * @return 아이디 찾기 URL
     */
    fun getFindIdUrl(appNo: String): String {
        // appNo is inserted without URL encoding, so it must already be safe to use in a query
        // string.
        return "${ServerUrls.memberUrl}/m/member/findIdPw.ssg?mobil_app_code=$appNo"
    }

    /**
     * 비밀번호 찾기 URL
     * @param appNo 모바일 앱 코드
     * @return 비밀번호 찾기 URL
     */
    fun getFindPwdUrl(appNo: String): String {
        // This is the same page as getFindIdUrl. The only difference is the tabType=pw parameter.
        return "${ServerUrls.memberUrl}/m/member/findIdPw.ssg?tabType=pw&mobil_app_code=$appNo"
    }

    /**
     * 회원가입 URL
     * @param appNo 모바일 앱 코드
     * @return 회원가입 URL
     */
    fun getJoinSsgUrl(appNo: String): String {
        return "${ServerUrls.memberUrl}/m/member/join/simpleJoinIntro.ssg?mobil_app_code=$appNo"
    }
}
