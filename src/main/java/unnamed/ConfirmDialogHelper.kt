/*
 * Both show overloads end in a new PushAgreeDialog shown on the given activity. The two-argument
 * form passes no DialogInterface click listener and leaves isMktInfo false.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

object ConfirmDialogHelper {

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Called with only an activity, neither callback is set.
     */
    fun show(
        activity: FragmentActivity,
        webCallback: ConfirmListener? = null
    ) = show(activity, null, webCallback)

    @JvmOverloads
    fun show(
        activity: FragmentActivity,
        dialogCallback: DialogInterface.OnClickListener?,
        webCallback: ConfirmListener?,
        isMktInfo: Boolean = false
    ) {
        PushAgreeDialog().show(activity, dialogCallback, webCallback, isMktInfo)
    }
}
