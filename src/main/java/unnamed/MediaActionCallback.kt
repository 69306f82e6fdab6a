/*
 * Supplies an optional context and handles media action clicks by index.
 */
package unnamed

import android.content.Context

interface MediaActionCallback: ContextProvider {
    override fun getContext(): Context?

    fun onActionMediaClick(index: Int)
}
