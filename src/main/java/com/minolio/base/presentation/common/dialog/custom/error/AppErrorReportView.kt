/*
 * Collects a comment and a capture choice for an error report shown in a dialog. setData stores
 * the ErrorReportData; the listener from getPositiveClickListener, on a click, hides the keyboard
 * and passes the context, the listener, the stored data, the comment text and the checkbox state
 * to onClickSend. data is still null if setData was not called before the click.
 */
package com.minolio.base.presentation.common.dialog.custom.error

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import unnamed.ErrorReportData
import unnamed.JsAlert.JsAlertListener
import unnamed.KeyboardUtils
import unnamed.R
import unnamed.onClickSend

class AppErrorReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val commentInput: EditText
    private val captureCheckBox: CheckBox

    private var data: ErrorReportData? = null

    init {
        View.inflate(context, R.layout.layout_dialog_error_report, this)
        commentInput = findViewById(R.id.etComment)
        captureCheckBox = findViewById(R.id.cbCapture)
        orientation = VERTICAL
    }

    fun setData(data: ErrorReportData) {
        this.data = data
    }

    private fun onPositiveClick(
        jsAlertListener: JsAlertListener?,
        dialogInterface: DialogInterface,
        buttonIndex: Int
    ) {
        KeyboardUtils.hide(context, commentInput, null)
        onClickSend(
            context,
            jsAlertListener,
            data,
            commentInput.text,
            captureCheckBox.isChecked,
        )
    }

    /**
     * Each call builds a new listener tied to the given JsAlertListener, which may be null and is
     * passed on unchanged.
     */
    fun getPositiveClickListener(jsAlertListener: JsAlertListener?) =
        DialogInterface.OnClickListener { dialogInterface, buttonIndex ->
            onPositiveClick(jsAlertListener, dialogInterface, buttonIndex)
        }

}
