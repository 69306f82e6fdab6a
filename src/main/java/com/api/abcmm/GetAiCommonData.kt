/*
 * Adds a typed payload, read from the JSON key result_data, to the AiApiResult status fields.
 */
package com.api.abcmm

import com.api.abcmm.result.AiApiResult
import com.google.gson.annotations.SerializedName

class GetAiCommonData<DataEntity> : AiApiResult() {

    @SerializedName("result_data")
    var data: DataEntity? = null
        private set
}
