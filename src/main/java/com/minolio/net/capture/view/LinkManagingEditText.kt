package com.minolio.net.capture.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 편집 가능 여부에 따라 텍스트 편집기 동작과 링크 클릭 가능 여부를 전환한다.
 * 편집 불가 상태에서만 링크를 클릭할 수 있다.
 */
class LinkManagingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * A new instance starts read-only until setEditable(true) is called.
     */
    private var editable: Boolean = false

    init {
        setTextIsSelectable(true)
    }

    override fun onCheckIsTextEditor(): Boolean {
        // While read-only, this keeps the input method from treating the view as an editor.
        // Selection still works through setTextIsSelectable.
        return if (editable) super.onCheckIsTextEditor() else false
    }

    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        // Links are clickable only while read-only, so taps during editing move the cursor
        // instead.
        linksClickable = !isEditable
        invalidate()
    }
}
