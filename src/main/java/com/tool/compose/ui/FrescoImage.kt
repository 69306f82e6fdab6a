/*
 * Hosts a Fresco DraweeHolder inside Compose and draws its top-level drawable through a Compose
 * painter. The holder and hierarchy are created once. The controller is rebuilt when the url,
 * request, size, listener or low-res request changes, and is attached in an effect. A wrapping
 * controller listener stores the decoded image's pixel size in state. That size then picks a
 * layout modifier, so a dimension the parent leaves free follows the image's size or aspect ratio.
 * Animation is stopped or started from the resumed flag and the accessibility check, and helpers
 * map content scale, build painters and add semantics.
 */
package com.tool.compose.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.google.accompanist.drawablepainter.DrawablePainter

import com.tool.compose.core.LocalIsResumeFragment

import unnamed.AccessibilityUtils
import unnamed.AppConfig
import unnamed.FrescoImageDebug
import unnamed.ImageDebug
import unnamed.ImageOptions
import unnamed.ImageRequestFactory

@Composable
fun FrescoImage(
    url: String?,
    modifier: Modifier = Modifier,
    options: ImageOptions = ImageOptions(),
    listener: BaseControllerListener<ImageInfo>? = null
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val isPreview = LocalInspectionMode.current
    val isResumed = rememberUpdatedState(LocalIsResumeFragment.current)
    if (isPreview) {
        // Fresco.newDraweeControllerBuilder below needs an initialized Fresco, so in inspection
        // mode it is initialized here on every composition.
        Fresco.initialize(context)
    }

    val holder =
        remember {
            val hierarchy = GenericDraweeHierarchyInflater.inflateBuilder(context, null).build()
            DraweeHolder.create(hierarchy, context)
        }
    // Keyed on url only; the returned builder is mutable and gets its resize options set inside
    // the controller block below before each build.
    val imageRequestBuilder = remember(url) {
        ImageRequestFactory.getImageRequest(isPreview, url)
    }
    val lowResImageRequest = remember(options.lowResImageUrl) {
        // A null or empty low-res url yields null, which is passed straight to
        // setLowResImageRequest.
        options.lowResImageUrl?.takeIf {
            it.isNotEmpty()
        }?.let {
            ImageRequestFactory.getImageRequest(isPreview, options.lowResImageUrl).build()
        }
    }

    // 获取图片真实大小
    val imageSize = remember { mutableStateOf(IntSize.Zero) }

    // 是否开启了无障碍模式
    val checkAccessibilityPermissions =
        remember { mutableStateOf(AccessibilityUtils.checkAccessibilityPermissions(context)) }

    // 根据页面是否 resume 以及无障碍模式启停动画
    LaunchedEffect(isResumed.value, checkAccessibilityPermissions.value) {
        // Before the effect that assigns holder.controller has run, the controller is null and
        // nothing happens; the autoplay flag set on the builder covers that first load. The
        // isRunning checks keep a running animation from being restarted or a stopped one from
        // being stopped again.
        if (!isResumed.value || checkAccessibilityPermissions.value) {
            holder.controller?.animatable?.takeIf { it.isRunning }?.stop()
        } else {
            holder.controller?.animatable?.takeIf { !it.isRunning }?.start()
        }
    }

    // any ImageOptions change
    LaunchedEffect(options) {
        // Runs again whenever the options value changes, restyling the existing hierarchy in place
        // instead of rebuilding it.
        val hierarchy = holder.hierarchy
        hierarchy.setActualImageScaleType(options.toScaleType())
        options.placeholderImage?.setPlaceholderImage(hierarchy, options.toScaleType())
        hierarchy.setOverlayImage(options.overlayImage)
        // A null fadeDuration keeps the hierarchy's current fade duration.
        hierarchy.setFadeDuration(options.fadeDuration ?: hierarchy.fadeDuration)
        options.failureImage?.let {
            hierarchy.setFailureImage(
                it,
                options.toScaleType()
            )
        }
    }

    // any DraweeController change
    val controller = remember(url, imageRequestBuilder, options.requestSize, listener, lowResImageRequest) {
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // Resize options are only set when the requested size passes isValidSize; otherwise the
        // builder keeps whatever it already had.
        if (options.isValidSize()) {
            imageRequestBuilder.setResizeOptions(
                ResizeOptions(
                    options.requestSize.width, options.requestSize.height
                )
            )
        }
        // Autoplay is decided when the controller is built: always on in preview, otherwise off
        // while the accessibility check reports true.
        controllerBuilder.setImageRequest(imageRequestBuilder.build())
            .setAutoPlayAnimations(isPreview || !AccessibilityUtils.checkAccessibilityPermissions(context))
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {

                override fun onFailure(id: String?, throwable: Throwable?) {
                    listener?.onFailure(id, throwable)
                }

                override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                    listener?.onIntermediateImageFailed(id, throwable)
                }

                override fun onRelease(id: String?) {
                    listener?.onRelease(id)
                }

                override fun onSubmit(id: String?, callerContext: Any?) {
                    listener?.onSubmit(id, callerContext)
                }

                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    // Writes state only when the size really differs, to avoid needless
                    // recomposition. For example, an 800x600 result sets IntSize(800, 600), which
                    // re-runs the layout-modifier block below.
                    if (imageInfo != null && imageSize.value != IntSize(
                            width = imageInfo.width,
                            height = imageInfo.height
                        )
                    ) {
                        imageSize.value = IntSize(
                            width = imageInfo.width,
                            height = imageInfo.height
                        )
                    }
                    listener?.onFinalImageSet(id, imageInfo, animatable)
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                    listener?.onIntermediateImageSet(id, imageInfo)
                }
            })
            .setLowResImageRequest(
                lowResImageRequest
            )
    }

    // DEBUG 模式下显示调试信息
    if (!isPreview && AppConfig.DEBUG) {
        FrescoImageDebug(url ?: "", controller)
    }

    // The controller is built and assigned after composition, and again for each new url or
    // controller builder.
    LaunchedEffect(url, controller) {
        holder.controller = controller.build()
    }

    // 挂载Holder要放到 Compose 的 DisposableEffect 中，使它开始对接到 Android 方法的回调
    DisposableEffect(holder) {
        // Attach here and detach in the returned HolderDetachEffect, so the holder's lifecycle
        // follows this composable's time in the composition.
        holder.onAttach()
        HolderDetachEffect(holder)
    }

    // Read during composition; the hierarchy keeps this same drawable and swaps images inside it.
    val topLevelDrawable = holder.topLevelDrawable

    BoxWithConstraints(modifier.withContentSemantics(options), propagateMinConstraints = true) {
        // Recomputed when the known image size or the incoming constraints change.
        remember(imageSize.value != IntSize.Zero, imageSize.value, constraints) {
            when {
                imageSize.value != IntSize.Zero -> {
                    when {
                        // 设置固定的size
                        !constraints.hasFixedWidth && !constraints.hasFixedHeight -> {
                            // Neither side is fixed, so the view takes the image's pixel size in
                            // dp. For example, 300x200 px at density 2 gives 150x100 dp.
                            Modifier.size(
                                width = with(density) { imageSize.value.width.toDp() },
                                height = with(density) { imageSize.value.height.toDp() }
                            )
                        }

                        constraints.hasFixedWidth && !constraints.hasFixedHeight -> {
                            // Only width is fixed, so height comes from the aspect ratio. For
                            // example, an 800x600 image gives a ratio of about 1.333, and a 400 dp
                            // width yields a 300 dp height.
                            Modifier.aspectRatio(ratio = imageSize.value.width.toFloat() / imageSize.value.height.toFloat())
                        }

                        !constraints.hasFixedWidth && constraints.hasFixedHeight -> {
                            // Only height is fixed, so width follows from the same width/height
                            // ratio.
                            Modifier.aspectRatio(ratio = imageSize.value.width.toFloat() / imageSize.value.height.toFloat())
                        }

                        else -> {
                            // Both sides are fixed, so the constraints already decide the size.
                            Modifier
                        }
                    }
                }

                else -> {
                    when {
                        // Until a size is known, any dimension the parent leaves free is collapsed
                        // to 0 dp, so nothing takes space before the image loads.
                        constraints.hasFixedWidth && !constraints.hasFixedHeight -> Modifier.height(0.dp)
                        !constraints.hasFixedWidth && constraints.hasFixedHeight -> Modifier.width(0.dp)
                        constraints.hasFixedWidth && constraints.hasFixedHeight -> Modifier
                        else -> Modifier.size(0.dp)
                    }
                }
            }
        }.fillMaxSize().let { modifier ->
            // content
            Box(modifier) {
                // With no drawable, the Box stays empty.
                topLevelDrawable?.let { drawable ->
                    Image(
                        options,
                        Modifier.fillMaxSize().testTag(options.tag),
                        drawable.rememberDrawablePainter()
                    )
                }
            }
        }
    }
}

@Composable
internal fun Image(options: ImageOptions, modifier: Modifier, painter: Painter) {
    // The options' alignment, scale, description, alpha and color filter are applied to the
    // modifier that ImageDebug hands back.
    ImageDebug(modifier) { finalModifier ->
        val alignment = options.alignment
        val contentScale = options.contentScale
        val contentDescription = options.contentDescription
        val alpha = options.alpha
        val colorFilter = options.colorFilter
        Image(
            painter,
            contentDescription,
            finalModifier,
            alignment,
            contentScale,
            alpha,
            colorFilter
        )
    }
}

/** Draws nothing and has no intrinsic size; stands for a missing drawable. */
private object EmptyPainter : Painter() {
    override val intrinsicSize: Size get() = Size.Unspecified
    override fun DrawScope.onDraw() {}
}

@Composable
internal fun Drawable?.rememberDrawablePainter(): Painter {
    return remember(this) {
        // Bitmaps and plain colors get direct Compose painters. Other drawables are mutated first,
        // so changes made while drawing do not touch state shared with other users of that
        // drawable. A null receiver draws nothing.
        when (this) {
            null -> EmptyPainter
            is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
            is ColorDrawable -> ColorPainter(Color(color))
            else -> DrawablePainter(mutate())
        }
    }
}

/**
 * Android reports -1 for a missing intrinsic width or height, so both must be non-negative to give
 * a finite size.
 */
internal val Drawable.intrinsicSize: Size
    get() = when {
        // Only return a finite size if the drawable has an intrinsic size
        intrinsicWidth >= 0 && intrinsicHeight >= 0 -> {
            Size(
                width = intrinsicWidth.toFloat(),
                height = intrinsicHeight.toFloat()
            )
        }
        // Otherwise return unspecified, which is treated as Infinity/MAX_VALUE
        else -> Size.Unspecified
    }

/**
 * Any other content scale, such as ContentScale.None, falls back to CENTER_CROP.
 */
internal fun ImageOptions.toScaleType() = when (this.contentScale) {
    ContentScale.Crop -> ScalingUtils.ScaleType.CENTER_CROP
    ContentScale.FillWidth -> ScalingUtils.ScaleType.FIT_X
    ContentScale.FillHeight -> ScalingUtils.ScaleType.FIT_Y
    ContentScale.FillBounds -> ScalingUtils.ScaleType.FIT_XY
    ContentScale.Fit -> ScalingUtils.ScaleType.FIT_CENTER
    ContentScale.Inside -> ScalingUtils.ScaleType.CENTER_INSIDE
    else -> ScalingUtils.ScaleType.CENTER_CROP
}

/**
 * Created on first access, with no locking.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { createMainHandler() }

private fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

internal val mainHandler: Handler
    get() = mainHandlerLazy.value

@Stable
internal fun Modifier.withContentSemantics(options: ImageOptions) = if (options.contentDescription != null) {
    semantics {
        contentDescription = options.contentDescription
        role = Role.Image
    }
} else {
    this
}
