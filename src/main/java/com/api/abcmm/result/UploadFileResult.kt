/*
 * Upload response that turns null fields into empty strings and always reports success and never
 * maintenance, whatever result holds.
 */
package com.api.abcmm.result

import androidx.annotation.Keep

@Keep
open class UploadFileResult constructor() : IResult {
    var result: String? = ""
    var resultMsg: String? = ""
    override val code: String?
        get() = result.orEmpty()
    override val msg: String?
        get() = resultMsg.orEmpty()
    override fun isMaintenance(): Boolean = false

    override fun isSuccess(): Boolean = true
}
