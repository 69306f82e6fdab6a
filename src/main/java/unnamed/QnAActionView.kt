package unnamed

import android.content.Context

interface QnAActionView : ContextProvider {
    /**
     * Redeclared with a non-null Context return type.
     */
    override fun getContext(): Context
    fun onQnAActionSuccess()
    fun notifyDataSetChanged()
}
