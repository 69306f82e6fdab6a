/*
 * Holds one menu service entry for display. logData is declared in the body, so equals, hashCode,
 * copy and the custom toString all ignore it.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuServiceUiData(
    val serviceName: String,
    val showNewLabel: Boolean,
    val imageData: ImageUiData,
    val linkUrl: String,
    val id: String
) {
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "MenuAllServiceUiData(" +
                "serviceName=$serviceName, " +
                "showNewLabel=$showNewLabel, " +
                "imageData=$imageData, " +
                "linkUrl=$linkUrl, " +
                "id=$id)"
    }

}
