/*
 * Extends OApiResult with a typed data payload that callers can read but not assign.
 */
package com.api.abcmm

import com.api.abcmm.result.OApiResult

class GetOCommonData<DataEntity> : OApiResult() {

    var data: DataEntity? = null
        private set
}
