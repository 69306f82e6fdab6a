package com.api.abcmm.result

import com.google.gson.annotations.SerializedName

// 좋아요 선호작 삭제 결과 JSON
data class LikeResultData(
    @SerializedName("deleteClipMsg")
    var deleteLikeMsg: String? = null
)
