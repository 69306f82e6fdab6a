package unnamed

import android.content.Context

interface ScreenView : ContextProvider {

    /**
     * Redeclared nullable, as Fragment.getContext() is, so a fragment implements it as it stands.
     */
    override fun getContext(): Context?
    fun setTitle(title: String)
    fun notifyDataSetChanged()

}
