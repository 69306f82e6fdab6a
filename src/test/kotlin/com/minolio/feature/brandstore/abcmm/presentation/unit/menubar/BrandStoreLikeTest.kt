package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.abcmm.presentation.screen.coupon.BrandStoreCouponFragment
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment
import com.minolio.login.presentation.gate.LoginFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The like button of a brand store's menu bar (shown for the header's clipInfo): a guest's tap opens the
 * sign-in screen; signed in, a tap likes the store (POST /api/clip/datas/insertclip.ssg; a store without
 * coupons opens no coupon sheet) and a second tap takes the like back (deleteclip.ssg), whose answer the
 * app shows in a toast; a like the server refuses is taken back on the button, with the server's message.
 * Liking a store with store coupons opens the coupon sheet: the like's answer (LikeInsert.store) gives its
 * title, one row a coupon (a rate in percent, a fixed amount in won, only the limits that are set) and the
 * footer text; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class BrandStoreLikeTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun guestTapAsksToSignIn() {
        val like = openStore("B02")
        like.performClick()
        settle { signInShown() }
        assertTrue("fragments: ${fragments().map { it.javaClass.simpleName }}", signInShown())
        assertFalse(like.isSelected)
    }

    @Test
    fun signedInTapLikesTheStoreAndASecondTapTakesItBack() {
        val like = signInAndOpenStore("B03")
        like.performClick()
        settle { like.isSelected }
        assertTrue("the store is not liked", like.isSelected)
        assertTrue("a sheet without coupons: ${fragments().map { it.javaClass.simpleName }}", fragments().none { it is BrandStoreCouponFragment })

        AppStart.idle(Duration.ofSeconds(1))
        like.performClick()
        settle { AppStart.toastTexts().isNotEmpty() }
        // The server's answer to taking back a like it holds.
        assertEquals(listOf("Removed from your likes."), AppStart.toastTexts())
        assertFalse("the store is still liked", like.isSelected)
    }

    @Test
    fun likeTheServerRefusesIsTakenBackWithItsMessage() {
        val like = signInAndOpenStore("B03")
        // The server's session ends while the app still counts the member as signed in.
        StubServer.setSignedIn(false)
        like.performClick()
        settle { AppStart.showingDialog() != null }
        val texts = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog: $texts", "Please sign in." in texts)
        assertFalse("the refused like still shows", like.isSelected)
    }

    @Test
    fun likingAStoreWithCouponsShowsThemUntilTheButtonClosesThem() {
        signInAndOpenStore("B02").performClick()
        settle { sheet()?.view != null }
        val texts = sheet()?.view?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("sheet: $texts", "Thanks for liking Bean Brothers!\nYour store coupons are ready." in texts)
        val welcome = listOf("10", "%", "Bean Brothers welcome coupon", discount(R.string.bs_coupon_discount_min, "20,000"),
            discount(R.string.bs_coupon_discount_max, "5,000"), "2026.12.31")
        val fan = listOf("3,000", activity.getString(R.string.won).trim(), "Bean Brothers fan coupon", discount(R.string.bs_coupon_discount_min, "30,000"), "2026.12.31")
        val start = texts.indexOf("10")
        assertTrue("sheet: $texts", start >= 0 && texts.subList(start, texts.size).take(welcome.size + fan.size) == welcome + fan)
        // The footer row shows the answer's text alone, not the site footer; the button under the list closes the sheet.
        assertTrue("sheet: $texts", texts.takeLast(2) == listOf("Coupons go to My coupons.", activity.getString(R.string.ok)) && texts.none { it.startsWith("Footer ") })

        val button = sheet()!!.requireView().findViewById<View>(R.id.btnCorrect)
        assertTrue("the sheet's button is ${button.width} px wide", button.width > 0)
        button.performClick()
        settle { sheet() == null }
        assertTrue("the sheet is still shown", sheet() == null)
    }

    private fun discount(id: Int, amount: String): String = activity.getString(id, amount)

    private fun sheet(): BrandStoreCouponFragment? = fragments().filterIsInstance<BrandStoreCouponFragment>().firstOrNull { it.isAdded }

    /** Signs in through the form the like button opens, then comes back to the store's like button. */
    private fun signInAndOpenStore(storeId: String): View {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        openStore(storeId).performClick()
        settle { idForm() != null }
        val form = idForm()!!.requireView()
        AppStart.submitLoginForm(form)
        settle { LoginChecker.isLogin() && !signInShown() }
        assertTrue("the sign-in failed", LoginChecker.isLogin())
        return likeButton() ?: error("no like button after signing in")
    }

    /** Starts the app and opens the store's main page; returns its shown like button. */
    private fun openStore(storeId: String): View {
        // Likes an earlier test left in the app's memory (a new process starts without any).
        LikeStore2.removeAll(false)
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncBrandStore("$BASE/brandStore/$storeId/main.ssg", HashMap()))
        settle { likeButton() != null }
        return likeButton() ?: error("no like button on the store")
    }

    /** The menu bar's like button, while shown (the store's items have like buttons of their own). */
    private fun likeButton(): View? = fragments().filterIsInstance<BrandStoreTemplateFragment>()
        .firstNotNullOfOrNull { it.view?.let(::menuBar) }?.findViewById<View>(R.id.btnLike)?.takeIf { it.isShown }

    private fun menuBar(view: View): BrandStoreMenuBar? = when (view) {
        is BrandStoreMenuBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { menuBar(view.getChildAt(it)) }
        else -> null
    }

    private fun signInShown(): Boolean = fragments().any { it is LoginFragment }

    private fun idForm(): Fragment? = fragments().firstOrNull { it is SsgIdFragment && it.view != null }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private fun fragments(): List<Fragment> = AppStart.fragments(activity.supportFragmentManager)

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
