package com.api.upload

/**
 * /upload/0/image.ssg 의 [UploadImageDiData.fileImageInfo] response 객체
 *
 */
data class UploadImageInfoDiData (
    var width : String? = null,
    var height : String? = null
)
