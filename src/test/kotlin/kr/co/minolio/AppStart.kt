package kr.co.minolio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.taltarex.SettingFragment
import com.tutorial.MainTutorialFragment
import com.web.presentation.GlobalWebViewFragment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import unnamed.ClickGuard

/**
 * Starts the app the way the launcher does and shows what it ends up with.
 *
 *     mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.url=DEEPLINK]
 *
 * It plays the system's part only: with the stand-in server (stubs/server) on port 18080, the app's
 * API base URL, and an in-memory Android key store (Robolectric has none), it creates the
 * application and the launcher activity (or, with
 * -Dstart.url, the deep link activity with that URL and then the activity it starts), runs the
 * main looper until the splash is over or a dialog asks the user (at most -Dstart.seconds, 20 by
 * default); with -Dstart.url it then answers the first-run notices and closes the tutorial as a
 * user would, and runs the app until the linked screen has loaded; then it prints the activities, the fragment stack and the texts on screen, and writes
 * target/screenshot.png. Its name doesn't end in Test, so the suite doesn't run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class AppStart {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun start() {
        val url = System.getProperty("start.url")
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 20L
        val started = mutableListOf<Activity>()

        val main = if (url.isNullOrBlank()) {
            launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), MAIN_ACTIVITY)
        } else {
            val link = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)), DEEP_LINK_ACTIVITY).get()
            started += link
            idle(Duration.ofMillis(100))
            // The deep link activity only forwards: it starts the launcher activity with the link's
            // extras and finishes.
            val next = shadowOf(link).nextStartedActivity
            if (next == null) {
                println("The deep link activity started nothing (finishing=${link.isFinishing}).")
                report(started, link)
                return
            }
            launch(next, next.component?.className ?: MAIN_ACTIVITY)
        }
        started += main.get()

        runUntilSettled(main.get(), Duration.ofSeconds(seconds))
        if (!url.isNullOrBlank()) {
            // The app opens the link once the first-run notices are answered: as a user would, then until the linked screen has loaded.
            answerFirstRunNotices(main.get() as FragmentActivity)
            closeTutorial(main.get() as FragmentActivity)
            runUntilQuiet(main.get() as FragmentActivity, Duration.ofSeconds(seconds))
        }
        // Activities the app started on its way (e.g. the update popup) are listed, not run.
        generateSequence { shadowOf(main.get()).nextStartedActivity }.forEach {
            println("Started by the app: $it")
        }
        report(started, main.get())
        screenshot(main.get(), File("target/screenshot.png"))
    }

    companion object {
        const val MAIN_ACTIVITY = "kr.co.minolio.activity.etc.MainActivity"
        const val DEEP_LINK_ACTIVITY = "com.quanerel.view.SsgDeepLinkActivity"
        private const val SPLASH_TAG = "SplashFragment"

        /** Creates, starts and resumes the named activity with the intent, as the system would. */
        fun launch(intent: Intent, activityClass: String): ActivityController<out Activity> {
            val type = Class.forName(activityClass).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, intent.setClassName(PACKAGE, activityClass)).setup()
        }

        private const val PACKAGE = "kr.co.minolio"

        /** Starts the app as the launcher does and runs it until the splash is over (or a dialog waits). */
        fun startFromLauncher(): FragmentActivity {
            val activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), MAIN_ACTIVITY).get() as FragmentActivity
            runUntilSettled(activity, Duration.ofSeconds(20))
            return activity
        }

        /** Starts the app from the launcher and closes the first-run notices and the tutorial: the mall main shows. */
        fun startAtMallMain(): FragmentActivity {
            val activity = startFromLauncher()
            answerFirstRunNotices(activity)
            closeTutorial(activity)
            return activity
        }

        /**
         * Starts the deep link activity with [url] as an outside link does
         * (ssg://open?dl_type=1002&dl_url=...), then the activity it hands on to; runs the splash
         * and answers the first-run notices.
         */
        fun startFromDeepLink(url: String): FragmentActivity {
            val link = launch(
                Intent(Intent.ACTION_VIEW, Uri.parse("ssg://open?dl_type=1002&dl_url=" + Uri.encode(url))), DEEP_LINK_ACTIVITY
            ).get()
            idle(Duration.ofMillis(100))
            val next = checkNotNull(shadowOf(link).nextStartedActivity) { "the deep link activity started nothing" }
            val activity = launch(next, next.component?.className ?: MAIN_ACTIVITY).get() as FragmentActivity
            runUntilSettled(activity, Duration.ofSeconds(20))
            answerFirstRunNotices(activity)
            return activity
        }

        /** Answers the first-run notices if they show, as a user would: confirm, then no to push ads. */
        fun answerFirstRunNotices(activity: FragmentActivity) {
            listOf("btnConfirm", "btnNo").forEach { idName ->
                val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
                shownView(activity.window.decorView, id)?.performClick()
                idle(Duration.ofMillis(500))
            }
        }

        /** The system's part: the active network offers internet (Robolectric's default network has no capabilities). */
        fun connectToTheInternet() {
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }

        /** Fills the shown id/password login [form] with [id] and [password] and taps its login button. */
        fun submitLoginForm(form: View, id: String = "member01", password: String = "secret1"): Boolean {
            form.findViewById<EditText>(R.id.etUserId).setText(id)
            form.findViewById<EditText>(R.id.etUserPw).setText(password)
            return form.findViewById<View>(R.id.lySsgIdLogin).performClick()
        }

        /** Closes the first-run tutorial if it shows, with a tap on it. */
        fun closeTutorial(activity: FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<MainTutorialFragment>().forEach { it.view?.performClick() }
            idle(Duration.ofMillis(500))
        }

        private fun shownView(view: View, id: Int): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), id) }
            else -> null
        }

        /** Runs what the main looper has due, letting the clock move on by [step]. */
        fun idle(step: Duration) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }

        /**
         * Runs the main looper in 100 ms steps of the looper clock, giving the network threads real
         * time in between, until [done] (by default: the splash is gone and the start's init thread has
         * posted its work, or a dialog waits for the user), the activity finishes, or the time is up.
         */
        fun runUntilSettled(
            activity: Activity,
            limit: Duration,
            done: () -> Boolean = { showingDialog() != null || !splashShown(activity) && startUpPosted(activity) },
        ) {
            val end = System.nanoTime() + limit.toNanos()
            while (System.nanoTime() < end) {
                idle(Duration.ofMillis(100))
                if (activity.isFinishing || done()) {
                    idle(Duration.ofMillis(500))
                    return
                }
                Thread.sleep(50)
            }
            println("Still on the splash after ${limit.seconds} s.")
        }

        /** Runs the app until its shown fragments and its calls to the server have stayed the same for a second, or the time is up. */
        fun runUntilQuiet(activity: FragmentActivity, limit: Duration) {
            var last = emptyList<Fragment>()
            var still = 0
            runUntilSettled(activity, limit) {
                val now = fragments(activity.supportFragmentManager).filter { it.view != null }
                still = if (now == last && !callOn("")) still + 1 else 0
                last = now
                still >= 10
            }
        }

        /**
         * Waits for the start's init thread: 2 s in, its push sync stores the push flag from the
         * server's answer, which would overwrite a choice made while the answer was on its way.
         */
        fun awaitStartUpPushSync(activity: Activity) {
            (activity as com.minolio.main.MainActivity).initThread?.join()
            runUntilSettled(activity, Duration.ofSeconds(20)) { !callOn("/updatePushStatus.ssg") }
        }

        /** A call of the app to a path ending in [pathEnd] is queued or running (its answer reaches the main thread as it ends); other threads add to the map. */
        fun callOn(pathEnd: String): Boolean = runCatching {
            com.minolio.net.SsgNetApi.instances.values.toList().any { api ->
                api.okHttpClient.dispatcher.let { it.queuedCalls() + it.runningCalls() }.any { it.request().url.encodedPath.endsWith(pathEnd) }
            }
        }.getOrDefault(true)

        /** The start's init thread has posted its main-thread work (the notices, the deep link's landing): it sleeps or has ended. */
        private fun startUpPosted(activity: Activity): Boolean =
            (activity as? com.minolio.main.MainActivity)?.let { it.initThread?.state in listOf(Thread.State.TIMED_WAITING, Thread.State.TERMINATED) } ?: true

        fun splashShown(activity: Activity): Boolean =
            (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(SPLASH_TAG) != null

        fun showingDialog(): Dialog? = showingDialogs().lastOrNull()

        fun showingDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

        fun report(activities: List<Activity>, top: Activity) {
            println("== Activities")
            activities.forEach { println("  ${it.javaClass.name}${if (it.isFinishing) " (finishing)" else ""}") }
            println("== Fragments")
            (top as? FragmentActivity)?.let { printFragments(it.supportFragmentManager, it, "  ") }
            println("== Texts on screen")
            texts(top.window.decorView).forEach { println("  $it") }
            showingDialogs().forEach { dialog ->
                println("== Dialog ${dialog.javaClass.name}")
                dialog.window?.decorView?.let { texts(it) }?.forEach { println("  $it") }
            }
            ShadowToast.getTextOfLatestToast()?.let { println("== Latest toast\n  $it") }
        }

        fun printFragments(manager: FragmentManager, activity: Activity, indent: String) {
            manager.fragments.forEach { fragment: Fragment ->
                val container = fragment.id.takeIf { it != 0 && it != View.NO_ID }?.let {
                    runCatching { activity.resources.getResourceEntryName(it) }.getOrDefault(it.toString())
                }
                println("$indent${fragment.javaClass.name} tag=${fragment.tag} container=$container " +
                    "visible=${fragment.isVisible}")
                if (fragment.isAdded) {
                    printFragments(fragment.childFragmentManager, activity, "$indent  ")
                }
            }
        }

        /** The texts of the shown TextViews under [view], in drawing order. */
        fun texts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            return listOfNotNull(own) + children.orEmpty()
        }

        /** [texts] without the zero-width spaces that product names carry between their letters. */
        fun plainTexts(view: View): List<String> = texts(view).map { it.replace("\u200B", "").trim() }

        /** The texts of a Compose semantics node and of its children. */
        fun nodeTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeTexts)

        /** The first TextView under [view] that shows just [text]. */
        fun textView(view: View, text: String): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        /** The fragments of [manager] and, under each added one, of its child manager. */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

        /** [view] and all the views under it. */
        fun descendants(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } }.orEmpty())

        /** [view] and the views under it that are shown. */
        fun shownViews(view: View): List<View> =
            if (!view.isShown) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } }.orEmpty())

        /** The RecyclerViews under [view]. */
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The first WebView under [view]. */
        fun webView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
            else -> null
        }

        /** Taps [view] or, if it has no click listener, the nearest parent that has one. */
        fun click(view: View?) {
            val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            assertTrue("nothing to click", target?.performClick() == true)
        }

        /** [view] if it has a click listener, else its nearest parent that has one. */
        fun clickableParent(view: View): View = if (view.hasOnClickListeners()) view else clickableParent(view.parent as View)

        /** Texts of the text views that take up room within the window. */
        fun onScreen(view: View): List<String> {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
            // Product names come with zero-width spaces between the letters (for line breaking).
            val own = (view as? TextView)?.text?.toString()?.replace("\u200B", "")?.trim()?.takeIf { it.isNotEmpty() }
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { onScreen(group.getChildAt(it)) } }
            return listOfNotNull(own) + children.orEmpty()
        }

        /** Texts of the shown TextViews and Compose nodes, without the zero-width spaces the product names carry. */
        fun screenTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val compose = (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodeTexts(it) }.orEmpty()
            val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { screenTexts(g.getChildAt(it)) } }.orEmpty()
            val own = (view as? TextView)?.text?.toString()
            return (listOfNotNull(own) + compose + children).map { it.replace("\u200B", "").trim() }
        }

        /** The semantics nodes under [node]. */
        fun deeper(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + deeper(it) }

        /** The texts of a Compose semantics node itself. */
        fun textOf(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

        /** The texts of the showing dialog. */
        fun dialogTexts(): List<String> = showingDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

        /** The app's toast is a popup window (ToastManager). */
        fun toastTexts(): List<String> =
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
                ?.takeIf { it.isShowing }?.contentView?.let { texts(it) }.orEmpty()

        /** Runs the app until a fragment of type [T] with a view (and [ready]) is on the stack; answers the last such. */
        inline fun <reified T : Fragment> waitFor(
            activity: FragmentActivity, limit: Duration = Duration.ofSeconds(20), crossinline ready: (T) -> Boolean = { true },
        ): T? {
            var found: T? = null
            runUntilSettled(activity, limit) {
                found = fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null && ready(it) }
                found != null
            }
            return found
        }

        /**
         * [fragment] as the system rebuilds it after a process restore: a new instance of its class
         * with its arguments read back from a parcel.
         */
        fun rebuilt(fragment: Fragment): Fragment {
            val parcel = Parcel.obtain()
            parcel.writeBundle(fragment.requireArguments())
            parcel.setDataPosition(0)
            val arguments = parcel.readBundle(fragment.javaClass.classLoader)
            parcel.recycle()
            return fragment.parentFragmentManager.fragmentFactory
                .instantiate(fragment.javaClass.classLoader!!, fragment.javaClass.name).also { it.arguments = arguments }
        }

        /** The first fragment of type [T] on the stack that has a view. */
        inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
            fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

        /** The url of the web view screen the app opens next, once it shows. */
        fun openedUrl(activity: FragmentActivity): String? {
            var url: String? = null
            runUntilSettled(activity, Duration.ofSeconds(20)) {
                url = fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                    .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
                url != null
            }
            return url
        }

        /** Opens the app settings through the link router's settings landing; answers them once resumed. */
        fun openSettings(activity: FragmentActivity): SettingFragment {
            assertTrue(LinkInterface.urlFuncGoAppSetting("http://127.0.0.1:18080/status/goAppSetting", HashMap()))
            return waitFor<SettingFragment>(activity) { it.isResumed } ?: error("the settings screen is not shown")
        }

        /** The stand-in server's cart lines (its answer to the cart quantities query). */
        fun cartLines(): String = java.net.URL("http://127.0.0.1:18080/cart/query/items/quantities").readText()

        /** A copy of the stand-in server's data (stubs/server/data) in a new directory, for a test to change. */
        fun copyOfStubData(): Path {
            val data = Files.createTempDirectory("stub-data")
            Path.of("stubs/server/data").toFile().listFiles()!!.forEach { Files.copy(it.toPath(), data.resolve(it.name)) }
            return data
        }

        /** The stand-in server's data with a group app's account signed in on the device. */
        fun dataWithGroupAppLogin(appNo: String, id: String, authToken: String, refreshToken: String): Path {
            val data = copyOfStubData()
            val file = data.resolve("member.json")
            val member = com.google.gson.JsonParser.parseString(Files.readString(file)).asJsonObject
            member.add("groupAppLogins", com.google.gson.JsonArray().apply {
                add(com.google.gson.JsonObject().apply {
                    addProperty("appNo", appNo)
                    addProperty("id", id)
                    addProperty("authToken", authToken)
                    addProperty("refreshToken", refreshToken)
                })
            })
            Files.writeString(file, member.toString())
            return data
        }

        /** Draws the activity's window, and a shown dialog's window centred over it, into a PNG. */
        fun screenshot(activity: Activity, file: File) {
            val decor = activity.window.decorView
            val width = decor.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
            val height = decor.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            decor.draw(canvas)
            showingDialog()?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }?.let { dialog ->
                canvas.drawColor(0x99000000.toInt())
                canvas.save()
                canvas.translate((width - dialog.width) / 2f, (height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot ${file.absolutePath} (${width}x$height)")
        }
    }
}

/** Runs the stand-in server on port 18080 (on its own [data] if given), with the in-memory key store, around each test. */
class StubServerRule(private val data: Path? = null) : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = if (data == null) StubServer.start(18080) else StubServer.start(18080, data)
        FakeAndroidKeyStore.install()
        // The click guard's last click time is static, while the looper clock starts again with each test.
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    override fun after() {
        // The stand-in's signed-in state is static: a test that signed in would leave the next one signed in.
        StubServer.setSignedIn(false)
        StubServer.setOutOfService(false)
        server.stop()
    }
}
