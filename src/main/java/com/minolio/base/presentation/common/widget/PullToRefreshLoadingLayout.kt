/*
 * Draws the header shown while a list is pulled to refresh: a banner image whose vertical position
 * follows the pull distance and whose size is fitted once the view has real dimensions.
 * Construction prefetches the banner URLs chosen by the top display mall's site number into the
 * image pipeline, so a later load can be served from cache. The base loading-layout class drives
 * the callbacks. onPositionChanged moves the image and sends one log event per pull, and a return
 * to y 0 rearms that event and reloads the image. onPullToRefresh loads the image if none has been
 * requested yet, and release gives a short vibration.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.tool.pulltorefresh.AbstractLoadingLayout

import com.facebook.drawee.controller.BaseControllerListener
import unnamed.DisplayMallUtil
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.FragmentUtils
import unnamed.FrescoProvider
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.LoadTag as ImageLoadTag
import unnamed.ImageLoader
import unnamed.ImagePipeline
import unnamed.ImageRequest
import unnamed.ImageRequestBuilder
import unnamed.PullToRefreshLoadingBinding
import unnamed.ReactingBuilders as ReactingBuilder
import unnamed.ReactingLogger as ReactingSender
import com.talmetec.reacting.dao.UnitTextInfo as ReactingUnit
import unnamed.RefreshImgHolder
import unnamed.ScalingUtils
import unnamed.VibrationUtils

import kotlin.math.roundToInt
import unnamed.getDisplayMall

class PullToRefreshLoadingLayout(context: Context) : AbstractLoadingLayout<PullToRefreshLoadingBinding>(context) {

    /**
     * True once the log event for the current pull has been sent; it is reset when the position
     * returns to 0.
     */
    private var reactingSent = false

    init {
        RefreshImgHolder.getRefreshImgMapLiveData().value?.let {
            // The site number picks the list: one value selects the small list, another the
            // department list, and every other value the ssg list.
            if ("6004" == DisplayMallUtil.getTopDisplayMall().siteNo) {
                // The small image list is read but not prefetched
                it.smallRefreshImgList
            } else {
                (if ("6009" == DisplayMallUtil.getTopDisplayMall().siteNo) {
                    it.deptRefreshImgList
                } else {
                    it.ssgRefreshImgList
                })?.let { list ->
                    for (refreshImg in list) {
                        val imgUrl = refreshImg?.banrImgNm
                        // Null entries and null or empty URLs are skipped.
                        if (!imgUrl.isNullOrEmpty()) {
                            prefetchImage(imgUrl)
                        }
                    }
                }
            }
        }
    }

    fun updateBackgroundImage() {
        // With no held URL, or when loading that URL fails, the bundled default drawable is shown
        // instead.
        val imgUrl = RefreshImgHolder.getRefreshImg()?.banrImgNm
        if (!imgUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(
                ImageLoadTag(PullToRefreshLoadingLayout::class.java, "loadBackgroundImage"),
                200,
                vBinding.sdBgImage,
                imgUrl,
                null,
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String, throwable: Throwable) {
                        super.onFailure(id, throwable)
                        ImageLoader.loadImage(
                            vBinding.sdBgImage,
                            R.drawable.bg_pull_to_refresh_default,
                            ScalingUtils.ScaleType.FIT_CENTER
                        )
                    }
                }
            )
        } else {
            ImageLoader.loadImage(vBinding.sdBgImage, R.drawable.bg_pull_to_refresh_default, ScalingUtils.ScaleType.FIT_CENTER)
        }
    }

    fun prefetchImage(imgUrl: String) {
        val imagePipeline: ImagePipeline = FrescoProvider.getImagePipeline()
        val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build()
        // Memory is checked first. An image missing from the bitmap cache is fetched there; one
        // already in memory is fetched to disk only if absent there; one in both is left alone.
        if (!imagePipeline.isInBitmapMemoryCache(request)) {
            imagePipeline.prefetchToBitmapCache(request, context)
        } else if (!imagePipeline.isInDiskCacheSync(request)) {
            imagePipeline.prefetchToDiskCache(request, context)
        }
    }

    fun updateImageLayout() {
        val view = this
        // Sizing needs real dimensions, so before layout it waits for the next layout pass through
        // a one-shot listener that applies the same rule.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val bgImageHeight = DisplayUtils.dpToPx(vBinding.sdBgImage.context, 115f)
            // For example, with aspectRatio 2 and 115dp equal to 345px, a 400px-tall view gives
            // 690x345. A 300px-tall view instead gives full width, and at 1080px wide the height
            // is 540.
            if (bgImageHeight < view.height) {
                vBinding.sdBgImage.layoutParams = vBinding.sdBgImage.layoutParams.apply {
                    width = Math.round(vBinding.sdBgImage.aspectRatio * bgImageHeight)
                    height = Math.round(bgImageHeight)
                }
            } else {
                vBinding.sdBgImage.layoutParams = vBinding.sdBgImage.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = (view.width / vBinding.sdBgImage.aspectRatio).roundToInt()
                }
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the sizing runs on one layout only, not on every later one.
                    v.removeOnLayoutChangeListener(this)
                    val bgImageHeight = DisplayUtils.dpToPx(vBinding.sdBgImage.context, 115f)
                    if (bgImageHeight < v.height) {
                        vBinding.sdBgImage.layoutParams = vBinding.sdBgImage.layoutParams.apply {
                            width = Math.round(vBinding.sdBgImage.aspectRatio * bgImageHeight)
                            height = Math.round(bgImageHeight)
                        }
                    } else {
                        vBinding.sdBgImage.layoutParams = vBinding.sdBgImage.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = (v.width / vBinding.sdBgImage.aspectRatio).roundToInt()
                        }
                    }
                }
            })
        }
    }

    override fun getRefreshThreshold(): Int {
        // 80dp in pixels, for example 240 at density 3.
        return DisplayUtils.dpToPx(context, 80f).roundToInt()
    }

    override fun reset() {}

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The width can change with the configuration, so the image is sized again.
        updateImageLayout()
    }

    override fun onPositionChanged(x: Int, y: Int) {
        // Back at rest: rearm the log event for the next pull and reload the banner in case the
        // held image changed.
        if (y == 0) {
            reactingSent = false
            updateBackgroundImage()
        } else if (!reactingSent) {
            val baseFragment: BaseFragment? = FragmentUtils.findFragment(this)
            // With no enclosing BaseFragment, nothing is sent and the flag stays false, so the
            // lookup is retried on the next position change.
            if (baseFragment != null) {
                reactingSent = true
                ReactingSender.sendReacting(
                    "t10000",
                    ReactingBuilder.createBuilder(
                        baseFragment,
                        "00013_000000006",
                        null,
                        null,
                        ReactingLogData.Builder("text", null, null)
                            .setUnitText(ReactingUnit("tarea_addt_val", "새로고침"))
                    ).setSiteNo(baseFragment.getDisplayMall().siteNo).get()
                )
            }
        }
        // Half the pull minus half the image height. For example, y 300 with a 200px image gives a
        // top margin of 50, and small pulls give a negative margin.
        val adjustedY = (y / 2f - (vBinding.sdBgImage.height / 2f).roundToInt()).roundToInt()
        vBinding.sdBgImage.layoutParams = vBinding.sdBgImage.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMargins(0, adjustedY, 0, 0)
        }
    }

    override fun onPullToRefresh() {
        // Loads only when no controller is attached, meaning no image has been requested for the
        // view yet.
        if (vBinding.sdBgImage.controller == null) {
            updateBackgroundImage()
        }
    }

    override fun onReleaseToRefresh() {
        // A 15 ms vibration, using the application context.
        VibrationUtils.vibrate(SsgApplication.getContext(), 15L)
    }

    override fun onRefreshing() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): PullToRefreshLoadingBinding {
        // Passing false leaves attaching the root to the caller.
        return PullToRefreshLoadingBinding.inflate(
            inflater, container, false
        ).apply {
            updateImageLayout()
        }
    }
}
