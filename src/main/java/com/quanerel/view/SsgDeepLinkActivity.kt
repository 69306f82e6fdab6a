/*
 * Acts as an invisible trampoline for incoming deep links. onCreate first forwards the link into
 * the app's launcher activity, then sends the intent through decoding and attribution tracking in
 * onNewIntent, and onResume closes the activity. When the device is locked or its screen is off,
 * the launch is skipped and the click details are saved through DeepLinkHelper instead, with the
 * app closed from the save callback. The deep-link bundle is both put on the launch intent and
 * kept in PendingActionStore.
 */
package com.quanerel.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import unnamed.AdbrixEvents
import unnamed.AirbridgeManager
import unnamed.AppForegroundTracker
import unnamed.AppNumberResolver
import unnamed.DeepLinkHelper
import unnamed.DeviceInfoUtils
import unnamed.LoginChecker
import unnamed.PendingActionStore
import unnamed.UriBundleConverter
import unnamed.finishApp

class SsgDeepLinkActivity : Activity() {

    fun launchAppFromLink(activity: Activity) {

        // 잠금화면 감지
        if (injectClickDataIfLocked(activity)) {
            return
        }

        val appPackageName: String = activity.packageName
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(appPackageName)
        when {
            // 이미 실행중이면,
            AppForegroundTracker.sIsAppRunning -> {
                // 기존 액티비티를 앞으로 가져옴
                launchIntent?.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
        launchIntent?.putExtra("IS_EXTERNAL_INFLOW", true)
        // 딥링크 번들 getIntentBundle()
        launchIntent?.putExtras(getIntentBundle(activity = activity).also {
            PendingActionStore.getInstance().setBundle(it)
        })
        activity.startActivity(launchIntent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * 딥링크를 처리하기 위한 번들 객체를 생성합니다.
     * 1. ACTION_VIEW 인텐트인 경우:
     *    - URI에서 번들 생성을 시도합니다
     *    - URI가 없는 경우 기존 엑스트라 데이터를 사용합니다
     * 2. 상기 조건에 해당하지 않거나 번들이 없는 경우:
     *    - 빈 번들을 반환합니다
     */
    fun getIntentBundle(activity: Activity): Bundle {
        val bundle = if (Intent.ACTION_VIEW == activity.intent.action) {
            val data = activity.intent.data
            // Extras can also be null, so a VIEW intent with no URI and no extras ends as an empty
            // Bundle.
            if (data != null) UriBundleConverter.toBundle(data) else activity.intent.extras
        } else null
        return bundle ?: Bundle()
    }

    /**
     * 잠금화면 상태를 감지하고 데이터를 주입합니다.
     * @param activity 현재 액티비티
     * @return 잠금화면이거나 화면이 꺼져 있었으면 true, 아니면 false
     */
    fun injectClickDataIfLocked(activity: Activity): Boolean {
        val context = activity.applicationContext
        val (isLocked, isScreenOff) = DeepLinkHelper.isDeviceOnLockScreen(context)

        if (isLocked || isScreenOff) {
            val currentTime = DeepLinkHelper.getCurrentTime()
            // The key is the click time joined to the pcid with an underscore, so two clicks at
            // the same time for the same pcid share a key.
            val defaultKey = currentTime + "_" + LoginChecker.appPcid()
            val blacklistInfo = DeepLinkHelper.getBlacklistInfo(referrer, intent)

            // isLive records whether the app was already running when the locked-screen click
            // arrived.
            val clickData = mapOf(
                "appNo" to AppNumberResolver.getAppNo(),
                "appVer" to DeviceInfoUtils.getVersionName(),
                "osVer" to Build.VERSION.RELEASE,
                "pcid" to LoginChecker.appPcid(),
                "isLive" to AppForegroundTracker.sIsAppRunning,
                "landingUri" to blacklistInfo.first,
                "pkgName" to blacklistInfo.second,
                "ckwhere" to blacklistInfo.third,
                "isLocked" to isLocked,
                "isScreenOff" to isScreenOff,
                "clickTime" to currentTime,
            )

            // 일치 여부와 관계없이 앱 종료
            DeepLinkHelper.saveClickInjectionData(
                defaultKey,
                clickData
            ) { activity.finishApp() }

            // The method returns right after handing off the save, and the app is closed from the
            // save callback rather than here.
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch runs first, on the intent as delivered, and decoding and tracking follow
        // through onNewIntent.
        launchAppFromLink(activity = this)
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The decoded intent replaces the activity's intent, while the two tracking calls below
        // receive the intent parameter as passed in.
        setIntent(DeepLinkHelper.getDecodedIntent(intent = intent))
        AirbridgeManager.handleDeeplink(intent = intent)
        AdbrixEvents.deeplinkEvent(this)
    }

    override fun onResume() {
        super.onResume()
        // Finishing on resume keeps this trampoline from staying on screen after it has forwarded
        // the link.
        finish()
    }
}
