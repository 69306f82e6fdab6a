/*
 * Extends FrontResult with a typed data payload that callers can read but not assign.
 */
package com.api.abcmm

import com.api.abcmm.result.FrontResult

class GetFrontCommonData<DataEntity> : FrontResult() {

    var data: DataEntity? = null
        private set
}
