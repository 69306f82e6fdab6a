package unnamed

import android.text.Editable

/**
 * A search home child that follows the word typed in the search box.
 */
interface SearchWordListener {
    fun onSearchWordChanged(word: Editable)
}
