/*
 * Fades the first child, in layout order, whose view type isDraw accepts: it sets that child's
 * alpha and reports the same value to animAlpha. Earlier children at positions past the last drawn
 * one report 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class AlphaFadeScrollListener(
    viewType: Int,
    private val animAlpha: (alpha: Float) -> Unit = {}
) : GnbContainer(viewType) {

    private var drawnPosition = -1

    override fun onScrolled(parent: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { child ->
                val position = layoutManager.getPosition(child)
                if (isDraw(layoutManager.getItemViewType(child))) {
                    drawnPosition = position
                    // This is the visible fraction of the child. For example, height 200 with top
                    // -50 gives 150/200 = 0.75, and top 0 gives 1.
                    val area = (child.height + child.top).toFloat() / child.height
                    child.alpha = area
                    animAlpha(area)
                    return
                } else if (drawnPosition != -1 && drawnPosition < position) {
                    animAlpha(0f)
                }
            }
        }
    }
}
