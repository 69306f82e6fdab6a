/*
 * Creates a BouncyEdgeEffect for each edge that RecyclerView requests. All of them share this
 * factory, so they reach one release callback held through a SoftReference that garbage collection
 * may clear.
 */
package unnamed

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.SoftReference

class BouncyEdgeEffectFactory :
    RecyclerView.EdgeEffectFactory() {

    @JvmField
    var callbackRef: SoftReference<ReleaseCallback>? = null

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return BouncyEdgeEffect(view, direction, this, view.context)
    }

    fun setCallback(callback: ReleaseCallback?) {
        callbackRef?.clear()
        callbackRef = SoftReference(callback)
    }

    fun removeCallback() {
        callbackRef?.clear()
    }


    interface ReleaseCallback {

        fun onRelease(delta: Float)
    }
}
