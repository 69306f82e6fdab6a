package com.api.push.data.entity

import java.util.ArrayList

/**
 * infoRcvAgrees can be null, not only empty, so check before iterating.
 */
data class MktInfoRcv(
  val mbrId: String?,  //회원 ID
  val agreeYn: String?,  //동의 여부
  val infoRcvAgrees: ArrayList<InfoRcvAgree>?,//수신정보 DTO
)
