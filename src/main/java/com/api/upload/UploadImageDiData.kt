package com.api.upload

import com.api.abcmm.result.UploadFileResult

/**
 * /upload/0/image.ssg 의 response 객체
 *
 */
data class UploadImageDiData(
    var url : String? = null,
    var fileName : String? = null,
    var fileType : String? = null,
    var fieldName : String? = null,
    var fileSize : String? = null,
    var fileImageInfo : UploadImageInfoDiData? = null,
    var orgName : String? = null
) : UploadFileResult()
