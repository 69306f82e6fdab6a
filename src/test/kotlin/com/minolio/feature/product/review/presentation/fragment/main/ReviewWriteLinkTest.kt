package com.minolio.feature.product.review.presentation.fragment.main

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.review.presentation.holder.onlystar.ReviewOnlyStarVHolder
import com.minolio.feature.product.review.presentation.holder.product.ReviewProductVHolder
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/**
 * A link to the review write page (the register page's address, as the admin test menu builds it) opens the app's own
 * review write screen through the link list (urlFuncMyPdtCommReg), not a web page. The screen covers the page it opens
 * on and, from the stand-in's register info, shows the item row (its name) and the first page's star row; a tap on a
 * star opens the full write rows (the star and text rows).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ReviewWriteLinkTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun registerLinkOpensTheWriteScreen() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=10&ordNo=20261201A001&ordItemSeq=1&itemId=1000000000006&uitemId=00000"
        )
        val item = "Cold Brew Coffee 500ml x 6"
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), item) != null }
        assertNotNull("the review write screen with its item is not shown", screen)
        val page = screen!!.requireView()
        assertEquals("the write screen covers the page", activity.findViewById<View>(android.R.id.content).height, page.height)
        val list = AppStart.lists(page).single()
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        assertTrue("no item row", rows.filterIsInstance<ReviewProductVHolder>().single().binding.tvItemName.isShown)
        val stars = rows.filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint
        assertTrue("no star row", stars.isShown)

        val star = (stars as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        val at = IntArray(2).also { star.getLocationOnScreen(it) }
        val (x, y) = at[0] + star.width / 2f to at[1] + star.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        val full = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName }
        assertTrue("the write rows are not shown: $full", full.containsAll(listOf("ReviewStarVHolder", "ReviewTextVHolder")))
    }
}
