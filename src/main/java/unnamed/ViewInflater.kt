/*
 * Inflates a layout resource with the parent's context. The parent supplies layout params, but the
 * view is not attached, so the caller adds it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

class ViewInflater {

    companion object {

        @JvmStatic
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            val layoutInflater = LayoutInflater.from(parent.context)
            return layoutInflater.inflate(layoutRes, parent, false)
        }
    }
}
