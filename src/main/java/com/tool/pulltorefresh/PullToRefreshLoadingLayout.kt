/*
 * Pull-to-refresh header that shows a remote background image, sizes it against this layout and
 * keeps it centred in the pulled-out gap. On construction it prefetches one of the refresh image
 * lists into Fresco's caches, chosen by the top display mall. It loads the current image when the
 * header returns to rest, or when a pull starts and no image has been set yet. Position updates
 * also send one reacting log per pull, and returning to y == 0 resets this. The refresh threshold
 * is a fixed 80 dp rather than the content height.
 */
package com.tool.pulltorefresh

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlin.math.roundToInt
import unnamed.FrescoImageLoader
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.PullToRefreshBinding
import unnamed.ReactingBuilders
import unnamed.DensityUtils.dpToPxInFloat as dpToPx
import unnamed.findFragment
import unnamed.sendReacting
import unnamed.vibrate
import kr.co.minolio.R

/**
 * 背景刷新view样式
 */
class PullToRefreshLoadingLayout(
    context: Context
) : AbstractLoadingLayout<PullToRefreshBinding>(context) {

    /**
     * Skipped when the repository has no image map yet; list entries that are null or have an
     * empty image name are not fetched.
     */
    init {
        MainMenuRepository.refreshImgMapLiveData.value?.run {
            when (MallManager.topDisplayMall.siteNo) {
                "6004" -> smallRefreshImgList
                "6009" -> deptRefreshImgList
                else -> {
                    val refreshImgs = if (MallManager.topDisplayMall.isEmartMallOrGrocery) {
                        emallRefreshImgList
                    } else {
                        ssgRefreshImgList
                    }
                    refreshImgs?.forEach {
                        it?.banrImgNm.let {
                            if (!it.isNullOrEmpty()) {
                                prefetchImage(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True once the log for the current pull has been sent; cleared in onPositionChanged at y ==
     * 0.
     */
    private var reactingLogged: Boolean = false

    private fun prefetchImage(imgUrl: String) {
        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest =
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build()

        // An image missing from the bitmap memory cache is prefetched there; one already in memory
        // is also fetched to disk if the disk cache lacks it.
        if (!imagePipeline.isInBitmapMemoryCache(imageRequest)) {
            imagePipeline.prefetchToBitmapCache(imageRequest, context)
        } else if (!imagePipeline.isInDiskCacheSync(imageRequest)) {
            imagePipeline.prefetchToDiskCache(imageRequest, context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): PullToRefreshBinding {
        val binding = PullToRefreshBinding.inflate(inflater, container, false)
        // Runs while the lazy binding is still being built, but this view is not laid out yet
        // during construction, so the call only registers a layout listener and does not read
        // vBinding now.
        updateBgImageSize()
        return binding
    }

    private fun loadBgImage() {
        val refreshImg = MainMenuRepository.refreshImg
        // A null or empty image name, or a failed load, both fall back to the bundled default
        // drawable, drawn with FIT_CENTER.
        refreshImg?.banrImgNm.let {
            if (!it.isNullOrEmpty()) {
                FrescoImageLoader.loadImage(200, vBinding.sdBgImage, it, null, object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String, throwable: Throwable) {
                        super.onFailure(id, throwable)

                        FrescoImageLoader.loadImage(vBinding.sdBgImage, R.drawable.bg_pull_to_refresh_default, ScalingUtils.ScaleType.FIT_CENTER)
                    }
                })
            } else {
                FrescoImageLoader.loadImage(vBinding.sdBgImage, R.drawable.bg_pull_to_refresh_default, ScalingUtils.ScaleType.FIT_CENTER)
            }
        }
    }

    private fun updateBgImageSize() {
        // The image is always sized against this layout itself.
        val view = this
        // Before the first layout, or with a layout pending, the size is unknown, so the sizing is
        // deferred to a one-shot listener that removes itself on the next layout change.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val height = dpToPx(vBinding.sdBgImage.context, 115f)

                    // With a density of 2, the target is 230 px: if the header is taller than
                    // that, the image gets height 230 and width aspectRatio × 230 (345 for 1.5);
                    // otherwise it spans the width and its height is width / aspectRatio.
                    if(height < view.height) {
                        vBinding.sdBgImage.layoutParams.let {
                                it.width = Math.round(vBinding.sdBgImage.aspectRatio * height)
                                it.height = Math.round(height)
                            vBinding.sdBgImage.layoutParams = it
                        }
                    } else {
                        vBinding.sdBgImage.layoutParams.let {
                            it.width = ViewGroup.LayoutParams.MATCH_PARENT
                            it.height = (view.width / vBinding.sdBgImage.aspectRatio).roundToInt()
                            vBinding.sdBgImage.layoutParams = it
                        }
                    }
                }
            })
            return
        }

        val height = dpToPx(vBinding.sdBgImage.context, 115f)

        // Same sizing as in the deferred listener, applied at once when a valid layout already
        // exists.
        if(height < view.height) {
            vBinding.sdBgImage.layoutParams.let {
                it.width = Math.round(vBinding.sdBgImage.aspectRatio * height)
                it.height = Math.round(height)
                vBinding.sdBgImage.layoutParams = it
            }
        } else {
            vBinding.sdBgImage.layoutParams.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = (view.width / vBinding.sdBgImage.aspectRatio).roundToInt()
                vBinding.sdBgImage.layoutParams = it
            }
        }
    }

    /**
     * For example, with a density of 2 this is 160 px.
     */
    override val refreshThreshold: Int
        get() = dpToPx(context, 80f).roundToInt()

    /**
     * Sizes change with the configuration, so the image is sized again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateBgImageSize()
    }

    override fun onPositionChanged(x: Int, y: Int) {
        // y == 0 means the header is back at rest: the next pull may log again, and the image is
        // reloaded so a changed MainMenuRepository.refreshImg shows on that pull.
        if (y == 0) {
            reactingLogged = false
            loadBgImage()
        } else {
            if (!reactingLogged) {
                // If no fragment is found, the flag stays false and the log is tried again on the
                // next position change.
                val fragment = findFragment()
                if (fragment != null) {
                    reactingLogged = true
                    sendReacting(
                        "t10000",
                        ReactingBuilders.createBuilder(
                            fragment, "00013_000000006", null, null,
                            ReactingLogData.DtlInfo("text", null, null)
                                .setUnitText(UnitTextInfo("tarea_addt_val", "새로고침"))
                        )
                            .setSiteNo(fragment.displayMall.siteNo)
                            .get()
                    )
                }
            }
        }
        // Places the image's centre halfway down the pulled distance: with y = 200 and an image
        // height of 100, top = 100 − 50 = 50.
        val top: Int = (y / 2.0f - (vBinding.sdBgImage.height / 2.0f).roundToInt()).roundToInt()
        (vBinding.sdBgImage.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(0, top, 0, 0)
            vBinding.sdBgImage.layoutParams = it
        }
    }

    override fun onPullToRefresh() {
        // Loads only when the image view has no controller yet, so an image set by an earlier load
        // is not replaced here.
        vBinding.sdBgImage.controller ?: loadBgImage()
    }

    override fun onRefreshing() {
    }

    override fun onReleaseToRefresh() {
        // Haptic feedback with length 15 when the pull reaches the point where releasing will
        // refresh.
        vibrate(SsgApplication.getContext(), 15L)
    }

    override fun reset() {
    }

}
