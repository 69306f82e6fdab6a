/*
 * Builds and wires the SDK's object graph for one user id and API key, all inside the constructor.
 * Each field is assigned once in init, in an order where every constructor only receives objects
 * already made. internalEventPublisher and contentCardsStorage are shared by most parts.
 * brazeManager joins the session, user-data and config parts and is then handed to the location,
 * content, trigger, metadata and request parts. The dispatcher's offline state is set before
 * eventCoordinator, which is built last from nearly every other part.
 */
package com.braze.managers

import android.app.AlarmManager
import android.content.Context

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.storage.e1
import com.braze.storage.f1
import com.braze.storage.j1
import com.braze.storage.k1
import com.braze.storage.l1
import com.braze.storage.o1

/**
 * offlineUserStorageProvider is read only once, for the user id. registrationDataProvider only
 * reaches userCache, isOffline only reaches the dispatcher, and dispatchEnabled only reaches
 * requestExecutor.
 */
class d1(
    val applicationContext: Context,
    offlineUserStorageProvider: com.braze.configuration.e,
    val configurationProvider: BrazeConfigurationProvider,
    externalEventPublisher: com.braze.events.e,
    val deviceIdProvider: j0,
    registrationDataProvider: l0,
    val pushDeliveryManager: q0,
    dispatchEnabled: Boolean,
    isOffline: Boolean,
    val deviceDataProvider: i0,
    val isRegistrationEnabled: Boolean
) : m0 {
    /**
     * Comes from offlineUserStorageProvider.a(). Together with currentApiKey it scopes the
     * session, user data, trigger, file and metadata storages, so each user id and API key pair
     * gets its own stored state.
     */
    val currentUserId: String
    val currentApiKey: String
    val appStorage: e1
    val geofenceStorage: com.braze.storage.m0
    val internalEventPublisher: com.braze.events.d
    val contentCardsStorage: j1
    val contentCardsManager: b0
    val dispatchManager: com.braze.dispatch.f
    val sessionManager: v
    val userDataManager: c0
    val brazeLifecycleSubscriber: t0
    val userScopedStorage: com.braze.storage.c1
    val triggerStore: com.braze.storage.a1
    val userFileStorage: f1
    val brazeManager: q
    val locationManager: BrazeGeofenceManager
    val locationProvider: o
    val contentManager: f0
    val triggerManager: i
    val sdkMetadataStorage: com.braze.storage.l
    val requestManager: com.braze.requests.h
    val requestExecutor: com.braze.requests.framework.g
    val inAppTriggerManager: com.braze.triggers.managers.f

    /**
     * JvmName makes Java callers see this getter as a(). It is lateinit only because it is
     * assigned inside an if/else. Both branches set it before eventCoordinator reads it.
     */
    @get:JvmName("a")
    lateinit var userCache: o1

    /**
     * Lateinit for the same reason as userCache. It is set on both branches of the user-id check
     * before eventCoordinator is built.
     */
    lateinit var deviceCache: com.braze.storage.o0

    val eventCoordinator: com.braze.events.a

    /**
     * The order of steps is fixed by dependencies. Moving a line above the objects it passes in
     * would read a val that has not been assigned yet.
     */
    init {
        currentUserId = offlineUserStorageProvider.a()
        currentApiKey = configurationProvider.brazeApiKey.a
        appStorage = e1(applicationContext)
        geofenceStorage = com.braze.storage.m0(applicationContext)
        // Its only use is by requestSender, much further down.
        val requestUtil = com.braze.requests.util.a(applicationContext)
        // appStorage and geofenceStorage are created first because this publisher is built from
        // them. Almost every later object gets this same instance.
        internalEventPublisher = com.braze.events.d(appStorage, geofenceStorage, true)
        contentCardsStorage = j1(applicationContext, currentApiKey, internalEventPublisher)
        contentCardsManager = b0(
            contentCardsStorage,
            internalEventPublisher,
            applicationContext,
            currentUserId,
            currentApiKey
        )
        b1(contentCardsStorage, internalEventPublisher, applicationContext)
        val sessionStorage = l1(applicationContext, currentUserId, currentApiKey)
        val sessionStore = com.braze.storage.p0(sessionStorage, internalEventPublisher)
        val dispatchHelper = com.braze.dispatch.a(applicationContext)
        dispatchManager = com.braze.dispatch.f(applicationContext, internalEventPublisher, dispatchHelper)
        // The service name "alarm" is the value of Context.ALARM_SERVICE. If the lookup returns
        // null, the non-null cast throws, and construction fails.
        val alarmManager = applicationContext.getSystemService("alarm") as AlarmManager
        val sessionTimeoutSeconds = configurationProvider.sessionTimeoutSeconds
        val sessionStartBasedTimeoutEnabled = configurationProvider.isSessionStartBasedTimeoutEnabled
        sessionManager = v(
            applicationContext,
            sessionStore,
            internalEventPublisher,
            externalEventPublisher,
            alarmManager,
            sessionTimeoutSeconds,
            sessionStartBasedTimeoutEnabled
        )
        val userDataStorage = k1(applicationContext, currentUserId, currentApiKey)
        val userDataStore = com.braze.storage.s0(userDataStorage, internalEventPublisher)
        userDataManager = c0(userDataStore)
        brazeLifecycleSubscriber = t0(
            applicationContext,
            currentApiKey,
            currentUserId,
            internalEventPublisher,
            contentCardsStorage
        )
        userScopedStorage = com.braze.storage.c1(applicationContext, currentUserId, currentApiKey)
        val configSyncManager = r(applicationContext, internalEventPublisher, contentCardsStorage)
        triggerStore = com.braze.storage.a1(applicationContext, currentApiKey, currentUserId)
        userFileStorage = f1(applicationContext, currentUserId, currentApiKey)
        // This needs sessionManager, userDataManager, configSyncManager and
        // brazeLifecycleSubscriber, so it comes after them. It then feeds locationManager,
        // locationProvider, contentManager, triggerManager, sdkMetadataStorage, requestSender and
        // inAppTriggerManager.
        brazeManager = q(
            applicationContext,
            currentUserId,
            currentApiKey,
            sessionManager,
            internalEventPublisher,
            configurationProvider,
            contentCardsStorage,
            userDataManager,
            configSyncManager,
            appStorage,
            brazeLifecycleSubscriber,
            pushDeliveryManager,
            triggerStore,
            geofenceStorage
        )
        locationManager = BrazeGeofenceManager(
            applicationContext,
            currentApiKey,
            brazeManager,
            configurationProvider,
            contentCardsStorage,
            internalEventPublisher
        )
        locationProvider = o(applicationContext, brazeManager, configurationProvider)
        contentManager = f0(
            applicationContext,
            currentApiKey,
            currentUserId,
            internalEventPublisher,
            externalEventPublisher,
            contentCardsStorage,
            brazeManager
        )
        triggerManager = i(
            applicationContext,
            currentApiKey,
            currentUserId,
            internalEventPublisher,
            externalEventPublisher,
            contentCardsStorage,
            brazeManager
        )
        sdkMetadataStorage = com.braze.storage.l(
            applicationContext,
            currentUserId,
            currentApiKey,
            brazeManager,
            "40.0.0"
        )
        // This is where the outgoing request chain begins. httpConnector is wrapped by connector,
        // connector goes into requestSender, and requestSender goes into requestExecutor.
        val httpConnector = com.braze.communication.b(com.braze.communication.c.a)
        val connector = com.braze.communication.e(httpConnector)
        val requestSender = com.braze.requests.u(
            connector,
            internalEventPublisher,
            externalEventPublisher,
            contentCardsStorage,
            sdkMetadataStorage,
            brazeManager,
            requestUtil
        )
        requestManager = com.braze.requests.h(internalEventPublisher, brazeManager)
        // Gets this while init is still running. inAppTriggerManager, userCache, deviceCache and
        // eventCoordinator are not yet assigned at this point, so nothing may reach them through
        // the callback during construction.
        val dispatchCallback = com.braze.dispatch.h(this)
        requestExecutor = com.braze.requests.framework.g(
            dispatchCallback,
            requestSender,
            dispatchEnabled,
            isRegistrationEnabled
        )
        // It takes requestExecutor, so it must come after that executor. Its h field is passed
        // separately to eventCoordinator.
        inAppTriggerManager = com.braze.triggers.managers.f(
            applicationContext,
            brazeManager,
            internalEventPublisher,
            externalEventPublisher,
            configurationProvider,
            currentUserId,
            currentApiKey,
            requestExecutor
        )
        // Without a user id the caches are created without user and API key scoping.
        if (currentUserId == "") {
            userCache = o1(applicationContext, registrationDataProvider, appStorage, geofenceStorage, null, null)
            deviceCache = com.braze.storage.o0(applicationContext, null, null)
        } else {
            userCache = o1(
                applicationContext,
                registrationDataProvider,
                appStorage,
                geofenceStorage,
                currentUserId,
                currentApiKey
            )
            deviceCache = com.braze.storage.o0(applicationContext, currentUserId, currentApiKey)
        }
        // Apply the initial offline state to the dispatcher.
        synchronized(dispatchManager) {
            dispatchManager.l = isOffline
            dispatchManager.b()
            if (isOffline) {
                dispatchManager.f()
            } else {
                dispatchManager.c()
            }
        }
        // Built last because it reads userCache, deviceCache, inAppTriggerManager and
        // inAppTriggerManager.h. All of these must be assigned before this line.
        eventCoordinator = com.braze.events.a(
            applicationContext,
            locationProvider,
            internalEventPublisher,
            brazeManager,
            userCache,
            deviceCache,
            inAppTriggerManager,
            inAppTriggerManager.h,
            userDataManager,
            locationManager,
            externalEventPublisher,
            configurationProvider,
            sdkMetadataStorage,
            userFileStorage,
            contentCardsStorage,
            contentManager,
            pushDeliveryManager,
            triggerManager
        )
    }
}
