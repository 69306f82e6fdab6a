/*
 * Builds dialogs that start with the alert string as title and cannot be cancelled. Any message
 * passed to setMessage(CharSequence) is wrapped in a SpannableString with the "gothic_base" font
 * applied. The one-argument constructor adds the SystemDialog theme to the context.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog

open class AlertDialogBuilder : AlertDialog.Builder {
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.SystemDialog)) {
        this.setTitle(getContext().getString(R.string.alert))
        this.setCancelable(false)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.setTitle(getContext().getString(R.string.alert))
        this.setCancelable(false)
    }

    // setMessage(CharSequence message) 에서 Face 설정
    override fun setMessage(message: CharSequence?): AlertDialog.Builder {
        // A null message stays null, and only non-null text gets the font.
        super.setMessage(message?.let { SpannableString(it).applyCustomFont("gothic_base") })
        return this
    }

    /** The same builder under the name the screens create it by: AlertDialogBuilder.Builder(context). */
    open class Builder(context: Context) : AlertDialogBuilder(context)
}
