/*
 * Adds uploaded video data to SsgTalkResult, which supplies the status checks.
 */
package com.api.abcmm.result

import com.api.upload.UploadVideoDiData

data class UploadVideoResult(val data: UploadVideoDiData?) : SsgTalkResult()
