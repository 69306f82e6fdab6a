/*
 * Extends Result with a typed data payload that callers can read but not assign.
 */
package com.api.abcmm

import com.api.abcmm.result.Result

class GetCommonData<DataEntity> : Result() {

    var data: DataEntity? = null
        private set
}
