package com.minolio.base.data.entity

import java.util.ArrayList

/**
 * Every list is nullable, so callers must handle a missing list as well as an empty one.
 */
data class RefreshImgMap(
    val ssgRefreshImgList: ArrayList<RefreshImg>?, //새로고침 이미지
    val smallRefreshImgList: ArrayList<RefreshImg>?, //소형 새로고침 이미지
    val deptRefreshImgList: ArrayList<RefreshImg>? //백화점 새로고침 이미지
)
