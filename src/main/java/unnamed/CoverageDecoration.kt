/*
 * Draws an image badge over chosen RecyclerView items. Positions are registered with
 * addAnchorPosition. setImage loads a drawable with FrescoImageLoader and stores it on the
 * matching anchor once the callback returns a non-null drawable. onDrawOver paints the drawable of
 * each anchored child in a fixed-size box at the child's bottom-right corner, and skips anchors
 * that have no drawable yet. resetDecoration drops all anchors together with their drawables.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class CoverageDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private val anchors = arrayListOf<Anchor>()

    private val badgeWidth = DensityUtils.dpToPx(context, 150)
    private val badgeHeight = DensityUtils.dpToPx(context, 80)
    private val badgeMarginBottom = DensityUtils.dpToPx(context, 60)

    fun addAnchorPosition(position: Int) {
        // Duplicates are ignored, so each position has at most one anchor.
        if (hasAnchor(position).not()) {
            anchors.add(Anchor(position))
        }
    }

    private fun hasAnchor(position: Int): Boolean {
        return anchors.any { it.position == position }
    }

    private fun findDrawable(position: Int): Drawable? {
        return anchors.firstOrNull { it.position == position }?.drawable
    }

    private fun updateDrawable(drawable: Drawable?, position: Int) {
        anchors.forEach {
            if (it.position == position) {
                it.drawable = drawable
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (anchors.isNotEmpty()) {
            val lm = parent.layoutManager ?: return
            parent.children.forEach { view ->
                val position = lm.getPosition(view)
                if (hasAnchor(position)) {
                    val dx = view.right
                    // If the three dp sizes came to 450, 240 and 180 px, an item with right 1080
                    // and bottom 1000 gets a badge from (630, 820) to (1080, 1060), reaching 60 px
                    // below the item.
                    val dy = view.bottom - badgeMarginBottom

                    // badge area at the bottom right of the item
                    val transe = Rect().apply {
                        top = dy
                        bottom = top + badgeHeight
                        right = dx
                        left = right - badgeWidth
                    }

                    val drawable = findDrawable(position)
                    if (drawable != null) {
                        drawable.bounds = transe
                        drawable.draw(c)
                    }
                }
            }
        }
    }

    fun resetDecoration() {
        anchors.clear()
    }

    fun setImage(imgUrl: String, position: Int, resourceSet: (() -> View)? = null) {
        // Nothing is loaded when resourceSet is null. The view it returns goes to the loader, and
        // a null drawable leaves the anchor unchanged.
        resourceSet?.invoke()?.let {
            FrescoImageLoader.loadImage(0, imgUrl, it) { drawable ->
                if (drawable != null) {
                    // Only existing anchors are updated, so an image for an unregistered position
                    // is dropped; a stored drawable appears on the next draw pass.
                    updateDrawable(drawable, position)
                }
            }
        }
    }

    inner class Anchor(val position: Int, var drawable: Drawable? = null)
}
