/*
 * Handles a throwable raised for a named file in an Android context and returns a Boolean.
 */
package unnamed

import android.content.Context

interface FileErrorHandler {
    fun apply(context: Context, fileName: String, throwable: Throwable): Boolean
}
