/*
 * Records an Android app's screen for session replay: it hooks the decor view of each root view
 * that has a phone window, turns pre-draw and global-layout passes into debounced snapshot
 * requests, walks the visible root views on the main thread into RRMobileViewNode trees, and hands
 * each tree to a background executor. The executor emits either a full snapshot (a meta event plus
 * an html-shaped tree) or an incremental diff against the previous tree, and sends every event as
 * a WRITE command into an upload pipeline that the constructor starts. replayState,
 * snapshotSequence and existingImageIdentifiers are shared by the main thread and that executor.
 * shouldRecord gates capture and session properties, so nothing is recorded until isStarted is
 * true.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.config.SamplingConfig
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.google.gson.Gson
import curtains.Curtains
import curtains.OnRootViewsChangedListener
import curtains.onDecorViewReady
import curtains.phoneWindow
import curtains.touchEventInterceptors
import curtains.windowAttachCount
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.AddedNode
import unnamed.AttachListenersMessage
import unnamed.AttributeMutation
import unnamed.BackgroundProcessorFactory
import unnamed.BandwidthThrottler
import unnamed.CaptureDisabledMessage
import unnamed.CaptureTimeMessage
import unnamed.DecorViewReadyCallback
import unnamed.Debouncer
import unnamed.DispatchedBlock
import unnamed.EventStorage
import unnamed.FullSnapshotEvent
import unnamed.FullSnapshotMessage
import unnamed.ImagePayload
import unnamed.IncrementalSnapshotData
import unnamed.IncrementalSnapshotEvent
import unnamed.IncrementalSnapshotMessage
import unnamed.InitialConfigCallback
import unnamed.InitialSessionTask
import unnamed.InvalidSessionIdMessage
import unnamed.JsonFunction
import unnamed.Logger
import unnamed.LowMemoryEnteredMessage
import unnamed.LowMemoryExitedMessage
import unnamed.LowMemoryModeMessage
import unnamed.MemoryStatus
import unnamed.MetaEvent
import unnamed.MetaEventMessage
import unnamed.NoChangesMessage
import unnamed.NodeHierarchyMessage
import unnamed.NodeTransformer
import unnamed.NodeTypeStatsComparator
import unnamed.NodeTypeStatsMessage
import unnamed.NotSampledMessage
import unnamed.NotStartedMessage
import unnamed.OptedOutMessage
import unnamed.Packer
import unnamed.PackingFunction
import unnamed.PendingView
import unnamed.RRElementNode
import unnamed.RRMobileViewNode
import unnamed.RRNode
import unnamed.RRTextNode
import unnamed.RefreshSessionTask
import unnamed.RemovedNode
import unnamed.ReplayEvent
import unnamed.ReplayState
import unnamed.ReplayTouchInterceptor
import unnamed.RootViewRemovedMessage
import unnamed.Sampler
import unnamed.ServerZone
import unnamed.SessionChangedTask
import unnamed.SessionConfigCallback
import unnamed.SessionReplayDispatchers
import unnamed.SessionReplayLogger
import unnamed.SessionReplayServer
import unnamed.SnapshotBuildTimeMessage
import unnamed.SnapshotBuilder
import unnamed.SnapshotException
import unnamed.SnapshotFailedMessage
import unnamed.SnapshotStats
import unnamed.SnapshotTask
import unnamed.SnapshotTooSlowMessage
import unnamed.StartTask
import unnamed.StartupErrorMessage
import unnamed.StopTask
import unnamed.SubmitSnapshotErrorMessage
import unnamed.TopNodeTypesMessage
import unnamed.UnmeteredChangeCallback
import unnamed.UnmeteredConnectivityChecker
import unnamed.UnmeteredNetworkListener
import unnamed.UploadAction
import unnamed.UploadCommand
import unnamed.UploadErrorMessage
import unnamed.UploadPipeline
import unnamed.UploadSenderTask
import unnamed.UploadWorkerTask
import unnamed.ViewCache
import unnamed.ViewHierarchyMessage
import unnamed.ViewListeners
import unnamed.WebViewCallback
import unnamed.WebViewManager
import unnamed.WindowManagerProvider
import unnamed.diffNodes
import unnamed.nextNodeId

/**
 * Session Replay manager for Amplitude Android SDK.
 *
 * @property apiKey The API key for the Amplitude project.
 * @property context The Android application context.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
abstract class SessionReplayManager(
    val apiKey: String,
    val context: Context,
    @JvmField var deviceId: String,
    @JvmField var sessionId: Long,
    var optOut: Boolean,
    var sampleRate: Number,
    private var logger: Logger?,
    isDebugMode: Boolean,
    var serverZone: ServerZone,
    private var serverUrl: String?,
    bandwidthLimit: Int? = null,
    storageLimitMb: Int? = null,
    val internalOptions: InternalOptions,
    privacyConfig: PrivacyConfig,
    val library: String,
    private val autoStart: Boolean,
    val uiChangeCallback: (() -> Unit)?,
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2, CoroutineScope {
    /**
     * Supplies the IO launches and the dispatcher and scope on which the session tasks, config
     * manager and upload pipeline run.
     */
    private val sessionReplayDispatchers = SessionReplayDispatchers()

    /**
     * Defaults to 10,000,000 bytes when no limit is given, and is passed once to the
     * BandwidthThrottler below.
     */
    private var bandwidthLimitBytes: Int = bandwidthLimit ?: 10_000_000 // 10MB
    /**
     * Takes the larger of the configured megabytes and a fixed floor. The default of 100 MB gives
     * 100 × 1,000,000 = 100,000,000 bytes, which is above the floor. A request for 50 MB gives
     * 50,000,000, so the floor of 94,371,840 wins.
     */
    var storageLimitBytes: Long =
        maxOf(
            94_371_840L,
            (storageLimitMb ?: 100) * 1_000_000L,
        )

    /**
     * Can be switched off by a remote sampling config in applyConfigChange. It is checked in
     * shouldRecord and flush.
     */
    var captureEnabled = true
    /**
     * Set only by updateLowMemoryMode. onTrimMemory can turn it on, while turning it off only
     * happens during a session or device change.
     */
    private var lowMemoryMode: Boolean = false

    /**
     * Holds the identifiers of images already emitted as CSS since the last full snapshot. The
     * incremental path appends to it so each image is sent once, and the full path clears it so
     * every image is re-emitted.
     */
    private var existingImageIdentifiers: MutableList<String> = mutableListOf()

    var isStarted: Boolean = false

    /**
     * Has the form "deviceId/sessionId", so device "d1" with session 42 gives "d1/42". It is
     * rebuilt in setSessionAndDeviceId.
     */
    private var sessionReplayId: String = "$deviceId/$sessionId"

    val sessionReplayLogger = SessionReplayLogger(logger)

    /**
     * Receives SnapshotTask requests from the view listeners and from failed captures, and turns
     * bursts of them into captureSnapshot calls.
     */
    private val debouncer = Debouncer(this, sessionReplayLogger)
    /**
     * Caches per-view data under the current privacy config. It is evicted whenever the mask level
     * changes or memory runs low.
     */
    private val viewCache = ViewCache(privacyConfig, sessionReplayLogger)

    /**
     * Created on first use. It runs snapshot processing, privacy updates, cache clearing and
     * flushes off the main thread.
     */
    private val backgroundProcessor: ScheduledExecutorService by lazy(BackgroundProcessorFactory)

    private val webViewManager = WebViewManager(WebViewCallback(this), sessionReplayLogger, context)

    val gson: Gson = Gson()
    val prettyGson: Gson = Gson().newBuilder().setPrettyPrinting().create()

    /**
     * Tracks the root views being captured, their listeners, the last node tree and screen size,
     * and whether a full snapshot has been stored.
     */
    val replayState = ReplayState()

    /**
     * Gives every stored event a strictly increasing sequence number. It is incremented right
     * before each event is built, never reset here, and shared by meta, full and incremental
     * events.
     */
    val snapshotSequence = AtomicLong()
    private val snapshot = SnapshotBuilder(sessionReplayLogger, viewCache, webViewManager)

    private val packer = Packer()
    /**
     * Serializes events either through the packer or as Gson JSON, depending on
     * internalOptions.pack. It is chosen once at construction.
     */
    val packFn: (ReplayEvent) -> String =
        if (internalOptions.pack) {
            PackingFunction(packer)
        } else {
            JsonFunction(this)
        }

    /**
     * Is replaced, not mutated, when a remote config brings a new sample rate, so shouldRecord
     * always consults the latest rate.
     */
    var sampler = Sampler(sampleRate)
    private val transformer = NodeTransformer()

    val storage = EventStorage(this, context, sessionReplayLogger)

    /**
     * Starts with the bandwidth limit above. Its isOnWifi flag is set from the connectivity
     * checker in init.
     */
    val bandwidthThrottler = BandwidthThrottler(bandwidthLimitBytes, storage, sessionReplayLogger)
    private val uploadPipeline =
        UploadPipeline(
            this,
            storage,
            sessionReplayDispatchers,
            sessionReplayLogger,
            bandwidthThrottler,
        )

    val sessionReplayServer: SessionReplayServer = SessionReplayServer(sessionReplayLogger)

    private val remoteConfigServer =
        RemoteConfigServer(
            serverZone = serverZone,
            logger = sessionReplayLogger,
        )

    /**
     * Is seeded with the local privacy config, with capture enabled, and with the constructor's
     * sample rate. Remote configs fetched through it are later compared against this base in
     * applyConfigChange.
     */
    private val configManager =
        ConfigManager(
            apiKey = apiKey,
            optOut = optOut,
            isDebugMode = isDebugMode,
            baseSessionReplayConfig =
                SessionReplayConfig(
                    privacyConfig =
                        privacyConfig,
                    samplingConfig =
                        SamplingConfig(
                            captureEnabled = true,
                            sampleRate = sampleRate.toDouble(),
                        ),
                ),
            configProvider = remoteConfigServer,
            storageProvider = storage,
            backgroundDispatcher = sessionReplayDispatchers,
            logger = sessionReplayLogger,
        )

    /**
     * The cast requires context to be the Application object itself; any other Context throws
     * ClassCastException during construction. The weak reference lets the callbacks be registered
     * and unregistered without holding the application strongly.
     */
    private val application = WeakReference(context as Application)
    /**
     * Handles Curtains root-view changes. Root views without a phone window are ignored. An added
     * view that has never been attached waits for its decor view through onDecorViewReady, and an
     * already attached one gets listeners at once. A removed view has its decor view detached from
     * replayState.
     */
    private val onRootViewsChangedListener =
        OnRootViewsChangedListener { view, added ->
            if (added) {
                val phoneWindow = view.phoneWindow
                if (phoneWindow != null) {
                    // An attach count of zero means the window has not been attached yet, so
                    // peekDecorView could still be null.
                    if (view.windowAttachCount == 0) {
                        // The decor view is not ready yet, attach once it is
                        phoneWindow.onDecorViewReady(DecorViewReadyCallback(this, phoneWindow))
                    } else {
                        val decorView = phoneWindow.peekDecorView()
                        if (decorView != null) {
                            attachListeners(decorView, phoneWindow)
                        }
                    }
                }
            } else {
                val phoneWindow = view.phoneWindow
                if (phoneWindow != null) {
                    val decorView = phoneWindow.peekDecorView()
                    if (decorView != null) {
                        sessionReplayLogger.debug(RootViewRemovedMessage(decorView))
                        replayState.detach(decorView)
                    }
                }
            }
        }
    /**
     * Is resolved lazily and used only in captureSnapshot to measure the screen.
     */
    private val windowManager: WindowManager by lazy(WindowManagerProvider(this))

    val startMutex = Mutex()

    private lateinit var unmeteredConnectivityChecker: UnmeteredConnectivityChecker
    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    /**
     * Is computed on every read, pairing a SupervisorJob with the main dispatcher. start and stop
     * launch their tasks through it.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * The order matters. The connectivity state and listener are set up before the upload workers
     * start, so the throttler knows the network type. The remote config fetch and session tasks
     * are queued before an optional autoStart.
     */
    init {
        // Recomputes the id from the constructor's values, matching the field initializer.
        sessionReplayId = "$deviceId/$sessionId"

        // Bind to unmetered network checker to detect network changes
        unmeteredConnectivityChecker = UnmeteredConnectivityChecker(context, sessionReplayLogger)
        // Takes the network type at construction; later changes arrive through the
        // UnmeteredChangeCallback.
        bandwidthThrottler.isOnWifi = unmeteredConnectivityChecker.isUnmetered

        // Register listener to be notified of network changes
        unmeteredNetworkListener = UnmeteredNetworkListener(context, sessionReplayLogger)
        unmeteredNetworkListener.onChange = UnmeteredChangeCallback(this)

        // Get remote config
        configManager.fetchRemoteConfig(context, library, InitialConfigCallback(this))

        sessionReplayDispatchers.launchIo(RefreshSessionTask(this, null))
        sessionReplayDispatchers.launchIo(InitialSessionTask(this, null))

        // Must be true before the worker and sender are launched; shutdown sets it back to false.
        uploadPipeline.running = true
        sessionReplayDispatchers.launchIo(UploadWorkerTask(uploadPipeline, null))
        // The sender runs on the dispatchers' own scope and dispatcher, not on this manager's
        // main-thread context.
        val uploadSenderTask = UploadSenderTask(uploadPipeline, null)
        sessionReplayDispatchers.scope.launch(
            sessionReplayDispatchers.dispatcher,
            block = DispatchedBlock(uploadSenderTask, null),
        )

        // With autoStart off, a caller must invoke start() before shouldRecord can return true.
        if (autoStart) {
            start()
        }
    }

    /**
     * Registers the network listener and the Curtains listener, attaches to every current root
     * view with the same rules the root-view listener uses, then registers the lifecycle and
     * component callbacks. Any exception stops the remaining registrations. It is reported and
     * logged as a startup error rather than thrown.
     */
    internal fun attachAllListeners() {
        try {
            unmeteredNetworkListener.register()

            // The change listener is added before the existing root views are scanned, so a window
            // appearing during the scan is still seen.
            Curtains.onRootViewsChangedListeners.add(onRootViewsChangedListener)
            for (view in Curtains.rootViews) {
                val phoneWindow = view.phoneWindow
                if (phoneWindow != null) {
                    if (view.windowAttachCount == 0) {
                        phoneWindow.onDecorViewReady(DecorViewReadyCallback(this, phoneWindow))
                        continue
                    }
                    val decorView = phoneWindow.peekDecorView()
                    if (decorView != null) {
                        attachListeners(decorView, phoneWindow)
                    }
                }
            }

            // Registering as component callbacks is what delivers onTrimMemory to this manager.
            application.get()?.registerActivityLifecycleCallbacks(this)
            application.get()?.registerComponentCallbacks(this)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "startup")
            sessionReplayLogger.warn(StartupErrorMessage(e))
        }
    }

    private fun eventToJson(event: ReplayEvent): String = gson.toJson(event)

    /**
     * An explicitly set server URL wins. Otherwise the EU zone selects the EU endpoint and every
     * other zone uses the default endpoint.
     */
    private fun getServerUrl(serverZone: ServerZone): String {
        this.serverUrl?.let { return it }
        if (serverZone == ServerZone.EU) {
            return "https://api-sr.eu.amplitude.com/sessions/v2/track"
        }
        return "https://api-sr.amplitude.com/sessions/v2/track"
    }

    @Suppress("NestedBlockDepth")
    fun captureSnapshot() {
        if (shouldRecord()) {
            val now = System.currentTimeMillis()
            val screenSize = Point()
            // API 30 and later read the current window metrics. Older versions fall back to the
            // real size of the default display. Both give full pixel dimensions that are used for
            // the meta event and for spotting screen-size changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                screenSize.x = bounds.width()
                screenSize.y = bounds.height()
            } else {
                windowManager.defaultDisplay.getRealSize(screenSize)
            }
            // Skips detached, invisible, zero-sized, fully transparent (alpha under 0.001) and
            // ViewStub roots, so a dialog that is gone but not yet removed contributes nothing.
            val attachedViews =
                replayState.rootViews.filter {
                    it.isAttachedToWindow &&
                        it.visibility == View.VISIBLE &&
                        it.width > 0 &&
                        it.height > 0 &&
                        it.alpha >= 0.001 &&
                        it !is ViewStub
                }

            val roots =
                attachedViews.map { view ->
                    val queue = ArrayDeque<PendingView>()
                    val startTime = System.currentTimeMillis()
                    var rootNode: RRMobileViewNode? = null
                    try {
                        queue.add(PendingView(view, null))
                        // The view tree walk has a time cap of 10ms; an unfinished walk is a failure.
                        while (queue.isNotEmpty() && System.currentTimeMillis() - startTime < 10L) {
                            // The first node returned for a root becomes that root's tree, and
                            // later calls work through the queue.
                            val node = snapshot.processNext(queue)
                            if (rootNode == null) {
                                rootNode = node
                            }
                        }
                        // Success needs both a drained queue and a root node. A queue that still
                        // has entries after 10 ms is reported as a time-limit failure.
                        if (queue.isEmpty() && rootNode != null) {
                            Result.success(rootNode)
                        } else if (queue.isNotEmpty()) {
                            Result.failure<RRMobileViewNode>(SnapshotException("Time limit reached"))
                        } else {
                            Result.failure<RRMobileViewNode>(SnapshotException("Root node is null"))
                        }
                    } catch (e: Throwable) {
                        Diagnostics.trackError(e, "Snapshot.create")
                        Result.failure<RRMobileViewNode>(e)
                    }
                }

            // One failing root discards the captures of every root, so no partial screen is ever
            // stored.
            val failure = roots.firstOrNull { it.isFailure }
            if (failure != null) {
                val end = System.currentTimeMillis() - now
                sessionReplayLogger.warn(SnapshotFailedMessage(failure, end))
                debouncer.tasks.trySend(SnapshotTask(this))
                return
            }

            val rootId = RRElementNode.rootId()
            val rootChildren = roots.mapNotNull { it.getOrNull() }
            // Each captured root is re-parented under the synthetic root id, so diffs and
            // transforms see one tree per screen.
            rootChildren.forEach { it.parentId = RRElementNode.rootId() }
            val rootWindow =
                RRMobileViewNode(
                    id = rootId,
                    className = SR_ROOT,
                    width = screenSize.x,
                    height = screenSize.y,
                    children = rootChildren.toMutableList(),
                )
            val endTime = System.currentTimeMillis()
            val cap_time_ms = endTime - now
            // The capture-time totals are accumulated only when the stats logger is at debug
            // level, but trackCaptureMs always runs.
            if (SnapshotStats.logger?.isLoggable(Logger.LogLevel.DEBUG) == true) {
                SnapshotStats.totalCaptureMs += cap_time_ms.toFloat()
                SnapshotStats.captureCount += 1
            }
            Diagnostics.trackCaptureMs(cap_time_ms)
            sessionReplayLogger.debug(CaptureTimeMessage(cap_time_ms))
            // The tree is handed to the background executor with the capture start time and screen
            // size. Any exception there is caught and reported in createAsyncSnapshot.
            backgroundProcessor.submit {
                rootWindow.createAsyncSnapshot(now, screenSize)
            }
        }
    }

    private fun RRMobileViewNode.createAsyncSnapshot(
        now: Long,
        screenSize: Point,
    ) {
        try {
            processSnapshot(this, now, screenSize)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "submitSnapshot")
            sessionReplayLogger.error(e, SubmitSnapshotErrorMessage(e))
        }
    }

    @Suppress("NestedBlockDepth")
    fun processSnapshot(
        surfaceNode: RRMobileViewNode,
        now: Long,
        screenSize: Point,
    ) {
        val endTime = System.currentTimeMillis()
        // Measures from the capture start on the main thread, so time spent queued on the executor
        // counts too. A capture at t=1000 processed at t=1620 gives 620 ms, which is above 500, so
        // it is dropped before lastRootNode is updated. The next diff therefore still compares
        // against the older tree.
        val buildSnapshotTime = endTime - now
        sessionReplayLogger.debug(SnapshotBuildTimeMessage(buildSnapshotTime))
        if (buildSnapshotTime > 500) {
            sessionReplayLogger.debug(SnapshotTooSlowMessage(buildSnapshotTime))
            return
        }

        prepareNodeTree(surfaceNode)

        if (SnapshotStats.logger?.isLoggable(Logger.LogLevel.DEBUG) == true) {
            SnapshotStats.record(surfaceNode)
            SnapshotStats.snapshotCount += 1
            // Every 50th snapshot, the five most frequent node types (or fewer if fewer exist) are
            // logged with their average, computed as total divided by count.
            if (SnapshotStats.snapshotCount % 50 == 0) {
                val topTypes = SnapshotStats.nodeTypeStats.values.sortedWith(NodeTypeStatsComparator())
                SnapshotStats.logger?.debug(TopNodeTypesMessage)
                val n = minOf(5, topTypes.size)
                for (index in 0 until n) {
                    val stats = topTypes[index]
                    val avg = stats.total / stats.count
                    SnapshotStats.logger?.debug(NodeTypeStatsMessage(stats, avg))
                }
            }
        }

        if (replayState.lastRootNode != null &&
            replayState.fullSnapshotCaptured &&
            replayState.lastScreenSize == screenSize
        ) {
            val previousRoot = replayState.lastRootNode
            if (previousRoot != null) {
                val imagePayload = ArrayList<ImagePayload>()
                sessionReplayLogger.debug(IncrementalSnapshotMessage)
                // diffNodes yields added nodes, removed nodes, and changed pairs, of which only
                // the second element is used below. When all three are empty no event is stored,
                // but lastRootNode is still replaced.
                val (added, removed, changed) = diffNodes(listOf(previousRoot), listOf(surfaceNode))
                if (added.isEmpty() &&
                    removed.isEmpty() &&
                    changed.isEmpty()
                ) {
                    sessionReplayLogger.debug(NoChangesMessage)
                } else {
                    val adds: List<AddedNode> =
                        added.map { node ->
                            val transformedNode: RRNode =
                                if (internalOptions.transform) {
                                    // Added nodes are transformed only when the transform option
                                    // is on. Attribute mutations below are always transformed, and
                                    // either path may append images to imagePayload.
                                    transformer.transform(node, imagePayload)
                                } else {
                                    node
                                }
                            AddedNode(
                                transformedNode,
                                node.parentId ?: RRElementNode.bodyId(),
                                node.nextId,
                            )
                        }

                    val removes: List<RemovedNode> =
                        removed.map { node ->
                            RemovedNode(node.id, node.parentId)
                        }

                    val attributes: List<AttributeMutation> =
                        changed.map { (_, node) ->
                            AttributeMutation(node.id, transformer.transformAttributes(node, imagePayload))
                        }

                    // Images not yet sent since the last full snapshot become CSS text nodes under
                    // parent 1, which is the id the full snapshot gives its style element.
                    // Repeated identifiers produce nothing.
                    val images: List<AddedNode> =
                        imagePayload.mapNotNull { imageInfo ->
                            if (!existingImageIdentifiers.contains(imageInfo.identifier)) {
                                existingImageIdentifiers.add(imageInfo.identifier)
                                val textId = nextNodeId()
                                val css = transformer.imageToCss(imageInfo.image, imageInfo.identifier)
                                AddedNode(RRTextNode(css, textId), 1, null)
                            } else {
                                null
                            }
                        }

                    // Image nodes are appended after the regular additions, so their style text
                    // arrives in the same mutation.
                    val incrementalSnapshotEvent = IncrementalSnapshotData(adds + images, removes, attributes)
                    // Update sequence in monotonic order just before the event is to be added
                    val incrementalSequence = snapshotSequence.incrementAndGet()
                    val incrementalEvent = IncrementalSnapshotEvent(incrementalSnapshotEvent, now, incrementalSequence)
                    // Debug log the payload if enabled
                    if (internalOptions.logPayloads && internalOptions.pack) {
                        logger?.debug(prettyGson.toJson(incrementalEvent))
                    }
                    storeEvents(listOf(incrementalEvent))
                }
            }
        } else {
            // A full snapshot sends a meta event with the screen size and an app URL built from
            // the package name, followed by the tree. The meta event takes the lower sequence
            // number: from 7, the meta event gets 8 and the snapshot gets 9.
            sessionReplayLogger.debug(FullSnapshotMessage)
            val metaEvent =
                MetaEvent(
                    screenSize.x,
                    screenSize.y,
                    now,
                    "android://${context.packageName}",
                    snapshotSequence.incrementAndGet(),
                )
            sessionReplayLogger.debug(MetaEventMessage(this, metaEvent))

            // Clearing first guarantees every image in this tree is emitted in the style block and
            // that later incremental snapshots only add images new since now.
            existingImageIdentifiers.clear()

            val imagePayload = ArrayList<ImagePayload>()
            // The transform always runs here, even when the transform option is off, because it
            // collects the image payloads used for the style text.
            val wireframe = transformer.transform(surfaceNode, imagePayload)

            val images =
                imagePayload
                    .mapNotNull { imageInfo ->
                        if (!existingImageIdentifiers.contains(imageInfo.identifier)) {
                            existingImageIdentifiers.add(imageInfo.identifier)
                            transformer.imageToCss(imageInfo.image, imageInfo.identifier)
                        } else {
                            null
                        }
                    }.joinToString("\n")

            // With transform on, the tree is wrapped as html containing a head, whose style
            // element (id 1) holds the image CSS, and a body holding the wireframe. With transform
            // off, the raw surface node is sent and the collected CSS is unused.
            val rootNode: RRNode =
                if (internalOptions.transform) {
                    val styleText = RRTextNode(images, nextNodeId())
                    val style = RRElementNode(id = 1, tag = "style", childNodes = listOf(styleText))
                    val head = RRElementNode(id = nextNodeId(), tag = "head", childNodes = listOf(style))
                    val body = RRElementNode(id = RRElementNode.bodyId(), tag = "body", childNodes = listOf(wireframe))
                    RRElementNode(id = nextNodeId(), tag = "html", childNodes = listOf(head, body))
                } else {
                    surfaceNode
                }

            val fullSnapshotFromWebView =
                FullSnapshotEvent(
                    rootNode,
                    now,
                    snapshotSequence.incrementAndGet(),
                    nextNodeId(),
                )

            // Debug log the payload if enabled
            if (internalOptions.logPayloads && internalOptions.pack) {
                logger?.debug(prettyGson.toJson(fullSnapshotFromWebView))
            }
            // The events are queued and fullSnapshotCaptured and lastScreenSize are set under one
            // lock, so a reader holding the same lock cannot see the flag without the events.
            synchronized(replayState) {
                storeEvents(listOf(metaEvent, fullSnapshotFromWebView))
                replayState.fullSnapshotCaptured = true
                replayState.lastScreenSize = screenSize
            }
        }

        // Update the replay state with the current snapshot
        replayState.lastRootNode = surfaceNode
    }

    /**
     * Recursively prepares the node and all its descendants against the view cache, in depth-first
     * order, before diffing or transforming.
     */
    fun prepareNodeTree(node: RRMobileViewNode) {
        // Prepare the view for snapshot
        node.prepareViewForSnapshot(viewCache, sessionReplayLogger)
        node.children.forEach { child ->
            prepareNodeTree(child)
        }
    }

    /**
     * Queues one WRITE command per event, in list order. trySend does not suspend, so an event the
     * channel refuses is not queued and is not retried here.
     */
    fun storeEvents(events: List<ReplayEvent>) {
        events.forEach {
            uploadPipeline.commands.trySend(UploadCommand(UploadAction.WRITE, it))
        }
    }

    @Suppress("NestedBlockDepth")
    fun applyConfigChange(
        oldConfig: SessionReplayConfig,
        newConfig: SessionReplayConfig,
    ) {
        if (newConfig.getPrivacyConfig() != null &&
            oldConfig.getPrivacyConfig()?.getMaskLevel() !=
            newConfig.getPrivacyConfig().getMaskLevel()
        ) {
            backgroundProcessor.submit {
                applyPrivacyConfig(newConfig)
            }
        }
        if (newConfig.getSamplingConfig() != null) {
            newConfig.getSamplingConfig().getSampleRate()?.let {
                sampleRate = it
                sampler = Sampler(it)
            }
            newConfig.getSamplingConfig().getCaptureEnabled()?.let { captureEnabled = it }
        }
    }

    /**
     * Swaps in the new privacy config and empties the cache so every view is re-evaluated under
     * the new mask level.
     */
    private fun applyPrivacyConfig(newConfig: SessionReplayConfig) {
        viewCache.privacyConfig = newConfig.getPrivacyConfig()
        viewCache.cache.evictAll()
    }

    /**
     * Adds the view to replayState.rootViews at most once. Listeners are registered only when the
     * view has no entry in viewListeners, so repeated calls for the same decor view do not stack
     * duplicate listeners. The stored ViewListeners let replayState.detach remove them later.
     */
    fun attachListeners(
        view: View,
        window: Window,
    ) {
        sessionReplayLogger.debug(AttachListenersMessage(view))
        val preDrawListener =
            ViewTreeObserver.OnPreDrawListener {
                debouncer.tasks.trySend(SnapshotTask(this))
                // Returning true lets the draw pass go ahead; the listener only requests a
                // snapshot.
                true
            }
        val layoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                debouncer.tasks.trySend(SnapshotTask(this))
            }
        val touchEventInterceptor = ReplayTouchInterceptor(this)
        val listeners = ViewListeners(preDrawListener, layoutListener, touchEventInterceptor, window)
        if (!replayState.rootViews.contains(view)) {
            replayState.rootViews.add(view)
        }
        if (!replayState.viewListeners.containsKey(view)) {
            replayState.viewListeners[view] = listeners
            view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            view.viewTreeObserver
                .addOnGlobalLayoutListener(layoutListener)
            window.touchEventInterceptors.add(touchEventInterceptor)
        }
    }

    /**
     * Queues a FLUSH command for the upload pipeline. Errors from the send are reported and logged
     * rather than thrown.
     */
    private fun flushUploads() {
        try {
            uploadPipeline.commands.trySend(UploadCommand(UploadAction.FLUSH, null))
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "uploadReplayEvents")
            sessionReplayLogger.error(e, UploadErrorMessage(e))
        }
    }

    private fun clearViewCache() {
        viewCache.cache.evictAll()
    }

    /**
     * Queries ActivityManager for the system low-memory flag. When the service or the application
     * is unavailable, the status is UNKNOWN and the previous mode is kept rather than changed.
     */
    fun updateLowMemoryMode() {
        val activityManager = (application.get())?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val status =
            if (activityManager == null) {
                MemoryStatus.UNKNOWN
            } else {
                ActivityManager.MemoryInfo().run {
                    activityManager.getMemoryInfo(this)
                    if (lowMemory) MemoryStatus.LOW else MemoryStatus.OK
                }
            }
        lowMemoryMode =
            when (status) {
                MemoryStatus.UNKNOWN -> lowMemoryMode
                MemoryStatus.LOW -> true
                MemoryStatus.OK -> false
            }
    }

    /**
     * Reverses attachAllListeners: it unregisters the network listener if it was ever created,
     * removes the Curtains listener, detaches every root view, and unregisters both callback
     * types. Exceptions are reported but not logged or thrown.
     */
    fun detachAllListeners() {
        try {
            if (::unmeteredNetworkListener.isInitialized) {
                unmeteredNetworkListener.unregister()
            }

            // Remove the global root view listener
            Curtains.onRootViewsChangedListeners.remove(onRootViewsChangedListener)

            // Remove individual view listeners
            replayState.rootViews.forEach { replayState.detach(it) }

            // Remove the ActivityLifecycleCallbacks and ComponentCallbacks2
            application.get()?.unregisterComponentCallbacks(this)
            application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "detach all listeners")
        }
    }

    /**
     * Logs the view hierarchy structure starting from the given root view.
     * Each view's class name, id and visibility is included.
     *
     * @param rootView The root view of the hierarchy to log
     */
    fun logViewHierarchy(rootView: View) {
        // Builds one line per view indented by "|  " per level. A button two levels deep reads "|
        // |  - Button (id: …, visible: true)", and a ViewGroup's children follow on separate
        // lines.
        fun traverseViewHierarchy(
            view: View,
            currentDepth: Int = 0,
        ): String {
            val indent = "|  ".repeat(currentDepth)

            var result =
                "$indent- ${view.javaClass.simpleName} " +
                    "(id: ${view.id}, visible: ${view.visibility == View.VISIBLE})"

            val childResults =
                if (view is ViewGroup) {
                    (0 until view.childCount).joinToString(
                        separator = "\n",
                        prefix = "",
                        postfix = "",
                    ) { index ->
                        traverseViewHierarchy(view.getChildAt(index), currentDepth + 1)
                    }
                } else {
                    ""
                }

            if (childResults.isNotEmpty()) {
                result += "\n$childResults"
            }

            return result
        }

        val hierarchyString = traverseViewHierarchy(rootView)
        sessionReplayLogger.debug(ViewHierarchyMessage(hierarchyString))
    }

    /**
     * Logs the RR mobile view node hierarchy with each node's class name, id, width and height.
     *
     * @param rootNode The root view node of the hierarchy to log
     */
    fun logRRMobileViewNodeHierarchy(rootNode: RRMobileViewNode) {
        fun traverseNode(
            node: RRMobileViewNode,
            currentDepth: Int = 0,
        ): String {
            // The root has no prefix, depth 1 gets "|-- ", and depth 2 gets "|  |-- ". Each line
            // then continues with "- " and the class name.
            val indent =
                if (currentDepth >
                    0
                ) {
                    "|  ".repeat(
                        currentDepth - 1,
                    ) + "|-- "
                } else {
                    ""
                }

            var result =
                "$indent- ${node.className}" +
                    " (id: ${node.viewId}, width: ${node.width}, height: ${node.height})"

            val childResults =
                node.children.joinToString(
                    separator = "\n",
                    prefix = "",
                    postfix = "",
                ) { child ->
                    traverseNode(child, currentDepth + 1)
                }

            if (childResults.isNotEmpty()) {
                result += "\n$childResults"
            }

            return result
        }

        val hierarchyString = traverseNode(rootNode)
        sessionReplayLogger.debug(NodeHierarchyMessage(hierarchyString))
    }

    /**
     * Stops session replay.
     */
    fun stop() {
        // Main.immediate runs StopTask right away when already on the main thread, and otherwise
        // posts it to the main thread.
        launch(Dispatchers.Main.immediate, block = StopTask(this, null))
    }

    /**
     * Flushes session replay data
     */
    fun flush() {
        // Flushing is skipped entirely while opted out or while capture is disabled. Otherwise the
        // FLUSH command is sent from the background executor.
        if (!optOut && captureEnabled) {
            backgroundProcessor.submit {
                flushUploads()
            }
        }
    }

    /**
     * Shuts down session replay capture
     */
    fun shutdown() {
        // Detaches listeners first so no new snapshot requests arrive, then cancels both pipeline
        // channels and stops the pipeline, clears the view cache, and finally cancels this scope.
        sessionReplayLogger.logger?.debug("shutdown")
        detachAllListeners()
        uploadPipeline.uploads.cancel()
        uploadPipeline.commands.cancel()
        uploadPipeline.running = false
        viewCache.clear()
        cancel()
    }

    /**
     * Starts session replay.
     */
    fun start() {
        // Main.immediate runs StartTask right away when already on the main thread, and otherwise
        // posts it to the main thread.
        launch(Dispatchers.Main.immediate, block = StartTask(this, null))
    }

    /**
     * Updates the session and/or device ID and refreshes the session state when either changes.
     */
    fun setSessionAndDeviceId(
        sessionId: Long? = null,
        deviceId: String? = null,
    ) {
        // Set properties of current session
        var sessionIdChanged = false
        var deviceIdChanged = false
        // Null or unchanged values are ignored. Passing session 42 when the current session is
        // already 42 changes nothing and returns early below.
        sessionId?.takeIf { it != this.sessionId }?.let {
            this.sessionId = it
            sessionIdChanged = true
        }
        deviceId?.takeIf { it != this.deviceId }?.let {
            this.deviceId = it
            deviceIdChanged = true
        }

        if (!sessionIdChanged && !deviceIdChanged) {
            return
        }

        // A session or device change is the only place where low-memory mode can be left. It is
        // rechecked here, and recording resumes once the system no longer reports low memory.
        if (lowMemoryMode) {
            updateLowMemoryMode()
            if (!lowMemoryMode) {
                sessionReplayLogger.info(LowMemoryExitedMessage)
            }
        }
        // Get remote config with new session ID
        configManager.fetchRemoteConfig(context, library, SessionConfigCallback(this))

        sessionReplayDispatchers.launchIo(RefreshSessionTask(this, null))
        // The replay id is rebuilt before SessionChangedTask is launched, so that task and later
        // getSessionReplayProperties calls see the new "deviceId/sessionId".
        sessionReplayId = "${this.deviceId}/${this.sessionId}"
        sessionReplayDispatchers.launchIo(SessionChangedTask(this, null))
    }

    /**
     * Updates the session replay manager to point at the given sessionId.
     */
    fun setSessionId(sessionId: Long) {
        setSessionAndDeviceId(sessionId = sessionId)
    }

    /**
     * Updates the session replay manager to point at the given deviceId.
     */
    fun setDeviceId(deviceId: String) {
        setSessionAndDeviceId(deviceId = deviceId)
    }

    /**
     * Queues the events for storage on the background processor.
     */
    fun storeEventsForSessionInBackgroundQueue(events: List<ReplayEvent>) {
        // The recording check runs on the caller's thread. Events submitted while recording is
        // blocked are dropped, not queued for later.
        if (shouldRecord()) {
            backgroundProcessor.submit { storeEventsForSession(events, sessionId) }
        }
    }

    private fun storeEventsForSession(
        events: List<ReplayEvent>,
        sessionId: Long,
    ) {
        storeEvents(events)
    }

    /**
     * Checks, in order, that recording has started, memory is not low, capture is enabled, the
     * user has not opted out, and the session is sampled. Each refusal logs its reason. The
     * opt-out message is logged only for a positive session id. A session id of 0 or below reaches
     * the final warning and always returns false.
     */
    fun shouldRecord(): Boolean {
        if (!isStarted) {
            sessionReplayLogger.debug(NotStartedMessage(this))
            return false
        }

        if (lowMemoryMode) {
            sessionReplayLogger.debug(LowMemoryModeMessage(this))
            return false
        }

        if (!captureEnabled) {
            sessionReplayLogger.debug(CaptureDisabledMessage(this))
            return false
        }

        if (optOut) {
            if (sessionId > 0L) {
                sessionReplayLogger.debug(OptedOutMessage(this))
            }
            return false
        }

        if (sessionId > 0L) {
            // The sampler decides from the session id alone, so every call for the same session
            // and rate gives the same answer.
            return sampler.isSampled(sessionId).also { allow ->
                if (!allow) {
                    sessionReplayLogger.debug(NotSampledMessage(this))
                }
            }
        }

        sessionReplayLogger.warn(InvalidSessionIdMessage)
        return false
    }

    /**
     * Sets the logger.
     */
    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    fun getLogger(): Logger? = logger

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    fun getDeviceId(): String = deviceId

    fun getSessionId(): Long = sessionId

    /**
     * This method will return the properties to identify the session replay for the current session.
     */
    fun getSessionReplayProperties(): Map<String, Any> =
        buildMap {
            if (shouldRecord()) {
                put(AMPLITUDE_SR_ID, sessionReplayId)
            }
        }

    /**
     * Acts only at TRIM_MEMORY_RUNNING_CRITICAL or higher and only when not already in low-memory
     * mode. It confirms the state with ActivityManager, and if memory is low it logs the change
     * and clears the view cache on the background executor.
     */
    override fun onTrimMemory(level: Int) {
        if (!lowMemoryMode && level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            updateLowMemoryMode()
            if (lowMemoryMode) {
                sessionReplayLogger.info(LowMemoryEnteredMessage)
                backgroundProcessor.submit {
                    clearViewCache()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * The key under which getSessionReplayProperties publishes the replay id.
         */
        private const val AMPLITUDE_SR_ID = "[Amplitude] Session Replay ID"
        /**
         * The class name given to the synthetic node that wraps all captured root views.
         */
        private const val SR_ROOT = "sr_root"
        private const val DEBOUNCER_DELAY_MS = 100L
    }
}
