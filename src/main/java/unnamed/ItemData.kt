package unnamed

import com.api.launch.option.data.PopupItemDiData
import com.talmetec.reacting.dao.ReactingLogData

/**
 * What a template page sends to its screen as an ItemDataAction: a text to show, or a popup to
 * queue.
 */
sealed class ItemData {

    /** A message for the screen to show, such as a talk vote result. */
    class TextData(val text: String) : ItemData()

    /** The popup unit: its popup items, in the banner order of the unit. */
    class PopupUnit(
        val items: ArrayList<PopupItemDiData>,
        val logData: ReactingLogData?,
    ) : ItemData()

    /** The reserved delivery popup: its titles and up to two buttons. */
    class RsvtPopup(
        val mainTitle1: String,
        val mainTitle2: String,
        val subTitle1: String,
        val firstButton: Button?,
        val secondButton: Button?,
        val logData: ReactingLogData?,
    ) : ItemData() {

        class Button(
            val type: ButtonType,
            val title: String,
            val backgroundColor: Int,
            val textColor: Int,
            val linkUrl: String,
        )

        /** [type] is the button type code the server sends. */
        enum class ButtonType(val type: String) {
            DELIVERY("DELIVERY"),
        }
    }
}
