package unnamed

import android.content.res.Configuration

/**
 * The search home screen's reaction to the soft keyboard opening or closing.
 */
interface SearchHomeListener {
    fun onKeyboardStateChanged(params: Configuration)
}
