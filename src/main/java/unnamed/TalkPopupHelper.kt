package unnamed

import com.environs.SsgApplication
import kr.co.minolio.R

/**
 * Popups of the talk setting screens.
 */
object TalkPopupHelper {

    /**
     * Shown when the member takes back the talk terms agreement: the talk can't be used without
     * it, so confirming runs [onConfirm] (the screen closes the talk); cancelling keeps the
     * agreement as it is.
     */
    @JvmStatic
    fun showDontAgreePopup(onConfirm: () -> Unit) {
        val activity = SsgApplication.sActivityContext ?: return
        CustomAlertDialog.Builder(activity)
            .setMessage(R.string.talk_service_agree)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(R.string.cancel)
            .show()
    }
}
