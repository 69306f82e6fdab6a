/*
 * Talk result whose data field carries the startup contact lists.
 */
package data.entity

import com.api.abcmm.result.SsgTalkResult

class StartUpResult : SsgTalkResult() {
    var data: StartUpData? = null
}
