/*
 * Forwards a notification tap into the app's launcher activity without a transition animation,
 * then finishes itself. The tap's extras are stored in PendingActionStore and also added to the
 * launch intent, together with flags marking it as an external inflow from a notification. If the
 * app is already running, the existing activity is reordered to the front.
 */
package com.quanerel.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.AppForegroundTracker
import unnamed.PendingActionStore

class SsgNotificationActivity: Activity() {

    fun launchAppFromNotification(activity: Activity) {
        // 푸시 데이터 유지할 번들
        val bundle = activity.intent.extras

        PendingActionStore.getInstance().setBundle(bundle)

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
        launchIntent?.putExtra("IS_FROM_NOTIFICATION", true)
        launchIntent?.let {intent ->
            // 번들 set
            bundle?.let {
                intent.putExtras(it)
            }
        }
        activity.startActivity(launchIntent)
        activity.overridePendingTransition(0, 0)

        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchAppFromNotification(activity = this)
    }
}
