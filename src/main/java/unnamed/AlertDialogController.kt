/*
 * Builds and fills an alert-style dialog from a DialogBinding: callers set a title, message, up to
 * three buttons, a list or a custom view, either directly or through the nested Builder, whose
 * apply copies its settings onto the controller. The setters only store values, and installContent
 * later sets the bound root as the dialog content and lays out title, content and buttons from
 * those stored fields. setContentView must therefore run before installContent, or installContent
 * does nothing. Button clicks become copies of stored Messages handled by DismissHandler, which
 * calls the caller's listener and, when autoDismiss is on, dismisses the dialog afterwards.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.content.DialogInterface.OnKeyListener
import android.content.DialogInterface.OnShowListener
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.lang.ref.WeakReference
import unnamed.ButtonColorSet as ButtonStyleSet

class AlertDialogController internal constructor(
    val context: Context,
    val dialog: AppCompatDialog,
    val window: Window?,
) {
    /**
     * Null until setContentView is called, and installContent and the live updates in setTitle and
     * setMessage all skip their work while it is null.
     */
    private var contentBinding: DialogBinding? = null

    private var contentView: View? = null

    /**
     * Zero means no layout; a nonzero id is inflated in setupContent and replaces any view held in
     * contentView.
     */
    private var contentLayoutResId: Int = 0

    private var title: CharSequence? = null

    private var message: CharSequence? = null

    private var positiveButtonText: CharSequence? = null

    /**
     * Template built by setButton; each click sends a copy, so this instance can be reused for
     * every click.
     */
    var positiveMessage: Message? = null

    private var neutralButtonText: CharSequence? = null

    var neutralMessage: Message? = null

    private var negativeButtonText: CharSequence? = null

    var negativeMessage: Message? = null

    var listView: ListView? = null

    private var listAdapter: ListAdapter? = null

    /**
     * When true, every button click also queues a dismiss message behind the button's own message.
     */
    private var autoDismiss: Boolean = false

    /**
     * A side left at PADDING_NOT_SET keeps the custom view's own padding on that side.
     */
    private var customSpacingLeft: Int = PADDING_NOT_SET
    private var customSpacingTop: Int = PADDING_NOT_SET
    private var customSpacingRight: Int = PADDING_NOT_SET
    private var customSpacingBottom: Int = PADDING_NOT_SET

    private var titleGravity: Int = Gravity.LEFT

    private var messageGravity: Int = Gravity.LEFT

    /**
     * -1 leaves the positive button's normal style; any other value becomes its fill color in
     * setupButtons.
     */
    var positiveBgColor: Int = -1

    @LayoutRes
    private val layoutResId = LayoutIds.list_item_service_dialog_default

    /**
     * -1 means no row is preselected when the list is attached.
     */
    private var defaultPosition = -1

    private val dismissHandler: DismissHandler = DismissHandler(dialog)

    /**
     * Finds which bound button was clicked; a button with no stored message sends nothing, but the
     * dismiss below still follows when autoDismiss is set.
     */
    private val buttonClickListener = View.OnClickListener {
        val msg: Message? = when {
            it == contentBinding?.btnPositive && positiveMessage != null -> {
                // Message.obtain copies the template because sendToTarget hands the sent message
                // to the queue, which recycles it after handling.
                Message.obtain(positiveMessage)
            }

            it == contentBinding?.btnNegative && negativeMessage != null -> {
                Message.obtain(negativeMessage)
            }

            it == contentBinding?.btnNeutral && neutralMessage != null -> {
                Message.obtain(neutralMessage)
            }

            else -> {
                null
            }
        }
        msg?.sendToTarget()
        // Post a message so we dismiss after the above handlers are executed
        if (autoDismiss) {
            // Both messages go to the same handler, so this dismiss is handled only after the
            // listener message queued just above.
            dismissHandler.obtainMessage(DismissHandler.MSG_DISMISS_DIALOG, dialog).sendToTarget()
        }
    }

    init {
        // Window features must be requested before content is added, so this runs at construction,
        // ahead of installContent.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Collects dialog settings in plain fields; apply must run before installContent, because
     * setupViews reads only the controller's fields.
     */
    class Builder(val context: Context) {
        var title: CharSequence? = null
        var titleGravity: Int = Gravity.LEFT
        var message: CharSequence? = null
        var messageGravity: Int = Gravity.LEFT
        var positiveButtonText: CharSequence? = null
        var positiveButtonListener: OnClickListener? = null
        var negativeButtonText: CharSequence? = null
        var negativeButtonListener: OnClickListener? = null
        var neutralButtonText: CharSequence? = null
        var neutralButtonListener: OnClickListener? = null
        var cancelable = false
        var onCancelListener: OnCancelListener? = null
        var onShowListener: OnShowListener? = null
        var onDismissListener: OnDismissListener? = null
        var onKeyListener: OnKeyListener? = null

        @LayoutRes
        var customViewResId = 0
        var customView: View? = null
        var customViewSpacingLeft = 0
        var customViewSpacingTop = 0
        var customViewSpacingRight = 0
        var customViewSpacingBottom = 0

        var listAdapter: ListAdapter? = null
        var items: Array<out CharSequence?> = emptyArray()

        var onClickListener: OnClickListener? = null

        var onPrepareListViewListener: OnPrepareListViewListener? = null

        var defaultPosition = -1
        /**
         * Defaults to true here, while the controller itself starts with autoDismiss false.
         */
        var autoDismiss = true

        var positiveBgColor = -1

        fun apply(dialog: AlertDialogController) {
            title?.let {
                dialog.setTitle(it, titleGravity)
            }
            message?.let {
                dialog.setMessage(it, messageGravity)
            }
            positiveButtonText?.let {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, positiveButtonListener)
                // The color is copied only when positive text is set, so it has no effect on a
                // dialog without a positive button.
                dialog.positiveBgColor = positiveBgColor
            }
            negativeButtonText?.let {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, negativeButtonListener)
            }
            neutralButtonText?.let {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, it, neutralButtonListener)
            }
            dialog.autoDismiss = autoDismiss
            // A non-null listAdapter is used instead of items; with neither, no list is built and
            // the list branch in setupContent is skipped.
            if (items.isNotEmpty() || listAdapter != null) {
                createListView(dialog)
            }
            // Always called, so the spacings, which default to 0 here, replace PADDING_NOT_SET;
            // with view null and resId 0 the dialog still counts as having no custom view.
            dialog.setCustomView2(
                view = customView,
                resId = customViewResId,
                left = customViewSpacingLeft,
                top = customViewSpacingTop,
                right = customViewSpacingRight,
                bottom = customViewSpacingBottom,
            )
        }

        fun createListView(dialog: AlertDialogController) {
            val listView =
                ListView(context).also {
                    // The listener receives the list before any click listener or choice mode is
                    // set on it, and before setupContent attaches the adapter.
                    onPrepareListViewListener?.onPrepareListView(it)
                }
            val adapter =
                listAdapter ?: ChoiceArrayAdapter(
                    context,
                    dialog.layoutResId,
                    ResourceIds.btnListDialogItem,
                    items,
                )
            dialog.listAdapter = adapter
            dialog.defaultPosition = defaultPosition

            // Without an onClickListener, rows get no item click listener, and tapping one does
            // not dismiss the dialog.
            if (onClickListener != null) {
                listView.setOnItemClickListener { parent, view, position, id ->
                    onListItemClick(dialog, parent, view, position, id)
                }
            }
            // Single choice lets setItemChecked in setupContent mark exactly one row as checked.
            listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            dialog.listView = listView
        }

        private fun onListItemClick(
            dialog: AlertDialogController,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            onClickListener?.onClick(dialog.dialog, position)
            // Dismisses after every row click whatever autoDismiss holds, and does so directly
            // instead of through DismissHandler.
            dialog.dialog.dismiss()
        }

        fun interface OnPrepareListViewListener {
            fun onPrepareListView(listView: ListView?)
        }
    }

    /**
     * Gives each row an id equal to its position, for example row 3 has id 3, and reports those
     * ids as stable.
     */
    class ChoiceArrayAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: Array<out CharSequence?>,
    ) : ArrayAdapter<CharSequence>(context, resource, textViewResourceId, objects) {
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true
    }

    /**
     * Only stores the values; the view is added and padded when installContent runs setupContent.
     */
    fun setCustomView2(
        view: View?,
        @LayoutRes resId: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        contentView = view
        contentLayoutResId = resId

        customSpacingLeft = left
        customSpacingTop = top
        customSpacingRight = right
        customSpacingBottom = bottom
    }

    companion object {
        /**
         * Int.MAX_VALUE serves as the marker because no real padding would use it.
         */
        const val PADDING_NOT_SET = Int.MAX_VALUE
    }

    /**
     * Searches depth-first, checking children from last to first and returning at the first view
     * that reports itself as a text editor.
     */
    private fun containsTextEditor(view: View?): Boolean {
        if (view == null) return false
        if (view.onCheckIsTextEditor()) return true
        if (view !is ViewGroup) return false
        var index = view.childCount
        while (index > 0) {
            index--
            if (containsTextEditor(view.getChildAt(index))) return true
        }
        return false
    }

    /**
     * Fills the content panel with the custom view if there is one, otherwise the list, otherwise
     * the message, never more than one of these.
     */
    private fun setupContent(
        binding: DialogBinding,
        hasCustomView: Boolean,
        hasListView: Boolean,
    ) {
        with(binding) {
            when {
                hasCustomView -> {
                    // The top divider matches the title, so it shows only when setupTitle made the
                    // title visible.
                    vTopDivider.isVisible = tvTitle.isVisible
                    // Clearing first means a second setup does not leave the earlier children in
                    // the panel.
                    lyContentPanel.removeAllViews()
                    (lyContentPanel.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.matchConstraintMaxHeight = 0
                        lyContentPanel.layoutParams = it
                    }
                    if (contentLayoutResId != 0) {
                        contentView =
                            LayoutInflater.from(context).inflate(
                                contentLayoutResId,
                                lyContentPanel,
                                false,
                            )
                    }
                    contentView?.let {
                        lyContentPanel.addView(
                            it,
                            ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
                        )
                        // A spacing left at PADDING_NOT_SET keeps the view's own padding
                        it.setPadding(
                            if (customSpacingLeft == PADDING_NOT_SET) it.paddingLeft else customSpacingLeft,
                            if (customSpacingTop == PADDING_NOT_SET) it.paddingTop else customSpacingTop,
                            if (customSpacingRight == PADDING_NOT_SET) it.paddingRight else customSpacingRight,
                            if (customSpacingBottom == PADDING_NOT_SET) it.paddingBottom else customSpacingBottom,
                        )
                    }
                }

                hasListView -> {
                    vTopDivider.isVisible = tvTitle.isVisible
                    lyContentPanel.removeAllViews()
                    (lyContentPanel.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.matchConstraintMinHeight = 0
                        lyContentPanel.layoutParams = it
                    }

                    listView?.let {
                        lyContentPanel.addView(
                            it,
                            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT),
                        )
                        it.divider = null
                        it.adapter = listAdapter
                        // With defaultPosition 2, row 2 is checked and the list scrolls so that
                        // row is shown.
                        if (defaultPosition > -1) {
                            it.setItemChecked(defaultPosition, true)
                            it.setSelection(defaultPosition)
                        }
                    }
                }

                else -> {
                    vTopDivider.isVisible = false
                    // The message scroll view takes neither focus nor nested scrolling in this
                    // branch.
                    svMessage.isFocusable = false
                    svMessage.isNestedScrollingEnabled = false
                    // A null or empty message hides the text view, and its text, gravity and
                    // padding are then left untouched.
                    tvMessage.isVisible = !message.isNullOrEmpty()
                    if (tvMessage.isVisible) {
                        tvMessage.text = message
                        tvMessage.gravity = messageGravity or Gravity.CENTER_VERTICAL
                        // Top padding is 0 under a visible title and the
                        // svc_dialog_padding_vertical dimension when no title is shown.
                        val paddingTop =
                            if (tvTitle.isVisible) {
                                0
                            } else {
                                context.resources.getDimensionPixelSize(R.dimen.svc_dialog_padding_vertical)
                            }
                        tvMessage.setPadding(
                            tvMessage.paddingLeft,
                            paddingTop,
                            tvMessage.paddingRight,
                            tvMessage.paddingBottom,
                        )
                    }
                }
            }
            // The panel is hidden whenever none of the branches added a child to it, as in the
            // message branch.
            lyContentPanel.isVisible = lyContentPanel.childCount > 0
        }
    }

    private fun setupTitle(binding: DialogBinding) {
        with(binding.tvTitle) {
            // A null or empty title hides the view, and neither text nor gravity is set then.
            isVisible = title?.isNotEmpty() == true

            if (isVisible) {
                text = title
                gravity = titleGravity
            }
        }
    }

    private fun setupButtons(binding: DialogBinding) {
        // Bits 1, 2 and 4 mark the shown positive, negative and neutral buttons
        var whichButtons = 0
        with(binding.btnPositive) {
            setOnClickListener(buttonClickListener)
            // isEmpty() != false is true for both null and empty text, so either one hides the
            // button.
            if (positiveButtonText?.isEmpty() != false) {
                isVisible = false
            } else {
                setText(positiveButtonText)
                isVisible = true
                if (positiveBgColor != -1) {
                    normalSet = ButtonStyleSet(fillColor = positiveBgColor)
                }
                // Plain assignment is enough here because the positive button is checked first.
                whichButtons = 1
            }
        }
        with(binding.btnNegative) {
            setOnClickListener(buttonClickListener)
            if (negativeButtonText?.isEmpty() != false) {
                isVisible = false
            } else {
                setText(negativeButtonText)
                isVisible = true
                whichButtons = whichButtons or 2
            }
        }
        with(binding.btnNeutral) {
            setOnClickListener(buttonClickListener)
            if (neutralButtonText?.isEmpty() != false) {
                isVisible = false
            } else {
                setText(neutralButtonText)
                isVisible = true
                whichButtons = whichButtons or 4
            }
        }
        with(binding.vBtnDivider) {
            // The button divider follows only the neutral button, whatever the other two show.
            isVisible = binding.btnNeutral.isVisible
        }

        // Only a value of 0, with every button hidden, hides the whole button panel; the panel is
        // never made visible here.
        if (whichButtons == 0) {
            binding.lyButtonPanel.isVisible = false
        }
    }

    private fun setupViews(binding: DialogBinding) {
        val hasCustomView =
            contentView != null ||
                contentLayoutResId != 0
        // A list view with no adapter, or an adapter with no list view, does not count as a list.
        val hasListView =
            listView != null &&
                listAdapter != null

        setupTitle(binding)
        setupContent(binding, hasCustomView, hasListView)
        setupButtons(binding)

        // Without a text editor in the content the dialog should not take the input method
        if (!hasCustomView || !containsTextEditor(contentView)) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            )
        }
    }

    /**
     * Call after setContentView and after every setter or Builder.apply, since setupViews reads
     * the stored fields only once, here.
     */
    fun installContent() {
        contentBinding?.let {
            dialog.setContentView(it.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            setupViews(it)
        }
    }

    /**
     * Stores the text and a message whose what is the button constant and whose obj is the
     * listener; a null listener clears the stored message. Any other button value throws
     * IllegalArgumentException.
     */
    fun setButton(
        whichButton: Int,
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?,
    ) {
        val msg =
            listener?.let {
                dismissHandler.obtainMessage(whichButton, it)
            }
        when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> {
                positiveButtonText = text
                positiveMessage = msg
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                negativeButtonText = text
                negativeMessage = msg
            }

            DialogInterface.BUTTON_NEUTRAL -> {
                neutralButtonText = text
                neutralMessage = msg
            }

            else -> throw IllegalArgumentException("Button does not exist")
        }
    }

    fun setContentView(binding: DialogBinding) {
        contentBinding = binding
    }

    /**
     * Stores the values for setupTitle and, once bound, updates the title view at once; the cast
     * needs the title's parent to be a FrameLayout.
     */
    fun setTitle(
        title: CharSequence?,
        gravity: Int,
    ) {
        this.title = title
        titleGravity = gravity
        with(contentBinding?.tvTitle) {
            this?.let {
                it.text = title
                it.gravity = gravity
                (it.layoutParams as FrameLayout.LayoutParams).gravity =
                    gravity or Gravity.CENTER_VERTICAL
                it.requestLayout()
            }
        }
    }

    /**
     * Same as setTitle, but for the message view, whose parent must also be a FrameLayout.
     */
    fun setMessage(
        message: CharSequence?,
        gravity: Int,
    ) {
        this.message = message
        messageGravity = gravity
        with(contentBinding?.tvMessage) {
            this?.let {
                it.text = message
                it.gravity = gravity
                (it.layoutParams as FrameLayout.LayoutParams).gravity =
                    gravity or Gravity.CENTER_VERTICAL
                it.requestLayout()
            }
        }
    }

    /**
     * Holds the dialog only weakly, so the dialog passed to a button listener is null once the
     * dialog has been garbage collected.
     */
    class DismissHandler(dialog: DialogInterface) : Handler() {
        private val dialogRef = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            // The button constants are -1, -2 and -3, so they cannot clash with
            // MSG_DISMISS_DIALOG, which is 1.
            when (msg.what) {
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL,
                -> (msg.obj as DialogInterface.OnClickListener).onClick(
                    dialogRef.get(),
                    msg.what,
                )

                // Dismisses the dialog carried in the message itself, not the one held by the weak
                // reference.
                MSG_DISMISS_DIALOG -> (msg.obj as DialogInterface).dismiss()
            }
        }

        companion object {
            const val MSG_DISMISS_DIALOG = 1
        }
    }
}
