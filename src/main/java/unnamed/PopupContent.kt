package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The content of the variable template's reserved delivery popup (TRsvtShppImpPopupView).
 */
object PopupContent {

    /** Up to two title lines, a subtitle, two optional buttons and the popup's log data. */
    data class Data(
        val mainTitle1: String?,
        val mainTitle2: String?,
        val subTitle: String?,
        val button1: Button?,
        val button2: Button?,
        val logData: ReactingLogData?,
    ) {

        /** A button: its label and colours, its log type and the URL it opens. */
        data class Button(
            val text: String?,
            @ColorInt val textColor: Int,
            @ColorInt val bgColor: Int,
            val type: Type?,
            val linkUrl: String?,
        )

        /** What a button click logs: the target depth3 and the area's additional text value. */
        data class Type(
            val depth3: String?,
            val unitTextValue: String?,
        )
    }
}
