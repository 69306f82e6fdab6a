/*
 * Keeps track of one network-error alert dialog built against the current activity in
 * SsgApplication.sActivityContext. The public show methods check that this activity exists and is
 * not finishing, then post the build to the UI thread. The private builders dismiss any tracked
 * dialog, then create, show and store the new one in currentDialog. Each built dialog gets a
 * dismiss listener that clears currentDialog only when the dismissed dialog is still the tracked
 * one. Titles and messages come from the network config when it is active and valid, and from
 * string resources otherwise.
 */
package unnamed

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.environs.SsgApplication
import com.minolio.main.MainActivity

object DialogHelper {

    /**
     * Null when no dialog is tracked, after the tracked one is dismissed, or when a show attempt
     * is skipped or throws.
     */
    private var currentDialog: AlertDialog? = null

    fun onDialogDismissed(di: DialogInterface?) {
        // The identity check stops a dismiss event from a replaced dialog from clearing the newer
        // dialog stored after it.
        if (di == currentDialog) {
            currentDialog = null
        }
    }

    private fun showFinishAppAndRetryDialog(
        title: String,
        msg: String,
        listener: DialogInterface.OnClickListener
    ) {
        // Dismissing the old dialog first keeps a second dialog from stacking on top of it.
        currentDialog?.dismiss()
        currentDialog = AlertDialogBuilder(SsgApplication.sActivityContext)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(StringResourceIds.finish_app) { dialog: DialogInterface?, which: Int ->
                onFinishAppClicked(dialog, which)
            }
            .setNegativeButton(StringResourceIds.retry, listener)
            .withDismissListener()
            .also {
                // The server-mode button is added only when AppConfig.DEBUG is set.
                if (AppConfig.DEBUG) {
                    it.setNeutralButton(StringResourceIds.server_mode) { dialog: DialogInterface?, which: Int ->
                        onServerModeClicked(
                            dialog,
                            which
                        )
                    }
                }
            }
            .create()
            .also {
                // The dialog is shown right after create, and the same instance is stored in
                // currentDialog.
                it?.show()
            }
    }

    private fun onServerModeClicked(
        dialog: DialogInterface?,
        which: Int
    ) {
        val activity = SsgApplication.sActivityContext
        // The server mode is changed only when the current activity is a MainActivity; otherwise
        // the click does nothing.
        if (activity is MainActivity) {
            ServerModeDialogs.changeServerMode(activity)
        }
    }

    private fun onFinishAppClicked(dialog: DialogInterface?, which: Int) {
        SsgApplication.sActivityContext.finishApp()
    }

    private fun onRetryClicked(
        dialog: DialogInterface?,
        which: Int
    ) {
        // This is the default retry action: it resends all pending net tasks through
        // NetTaskManager.
        NetTaskManager.getInstance().sendAllSsgNetTask()
    }

    private fun noOp() {}

    private fun onRetryAndCloseClicked(
        onRetry: Producer<Unit>,
        dialog: DialogInterface?,
        which: Int
    ) {
        // The dialog is dismissed explicitly, the tasks are resent, and only then does the
        // caller's onRetry run.
        currentDialog?.dismiss()
        NetTaskManager.getInstance().sendAllSsgNetTask()
        onRetry.invoke()
    }

    private fun showRetryAndCloseDialog(
        title: String,
        msg: String,
        listener: DialogInterface.OnClickListener,
        onCancel: Producer<Unit>
    ) {
        currentDialog?.dismiss()
        currentDialog = AlertDialogBuilder(SsgApplication.sActivityContext)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(StringResourceIds.retry, listener)
            .setNegativeButton(StringResourceIds.close) { dialog: DialogInterface?, which: Int ->
                onCancelClicked(onCancel, dialog, which)
            }
            .withDismissListener()
            .create()
            .also {
                it?.show()
            }
    }

    private fun onCancelClicked(
        onCancel: Producer<Unit>,
        dialog: DialogInterface?,
        which: Int
    ) {
        onCancel.invoke()
    }

    /**
     * With bConnected true, config network active and a valid msg, that msg is returned; if active
     * is false or the msg is not valid, the connectedMsgRes string is used. With bConnected false,
     * network_error_msg_00 is always returned.
     */
    fun getMessage(bConnected: Boolean, connectedMsgRes: Int): String {
        return if (bConnected) {
            ConfigManager2.network?.msg?.takeIf {
                ConfigManager2.network?.active == true
            }?.takeIf {
                StringUtils2.isValid(ConfigManager2.network?.msg)
            } ?: SsgApplication.context.getString(connectedMsgRes)
        } else {
            SsgApplication.context.getString(StringResourceIds.network_error_msg_00)
        }
    }

    /**
     * Uses the same rules as getMessage, with server_error as the connected fallback and
     * network_error when not connected.
     */
    fun getTitle(bConnected: Boolean): String {
        return if (bConnected) {
            ConfigManager2.network?.title?.takeIf {
                ConfigManager2.network?.active == true
            }?.takeIf {
                StringUtils2.isValid(ConfigManager2.network?.title)
            } ?: SsgApplication.context.getString(StringResourceIds.server_error)
        } else {
            SsgApplication.context.getString(StringResourceIds.network_error)
        }
    }

    fun isShowingDialog(): Boolean {
        // Returns false when no dialog is tracked.
        return currentDialog?.isShowing ?: false
    }

    private fun AlertDialog.Builder.withDismissListener(): AlertDialog.Builder {
        return setOnDismissListener { di: DialogInterface? -> onDialogDismissed(di) }
    }

    fun showDialogFinishAppAndRetry(title: String, msg: String) {
        // Uses onRetryClicked as the retry listener, so Retry resends all net tasks.
        showDialogFinishAppAndRetry(title, msg, DialogInterface.OnClickListener(::onRetryClicked))
    }

    fun showDialogFinishAppAndRetry(
        title: String,
        msg: String,
        retryFuncton: DialogInterface.OnClickListener
    ) {
        // The elvis branch runs only when there is no activity or it is finishing, because run
        // returns the Unit from runOnUiThread. In that case, or on an exception, currentDialog is
        // cleared instead of showing a dialog.
        try {
            SsgApplication.sActivityContext
                ?.takeIf {
                    it.isFinishing.not()
                }?.run {
                    runOnUiThread {
                        showFinishAppAndRetryDialog(
                            title,
                            msg,
                            retryFuncton
                        )
                    }
                } ?: run {
                currentDialog = null
            }
        } catch (expn: Exception) {
            currentDialog = null
        }
    }

    fun showDialogRetryAndClose(title: String, msg: String, onCancel: Producer<Unit>) {
        // Passes noOp as onRetry, so Retry only dismisses the dialog and resends the net tasks.
        showDialogRetryAndClose(title, msg, ::noOp, onCancel)
    }

    fun showDialogRetryAndClose(
        title: String,
        msg: String,
        onRetry: Producer<Unit>,
        onCancel: Producer<Unit>
    ) {
        showDialogRetryAndClose(
            title,
            msg,
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                onRetryAndCloseClicked(
                    onRetry,
                    dialog,
                    which
                )
            },
            onCancel
        )
    }

    fun showDialogRetryAndClose(
        title: String,
        msg: String,
        retryFuncton: DialogInterface.OnClickListener,
        onCancel: Producer<Unit>
    ) {
        // Uses the same guard as the finish-and-retry variant: a missing or finishing activity, or
        // a thrown exception, clears currentDialog.
        try {
            SsgApplication.sActivityContext
                ?.takeIf {
                    it.isFinishing.not()
                }?.run {
                    runOnUiThread {
                        showRetryAndCloseDialog(
                            title,
                            msg,
                            retryFuncton,
                            onCancel
                        )
                    }
                } ?: run {
                currentDialog = null
            }
        } catch (expn: Exception) {
            currentDialog = null
        }
    }
}
