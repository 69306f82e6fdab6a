package com.api.push.data.entity

/**
 * Dates and the agreement flag stay raw nullable strings; callers parse and null-check them.
 */
data class InfoRcvAgree (
  val mbrId: String?, // mbrId 회원 ID
  val mbrTypeCd: String?, // mbrTypeCd 회원유형코드
  val infoRcvMediaCd: String?, // infoRcvMediaCd 정보수신매체코드
  val rcvEffStrtDt: String?, // rcvEffStrtDt 수신 유효 시작 일시
  val rcvEffEndDt: String?, // rcvEffEndDt 수신 유효 종료 일시
  val rcvAgreeYn: String?, // rcvAgreeYn  수신 동의 여부
)
