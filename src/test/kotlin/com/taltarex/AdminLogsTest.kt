package com.taltarex

import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.log.reacting.ReactHistoryFragment
import com.google.firebase.messaging.RemoteMessage
import com.minolio.net.capture.ApiHistoryFragment
import com.minolio.net.capture.JsonEditorFragment
import com.talmetec.firebase.fcm.pushdatashow.PushDataShowFragment
import com.talmetec.firebase.fcm.service.SsgFirebaseMessagingService
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.BaseDisplayArea
import unnamed.DraggableViewManager
import unnamed.ProductQueue
import unnamed.ReactHistoryAdapter

/**
 * The admin menu's log switches: each puts a floating button on the main screen. The API history's
 * lists the calls made since it was turned on, and a call's response body opens in the JSON viewer;
 * the push log's lists the pushes received, and a push opens its payload in the JSON viewer; the
 * reacting log's viewer, also as the system makes it again, opens a tapped row in the JSON viewer.
 * A JSON viewer the system makes again closes, and a floating view removed right after its add
 * does not stay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AdminLogsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startWithForcedDebug() {
        AdminMenu.keepForcedDebug()
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        AdminMenu.reset()
        // The floating buttons' holder is made once a process, on the first main screen: each test's start is a cold one.
        DraggableViewManager::class.java.getDeclaredField("draggableView").apply { isAccessible = true }.set(DraggableViewManager, null)
    }

    @Test
    fun theApiHistoryListsTheCallsMadeSinceAndShowsAResponseBody() {
        switchOn("API 요청 URL", "Server API History")
        // The category menu's first request comes after the switch.
        AppStart.click(AppStart.textView(activity.window.decorView, "Categories"))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { false }
        AppStart.click(AppStart.textView(activity.window.decorView, "Api"))
        val history = AppStart.waitFor<ApiHistoryFragment>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the API history is not shown")
        AppStart.idle(Duration.ofMillis(500))
        val calls = history.findViewById<RecyclerView>(R.id.recycler_view)
        val mlnb = "http://frontapi.shop.example:18080/dp/api/v3/mobile/mlnb?viewSiteNo=6005"
        assertTrue(AppStart.texts(calls).toString(), AppStart.texts(calls).containsAll(listOf("POST", mlnb, "Code : 200")))

        // A tap on the call, then its response body.
        val row = calls.getChildAt(0)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            calls.dispatchTouchEvent(MotionEvent.obtain(now, now, it, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        AppStart.idle(Duration.ofMillis(500))
        val items = (AppStart.showingDialog() as? AlertDialog)?.listView ?: error("no call information list")
        items.performItemClick(items.getChildAt(5), 5, 5L)
        val viewer = AppStart.waitFor<JsonEditorFragment<*>>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the JSON viewer is not shown")
        val texts = AppStart.texts(viewer)
        assertTrue(texts.toString(), "dp/api/v3/mobile/mlnb" in texts && texts.any { "\"dispCtgNm\": \"Fresh Food\"" in it })
    }

    @Test
    fun thePushLogListsTheReceivedPushAndShowsItsPayload() {
        val service = Robolectric.buildService(SsgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Weekend sale").build())
        switchOn("기타", "Push Notifications 보기")
        AppStart.click(AppStart.textView(activity.window.decorView, "Push Log"))
        val log = AppStart.waitFor<PushDataShowFragment>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the push log is not shown")
        AppStart.idle(Duration.ofMillis(500))
        val pushes = log.findViewById<RecyclerView>(R.id.rv)
        assertTrue(AppStart.texts(pushes).toString(), AppStart.texts(pushes).first().startsWith("1. 수신 시간 : "))
        pushes.getChildAt(0).performClick()
        val viewer = AppStart.waitFor<JsonEditorFragment<*>>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the JSON viewer is not shown")
        assertTrue(AppStart.texts(viewer).toString(), AppStart.texts(viewer).any { "\"title\": \"Weekend sale\"" in it })
    }

    @Test
    fun aReactingLogRowOfTheViewerTheSystemMadeAgainOpensTheJsonViewer() {
        ProductQueue.getInstance().offer(object : BaseDisplayArea() {
            override val tareaCd = "t00060"
            override val tareaDtlCd = "t20000"
            override val isAdvertise = false
            override fun run() {}
            override fun toString() = "{\"tareaCd\": \"t00060\"}"
        })
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { ProductQueue.getInstance().getData(0, false).isNotEmpty() }
        // As after a configuration change: made by its bare constructor, shown by the fragment manager.
        ReactHistoryFragment().show(activity.supportFragmentManager, "react")
        val history = AppStart.waitFor<ReactHistoryFragment>(activity, Duration.ofSeconds(20)) { it.isResumed }?.requireView() ?: error("the reacting log is not shown")
        AppStart.idle(Duration.ofMillis(500))
        val rows = history.findViewById<RecyclerView>(R.id.recycler_view)
        val row = rows.getChildAt(0)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now, it, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        val tapped = (rows.adapter as ReactHistoryAdapter).dataList[rows.getChildAdapterPosition(row)]
        val viewer = AppStart.waitFor<JsonEditorFragment<*>>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the JSON viewer is not shown")
        assertTrue(AppStart.texts(viewer).toString(), tapped.tareaCd in AppStart.texts(viewer))
    }

    @Test
    fun aJsonViewerTheSystemMadeAgainCloses() {
        // As after a configuration change: made by its bare constructor, shown by the fragment manager.
        JsonEditorFragment<Any>().show(activity.supportFragmentManager, "json")
        AppStart.idle(Duration.ofMillis(500))
        assertTrue(AppStart.fragments(activity.supportFragmentManager).toString(), AppStart.fragments(activity.supportFragmentManager).none { it is JsonEditorFragment<*> })
    }

    @Test
    fun aFloatingViewRemovedRightAfterItsAddIsNotLeftOnScreen() {
        DraggableViewManager.setup(activity)
        val first = TextView(activity).apply { id = View.generateViewId() }
        val second = TextView(activity).apply { id = View.generateViewId() }
        DraggableViewManager.addView(first)
        DraggableViewManager.addView(second)
        DraggableViewManager.removeViewById(second.id)
        AppStart.idle(Duration.ofMillis(500))
        assertTrue("the first view is shown", DraggableViewManager.findViewById<View>(first.id) != null)
        assertTrue("the removed view is shown", DraggableViewManager.findViewById<View>(second.id) == null)
    }

    /** Turns on the admin menu's [item] switch of [category], then closes the menu. */
    private fun switchOn(category: String, item: String) {
        val rows = AdminMenu.openItem(activity, category, item).findViewById<ViewGroup>(R.id.rvMenu)
        (0 until rows.childCount).map(rows::getChildAt).first { item in AppStart.texts(it) }.findViewById<View>(R.id.swToggle).performClick()
        AppStart.idle(Duration.ofMillis(500))
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))
    }
}
