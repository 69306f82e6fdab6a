/*
 * Signs in or stays a guest, taps the option bar's like button, and then checks both the app's
 * like store and the like icon's selected state. A like counts only when both agree. Before each
 * test, setup clears the store and opens the coffee beans' page.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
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
import unnamed.LikeStore2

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
        detail = ItemPage.openItem(activity, ITEM) { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }
    }

    @Test
    fun aMembersTapLikesTheItem() {
        // Signs in through a tap on the delivery card, so the like is then sent as a member.
        ItemPage.logInAfter(activity) { ItemPage.scrollTo(detail, "bcShppInfo").performClick() }
        like().performClick()
        // The wait ends only when the store records the like and the icon is selected as well.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LikeStore2.isMyLike(ITEM) && likeIcon().isSelected }
        // A dialog showing here would mean the tap raised a message instead of liking silently.
        assertTrue("dialog: ${AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }}", AppStart.showingDialog() == null)
        assertTrue("the item is not liked", LikeStore2.isMyLike(ITEM) && likeIcon().isSelected)
    }

    @Test
    fun aGuestsTapSendsNoLike() {
        like().performClick()
        // The condition never holds, so this always runs the full three seconds, giving any like
        // request time to finish before the check.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        // Either signal on its own would count as a like.
        assertFalse("the item is liked", LikeStore2.isMyLike(ITEM) || likeIcon().isSelected)
    }

    private fun like(): View = view("btnClip").also { assertTrue("the like button is not shown", it.isShown) }

    private fun likeIcon(): View = view("imageClip")

    /**
     * Searches from the window's root view, so it also finds views outside the fragment's own
     * tree. findViewById returns the first view that has the id.
     */
    private fun view(idName: String): View =
        detail.requireView().rootView.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))

    private companion object {
        // The coffee beans, the same item the setup waits on by its name.
        const val ITEM = "1000000000005"
    }
}
