/*
 * Fades the first visible child whose view type passes isDraw as the list scrolls, and passes the
 * same alpha to a callback that does nothing by default.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class AlphaScrollListener(viewType: Int, private val animAlpha: (Float) -> Unit = {}) : GnbContainer(viewType) {

    override fun onScrolled(parent: RecyclerView, dx: Int, dy: Int) {
        parent.layoutManager?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i)?.let { v ->
                    if (isDraw(it.getItemViewType(v))) {
                        // Fades the view by the share of its height still shown below the top edge
                        (((v).height + v.top).toFloat() / (v).height.toFloat()).let { rate ->
                            v.alpha = rate
                            // With a height of 200 and a top of -50 the rate is 150 / 200 = 0.75,
                            // which becomes the view's alpha and the callback's argument.
                            animAlpha(rate)
                        }
                        // Stops after the first matching child, so later children of the same type
                        // keep their alpha.
                        return
                    }
                }
            }
        }
    }

}
