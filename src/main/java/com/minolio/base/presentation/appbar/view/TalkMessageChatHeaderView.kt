package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import unnamed.TalkUnreadChecker

/**
 * The floating talk button of the app bar: it shows the latest unread talk message and opens the
 * talk on a tap. In seller mode (a seller talk id and a listener set) the tap goes to the listener
 * instead. Hidden while no message is unread or the screen it belongs to is gone.
 */
class TalkMessageChatHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var attachedFragment: WeakReference<Fragment>? = null
    private var sellerTalkId: String? = null
    private var onSellerModeClickListener: OnClickListener? = null

    init {
        visibility = View.GONE
        setOnClickListener { view ->
            val sellerModeListener = onSellerModeClickListener
            if (!sellerTalkId.isNullOrEmpty() && sellerModeListener != null) {
                sellerModeListener.onClick(view)
            } else {
                TalkUnreadChecker.getInstance().lastMessage?.let {
                    TalkUnreadChecker.getInstance().clickChatHeader(it)
                }
                checkLastMessage()
            }
        }
    }

    fun setAttachedFragment(fragment: Fragment?) {
        attachedFragment = fragment?.let { WeakReference(it) }
    }

    fun setSellerTalkId(sellerTalkId: String?) {
        this.sellerTalkId = sellerTalkId
    }

    fun setOnSellerModeClickListener(listener: OnClickListener?) {
        onSellerModeClickListener = listener
    }

    /**
     * Shows the latest unread message as "nickname: message", or hides the view when there is
     * none or its screen is no longer added.
     */
    fun checkLastMessage() {
        val fragment = attachedFragment?.get()
        val event = TalkUnreadChecker.getInstance().lastMessage
        if (event == null || (fragment != null && !fragment.isAdded)) {
            visibility = View.GONE
            return
        }
        text = listOfNotNull(event.nickname?.takeIf { it.isNotEmpty() }, event.message).joinToString(": ")
        visibility = View.VISIBLE
    }
}
