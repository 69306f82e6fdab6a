package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.request.ImageRequest
import java.util.TreeSet

/**
 * Draws the sticker image of the sticker title units over the template list. Each title row
 * registers its adapter position as an anchor, and its sticker image is drawn at the row's top
 * right corner; while the list scrolls through a title's section the sticker stays at the top of
 * the list until the next title pushes it away.
 */
class BaseDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val anchorPositions = TreeSet<Int>()
    private val images = HashMap<Int, Bitmap>()
    private val imageUrls = HashMap<Int, String>()
    private val edgeMargin = context.resources.getDimensionPixelSize(R.dimen.edge)

    fun addAnchorPosition(position: Int) {
        anchorPositions.add(position)
    }

    /**
     * Loads the sticker at [url] for the title at [position]; [onLoaded] runs on the main thread
     * once the image is ready so the list can redraw. The same URL is not loaded twice.
     */
    fun setImage(url: String, position: Int, onLoaded: () -> Unit) {
        if (!url.isValid() || imageUrls[position] == url) return
        imageUrls[position] = url
        Fresco.getImagePipeline()
            .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), null)
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // The pipeline recycles its bitmap after this call, so a copy is kept.
                    if (bitmap == null || imageUrls[position] != url) return
                    images[position] = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                    onLoaded()
                }

                override fun onFailureImpl(dataSource: DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
                    imageUrls.remove(position)
                }
            }, UiThreadImmediateExecutorService.getInstance())
    }

    /** Forgets every anchor and sticker, as when the list is loaded again. */
    fun resetDecoration() {
        anchorPositions.clear()
        images.clear()
        imageUrls.clear()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val firstChild = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        if (firstPosition == RecyclerView.NO_POSITION) return

        // The title whose section is at the top of the list, and the visible titles below it.
        val current = anchorPositions.floor(firstPosition)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == current || position !in anchorPositions) continue
            val bitmap = images[position] ?: continue
            c.drawBitmap(bitmap, (parent.width - parent.paddingRight - edgeMargin - bitmap.width).toFloat(), child.top.toFloat(), null)
        }

        val bitmap = current?.let { images[it] } ?: return
        var top = 0f
        val anchorView = parent.findViewHolderForAdapterPosition(current)?.itemView
        if (anchorView != null && anchorView.top > 0) top = anchorView.top.toFloat()
        // The next title pushes the sticker up once it reaches the sticker's bottom.
        anchorPositions.higher(current)?.let { next ->
            parent.findViewHolderForAdapterPosition(next)?.itemView?.let { nextView ->
                if (nextView.top < top + bitmap.height) top = (nextView.top - bitmap.height).toFloat()
            }
        }
        c.drawBitmap(bitmap, (parent.width - parent.paddingRight - edgeMargin - bitmap.width).toFloat(), top, null)
    }
}
