/*
 * A process-wide singleton that runs one Quavifen session at a time behind a non-cancelable dialog
 * and runs a caller's action when the session result allows it. startQuavifen builds the view and
 * dialog, begins the session and reports progress start; while a session is already set, it does
 * nothing. Results arrive as Messages on the activity's main looper in QuavifenHandler. The
 * handler ends progress, then either shows the dialog to continue, or closes it and, on success or
 * on a code that is neither blocking nor stop, invokes the action and calls end.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import com.talmetec.quavifen.QuavifenView
import com.quavifen.api.Quavifen
import com.quavifen.api.Property

class QuavifenManager {

    private var quavifen: Quavifen? = null
    private var dialog: CustomAlertDialog? = null
    private var progressListener: ProgressListener? = null

    private class QuavifenHandler(
        val activity: Activity,
        val run: Producer<Unit>,
    ) : Handler(activity.mainLooper) {
        /**
         * The message's what value is mapped to an EvnetCode. A continue code shows the dialog and
         * returns before close, so the session stays open.
         */
        override fun handleMessage(msg: Message) {
            try {
                getInstance().progressFinish()
                val enum = Quavifen.EvnetCode.toEnum(msg.what)
                if (enum.isContinue()) {
                    getInstance().show()
                    return
                }
                getInstance().close()
                // Blocking and stop codes close the dialog without running the action or calling
                // end. In that case quavifen stays set, so startQuavifen does nothing until cancel
                // or end runs.
                if (enum.isSuccess()) {
                    run.invoke()
                    getInstance().end()
                } else {
                    if (enum.isBlocking()) {
                        if (enum == Quavifen.EvnetCode.Block) {
                        } else if (enum == Quavifen.EvnetCode.Success) {
                        }
                    } else if (!enum.isStop()) {
                        run.invoke()
                        getInstance().end()
                    }
                }
            } catch (exception: Exception) {
                // An exception is only printed, so the action may not run and the session may stay
                // set.
                exception.printStackTrace()
            }
        }
    }

    /**
     * Runs once, when the singleton is first created, and configures the library's shared default
     * Property for https on port 443 with timeout 3 and one retry.
     */
    init {
        val defaultInstance: Property = Property.getDefaultInstance()
        defaultInstance.apply {
            this.setProtocol("https")
            this.setHost("funnel.example")
            this.setPort(443)
            this.setTimeout(3)
            this.setRetry(1)
            this.setHostNotmodify(true)
        }
    }

    /**
     * Clears the session but keeps the dialog reference; dismissing the dialog is left to close.
     */
    fun cancel() {
        quavifen?.StopContinue()
        quavifen = null
    }

    fun close() {
        dialog?.dismiss()
    }

    /**
     * Also drops the dialog, so the next startQuavifen builds a new one.
     */
    fun end() {
        quavifen?.End()
        quavifen = null
        dialog = null
    }

    fun progressFinish() {
        progressListener?.onProgressFinish()
    }

    fun show() {
        dialog?.show()
    }

    companion object {
        private fun cancelAndClose(
            quavifenManager: QuavifenManager,
        ) {
            quavifenManager.cancel()
            quavifenManager.close()
        }

        private fun cancelOnDismiss(
            quavifenManager: QuavifenManager,
            dialogInterface: DialogInterface,
        ) {
            quavifenManager.cancel()
        }

        @JvmStatic
        fun getInstance(): QuavifenManager {
            return SingletonHolder.INSTANCE
        }
    }

    /**
     * The instance is created on the first getInstance call, and JVM class initialisation ensures
     * it is created only once.
     */
    private object SingletonHolder {
        val INSTANCE: QuavifenManager = QuavifenManager()
    }

    fun startQuavifen(
        activity: Activity,
        run: Producer<Unit>,
        _onNefunnelEventListener: ProgressListener? = null,
    ) {
        if (this.quavifen == null) {
            val quavifenView = QuavifenView(activity)
            quavifenView.setOnCloseEventListener {
                cancelAndClose(this)
            }
            // Server modes 0 and 1 select the "order_prod" argument; any other value selects
            // "order_qa".
            val serverMode: Int = AppConfig.SEVER_MODE
            this.dialog = CustomAlertDialog.Builder(activity).setView(quavifenView).setCancelable(false)
                .setOnCancelListener {
                    cancelOnDismiss(this, it)
                }.create()
            val quavifen: Quavifen? = Quavifen.BEGIN(
                "service_1",
                if (serverMode == 0 || serverMode == 1) "order_prod" else "order_qa",
                quavifenView,
                QuavifenHandler(activity, run)
            )
            this.quavifen = quavifen
            // The listener is kept for progressFinish, which the handler calls on every message.
            this.progressListener = _onNefunnelEventListener
            _onNefunnelEventListener?.onProgressStart()
        }
    }
}
