package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotV2I
import com.minolio.base.presentation.csbot.vm.CSChatViewModel
import unnamed.StringUtils2
import unnamed.answerBotButton

/**
 * The status bar above the CS bot chat (such as "talking with a counselor" with its "end"
 * button): the status of the newest bot message, shown while its visibility is "Y". Its link
 * button is answered like a bot button.
 */
class CSStatusInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvStatus = TextView(context)
    private val btnLink = TextView(context)
    private var viewModel: CSChatViewModel? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(0xFFF7F7F7.toInt())
        val padding = dp(12f)
        setPadding(padding, dp(8f), padding, dp(8f))
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        addView(tvStatus, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        btnLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        btnLink.setTextColor(0xFFFF5B59.toInt())
        addView(btnLink, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    /** Set by the screen's binding (its vm variable). */
    fun setViewModel(viewModel: CSChatViewModel?) {
        this.viewModel = viewModel
    }

    /** Starts hidden; the link button lets go of its answer when the screen's view is destroyed. */
    fun initView(lifecycleOwner: LifecycleOwner) {
        setData(null)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                btnLink.setOnClickListener(null)
            }
        })
    }

    /** Null or a status that is not shown ("Y") hides the bar. */
    fun setData(item: CSBotUserMessageItem?) {
        val status = (item?.data as? CSBotV2I<*>)?.status
        if (status == null || !StringUtils2.equals(status.visibility, "Y", true)) {
            visibility = View.GONE
            return
        }
        tvStatus.text = status.text
        val button = status.linkButton
        btnLink.text = button?.title
        btnLink.visibility = if (button == null) View.GONE else View.VISIBLE
        btnLink.setOnClickListener {
            val model = viewModel ?: return@setOnClickListener
            button?.let { answerBotButton(model, it) }
        }
        visibility = View.VISIBLE
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
