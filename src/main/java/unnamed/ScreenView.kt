package unnamed

import android.content.Context

interface ScreenView : ContextProvider {

    /**
     * Redeclared here with a non-null Context return type.
     */
    override fun getContext(): Context
    fun setTitle(title: String)
    fun notifyDataSetChanged()

}
