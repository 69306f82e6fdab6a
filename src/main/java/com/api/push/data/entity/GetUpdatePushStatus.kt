/*
 * Pairs a Result response with an optional UpdatePushStatusData payload, which stays null until
 * set, and pins serialVersionUID for Java serialization.
 */
package com.api.push.data.entity

import com.minolio.base.data.entity.UpdatePushStatusData
import com.api.abcmm.result.Result
import java.io.Serializable

class GetUpdatePushStatus : Result(), Serializable {
    var data: UpdatePushStatusData? = null

    companion object {
        private const val serialVersionUID = -2662992229285961067L
    }
}
