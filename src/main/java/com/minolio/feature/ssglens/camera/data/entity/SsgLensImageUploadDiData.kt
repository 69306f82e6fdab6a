/*
 * The upload response, which counts as a success only when resCode is exactly "SUCCESS" and never
 * reports maintenance.
 */
package com.minolio.feature.ssglens.camera.data.entity

import com.api.abcmm.result.Result

data class SsgLensImageUploadDiData(
    val resCode: String?,
    val resCount: Int?,
    val resMessage: String?,
    val resData: SsgLensImageUploadItemDiData?
) : Result() {

    override fun isMaintenance(): Boolean {
        return false
    }

    override fun isSuccess(): Boolean {
        return "SUCCESS" == resCode
    }
}
