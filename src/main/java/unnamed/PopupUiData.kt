package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * A two-button popup of a template page: its title and description, and the text and landing
 * url of the ok and cancel buttons.
 */
class PopupUiData(
    val title: String,
    val desc: String,
    val okTxt: String,
    val okLink: String,
    val cancelTxt: String,
    val cancelLink: String,
) {
    var logData: ReactingLogData? = null
}
