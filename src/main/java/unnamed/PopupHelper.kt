/*
 * Shows a simple alert dialog with only an OK button on the application's stored activity context,
 * adding a title only when one is supplied.
 */
package unnamed

import com.environs.SsgApplication
import unnamed.CustomAlertDialog.Builder as AlertBuilder

object PopupHelper {
    @JvmStatic
    fun showPopup(message: String) {
        // The empty title sends this call to the untitled branch below.
        showPopup(Pair("", message))
    }

    @JvmStatic
    fun showPopup(pair: Pair<String, String>) {
        LogUtil.debugDefault("JDOE >> observe >> showPopup >> ${pair.first}, ${pair.second}");
        // An empty first element means no title, so that branch builds the dialog without
        // setTitle.
        if (pair.first.isNotEmpty())
            AlertBuilder(SsgApplication.sActivityContext)
                .setTitle(pair.first)
                .setMessage(pair.second)
                .setPositiveButton(R.string.ok)
                .show()
        else
            AlertBuilder(SsgApplication.sActivityContext)
                .setMessage(pair.second)
                .setPositiveButton(R.string.ok)
                .show()
    }
}
