package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.LikeStore2
import unnamed.LoginChecker

/**
 * The like button of the item page's option bar (itemBuyInfo.clipBtnYn): a member's tap likes the item
 * (POST /api/clip/datas/insertclip.ssg with the item's attnDivCd/attnTgtIdnfNo1, which the server checks);
 * a guest's tap sends no like.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProdDetailLikeTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    private lateinit var detail: ProdDetailFragment

    @Before
    fun openItem() {
        // Likes an earlier test left in the app's memory (a new process starts without any).
        LikeStore2.removeAll(false)
        activity = AppStart.startFromLauncher()
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=$ITEM", HashMap()))
        var shown: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            shown = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            shown?.view?.let { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) } == true
        }
        detail = checkNotNull(shown) { "the item page is not shown" }
    }

    @After
    fun signOut() = StubServer.setSignedIn(false)

    @Test
    fun aMembersTapLikesTheItem() {
        signIn()
        like().performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { false }
        assertTrue("dialog: ${AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }}", AppStart.showingDialog() == null)
        assertTrue("the item is not liked", LikeStore2.isMyLike(ITEM) && likeIcon().isSelected)
    }

    @Test
    fun aGuestsTapSendsNoLike() {
        like().performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        assertFalse("the item is liked", LikeStore2.isMyLike(ITEM) || likeIcon().isSelected)
    }

    private fun like(): View = view("btnClip").also { assertTrue("the like button is not shown", it.isShown) }

    private fun likeIcon(): View = view("imageClip")

    private fun view(idName: String): View =
        detail.requireView().rootView.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))

    /** Signs in through the delivery card's log-in button and the id form. */
    private fun signIn() {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        scrollTo("bcShppInfo").performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { shown<SsgIdFragment>() != null }
        val form = shown<SsgIdFragment>()?.requireView() ?: error("the login form is not shown")
        AppStart.submitLoginForm(form)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { LoginChecker.isLogin() && shown<LoginWrapperFragment>() == null }
        assertTrue("the sign-in failed", LoginChecker.isLogin())
    }

    /** Scrolls the item page's list, row by row, until the view shows. */
    private fun scrollTo(idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val list = lists(detail.requireView()).first { (it.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            detail.requireView().findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(100))
        }
        return detail.requireView().findViewById<View>(id)?.takeIf { it.isShown } ?: error("$idName is not shown")
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : Fragment> shown(): T? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val ITEM = "1000000000005"
    }
}
