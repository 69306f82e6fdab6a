/*
 * Groups four nullable lists of refresh image entries, one per site group, into one value for the
 * setup data.
 */
package com.api.launch.setup.data

/**
 * [리프레시 이미지 데이터]
 */
data class RefreshImgMapDiData (
    val ssgRefreshImgList : ArrayList<RefreshImgDiData>?,
    val smallRefreshImgList : ArrayList<RefreshImgDiData>?,
    val deptRefreshImgList : ArrayList<RefreshImgDiData>?,
    val emallRefreshImgList : ArrayList<RefreshImgDiData>?
) {
    /**
     * Each field goes through a string template, so a null list prints as the text null rather
     * than failing.
     */
    override fun toString(): String {
        return "RefreshImgMapDiData(ssgRefreshImgList=${ssgRefreshImgList}, smallRefreshImgList=${smallRefreshImgList}, deptRefreshImgList=${deptRefreshImgList}, emallRefreshImgList=${emallRefreshImgList})"
    }

}
