/*
 * Full-screen holder that shows one recipe step photo in a zoomable drawee. init fixes the zoom
 * range, fade and overlay, and routes taps through a composite listener. Each bind loads the image
 * and shows the tip text only for the POST_UNIT type. type is read at every bind, so set it before
 * data arrives.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableDraweeView

internal class PhotoViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<FullscreenPhotoBinding, RecipeStepItem, WebViewPagerCallback, FullscreenPhotoCallback>(FullscreenPhotoBinding.inflate(parent.inflater, parent, false), property), ZoomableDraweeHolder {

    var type: String? = null

    init {
        binding.run {
            // While zoomed, the parent may not intercept touches, so drags stay with the image
            // instead of reaching the parent.
            zdPhoto.setAllowTouchInterceptionWhileZoomed(false)
            zdPhoto.hierarchy?.setFadeDuration(150)
            zdPhoto.hierarchy?.setOverlayImage(
                ContextCompat.getDrawable(
                    zdPhoto.rootView.context,
                    R.drawable.black_alpha3
                )
            )
            // Scale is kept between 1x and 3x, so the photo cannot be zoomed out below its initial
            // scale.
            zdPhoto.zoomableController.minScaleFactor = 1.0f
            zdPhoto.zoomableController.maxScaleFactor = 3.0f
            // A composite lets zoom gestures and single-tap clicks both be handled; a confirmed
            // single tap calls uiHandle and is skipped when it is null.
            val tapListener = CompositeTapListener()
            tapListener.addListener(ZoomGestureListener(zdPhoto))
            tapListener.addListener(object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    uiHandle?.onClickPager()
                    return true
                }
            })
            zdPhoto.setTapListener(tapListener)
        }
    }

    override fun getZoomableDraweeView(): ZoomableDraweeView {
        return binding.zdPhoto
    }

    override fun onDataChanged(data: RecipeStepItem, position: Int) {
        // The tip shows only for POST_UNIT with non-empty text; otherwise it is hidden, so a
        // recycled holder never keeps an old tip.
        val infoDesc: String ?= data.specialPhotoCntt?.toString()
        if (type == "POST_UNIT" && infoDesc != null && infoDesc.isNotEmpty()) {
            binding.tvTip.text = data.specialPhotoCntt
            binding.tvTip.visibility = View.VISIBLE
        }
        else
            binding.tvTip.visibility = View.GONE

        val imgUrl = data.imgUrl
        FrescoImageLoader.loadImage(0, binding.zdPhoto, imgUrl, null)
    }
}
