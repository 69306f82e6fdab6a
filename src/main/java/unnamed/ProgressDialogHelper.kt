/*
 * Wraps one cancelable dialog with a transparent background that shows a Lottie animation and a
 * message. The layout is inflated once, from init. showProgress sets the text, optionally sets a
 * cancel listener, starts the animation and shows the dialog. hideProgress pauses the animation
 * and dismisses the dialog if it is showing. Both showProgress and hideProgress return early when
 * context.isFinishing() is true.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import kr.co.minolio.R

internal class ProgressDialogHelper (private val context: Context) {
    private val dialog: AppCompatDialog = AppCompatDialog(context)
    /**
     * Both view references are looked up in setupDialog. If the layout lacks the id they stay
     * null, and the text and animation calls are skipped.
     */
    private var messageView: AppCompatTextView? = null
    private var animationView: LottieAnimationView? = null

    init {
        setupDialog(null)
    }

    fun setupDialog(cancelListener: DialogInterface.OnCancelListener?) {
        dialog.setCancelable(true)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.nid_progress_dialog)
        messageView = dialog.findViewById(R.id.nid_progress_dialog_message)
        animationView = dialog.findViewById(R.id.nid_progress_dialog_animation)
    }

    fun hideProgress() {
        if (context.isFinishing()) return
        if (dialog.isShowing) {
            animationView?.pauseAnimation()
            dialog.dismiss()
        }
    }

    @JvmOverloads
    fun showProgress(resourceId: Int, cancelListener: DialogInterface.OnCancelListener? = null) {
        val message = context.resources.getString(resourceId)
        showProgress(message, cancelListener)
    }

    @JvmOverloads
    fun showProgress(msg: String, cancelListener: DialogInterface.OnCancelListener? = null) {
        if (context.isFinishing()) return
        messageView?.text = msg
        // A null listener leaves any listener set by an earlier call in place.
        if (cancelListener != null) dialog.setOnCancelListener(cancelListener)
        animationView?.playAnimation()
        dialog.show()
    }
}
