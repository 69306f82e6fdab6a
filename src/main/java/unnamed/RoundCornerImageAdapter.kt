/*
 * Pages talk images in a rolling pager. Each holder loads its image, opens the item's link on tap,
 * and reshapes the image corners by list position. Rounding runs after layout because several
 * shapes use half the view height as a radius. The adult overlay drawable is redrawn as a bitmap
 * clipped to the same shape, so it matches the image.
 */
package unnamed

import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView

class RoundCornerImageAdapter(property: BaseUnitViewHolder.ViewHolderProperty) : RollingViewPagerAdapter<RoundCornerImageAdapter.ImageHolder, TalkUiData.TalkItemUi>(
    bridgeCallback = property.bridgeCallback,
    videoEventListener = property.videoListener
) {

    /**
     * Converts the pager position with getRealPosition before reading the item's log data from the
     * current list.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return safeGet(currentList, getRealPosition(position))?.logData
    }

    override fun onBindViewHolder(holder: ImageHolder, data: TalkUiData.TalkItemUi?, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(parent, property)
    }


    inner class ImageHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder7<RoundCornerImageItemBinding, TalkUiData.TalkItemUi>(
        RoundCornerImageItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        init {
            binding.sdvImg.setOnClickListener {
                onImageClick(it)
            }
        }

        private fun onImageClick(view: View) {
            getItemData()?.let {
                // The reacting event is sent and the link opened only when the holder has item
                // data bound.
                sendReacting("t00169", emptyArray())
                UrlOpener.openUrl(it.linkUrl)
            }
        }

        private fun applyRounding(data: TalkUiData.TalkItemUi, realPos: Int) {
            val defaultDensity = DensityUtils.dpToPxInFloat(itemView.context, 10F)
            // Position 0 gives case 1 and position 9 gives case 0, so the shape pattern repeats
            // every ten items.
            val applyIndex = (realPos + 1) % 10
            applyCornerRounding(data, applyIndex, defaultDensity)
        }

        // Rounds the corners by the item's place in a cycle of ten, once the view is laid out,
        // and masks the adult overlay to the same shape.
        private fun applyCornerRounding(data: TalkUiData.TalkItemUi, roundCase: Int, defaultDensity: Float) {
            val iv = binding.sdvImg
            iv.post {
                applyCornerRadii(iv, defaultDensity, roundCase, this, data)
            }
        }

        private fun applyCornerRadii(
            iv: SimpleDraweeView,
            defaultDensity: Float,
            roundCase: Int,
            holder: ImageHolder,
            data: TalkUiData.TalkItemUi
        ) {
            // Half the height rounds a corner fully. It is read inside the posted block because
            // the height is zero before layout.
            val alteredDensity = iv.height / 2f
            val roundAsCircle: Boolean
            // There are eight radii, an x and y pair for each corner in the order top-left,
            // top-right, bottom-right, bottom-left. Each starts at 10dp.
            val cornersRadii: FloatArray = floatArrayOf(
                defaultDensity,
                defaultDensity,
                defaultDensity,
                defaultDensity,
                defaultDensity,
                defaultDensity,
                defaultDensity,
                defaultDensity
            )

            // Case 1 fully rounds the top-right corner, 3 and 9 the bottom-left, and 7 the
            // top-left. Cases 4 and 8 fully round both top corners, and 2 and 6 make a circle.
            // Cases 0 and 5 keep every corner at 10dp.
            when (roundCase) {
                1 -> {
                    cornersRadii[2] = alteredDensity
                    cornersRadii[3] = alteredDensity
                    roundAsCircle = false
                }

                2 -> {
                    roundAsCircle = true
                }

                3 -> {
                    cornersRadii[6] = alteredDensity
                    cornersRadii[7] = alteredDensity
                    roundAsCircle = false
                }

                4 -> {
                    for (i in cornersRadii.indices) {
                        // Indices 0 to 3 are the top-left and top-right pairs.
                        if (i <= 3) cornersRadii[i] = alteredDensity
                    }
                    roundAsCircle = false
                }

                6 -> {
                    roundAsCircle = true
                }

                7 -> {
                    cornersRadii[0] = alteredDensity
                    cornersRadii[1] = alteredDensity
                    roundAsCircle = false
                }

                8 -> {
                    for (i in cornersRadii.indices) {
                        if (i <= 3) cornersRadii[i] = alteredDensity
                    }
                    roundAsCircle = false
                }

                9 -> {
                    cornersRadii[6] = alteredDensity
                    cornersRadii[7] = alteredDensity
                    roundAsCircle = false
                }

                else -> {
                    roundAsCircle = false
                }
            }

            iv.updateRoundingParams {
                setRoundAsCircle(roundAsCircle)
                setCornersRadii(cornersRadii)

                // The overlay gets the same radii and circle flag, so its mask matches the rounded
                // image.
                holder.setOverlayShape(
                    getAdultDrawable(itemView.context, data.getAdultDrawableType()),
                    cornersRadii,
                    roundAsCircle
                )
            }
        }

        private fun setOverlayShape(overlayDrawable: Drawable, radii: FloatArray, isCircle: Boolean) {
            val view = binding.sdvImg
            // Both shapes extend RectShape, so either fits the declared type.
            val shape: RectShape = if (isCircle) {
                OvalShape()
            } else {
                RoundRectShape(radii, null, null)
            }
            val shapeDrawable = ShapeDrawable(shape).apply {
                val clampTileMode = Shader.TileMode.CLAMP
                // The overlay is rasterised at the view's current size, which must be non-zero
                // because a bitmap cannot be created empty. CLAMP keeps the bitmap from repeating
                // across the shape.
                val bitmapShader = BitmapShader(
                    overlayDrawable.toBitmap(
                        view.width,
                        view.height
                    ), clampTileMode, clampTileMode
                )
                paint.shader = bitmapShader
                paint.isAntiAlias = true
            }
            view.hierarchy.setOverlayImage(shapeDrawable)
        }

        override fun onDataChanged(data: TalkUiData.TalkItemUi, position: Int) {
            val iv = binding.sdvImg
            // Loads the image first, then reshapes it by the real list position rather than the
            // pager position.
            FrescoImageLoader.loadImage(0, iv, data.imgUrl, null)
            applyRounding(data, getRealPosition(position))
        }

    }

}
