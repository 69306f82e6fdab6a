package unnamed

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMessageUIData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Display data of the CS bot chat's messages. */
object CSBotUiUtil {

    /**
     * Gives [current] its shown time ("PM 3:05") and, when it starts a run of messages of another
     * sender than [previous], the sender's profile image and nickname.
     */
    fun setBotMessageUIData(previous: CSBotItem?, current: CSBotUserMessageItem) {
        val startsRun = previous !is CSBotUserMessageItem || previous.userId != current.userId
        current.uiData = CSBotMessageUIData(
            SimpleDateFormat("a h:mm", Locale.getDefault()).format(Date(current.createdAt))
        ).apply {
            if (startsRun) {
                profileUrl = current.profileUrl
                nickNm = current.nickname
            }
        }
    }
}
