package com.minolio.feature.mlnb

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The menu layer (LNB): the app bar's menu button opens it, it lists the categories of the
 * stand-in's menu answer (POST /mobile/mlnb), and a click on a category opens that category's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MLNBTest {

    private lateinit var server: StubServer
    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        server = StubServer.start(18080)
        FakeAndroidKeyStore.install()
        activity = AppStart.startFromLauncher()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun menuButtonListsTheCategories() {
        val menu = openMenu()
        val texts = AppStart.texts(menu.requireView())
        assertTrue("menu texts: $texts", texts.containsAll(CATEGORIES))
    }

    @Test
    fun categoryClickOpensTheCategory() {
        val menu = openMenu()
        generateSequence(textView(menu.requireView(), "Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        var screen: CategoryModuleFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            screen = fragments(activity.supportFragmentManager).filterIsInstance<CategoryModuleFragment>().firstOrNull()
            screen?.view?.let { texts(it).any { t -> t.endsWith("Pour-over Coffee Kettle") } } == true
        }
        val texts = screen?.view?.let { texts(it) }
        assertTrue("category texts: $texts", texts != null && texts.any { it.endsWith("Pour-over Coffee Kettle") })
    }

    private fun openMenu(): MLNBFragment {
        activity.findViewById<View>(R.id.icMenu).performClick()
        var menu: MLNBFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            menu = fragments(activity.supportFragmentManager).filterIsInstance<MLNBFragment>().firstOrNull()
            menu?.view?.let { AppStart.texts(it).containsAll(CATEGORIES) } == true
        }
        return menu ?: error("the menu layer is not shown")
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = AppStart.texts(view).map { it.replace("\u200B", "").trim() }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    private companion object {
        val CATEGORIES = listOf("Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion")
    }
}
