/*
 * Builds and shows an AppCompat dialog whose layout and behaviour are set through an
 * AlertDialogController. The Builder records each setting in an AlertDialogController.Builder tied
 * to a ContextThemeWrapper using R.style.ServiceDialog. create() makes the dialog, applies those
 * params to its controller, and copies the cancel and listener settings onto the dialog itself.
 * Content is inflated only later, in onCreate, when the DialogBinding is handed to the controller
 * and installContent runs, so params must be applied before the dialog is first shown.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.content.DialogInterface.OnKeyListener
import android.content.DialogInterface.OnShowListener
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ListAdapter
import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.environs.SsgApplication
import unnamed.DialogBinding as ContentBinding

class CustomAlertDialog @JvmOverloads constructor(
        context: Context,
        themeResId: Int = 0
) : AppCompatDialog(context, themeResId) {
    /**
     * Owned by this dialog and created once in init from its context, the dialog itself and its
     * window; Builder.create reaches it directly to apply params before showing.
     */
    private val controller: AlertDialogController

    init {
        controller = AlertDialogController(getContext(), this, window)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation happens here rather than in the constructor, so views exist only once the
        // dialog is created; the binding must reach the controller before installContent is
        // called.
        val binding = ContentBinding.inflate(layoutInflater)
        controller.setContentView(binding)
        controller.installContent()
    }

    /**
     * Each setter stores one value into params and returns this, so a later call overwrites an
     * earlier one; nothing reaches a dialog until create().
     */
    class Builder(context: Context?) {
        private val params: AlertDialogController.Builder
        /**
         * Returns the themed wrapper held by params, not the Context passed to the constructor.
         */
        val context: Context
            get() = params.context

        /**
         * Each call builds a new dialog, so calling show() twice on one Builder gives two dialogs
         * sharing the same params.
         */
        fun show(): CustomAlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }

        fun create(): CustomAlertDialog {
            val dialog = CustomAlertDialog(context)
            // Applying params before show() means the controller already holds them when onCreate
            // runs installContent.
            params.apply(dialog.controller)
            // One cancelable flag drives both back-key and touch-outside cancelling;
            // setCancelable(false) turns both off.
            dialog.setCancelable(params.cancelable)
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setOnCancelListener(params.onCancelListener)
            dialog.setOnShowListener(params.onShowListener)
            dialog.setOnDismissListener(params.onDismissListener)
            dialog.setOnKeyListener(params.onKeyListener)
            return dialog
        }

        fun setAutoDismiss(isAutoDismiss: Boolean): Builder {
            params.autoDismiss = isAutoDismiss
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun setOnCancelListener(onCancelListener: OnCancelListener?): Builder {
            params.onCancelListener = onCancelListener
            return this
        }

        fun setOnDismissListener(onDismissListener: OnDismissListener?): Builder {
            params.onDismissListener = onDismissListener
            return this
        }

        fun setOnKeyListener(onKeyListener: OnKeyListener?): Builder {
            params.onKeyListener = onKeyListener
            return this
        }

        @JvmOverloads
        fun setTitle(@StringRes titleId: Int, gravity: Int = Gravity.LEFT): Builder {
            // The string resource is resolved immediately against the themed params.context and
            // stored as text; gravity defaults to Gravity.LEFT.
            params.title = params.context.getText(titleId)
            params.titleGravity = gravity
            return this
        }

        @JvmOverloads
        fun setTitle(title: CharSequence?, gravity: Int = Gravity.LEFT): Builder {
            params.title = title
            params.titleGravity = gravity
            return this
        }

        @JvmOverloads
        fun setMessage(@StringRes messageId: Int, gravity: Int = Gravity.LEFT): Builder {
            params.message = params.context.getText(messageId)
            params.messageGravity = gravity
            return this
        }

        @JvmOverloads
        fun setMessage(
            message: CharSequence?,
            gravity: Int = Gravity.LEFT
        ): Builder {
            params.message = message
            params.messageGravity = gravity
            return this
        }

        @JvmOverloads
        fun setView(
            view: View?,
            spaceLeft: Int = Int.MAX_VALUE,
            spaceTop: Int = Int.MAX_VALUE,
            spaceRight: Int = Int.MAX_VALUE,
            spaceBottom: Int = Int.MAX_VALUE
        ): Builder {
            params.customView = view
            // Clearing customViewResId keeps the view and layout-resource forms exclusive, so
            // whichever setView runs last wins.
            params.customViewResId = 0
            // Int.MAX_VALUE is the value stored for any spacing the caller leaves out.
            params.customViewSpacingLeft = spaceLeft
            params.customViewSpacingTop = spaceTop
            params.customViewSpacingRight = spaceRight
            params.customViewSpacingBottom = spaceBottom
            return this
        }

        fun setView(@LayoutRes resId: Int): Builder {
            // Mirrors the view overload: drops any earlier view and puts every spacing back to
            // Int.MAX_VALUE.
            params.customView = null
            params.customViewResId = resId
            params.customViewSpacingLeft = Int.MAX_VALUE
            params.customViewSpacingTop = Int.MAX_VALUE
            params.customViewSpacingRight = Int.MAX_VALUE
            params.customViewSpacingBottom = Int.MAX_VALUE
            return this
        }

        @JvmOverloads
        fun setNegativeButton(@StringRes textId: Int, listener: OnClickListener? = null): Builder {
            // The listener defaults to null, so the button gets text but no click callback unless
            // one is passed.
            params.negativeButtonText = params.context.getText(textId)
            params.negativeButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setNegativeButton(text: CharSequence?, listener: OnClickListener? = null): Builder {
            params.negativeButtonText = text
            params.negativeButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setNeutralButton(@StringRes textId: Int, listener: OnClickListener? = null): Builder {
            params.neutralButtonText = params.context.getText(textId)
            params.neutralButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setNeutralButton(text: CharSequence?, listener: OnClickListener? = null): Builder {
            params.neutralButtonText = text
            params.neutralButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setPositiveButton(@StringRes textId: Int, listener: OnClickListener? = null): Builder {
            params.positiveButtonText = params.context.getText(textId)
            params.positiveButtonListener = listener
            return this
        }

        @JvmOverloads
        fun setPositiveButton(text: CharSequence?, listener: OnClickListener? = null): Builder {
            params.positiveButtonText = text
            params.positiveButtonListener = listener
            return this
        }

        fun setPositiveButton(text: CharSequence?, bgColor: Int): Builder {
            // Delegates with a null listener, so only the text and background colour are set.
            return setPositiveButton(text, null, bgColor)
        }

        /**
         * This is the only setter that writes positiveBgColor; the other positive-button overloads
         * keep any colour set earlier. Because listener has a default ahead of bgColor, Kotlin
         * callers must name bgColor to skip the listener.
         */
        fun setPositiveButton(text: CharSequence?, listener: OnClickListener? = null, bgColor: Int): Builder {
            params.positiveButtonText = text
            params.positiveButtonListener = listener
            params.positiveBgColor = bgColor
            return this
        }

        fun setAdapter(adapter: ListAdapter?, listener: OnClickListener?): Builder {
            // setAdapter and every setItems form write the same params.onClickListener, so the
            // last of these calls decides the click handler.
            params.listAdapter = adapter
            params.onClickListener = listener
            return this
        }

        fun setItems(@ArrayRes itemsId: Int, listener: OnClickListener?): Builder {
            // The text array is read from resources at once through the themed context.
            params.items = params.context.resources.getTextArray(itemsId)
            params.onClickListener = listener
            return this
        }

        fun setItems(items: Array<CharSequence?>, listener: OnClickListener?): Builder {
            params.items = items
            params.onClickListener = listener
            return this
        }

        fun setItems(items: List<CharSequence?>, listener: OnClickListener?): Builder {
            // The list is copied into a new array, so later changes to the caller's list are not
            // seen.
            params.items = items.toTypedArray()
            params.onClickListener = listener
            return this
        }

        fun setItemsWithDefault(@ArrayRes itemsId: Int, defaultPosition: Int, listener: OnClickListener?): Builder {
            params.items = params.context.resources.getTextArray(itemsId)
            // setItems never resets defaultPosition, so a value set here survives a later setItems
            // call.
            params.defaultPosition = defaultPosition
            params.onClickListener = listener
            return this
        }

        fun setItemsWithDefault(items: List<CharSequence?>, defaultPosition: Int, listener: OnClickListener?): Builder {
            params.items = items.toTypedArray()
            params.defaultPosition = defaultPosition
            params.onClickListener = listener
            return this
        }

        fun setOnShowListener(onShowListener: OnShowListener?): Builder {
            params.onShowListener = onShowListener
            return this
        }

        fun setOnPrepareListViewListener(listener: AlertDialogController.Builder.OnPrepareListViewListener): Builder {
            params.onPrepareListViewListener = listener
            return this
        }

        init {
            // A null context falls back to SsgApplication.sActivityContext; either way it is
            // wrapped with R.style.ServiceDialog, so every resource lookup in the setters uses the
            // themed context.
            params = AlertDialogController.Builder(ContextThemeWrapper(context ?: SsgApplication.sActivityContext, R.style.ServiceDialog))
        }
    }
}
