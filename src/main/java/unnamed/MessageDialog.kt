/*
 * Builds a modal dialog that shows an optional caller-supplied view and up to two text buttons.
 * Builder collects settings into Params. create() makes the dialog and passes Params to its
 * Controller, which takes the custom view out of Params and turns each button listener into a
 * Message for a main-thread ButtonHandler. onCreate inflates the layout, runs Controller.setupView
 * to attach the view and bind the buttons, then sizes the window against the screen width. A click
 * sends a copy of the stored Message and, with auto-dismiss on, queues a dismiss after it;
 * detaching from the window drops the binding and the view reference.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.environs.SsgApplication
import java.lang.ref.WeakReference

/**
 * Dialog with an optional custom view and positive/negative buttons, built through [Builder].
 */
class MessageDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    /**
     * Created during construction, so Builder.create can pass Params in before onCreate calls
     * setupView, and the Controller's init requests no-title before any content view is set.
     */
    private val controller = Controller(this, window)

    private var binding: LayoutGroceryInvalidDialogBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout or after onDetachedFromWindow has
     * cleared it.
     */
    private val requireBinding: LayoutGroceryInvalidDialogBinding get() = binding!!

    /**
     * Target width used when the screen is wide enough; 320 goes through UiFormatUtils.toPx and is
     * rounded to whole pixels.
     */
    private val dialogWidth = MathUtils3.roundToInt(UiFormatUtils.toPx(320))

    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGroceryInvalidDialogBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        // Hidden until onStart
        requireBinding.lyContentView.visibility = View.INVISIBLE
        // Must follow setContentView, because setupView adds to and configures the views just
        // inflated.
        controller.setupView(requireBinding)

        // Runs after setupView and reads lyContentView's margins from its layout params to decide
        // between fixed and full width.
        updateLayout()
    }

    override fun onStart() {
        super.onStart()
        // Safe call, because the binding is null once the dialog has been detached.
        binding?.lyContentView?.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutChangeListener?.let {
            window?.decorView?.removeOnLayoutChangeListener(it)
        }
        layoutChangeListener = null

        // Drops view references; requireBinding throws from here on.
        binding = null
        controller.clear()
    }

    private fun updateLayout() {
        // Screen width in pixels, compared against the dialog width plus the content view's left
        // and right margins.
        val screenWidth = MathUtils3.roundToInt(UiFormatUtils.toPx(ScreenDensity.screenWidthDp))
        // The fixed dialog width plus the content margins does not fit on the screen
        val isNarrowScreen = if (screenWidth < dialogWidth + ((requireBinding.lyContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((requireBinding.lyContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) true else false

        // For example, with a 1000 px screen, a 960 px dialog width and 24 px margins on each
        // side, 1008 exceeds 1000, so the window spans the full width; otherwise it is exactly
        // dialogWidth wide. Height always wraps the content.
        window?.setLayout(if(isNarrowScreen) ViewGroup.LayoutParams.MATCH_PARENT else dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        val panelPaddingLeft = requireBinding.lyContentPanel.paddingLeft
        // The side padding is 20 on a narrow screen and 30 otherwise, converted to pixels with the
        // dialog's context.
        val dialogPadding = MathUtils3.roundToInt(UiFormatUtils.toPx(if(isNarrowScreen) 20 else 30, context))
        // Only the left padding is compared. When it already matches, setPadding is skipped; top
        // and bottom padding are kept either way.
        if (panelPaddingLeft != dialogPadding) {
            requireBinding.lyContentPanel.setPadding(dialogPadding, requireBinding.lyContentPanel.paddingTop, dialogPadding, requireBinding.lyContentPanel.paddingBottom)
        }
    }



















    /** Binds the dialog parameters to the views and dispatches button clicks. */
    class Controller(dialog: AppCompatDialog, private val window: Window?) {

        /**
         * Set by setParams, added to the content panel by setupView, and released by clear.
         */
        private var customView : View? = null

        private var positiveButtonText: CharSequence? = null
        /**
         * Message whose target is handler, whose what is the button constant and whose obj is the
         * listener; null when no listener was given.
         */
        private var positiveButtonMessage: Message? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonMessage: Message? = null

        /**
         * Copied from Params.isAutoDismiss, which defaults to true.
         */
        private var autoDismiss: Boolean = false

        private val handler = ButtonHandler(dialog)

        init {
            // Runs while the dialog is being constructed, before onCreate sets the content view;
            // requesting a window feature after content has been added throws.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        /**
         * One listener is shared by both buttons and tells them apart by view id. Any other id
         * sends no button message.
         */
        private val buttonClickListener = View.OnClickListener { v ->
            val m = when {
                // A Message can be sent only once, so the stored one stays a template and each
                // click sends a fresh copy, letting the button fire again.
                v.id == ViewIds.btnPositive && positiveButtonMessage != null -> Message.obtain(positiveButtonMessage)
                v.id == ViewIds.btnNegative -> negativeButtonMessage?.let { Message.obtain(it) }
                else -> null
            }

            m?.sendToTarget()

            if (autoDismiss) {
                // Queued on the same handler after the button message, so the listener's onClick
                // runs before dismiss. It is sent even when the button has no listener.
                handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dialog).sendToTarget()
            }
        }

        /**
         * Only the custom view is released; the button texts and messages stay.
         */
        fun clear() {
            customView = null
        }

        fun setButton(whichButton: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) {
            // Values of whichButton other than positive and negative match no branch, so they are
            // ignored.
            val msg = if(listener != null) handler.obtainMessage(whichButton, listener) else null

            when (whichButton) {
                DialogInterface.BUTTON_POSITIVE -> {
                    positiveButtonText = text
                    positiveButtonMessage = msg
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    negativeButtonText = text
                    negativeButtonMessage = msg
                }
            }
        }

        internal class ButtonHandler(dialog: DialogInterface) : Handler(Looper.getMainLooper()) {
            /**
             * Held weakly, so a queued click hands onClick null if the dialog has already been
             * collected.
             */
            private val dialogRef: WeakReference<DialogInterface> = WeakReference(dialog)

            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // The button constants are negative values and so do not overlap
                    // MSG_DISMISS_DIALOG; obj must be the listener placed there by setButton.
                    DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> ((msg.obj) as DialogInterface.OnClickListener).onClick(dialogRef.get(), msg.what)
                    // The dismiss message carries the dialog itself in obj, not the weak
                    // reference.
                    MSG_DISMISS_DIALOG -> (msg.obj as DialogInterface).dismiss()
                }
            }

            companion object {
                const val MSG_DISMISS_DIALOG = 1
            }
        }

        private fun bindButtons(binding: LayoutGroceryInvalidDialogBinding) {
            // Used as a bit set: positive sets 1, negative sets 2, so both buttons give 3 and none
            // gives 0.
            var visibleCount = 0

            binding.btnPositive.setOnClickListener(buttonClickListener)
            // Empty or null text hides the button even if a listener was set, so that listener can
            // never fire.
            if (positiveButtonText.isNullOrEmpty()) {
                binding.btnPositive.visibility = View.GONE
            } else {
                binding.btnPositive.setText(positiveButtonText)
                binding.btnPositive.visibility = View.VISIBLE
                visibleCount = visibleCount or BUTTON_POSITIVE
            }

            binding.btnNegative.setOnClickListener(buttonClickListener)
            if (negativeButtonText.isNullOrEmpty()) {
                binding.btnNegative.visibility = View.GONE
            } else {
                binding.btnNegative.setText(negativeButtonText)
                binding.btnNegative.visibility = View.VISIBLE
                visibleCount = visibleCount or BUTTON_NEGATIVE
            }

            // The panel is only hidden here, never shown again, so this relies on a freshly
            // inflated layout.
            if (visibleCount == BUTTON_NONE) {
                binding.lyButtonPanel.visibility = View.GONE
            }
        }

        private fun addCustomView(binding: LayoutGroceryInvalidDialogBinding) {
            customView?.let {
                // Appended after the panel's existing children, filling its width and wrapping its
                // height.
                binding.lyContentPanel.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        fun setParams(params: Params) {
            customView = params.customView
            // Moved out of Params, so a second dialog created from the same Builder gets no custom
            // view.
            params.customView = null

            setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener)
            setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener)

            autoDismiss = params.isAutoDismiss
        }

        fun setupView(binding: LayoutGroceryInvalidDialogBinding) {
            // Corner radius of 16, converted to pixels with the root view's context.
            setRoundCorners(binding.lyContentView, UiFormatUtils.toPx(16, binding.root.context))

            // Taken before addCustomView, though addCustomView leaves customView itself unchanged.
            var hasCustomView = customView != null
            addCustomView(binding)
            bindButtons(binding)

            // Without a text editor in the custom view the dialog must not take the soft keyboard's focus
            if (!hasCustomView || !hasEditText(customView)) {
                window?.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        }

        /**
         * Depth-first search that walks each group's children from last to first and stops at the
         * first view that reports itself as a text editor. A null view gives false.
         */
        private fun hasEditText(v: View?): Boolean {
            v?: return false

            if (v.onCheckIsTextEditor()) {
                return true
            }

            if (v !is ViewGroup) {
                return false
            }

            var i = v.childCount
            while (i > 0) {
                i--
                if (hasEditText(v.getChildAt(i))) {
                    return true
                }
            }

            return false
        }

        private companion object {
            /**
             * Bit values combined in bindButtons.
             */
            private const val BUTTON_NONE = 0
            private const val BUTTON_POSITIVE = 1
            private const val BUTTON_NEGATIVE = 2
        }
    }
























    /** Builder with chainable setters. */
    class Builder(context: Context?) {
        /**
         * A null context falls back to SsgApplication.sActivityContext.
         */
        internal val context: Context = context ?: SsgApplication.sActivityContext
        internal val params = Params()

        fun create(): MessageDialog {
            val d = MessageDialog(context, R.style.ServiceDialog2)
            // Params must reach the controller before show triggers onCreate, where setupView
            // reads the custom view and button texts.
            d.controller.setParams(params)
            d.setCancelable(params.isCancelable)
            // Outside touches cancel under the same flag as the back key.
            d.setCanceledOnTouchOutside(params.isCancelable)
            d.setOnCancelListener(params.onCancelListener)
            d.setOnShowListener(params.onShowListener)
            d.setOnDismissListener(params.onDismissListener)
            d.setOnKeyListener(params.onKeyListener)
            return d
        }

        fun show() : MessageDialog {
            val d = create()
            d.show()
            return d
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            params.isCancelable = isCancelable
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            params.onCancelListener = listener
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            params.onDismissListener = listener
            return this
        }

        fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): Builder {
            params.onKeyListener = onKeyListener
            return this
        }

        fun setOnShowListener(listener: DialogInterface.OnShowListener?): Builder {
            params.onShowListener = listener
            return this
        }

        fun setView(view: View?): Builder {
            params.customView = view
            return this
        }

        @JvmOverloads
        fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?= null): Builder {
            // The text is resolved at once with the builder's context, which keeps any styling in
            // the CharSequence.
            params.positiveButtonText = context.getText(textId)
            params.positiveButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?= null): Builder {
            params.positiveButtonText = text
            params.positiveButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?= null): Builder {
            params.negativeButtonText = context.getText(textId)
            params.negativeButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?= null): Builder {
            params.negativeButtonText = text
            params.negativeButtonListener = listener
            return this
        }
    }
























    /** Mutable data. */
    class Params {
        /**
         * Handed over and then cleared by Controller.setParams at create time.
         */
        var customView : View? = null

        // buttons
        var positiveButtonText: CharSequence? = null
        var positiveButtonListener: DialogInterface.OnClickListener? = null
        var negativeButtonText: CharSequence? = null
        var negativeButtonListener: DialogInterface.OnClickListener? = null

        // general
        var isCancelable: Boolean = false
        var onCancelListener: DialogInterface.OnCancelListener? = null
        var onShowListener: DialogInterface.OnShowListener? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null
        var onKeyListener: DialogInterface.OnKeyListener? = null

        //custom
        var isAutoDismiss = true
    }
}
