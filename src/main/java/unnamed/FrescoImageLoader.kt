/*
 * Sets up Fresco with OkHttp and loads images into Drawee views or callbacks. init installs a
 * pipeline whose client asks for WebP, hands each successful request to ImageMemoryCache, and
 * keeps the pipeline's memory trimmables in a list that trimMemory later walks; it may then queue
 * a disk-cache clear. Every view-based load funnels into loadImageInternal, which turns a source
 * into an ImageRequest with resize, blur, low-res and autoplay settings and swaps a new controller
 * onto the view. Placeholder colors rotate through one shared index, and with the debug
 * ImageHistory toggle on, results are written to HistoryStore. init must run before any call that
 * reaches Fresco.getImagePipeline.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import com.admin.feature.image.history.HistoryStore
import com.environs.SsgApplication
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.cache.CountingLruBitmapMemoryCacheFactory
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
object FrescoImageLoader : ImageUrls() {
    /**
     * init installs this as the OkHttp interceptor, so every image request through that client
     * carries an accept header that lists image/webp first and any type as a fallback. addHeader
     * appends, so a request that already had an accept header ends up with two.
     */
    fun addAcceptHeader(chain: Interceptor.Chain): Response {
        val request: okhttp3.Request = chain.request()
        val newBuilder: okhttp3.Request.Builder = request.newBuilder()
        newBuilder.addHeader("accept", "image/webp,*/*")
        return chain.proceed(newBuilder.build())
    }

    /**
     * Round-robin cursor into placeholderResIds, shared by getHierarchy and
     * getRandomPlaceHolderRes. Both wrap it to 0 once it reaches the array size, so it stays
     * within 0..11 for the twelve colors.
     */
    private var nextPlaceholderIndex: Int = 0

    // 로딩 이미지로 지정할 리소스 id
    private val placeholderResIds: IntArray = intArrayOf(
        R.color.item_bg_01,
        R.color.item_bg_02,
        R.color.item_bg_03,
        R.color.item_bg_04,
        R.color.item_bg_05,
        R.color.item_bg_06,
        R.color.item_bg_07,
        R.color.item_bg_08,
        R.color.item_bg_09,
        R.color.item_bg_10,
        R.color.item_bg_11,
        R.color.item_bg_12
    )

    /**
     * Gives a view a colored placeholder that stays the same across rebinds, because the index
     * picked the first time is stored in the view's tag and reused. An Int tag below 12 picks that
     * color. An Int of 12 or more, a negative value or a non-Int tag falls back to index 0.
     * Example: an untagged view without a placeholder, while the cursor is 11, gets color 11 and
     * tag 11, and the cursor wraps to 0.
     */
    @JvmStatic
    fun getHierarchy(itemImg: SimpleDraweeView): GenericDraweeHierarchy {
        val genericDraweeHierarchy: GenericDraweeHierarchy = itemImg.hierarchy

        val savedIndex = itemImg.getTag(ViewIds.item_bg_color)
        if (savedIndex is Int && savedIndex > -1) {
            if (savedIndex < placeholderResIds.size) {
                genericDraweeHierarchy.setPlaceholderImage(placeholderResIds[savedIndex]);
            } else {
                genericDraweeHierarchy.setPlaceholderImage(placeholderResIds[0]);
            }

        } else if (savedIndex == null) {
            // An untagged view that already has a placeholder keeps it and stays untagged, and the
            // cursor does not advance.
            if (genericDraweeHierarchy.hasPlaceholderImage()) {
                return genericDraweeHierarchy
            }
            genericDraweeHierarchy.setPlaceholderImage(placeholderResIds[nextPlaceholderIndex]);
            itemImg.setTag(ViewIds.item_bg_color, nextPlaceholderIndex);
            nextPlaceholderIndex++;
            if (nextPlaceholderIndex >= placeholderResIds.size) {
                nextPlaceholderIndex = 0;
            }
        } else {
            genericDraweeHierarchy.setPlaceholderImage(placeholderResIds[0]);
        }


        return genericDraweeHierarchy;

    }

    /**
     * Builds and installs the pipeline. The config is built with the application context, while
     * Fresco.initialize receives the context as passed.
     */
    @JvmStatic
    fun init(context: Context) {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> addAcceptHeader(chain) }
            .build()
        val context1 = context.applicationContext

        val config = OkHttpImagePipelineConfigFactory.newBuilder(context1, client)
                .setBitmapMemoryCacheFactory(CountingLruBitmapMemoryCacheFactory())
                .setRequestListeners(
                        setOf(object : BaseRequestListener() {
                            // Each successful request, prefetches included, is passed to
                            // ImageMemoryCache.register.
                            override fun onRequestSuccess(
                                    request: ImageRequest,
                                    requestId: String,
                                    isPrefetch: Boolean
                            ) {
                                ImageMemoryCache.register(request)
                            }
                        })
                )
                .setMemoryTrimmableRegistry(object : MemoryTrimmableRegistry {
                    // The pipeline registers its trimmables here. Storing them in memoryTrimmables
                    // is what lets trimMemory reach them. Null and already-present trimmables are
                    // ignored.
                    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable?) {
                        if (trimmable == null) {
                            return
                        }

                        if (!memoryTrimmables.contains(trimmable)) {
                            memoryTrimmables.add(trimmable);
                        }
                    }

                    // Removes the matching entry; a null trimmable is ignored.
                    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable?) {
                        if (trimmable == null) {
                            return
                        }
                        memoryTrimmables.remove(trimmable)
                    }
                })
                .build()
        // Fresco + OkHttp 를 이용해 초기화
        Fresco.initialize(context, config)

        // A stored time of 0 means no clear has been recorded. Example: a stored time 5,400,000 ms
        // before now exceeds 3,600,000, so a clear is queued. This block must follow
        // Fresco.initialize, because clearDiskCaches looks up the pipeline.
        var lastDiskCacheClearTime = SsgPrefs.getFrescoDiskCacheClearTime()
        var now = System.currentTimeMillis()
        if (lastDiskCacheClearTime == 0L || now - lastDiskCacheClearTime > 60 * 60 * 1000L) {
            // 1시간 경과하면...디스크 캐시를 전부 클리어한다.
            clearDiskCaches()
            // The time is saved once the clear is queued, not when the background task finishes.
            SsgPrefs.setFrescoDiskCacheClearTime(now)
        }
    }


    /**
     * Holds each trimmable registered through the registry installed in init, with no duplicates;
     * trimMemory walks this list.
     */
    private val memoryTrimmables: ArrayList<MemoryTrimmable> = arrayListOf()

    /**
     * Maps an Android ComponentCallbacks2 trim level to a Fresco MemoryTrimType and trims every
     * registered trimmable with it. Example: TRIM_MEMORY_UI_HIDDEN and TRIM_MEMORY_BACKGROUND both
     * become OnAppBackgrounded, and TRIM_MEMORY_COMPLETE becomes OnCloseToDalvikHeapLimit. A level
     * not listed does nothing.
     */
    @JvmStatic
    fun trimMemory(level: Int) {
        val pipelineMemoryTrimType = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> MemoryTrimType.OnAppBackgrounded
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> MemoryTrimType.OnCloseToDalvikHeapLimit
            else -> null
        }

        if (pipelineMemoryTrimType != null) {
            for (memoryTrimmable in memoryTrimmables) {
                memoryTrimmable.trim(pipelineMemoryTrimType)
            }
        }
    }

    /**
     * Memory caches are cleared at once. The disk clear is only queued on diskExecutor, so it may
     * still be running when this returns.
     */
    @JvmStatic
    fun clearAllCaches() {
        clearMemoryCaches()
        clearDiskCaches()
    }

    /**
     * Any exception from ImageMemoryCache is printed and not passed on, so the caller never sees a
     * failure.
     */
    @JvmStatic
    fun clearUnlistedMemoryCaches(vararg fragmentTags: String) {
        try {
            ImageMemoryCache.clearUnlistedMemoryCaches(*fragmentTags)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An exception, such as from Fresco not yet being initialized, is printed and ignored.
     */
    @JvmStatic
    fun clearMemoryCaches() {
        try {
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.clearMemoryCaches()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A single thread, so disk clears run one at a time, in request order and off the caller's
     * thread.
     */
    private val diskExecutor = Executors.newSingleThreadExecutor()

    private fun clearPipelineDiskCaches(pipeline: ImagePipeline) {
        pipeline.clearDiskCaches()
    }

    /**
     * Only the pipeline lookup on the calling thread is inside the try. An exception thrown by the
     * clear itself on the executor thread is not caught here.
     */
    fun clearDiskCaches() {
        try {
            val imagePipeline = Fresco.getImagePipeline()
            diskExecutor.execute {
                clearPipelineDiskCaches(imagePipeline)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives 0 for null and for any drawable that is not a BitmapDrawable.
     */
    private fun bitmapByteCount(drawable: Drawable?): Int {
        return drawable?.let {
            (drawable as? BitmapDrawable)?.bitmap?.byteCount
        } ?: 0
    }

    /**
     * Removes the uri from the pipeline's caches. A null url gives a null Uri, which goes through
     * orEmpty before eviction.
     */
    fun evictCache(url: String?) {
        try {
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.evictFromCache(url?.toUri().orEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the listener overload of loadImage, but it requests autoplay even for urls without
     * .gif or .webp. Playback still stays off when the accessibility check in loadImageInternal
     * returns true.
     */
    fun loadAutoPlayAnimationImage(
            imageViewType: Int,
            controller: DraweeView<*>,
            src: String?,
            resizeOptions: ResizeOptions?,
            controllerListener: ControllerListener<in ImageInfo?>?
    ) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, 0, controllerListener, null, true, false)
    }

    /**
     * Makes no request. The resource only becomes the hierarchy's placeholder layer, and any
     * controller already attached keeps control of the image layer.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(controller: SimpleDraweeView, @DrawableRes src: Int, scaleType: ScalingUtils.ScaleType? = null) {
        val hierarchy = controller.hierarchy
        if (scaleType == null) {
            hierarchy.setPlaceholderImage(src)
        } else {
            hierarchy.setPlaceholderImage(src, scaleType)
        }
        controller.hierarchy = hierarchy
    }

    /**
     * Each loadImage overload forwards to loadImageInternal. Options it lacks default to no blur,
     * no listener, no low-res url, no forced autoplay and no original-size load.
     */
    @JvmStatic
    fun loadImage(imageViewType: Int, controller: DraweeView<*>, src: String?, resizeOptions: ResizeOptions?) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, 0, null, null, false, false)
    }

    fun loadImage(
            imageViewType: Int,
            controller: SimpleDraweeView,
            src: String?,
            resizeOptions: ResizeOptions?,
            blurRadius: Int
    ) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, blurRadius, null, null, false, false)
    }

    /**
     * lowImageUrl becomes the low-resolution request shown until the main image arrives. It is
     * used as given and does not go through getResizedNewUrl.
     */
    @JvmStatic
    fun loadImage(imageViewType: Int, controller: DraweeView<*>, src: String?, resizeOptions: ResizeOptions?, lowImageUrl: String?) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, 0, null, lowImageUrl, false, false)
    }

    @JvmStatic
    fun loadImage(
            imageViewType: Int,
            controller: DraweeView<*>,
            src: String?,
            resizeOptions: ResizeOptions?,
            controllerListener: ControllerListener<in ImageInfo?>?
    ) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, 0, controllerListener, null, false, false)
    }

    /**
     * For http(s) urls the resize comes from getOriginResizeOptions, and autoplay is requested.
     * For file paths no resize applies, because the options passed are null.
     */
    fun loadOriginalImage(
            imageViewType: Int,
            controller: DraweeView<*>,
            src: String?,
            controllerListener: ControllerListener<in ImageInfo?>?
    ) {
        loadImageInternal(imageViewType, controller, src, null, 0, controllerListener, null, true, true)
    }

    fun loadImage(
            imageViewType: Int,
            controller: DraweeView<*>,
            src: String?,
            resizeOptions: ResizeOptions?,
            blurRadius: Int,
            controllerListener: ControllerListener<in ImageInfo?>?
    ) {
        loadImageInternal(imageViewType, controller, src, resizeOptions, blurRadius, controllerListener, null, false, false)
    }

    /**
     * Playback starts automatically only when AccessibilityUtils.checkAccessibilityPermissions
     * returns false for the activity context.
     */
    fun loadImageForAnimated(controller: SimpleDraweeView, @DrawableRes src: Int, controllerListener: ControllerListener<*>?) {
        loadImageForAnimated(controller, src, !AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext), controllerListener)
    }

    fun loadImageForAnimatedWithAutoStart(controller: SimpleDraweeView, @DrawableRes src: Int, controllerListener: ControllerListener<*>?) {
        loadImageForAnimated(controller, src, true, controllerListener)
    }

    /**
     * Loads a drawable resource through a real controller, so an animated resource can play.
     * Passing the old controller lets Fresco reuse it. The listener is cast to the ImageInfo
     * listener type the builder expects.
     */
    fun loadImageForAnimated(controller: SimpleDraweeView, @DrawableRes src: Int, autoStart: Boolean, controllerListener: ControllerListener<*>?) {
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(src).build())
        builder.setAutoPlayAnimations(autoStart)
        builder.setOldController(controller.controller)
        if (controllerListener != null) builder.setControllerListener(controllerListener as ControllerListener<in ImageInfo?>?)
        controller.controller = builder.build()
    }

    fun loadOverlayImage(controller: SimpleDraweeView, drawable: Drawable?) {
        controller.hierarchy.setOverlayImage(drawable)
    }

    /**
     * Maps the source through getResizedNewUrl for the view type first, so the prefetched url
     * matches the one loadImageInternal builds for that same type.
     */
    fun prefetch(src: String?, imageViewType: Int) {
        if (src == null || src.isEmpty()) return
        val url = getResizedNewUrl(src, imageViewType)
        prefetch(url)
    }

    /**
     * A null or empty url does nothing. The image is fetched only into the disk cache, not
     * decoded. The fetch is skipped when isInDiskCacheSync, which reads the disk cache on the
     * calling thread, already finds it.
     */
    fun prefetch(url: String?) {
        if (url == null || url.isEmpty()) return
        val imagePipeline = Fresco.getImagePipeline()
        val request = ImageRequestFactory.fromUri(url).build()
        if (request != null && !imagePipeline.isInDiskCacheSync(request)) {
            imagePipeline.prefetchToDiskCache(request, null)
        }
    }

    /**
     * Adds a HistoryStore entry for each failure and each final image. Missing image_format or
     * encoded_size extras are stored as "". Every listener event is forwarded to the wrapped
     * listener.
     */
    class ImageHistoryListener(private val listener: ControllerListener<in ImageInfo?>?, val url:String, val imageViewType:Int) : BaseControllerListener<ImageInfo?>() {
        override fun onSubmit(id: String, callerContext: Any?) {
            listener?.onSubmit(id, callerContext)
        }

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            listener?.onIntermediateImageSet(id, imageInfo)
        }

        override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
            listener?.onIntermediateImageFailed(id, throwable)
        }

        override fun onRelease(id: String) {
            listener?.onRelease(id)
        }

        /**
         * Forwards first, then records the failure with empty size and format fields.
         */
        override fun onFailure(id: String, throwable: Throwable) {
            listener?.onFailure(id, throwable)
            HistoryStore.getInstance().add(
                ImageHistoryData(url).setDataFrescoController(
                    id,
                    "fresco1-$imageViewType",
                    false,
                    "",
                    "",
                    "",
                    ""
                )
            )
        }

        /**
         * Records before forwarding. A null imageInfo records nothing, but the event is still
         * forwarded. Width and height are stored as strings, so 640 becomes "640".
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (imageInfo != null) {
                val imageFormat =
                    if (imageInfo.extras["image_format"] != null) imageInfo.extras["image_format"].toString() else ""
                val encodedSize =
                    if (imageInfo.extras["encoded_size"] != null) imageInfo.extras["encoded_size"].toString() else ""
                HistoryStore.getInstance().add(
                    ImageHistoryData(url).setDataFrescoController(
                        id,
                        "fresco1-$imageViewType",
                        true,
                        imageInfo.width.toString(),
                        imageInfo.height.toString(),
                        encodedSize,
                        imageFormat
                    )
                )
            }
            listener?.onFinalImageSet(id, imageInfo, animatable)
        }

    }


    /**
     * Caps decode width at the display width or 2048, whichever is smaller, with height 2048 and a
     * maximum bitmap size of 24576. Example: a 1080 px wide display gives ResizeOptions(1080,
     * 2048, 24576f), and a 2560 px display gives a width of 2048.
     */
    fun getOriginResizeOptions(): ResizeOptions {
        return ResizeOptions(
                min(
                        DensityUtils.getDisplayWidth(SsgApplication.getContext()).toDouble(), 2048.0
                ).toInt(), 2048, 24576f
        )
    }


    /**
     * Returns the next color in the same rotation getHierarchy uses and advances the shared
     * cursor, so the two callers interleave. Example: with the cursor at 11 it returns
     * placeholderResIds[11] and resets the cursor to 0.
     */
    @DrawableRes
    fun getRandomPlaceHolderRes(): Int {
        val resId = placeholderResIds[nextPlaceholderIndex]
        nextPlaceholderIndex++
        if (nextPlaceholderIndex >= placeholderResIds.size) {
            nextPlaceholderIndex = 0
        }
        return resId
    }

    /**
     * The request id arrives in the from parameter. It must be non-null, because the !! assertion
     * throws otherwise.
     */
    private fun recordImageOrigin(
            url: String,
            imageViewType: Int,
            from: String?,
            sourceCode: Int, success: Boolean, exceptionMessage: String?
    ) {
        HistoryStore.getInstance().add(
            ImageHistoryData(url).setDataFrescoOrigin(
                from!!,
                "fresco1-$imageViewType",
                success,
                sourceCode
            )
        )
    }

    /**
     * History is recorded only in debug builds with the ImageHistory admin toggle on. In release
     * builds BuildConfig.DEBUG is false, so the toggle is never read.
     */
    private fun isImageHistoryEnabled(): Boolean {
        return BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("ImageHistory")
    }


    private fun isUnrecognizedSource(src: Any?): Boolean {
        return if(src == null) true else {
           val source = src.toString()
            if (source.isNotEmpty() && (source.startsWith("http") ||
                source.startsWith("https") ||
                        source.startsWith("file") ||
                        source.startsWith("content") ||
                        source.startsWith("asset") ||
                        source.startsWith("res") ||
                        source.startsWith("/"))) {
                false
            } else {
                true
            }
        }
    }

    private fun loadImageInternal(
            imageViewType: Int,
            controller: DraweeView<*>,
            src: Any?,
            resizeOptions: ResizeOptions?,
            blurRadius: Int,
            controllerListener: ControllerListener<in ImageInfo?>?,
            lowImageUrl: String?,
            isAutoPlayAnimations: Boolean,
            isLoadOriginal: Boolean
    ) {

        if (src == null) {
            return
        }

        // url 패턴이 다르거나 없으면 fallback
        if(isUnrecognizedSource(src)) {
            val simpleController = controller as? SimpleDraweeView
            if (simpleController != null) {
                AdminRemoteImageHelper.checkAndSetAdminRemoteImage(simpleController, src)
                return
            }
        }

        // Only a non-Simple DraweeView reaches this point with an unrecognized source, so only
        // such a view can reach the empty check below.
        val originalUrl = src.toString()

        if (originalUrl.isEmpty()) {
            return
        }


        // Starts as the caller's options. isLoadOriginal overrides it, but only for network urls.
        var originResizeOptions: ResizeOptions? = resizeOptions

        val url = getResizedNewUrl(originalUrl, imageViewType)

        var request: ImageRequest
        val controllerBuilder: PipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()

        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (isLoadOriginal) {
                originResizeOptions = getOriginResizeOptions()
            }
            // A blur radius of 0 or less skips IterativeBoxBlurPostProcessor. Apart from that,
            // both branches build the same request.
            if (blurRadius > 0) {
                val imageRequestBuilder = ImageRequestFactory.fromUri(url)
                imageRequestBuilder.setPostprocessor(IterativeBoxBlurPostProcessor(
                        blurRadius
                ))
                if (originResizeOptions != null) {
                    imageRequestBuilder.setResizeOptions(originResizeOptions)
                }
                request = imageRequestBuilder.build()
                controllerBuilder.setImageRequest(request)
            } else {
                val imageRequestBuilder = ImageRequestFactory.fromUri(url)
                if (originResizeOptions != null) {
                    imageRequestBuilder.setResizeOptions(originResizeOptions)
                }
                request = imageRequestBuilder.build()
                controllerBuilder.setImageRequest(request)
            }
            // Matching is by substring, so "a.webp?x" counts. The value set is the negated
            // accessibility check, so a request for autoplay still leaves playback off when that
            // check returns true. When no condition holds, the builder keeps its default.
            if (isAutoPlayAnimations || url.contains(".gif") || url.contains(".webp")) {
                controllerBuilder.setAutoPlayAnimations(
                        !AccessibilityUtils.checkAccessibilityPermissions(
                                SsgApplication.sActivityContext
                        )
                )

            }
        } else {
            val file = File(url)
            controllerBuilder.setImageRequest(ImageRequestFactory.fromFile(file).build())
        }
        // Lets Fresco reuse the view's current controller on rebind rather than always starting
        // from a new one.
        controllerBuilder.setOldController(controller.controller)
        // This is set even when the caller's listener is null. With history on,
        // ImageHistoryListener below replaces it, since the builder keeps only the last listener,
        // and it forwards events to the caller's listener itself.
        controllerBuilder.setControllerListener(DelegatingControllerListener(controllerListener))
        if (!lowImageUrl.isNullOrEmpty()) {
            controllerBuilder.setLowResImageRequest(ImageRequestFactory.fromUri(lowImageUrl).build())
        }

        val simpleController = controller as? SimpleDraweeView
        // 리스트 셀의 경우에는 컬러 root가 덮이도록 조작
        if (simpleController != null) {
            // Only view types 100, 101 and 102 get the rotating placeholder from getHierarchy.
            // Other types keep the hierarchy the view already has.
            when (imageViewType) {
                100, 101, 102 -> {
                    simpleController.hierarchy = getHierarchy(simpleController)
                }
                else -> {
                    // 나머지 케이스의 경우 케이스별 조건이 필요할때 작성
                }
            }
            // SimpleDraweeView targets also go through the helper used for unrecognized sources,
            // after the request is set up.
            AdminRemoteImageHelper.checkAndSetAdminRemoteImage(simpleController, src)
        }

        if (isImageHistoryEnabled()) {
            // The controller id is passed into recordImageOrigin as from, together with sourceCode
            // and success.
            controllerBuilder.setImageOriginListener { id, sourceCode, success, exceptionMessage -> recordImageOrigin(url, imageViewType, id, sourceCode, success, exceptionMessage) }
            controllerBuilder.setControllerListener(ImageHistoryListener(controllerListener, url, imageViewType))
        }

        // Setting the controller on the view is what starts the request once the view is attached.
        controller.controller = controllerBuilder.build()

    }

    /**
     * Use this when the result is needed as a Drawable rather than shown in a DraweeView. A null
     * or blank source returns without ever calling onResult. Otherwise the url is resized for the
     * view type and passed on as both a Uri and a string.
     */
    @JvmStatic
    fun loadImage(imageViewType:Int, src:String?, target: View, onResult : (Drawable?) -> Unit) {
        if (src.isNullOrBlank()) {
            return
        }
        val originalUrl = src.toString()
        val url = getResizedNewUrl(originalUrl, imageViewType)
        loadImage(imageViewType, url.toUri(), url, target, onResult)
    }

    /**
     * Fetches the decoded image and calls onResult with a Drawable or null. The target is held
     * weakly. If it has been collected, onResult is skipped but history is still recorded, with
     * "null" as the id. The subscriber runs on CallerThreadExecutor, so results arrive on the
     * pipeline's thread; off the main thread the callback is posted to the view.
     */
    @JvmStatic
    fun loadImage(imageViewType:Int, uri: Uri?, url: String, target: View, onResult : (Drawable?) -> Unit) {
        if(uri == null) return
        val weakRef = WeakReference(target)
        val request = ImageRequestFactory.fromUri(uri).build()
        with(Fresco.getImagePipeline().fetchDecodedImage(request, SsgApplication.sActivityContext)) {
            subscribe(object: BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // While the data source is unfinished, drawable stays null and onResult still
                    // runs with null for this update.
                    var reference = if (dataSource.isFinished) dataSource.result else null
                    var drawable: Drawable? = null
                    if(dataSource.isFinished && reference != null) {
                       try {
                           var image = reference.get()
                           if (image is CloseableBitmap) {
                               // The drawable is built while the reference is still open. The
                               // finally block then closes the reference and the data source,
                               // whether or not this throws.
                               var bitmap = Bitmap.createBitmap(image.getUnderlyingBitmap())
                               drawable = BitmapDrawable(SsgApplication.sActivityContext.resources, bitmap)
                           } else {
                               // Animated images get their drawable from the pipeline's animated
                               // drawable factory; any other image type yields null.
                               val animatedDrawableFactory: DrawableFactory? =
                                   if (image is CloseableAnimatedImage) {
                                       Fresco.getImagePipelineFactory()
                                           .getAnimatedDrawableFactory(target.context)
                                   } else {
                                       null
                                   }
                               drawable = animatedDrawableFactory?.createDrawable(image)
                           }

                       } finally {
                           CloseableReference.closeSafely(reference)
                           dataSource.close()
                       }
                    }

                    val currentWeakRef = weakRef.get()
                    currentWeakRef?.let {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            onResult.invoke(drawable)
                        } else {
                            it.post{onResult.invoke(drawable)}
                        }
                    }
                    // For a null drawable the width and height fields read "null". The byte count
                    // is 0 unless the drawable is a BitmapDrawable.
                    if (isImageHistoryEnabled()) {
                        HistoryStore.getInstance().add(
                            ImageHistoryData(url).setDataFrescoController(
                                currentWeakRef?.id.toString(),
                                "fresco2-$imageViewType",
                                true,
                                drawable?.intrinsicWidth.toString(),
                                drawable?.intrinsicHeight.toString(),
                                bitmapByteCount(drawable).toString(),
                                ""
                            )
                        )
                    }
                }

                // Closes the data source and delivers null under the same main-thread rule as
                // success.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    dataSource.close()
                    var currentWeakRef: View? = weakRef.get()
                    currentWeakRef?.let {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            onResult.invoke(null)
                        } else {
                            it.post { onResult.invoke(null) }
                        }
                    }
                    if (isImageHistoryEnabled()) {
                        HistoryStore.getInstance().add(
                            ImageHistoryData(url).setDataFrescoController(
                                currentWeakRef?.id.toString(),
                                "fresco2-$imageViewType",
                                false,
                                "",
                                "",
                                "",
                                ""
                            )
                        )
                    }
                }
            }, CallerThreadExecutor.getInstance())
        }

    }

    /**
     * Builds a standalone DraweeHolder and attaches it at once so the request starts, then returns
     * its top-level drawable, which shows the resource once loaded. Autoplay needs
     * animationEnabled to be true and the accessibility check to return false.
     */
    fun getDrawable(resources: Resources, @DrawableRes resId: Int, animationEnabled: Boolean): Drawable? {
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.setImageRequest(ImageRequestFactory.fromResourceId(resId).build())
        controllerBuilder.setAutoPlayAnimations(!AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext) && animationEnabled)
        val holder = DraweeHolder(GenericDraweeHierarchyBuilder(resources).build())
        holder.controller = controllerBuilder.build()
        holder.onAttach()

        return holder.getTopLevelDrawable()
    }


}
