package unnamed

import androidx.fragment.app.Fragment
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.presentation.csbot.vm.CSChatViewModel
import com.sendbird.android.GroupChannel
import kr.co.minolio.R

/**
 * The popup of a bot message's dialog buttons (such as the offer to talk with a counselor): the
 * buttons are listed, and the chosen one is answered like any bot button. Nothing shows when the
 * screen has no context, the message has no dialog buttons, or a counselor is already talking in
 * the channel.
 */
object CSCounselorPopupHelper {

    @JvmStatic
    fun showCSCounselorPopup(
        groupChannel: GroupChannel?,
        fragment: Fragment,
        item: CSBotItem?,
        viewModel: CSChatViewModel
    ) {
        val context = fragment.context ?: return
        val buttons = (item as? CSBotUserMessageItem)?.buttonUIData?.dialogButtonList
        if (buttons.isNullOrEmpty()) return
        if (HappyTalkCounselorManager.isExistHappyTalkCounselor(groupChannel)) return
        val titles = buttons.map { (it.title ?: it.message).orEmpty() as CharSequence }.toTypedArray()
        AlertDialogBuilder.Builder(context).apply {
            item?.message?.let { setTitle(it) }
            setCancelable(true)
            setItems(titles) { _, which ->
                answerBotButton(viewModel, buttons[which])
            }
            setNegativeButton(R.string.cancel, null)
        }.show()
    }
}
