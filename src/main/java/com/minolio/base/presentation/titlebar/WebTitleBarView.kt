/*
 * A web-page title bar whose setButtons replaces every managed button with a list of types that
 * share one data value and reaction. Its setTitle override adds a suffix to the title in non-zero
 * server modes when the tag is a WebViewBaseFragment. A title containing the
 * R.string.noti_box_title text replaces the buttons with a single "알림함" button.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.util.AttributeSet
import com.minolio.base.presentation.web.view.WebViewBaseFragment
import unnamed.AppConfig
import unnamed.OptionReacting
import kr.co.minolio.R

class WebTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GlobalTitleBarView(context, attrs, defStyleAttr) {

    @JvmOverloads
    fun setButtons(btnList: ArrayList<String>, value: Any? = null, fb: OptionReacting? = null) {
        // removeAllButtons clears only managed buttons, so the back arrow keeps its visibility.
        removeAllButtons()
        val iterator: MutableIterator<String> = btnList.iterator()

        while (iterator.hasNext()) {
            addButton(iterator.next(), value, fb)
        }
    }

    override fun setTitle(title: CharSequence?) {
        // This is checked against the title as given, before any suffix is added.
        val hasAppPush: Boolean =
            if (title != null) title.toString().contains(context.getString(R.string.noti_box_title)) else false

        // This override also runs from the parent's init through applyAttributes.
        super.setTitle(if (AppConfig.SEVER_MODE != 0 && tag is WebViewBaseFragment) "$title (웹뷰)" else title)

        if (hasAppPush) {
            removeAllButtons()
            addButton("알림함")
        }
    }
}
