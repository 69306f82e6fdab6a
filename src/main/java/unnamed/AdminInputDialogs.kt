package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.admin.view.AdminUrlLandingDialogView
import kr.co.minolio.R

/**
 * The URL input dialog of the old admin settings screen (com.admin.AdminSettingFragment): the
 * entered address is opened as the admin menu's URL landing does.
 */
object AdminInputDialogs {

    /**
     * Shows the dialog over [context] while [fragment] is attached. Done on the keyboard or the
     * call button opens the address; an empty or invalid one only shows a toast.
     */
    @JvmStatic
    fun showAdminInputDialog(fragment: Fragment, context: Context) {
        if (!fragment.isAdded) return
        val dialogView = AdminUrlLandingDialogView(context)
        // create() is used instead of show() so the editor listener can refer to this dialog.
        val addressDialog = CustomAlertDialog.Builder(context)
            .setTitle(context.getString(R.string.input_url))
            .setView(dialogView)
            .setPositiveButton(context.getString(R.string.call_url)) { dialog, _ ->
                openInputUrl(fragment, context, dialogView.getInputText(), dialog)
            }
            .setCancelable(true).create()

        dialogView.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                openInputUrl(fragment, context, view?.text.toString(), addressDialog)
                true
            } else {
                false
            }
        }

        addressDialog.show()
    }

    private fun openInputUrl(fragment: Fragment, context: Context, input: String, dialog: DialogInterface) {
        // Empty input shows a toast and a fresh input dialog; nothing is opened.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(context, context.getString(R.string.input_url2), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            showAdminInputDialog(fragment, context)
            return
        }
        val uri = Uri.parse(input)
        if ((uri == null || !uri.isHierarchical) && !input.contains("tel:")) {
            Toast.makeText(context, context.getString(R.string.input_valid_url), Toast.LENGTH_SHORT).show()
            return
        }
        dialog.dismiss()
        // Input without an http, https or tel scheme is opened as an http URL.
        UrlOpener.openUrl(if (input.startsWith("http://") || input.startsWith("https://") || input.trim { it <= ' ' }.startsWith("tel:")) input.trim { it <= ' ' } else "http://" + input.trim { it <= ' ' })
    }
}
