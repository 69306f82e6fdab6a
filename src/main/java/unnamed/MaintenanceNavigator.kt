package unnamed

import androidx.appcompat.app.AlertDialog

import com.environs.SsgApplication

/**
 * The service is under maintenance: the server's message is shown over the current screen and the
 * only way out is finishing the app.
 */
object MaintenanceNavigator {

    fun showMaintenanceScreen(msg: String) {
        val activity = SsgApplication.sActivityContext ?: return
        if (activity.isFinishing) return
        // Callers may be on any thread, so the dialog is built and shown on the UI thread.
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.finish_app) { _, _ ->
                    activity.finishApp()
                }
                .show()
        }
    }
}
