package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Gives view holders the inflater of the parent they are created for, so they inflate with the
 * parent's themed context.
 */
object LayoutInflaterProvider {
    @JvmStatic
    fun getInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
