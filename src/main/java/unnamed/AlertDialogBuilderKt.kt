/*
 * Button setters that take only a label and pass a null listener, so each button just dismisses
 * the dialog. Each returns the same builder so calls can be chained.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The string-resource and CharSequence overloads behave alike and differ only in how the label is
 * given.
 */
inline fun AlertDialog.Builder.setNegativeButton(@StringRes textId: Int): AlertDialog.Builder = apply { setNegativeButton(textId, null) }

inline fun AlertDialog.Builder.setNeutralButton(@StringRes textId: Int): AlertDialog.Builder = apply { setNeutralButton(textId, null) }

inline fun AlertDialog.Builder.setPositiveButton(@StringRes textId: Int): AlertDialog.Builder = apply { setPositiveButton(textId, null) }

inline fun AlertDialog.Builder.setNegativeButton(text: CharSequence): AlertDialog.Builder = apply { setNegativeButton(text, null) }

inline fun AlertDialog.Builder.setNeutralButton(text: CharSequence): AlertDialog.Builder = apply { setNeutralButton(text, null) }

inline fun AlertDialog.Builder.setPositiveButton(text: CharSequence): AlertDialog.Builder = apply { setPositiveButton(text, null) }
