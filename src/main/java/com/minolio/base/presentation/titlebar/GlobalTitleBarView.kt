/*
 * A title bar that inflates its own layout of back arrow, title text, dim view and button
 * container. Every button except BACK goes to a TitleBarButtonManager built over that container.
 * The manager, the back arrow and the title all share one callback group, so listeners added with
 * addCallback receive type strings such as "BACK" and "TITLE". Corner mode and title can come from
 * XML attributes, and a layout listener keeps the title padded so it stays centered.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.presentation.common.widget.component.GlobalComponent
import kotlin.math.max
import unnamed.AccessibilityUtils
import unnamed.BridgeCallback
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.MallManager
import unnamed.OptionReacting
import unnamed.TitleBarButtonManager
import unnamed.TitleBarCallback
import unnamed.CallbackDispatcher as TitleBarCallbackGroup

open class GlobalTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The null assigned at declaration skips this setter. That matters because buttonManager is
     * only assigned in init. The manager gets each new value before it is stored.
     */
    var bridgeCallback: BridgeCallback? = null
        set(value) {
            buttonManager.setBridgeCallback(value)
            field = value
        }

    enum class CornerMode {
        RECT, ROUND
    }

    private val callbacks = TitleBarCallbackGroup()
    val btnArrowBack: GlobalComponent
    private val tvTitle: TextView
    private val vDim: View
    val lyBtnContainer: ViewGroup
    private val buttonManager: TitleBarButtonManager

    val dimLayerHeight: Int
        get() = vDim.height

    /**
     * Uses the mall from the bridge callback when that lookup gives a value, otherwise the top
     * mall from MallManager.
     */
    val displayMall: DisplayMall
        get() = bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()

    @CallSuper
    open fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setCornerMode(mode: CornerMode) {
        when (mode) {
            // Any mode other than ROUND, which here can only be RECT, gets plain white instead of
            // the rounded drawable.
            CornerMode.ROUND -> super.setBackgroundResource(R.drawable.shape_global_titlebar_round_bg)
            else -> super.setBackgroundColor(Color.WHITE)
        }
    }

    fun addCallback(callback: TitleBarCallback) {
        callbacks.addCallback(callback)
    }

    fun removeCallback(callback: TitleBarCallback) {
        callbacks.removeCallback(callback)
    }

    @JvmOverloads
    fun addButton(btnType: String, optnData: Any? = null, fb: OptionReacting? = null) {
        // BACK is the fixed arrow view, not a managed button. Adding it through here removes X,
        // and adding X removes BACK, so adding one hides the other.
        if ("BACK" == btnType) {
            btnArrowBack.visibility = VISIBLE
            removeButton("X")
        } else {
            if ("X" == btnType)
                removeButton("BACK")
            buttonManager.addButton(btnType, optnData, fb)
        }
    }

    fun removeButton(btnType: String) {
        if ("BACK" == btnType)
            btnArrowBack.visibility = GONE
        else
            buttonManager.removeButton(btnType)
    }

    fun removeAllButtons() {
        buttonManager.removeAllButtons()
    }

    @CallSuper
    open fun setTitle(resId: Int) {
        tvTitle.setText(resId)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlobalTitleBarView)
        // An attribute value of 1 selects ROUND. The default 0, or any other value, selects RECT.
        setCornerMode(if (typedArray.getInteger(R.styleable.GlobalTitleBarView_tbv_cornerMode, 0) == 1) CornerMode.ROUND else CornerMode.RECT)
        // setTitle is open, so a subclass override runs here during construction, before that
        // subclass's own properties are initialised.
        setTitle(typedArray.getString(R.styleable.GlobalTitleBarView_android_text))
        typedArray.recycle()
    }

    init {
        inflate(context, R.layout.view_global_titlebar, this)
        btnArrowBack = findViewById(R.id.btnArrowBack)
        AccessibilityUtils.setRippleBackground(btnArrowBack)
        tvTitle = findViewById(R.id.tvTitle)
        vDim = findViewById(R.id.vDim)
        lyBtnContainer = findViewById(R.id.lyBtnContainer)
        // Giving the manager the same callback group lets its buttons share the listeners that
        // receive BACK and TITLE.
        buttonManager = TitleBarButtonManager(lyBtnContainer)
        buttonManager.setCallback(callbacks)
        applyAttributes(attrs)

        btnArrowBack.setOnClickListener {
            callbacks.onClickButton("BACK")
        }

        tvTitle.setOnClickListener {
            callbacks.onClickButton("TITLE")
        }

        // A clickable view consumes touches, so taps on empty parts of the bar do not reach views
        // behind it.
        isClickable = true
        isFocusable = true

        // Allow content to draw outside this view's bounds
        clipChildren = false
        clipToPadding = false

        // Deferred until the view has been attached to its parent
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            val parentView = parent
            if(parentView is ViewGroup)
                parentView.clipChildren = false

            // LinearLayout is excluded because bringToFront moves the child to the end of its
            // parent's child list, which in a LinearLayout changes where the bar is laid out. If
            // parent is still null when this runs, clipping is skipped but bringToFront still
            // runs.
            if (parentView !is LinearLayout) {
                bringToFront()
            }
        }

        // Pad both sides equally so the title stays centered clear of the back button and the button container
        lyBtnContainer.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val startOffset = max(if (btnArrowBack.visibility==VISIBLE) btnArrowBack.right else 0, width - left)
            tvTitle.setPadding(startOffset, 0, startOffset, 0)
        }
    }
}
