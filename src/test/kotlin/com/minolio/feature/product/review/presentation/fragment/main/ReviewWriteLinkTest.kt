/*
 * Drives the review write screen end to end under Robolectric: most tests open the app from a deep
 * link, wait for ProdReviewFragment to show the item's name, then walk the screen's RecyclerView
 * by turning its laid-out children into view holders and picking rows by holder type. Rows further
 * down only get holders once the list is scrolled and the main looper has run, so every such read
 * is preceded by a scroll and a settle. tapLastStar sends a touch pair to the star row, the step
 * that swaps the first page for the full write rows, and reviewSummary walks an item page until
 * its review summary row appears. The last two tests call MediaInputHelper and
 * ReviewPersonalAdapter directly, with no deep link.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.presentation.fragment.sub.MediaGuideViewFragment
import com.minolio.feature.product.review.presentation.fragment.sub.StickerViewFragment
import com.minolio.feature.product.review.presentation.fragment.sub.customInfo.ReviewCustomInfoLayerFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdReviewCollectionFragment
import com.minolio.feature.product.review.presentation.holder.customInfo.ReviewCustomInfoLayerVHolder
import com.minolio.feature.product.review.presentation.holder.event.ReviewEventVHolder
import com.minolio.feature.product.review.presentation.holder.media.PreviewImageVHolder
import com.minolio.feature.product.review.presentation.holder.media.ReviewMediaBtnsVHolder
import com.minolio.feature.product.review.presentation.holder.media.ReviewUploadMediaVHolder
import com.minolio.feature.product.review.presentation.holder.onlystar.ReviewOnlyStarVHolder
import com.minolio.feature.product.review.presentation.holder.premium.ReviewBannerVHolder
import com.minolio.feature.product.review.presentation.holder.product.ReviewProductVHolder
import com.minolio.feature.product.review.presentation.holder.special.SpecialBannerVHolder
import com.minolio.feature.product.review.presentation.holder.special.SpecialStepVHolder
import com.minolio.feature.product.review.presentation.view.RegiSuccessView
import com.minolio.feature.product.review.presentation.view.StickerView
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.BaseMediaItem
import unnamed.MediaInputHelper
import unnamed.MediaUriHolder
import unnamed.ProdStickyConstants
import unnamed.ReviewPersonalAdapter
import unnamed.ReviewRecomAttrState
import unnamed.ReviewViewHolder2
import java.time.Duration

/**
 * A link to the review write page (the register page's address, as the admin test menu builds it) opens the app's own
 * review write screen through the link list (urlFuncMyPdtCommReg), not a web page. The screen covers the page it opens
 * on, with its header's close button, and, from the stand-in's register info, shows the item row (its name) and the first page's star row, centred; a tap on the
 * last star opens the full write rows (the star and text rows) with five stars, ending with the item's premium corner banner across the row and
 * its premium review event. A link to the review edit page (urlFuncmyPdtCommMod) opens the same screen in modify mode,
 * with the held review's text in its text row and its photos in the media row, off the screen's edge. A special review's link (type 80) opens
 * the step rows: a tab for each of the item's steps over the step's image, and the special banner, both across the row.
 * An item with custom info (its size) has a row for it that opens the size layer; a size chosen there closes the layer
 * and shows in the row. A special review's album button shows the item's photo guide first, whose confirm opens the
 * photo album; a held photo's edit button opens the sticker editor, whose sticker choice lists the stickers to put on the photo.
 * A member's review, four stars and a text, registers: an answer that fails (the stand-in out of service) gives the register
 * button back with a popup whose retry sends it again; the success layer shows, its OK closes the screen, and the review is in
 * the item's review list. The member's edit of the held review (a new text, one of its two photos taken off) shows in the item's
 * review list the same way.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ReviewWriteLinkTest {

    /**
     * Serves the app's requests in every test; the StubServer switches for sign-in and being out
     * of service are flipped inside the tests that need them.
     */
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Register mode: checks the first page's layout, then the full rows after a star tap, then the
     * rows at the list's end.
     */
    @Test
    fun registerLinkOpensTheWriteScreen() {
        // The query carries the order number, order line, item id and unit id that the screen
        // looks up.
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=10&ordNo=20261201A002&ordItemSeq=1&itemId=1000000000009&uitemId=00002"
        )
        val item = "Stainless Frying Pan 28cm"
        // The predicate waits until the view holds a TextView with the item's name; waitFor gives
        // null if that never happens, which the assertNotNull below reports.
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), item) != null }
        assertNotNull("the review write screen with its item is not shown", screen)
        val page = screen!!.requireView()
        // Compares against the content root's height, so a screen that leaves part of the page
        // showing above or below it fails.
        assertEquals("the write screen covers the page", activity.findViewById<View>(android.R.id.content).height, page.height)
        val close = page.findViewById<View>(R.id.icClose)
        // isShown checks only the visibility of the view and its parents; the width check also
        // catches a button laid out with no size.
        assertTrue("the header's close button is not drawn", close.isShown && close.width > 0)
        // single() fails if the screen holds more than one RecyclerView.
        val list = AppStart.lists(page).single()
        // Holds only the rows laid out now; rows below the visible area have no child and are
        // missing from this list.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        assertTrue("no item row", rows.filterIsInstance<ReviewProductVHolder>().single().binding.tvItemName.isShown)
        val stars = rows.filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint
        assertTrue("no star row", stars.isShown)
        // Takes the horizontal centre of the third of the five stars on screen: its left edge plus
        // half its width, for example 510 + 60 / 2 = 540.
        val middle = stars.findViewById<View>(R.id.iv_star_3).let { m -> IntArray(2).also { m.getLocationOnScreen(it) }[0] + m.width / 2 }
        // The list's centre is computed the same way, for example 0 + 1080 / 2 = 540; the
        // one-pixel tolerance absorbs the integer halving of odd widths.
        assertTrue("the first page's stars are not centred", Math.abs(middle - IntArray(2).also { list.getLocationOnScreen(it) }[0] - list.width / 2) <= 1)

        // The tap replaces the adapter's rows, so the children are read again below instead of
        // reusing rows.
        tapLastStar(activity, stars)
        val full = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName }
        // These two holders are matched by their class's simple name rather than by type.
        assertTrue("the write rows are not shown: $full", full.containsAll(listOf("ReviewStarVHolder", "ReviewTextVHolder")))
        // The five-star label is looked up through its string resource; a tap that lands on
        // another star shows a different label and fails here.
        assertTrue("the tap on the last star did not give five stars", AppStart.textView(page, activity.getString(R.string.prod_review_star_txt_5))?.isShown == true)

        // scrollToPosition only requests the scroll; the settle after it runs the looper so the
        // end rows are laid out before the children are read. Its condition is never true, so it
        // waits up to the two seconds.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val ends = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        val banner = ends.filterIsInstance<ReviewBannerVHolder>().single().binding.sdBanner
        // A width equal to the list's means the banner spans the row with no side margin; a height
        // above zero means its image got a size.
        assertTrue("the premium corner banner does not take the row's width", banner.isShown && banner.width == list.width && banner.height > 0)
        val event = ends.filterIsInstance<ReviewEventVHolder>().single().itemView
        assertNotNull("the premium review event is not shown", AppStart.textView(event, "Photo Review Premium Event")?.takeIf { it.isShown })
    }

    /**
     * Edit mode: the held review's text and photos must be filled in from the server's answer.
     */
    @Test
    fun editLinkOpensTheHeldReview() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalMod.ssg?postngClsCd=10&postngId=R001&ordNo=20261201A001&ordItemSeq=1&itemId=1000000000006&uitemId=00000"
        )
        val held = "Smooth and not bitter at all. I keep a bottle in the fridge."
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), held)?.isShown == true }
        assertNotNull("the edit screen does not show the held review's text", screen)
        // first() takes the first RecyclerView in the view tree, so further lists inside the
        // screen do not fail the lookup the way single() would.
        val list = AppStart.lists(screen!!.requireView()).first()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val media = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewUploadMediaVHolder>()
        // The media row holds its own RecyclerView, read the same way: one holder per laid-out
        // child.
        val photos = media.single().binding.rvUploadMedia.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
        // Counts only photo holders whose delete button is shown, so two held photos give 2; a
        // holder of another type is not counted.
        assertEquals("the held review's photos are not in its media row", 2, photos.filterIsInstance<PreviewImageVHolder>().count { it.binding.vDelete.isShown })
        // An on-screen x of 0 means the photo starts at the screen's left edge; any positive x
        // passes.
        assertTrue("the media row's first photo touches the screen's edge", photos.first().itemView.let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[0] } > 0)
    }

    @Test
    fun specialReviewLinkShowsItsSteps() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=80&ordNo=20261201A002&ordItemSeq=1&itemId=1000000000009&uitemId=00002"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Stainless Frying Pan 28cm") != null }
        val list = AppStart.lists(screen!!.requireView()).single()
        val stars = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint
        tapLastStar(activity, stars)
        // The step row must be laid out right after the tap, without scrolling, or single() fails.
        val steps = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SpecialStepVHolder>().single()
        val tabs = steps.binding.vStepNameTabs.let { t -> (0 until t.childCount).map { t.getChildAt(it) } }
        // AppStart.texts lists each tab's texts in order, so every tab gives its name and then its
        // number.
        assertEquals("the step tabs' names and numbers", listOf(listOf("Unboxing", "1"), listOf("Cooking", "2")), tabs.map(AppStart::texts))
        // The expected height is the width divided by the view's aspectRatio, truncated; a width
        // of 1080 at a ratio of 1.5 must give 720.
        assertTrue("the step's image is not drawn across the row at its ratio", steps.binding.ivStepImg.let { it.isShown && it.width == list.width && it.height == (it.width / it.aspectRatio).toInt() })

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val banner = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SpecialBannerVHolder>().single().binding.sdBanner
        assertTrue("the special banner is not drawn across the row at its ratio", banner.isShown && banner.width == list.width && banner.height == (banner.width / banner.aspectRatio).toInt())
    }

    /**
     * The item in this link has a size as custom info; the test chooses a size in the layer and
     * reads it back from the row.
     */
    @Test
    fun customInfoRowOpensItsLayer() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=10&ordNo=20261201A003&ordItemSeq=1&itemId=1000000000017&uitemId=00002"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Linen Shirt Relaxed Fit") != null }
        AppStart.closeTutorial(activity)
        val list = AppStart.lists(screen!!.requireView()).single()
        tapLastStar(activity, (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        // The custom info row sits near the end, so it is found only after the scroll above.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewCustomInfoLayerVHolder>().single()
        // performClick calls the row's click listener directly, with no touch event.
        row.itemView.performClick()
        val layer = AppStart.waitFor<ReviewCustomInfoLayerFragment>(activity)!!.requireView()
        // The order matters: the three sizes must come before the title's text.
        assertEquals("the layer's sizes and title", listOf("S", "M", "L", "Usual size"), AppStart.texts(layer))
        AppStart.click(AppStart.textView(layer, "M"))
        // Waits up to five seconds for the layer's fragment to leave; the assertNull then reports
        // a layer that stayed.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { AppStart.shown<ReviewCustomInfoLayerFragment>(activity) == null }
        assertNull("the layer stays open after a size is chosen", AppStart.shown<ReviewCustomInfoLayerFragment>(activity))
        // row is the holder read before the layer opened, so this passes only while that same
        // holder still shows the row and has been updated.
        assertEquals("the chosen size is not in the row", "M", row.binding.tvAttrValue.text.toString())
    }

    @Test
    fun specialReviewAlbumShowsThePhotoGuide() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=80&ordNo=20261201A002&ordItemSeq=1&itemId=1000000000009&uitemId=00002"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Stainless Frying Pan 28cm") != null }
        AppStart.closeTutorial(activity)
        val list = AppStart.lists(screen!!.requireView()).single()
        tapLastStar(activity, (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint)
        // Scrolls to the first adapter position whose view type is 28; first() throws if no
        // position has it, which ends the test before the click.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 28 })
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewMediaBtnsVHolder>().single().binding.tvAlbum.performClick()
        // The guide must open in place of the album; waitFor!! fails the test if it never shows.
        val guide = AppStart.waitFor<MediaGuideViewFragment>(activity)!!.requireView()
        assertEquals("the photo guide does not cover the page", activity.findViewById<View>(android.R.id.content).height, guide.height)
        // The confirm button is found by its string resource and only if shown; takeIf turns a
        // hidden one into null.
        AppStart.click(AppStart.textView(guide, activity.getString(R.string.confirm))?.takeIf { it.isShown })
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { AppStart.shown<MediaGuideViewFragment>(activity) == null }
        // Reads the intent started for a result and the intent carried in its EXTRA_INTENT extra,
        // which is the one whose type names the album.
        val picker = shadowOf(activity).nextStartedActivityForResult?.intent?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("the guide's confirm does not open the photo album", "image/*", picker?.type)
        assertNull("the guide stays open", AppStart.shown<MediaGuideViewFragment>(activity))
    }

    /**
     * Opens the held review, then its first photo's edit button, then the sticker choice, and puts
     * one sticker on the photo.
     */
    @Test
    fun heldPhotoOpensTheStickerEditor() {
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalMod.ssg?postngClsCd=10&postngId=R001&ordNo=20261201A001&ordItemSeq=1&itemId=1000000000006&uitemId=00000"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Cold Brew Coffee 500ml x 6") != null }
        AppStart.closeTutorial(activity)
        val list = AppStart.lists(screen!!.requireView()).first()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val media = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewUploadMediaVHolder>().single().binding.rvUploadMedia
        (0 until media.childCount).map { media.getChildViewHolder(media.getChildAt(it)) }.filterIsInstance<PreviewImageVHolder>().first().binding.vEdit.performClick()
        val editor = AppStart.waitFor<StickerViewFragment>(activity)!!.requireView()
        val stickers = editor.findViewById<RecyclerView>(R.id.stickerRecyclerView)
        // Before the sticker choice is tapped, the sticker list must be hidden while the rotate
        // and sticker choices show.
        assertTrue("the editor's rotate and sticker choices are not shown", !stickers.isShown && listOf(R.id.tvRotation, R.id.tvSticker).all { editor.findViewById<View>(it).isShown })
        AppStart.click(editor.findViewById(R.id.tvSticker))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(1)) { false }
        // The sticker choice itself must be hidden once the list of seven stickers shows.
        assertTrue("the seven stickers do not take the choices' place", stickers.isShown && stickers.adapter?.itemCount == 7 && !editor.findViewById<View>(R.id.tvSticker).isShown)
        // Clicks the first laid-out sticker; the settle lets the editor add its view to the
        // canvas.
        AppStart.click(stickers.getChildAt(0))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(1)) { false }
        // Exactly one StickerView must sit anywhere under the canvas layout, counted over all its
        // descendants.
        assertEquals("the sticker is not put on the photo", 1, AppStart.descendants(editor.findViewById(R.id.canvasLayout)).count { it is StickerView })
    }

    @Test
    fun registeredReviewShowsInTheItemsReviews() {
        // Set before the app starts, so the screen opens with the member signed in.
        StubServer.setSignedIn(true)
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalRegGate.ssg?postngClsCd=10&ordNo=20261201A002&ordItemSeq=1&itemId=1000000000009&uitemId=00002"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Stainless Frying Pan 28cm") != null }!!
        AppStart.closeTutorial(activity)
        val list = AppStart.lists(screen.requireView()).single()
        // A lambda, so each call reads the children again; the rows before and after the star tap
        // are different holders.
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
        // Taps the fourth star, which gives the review four stars instead of the default five.
        tapLastStar(activity, rows().filterIsInstance<ReviewOnlyStarVHolder>().single().binding.vStarpoint, R.id.iv_star_4)
        val text = "It heats evenly and cleans up easily. A little heavier than I expected."
        // setText fires the field's text watchers as typing would, which is what lets the register
        // button become ready.
        rows().single { it.javaClass.simpleName == "ReviewTextVHolder" }.itemView.findViewById<EditText>(R.id.vEditText).setText(text)
        val register = screen.requireView().findViewById<View>(R.id.vRegiBtn)
        // The button's ready state is read from isActivated, waiting up to five seconds for it.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { register.isActivated }
        assertTrue("four stars and the text do not activate the register button", register.isActivated)

        // From here the server answers the register request with a failure, so the first press
        // must fail.
        StubServer.setOutOfService(true)
        register.performClick()
        // Waits for any dialog to show; the two asserts below tell the failure popup from the
        // success layer.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.showingDialog() != null }
        val failed = AppStart.showingDialog()?.window?.decorView
        // A clickable button after the failure means the screen gave it back for another press.
        assertTrue("a failed answer leaves the register button disabled", register.isClickable)
        val retry = failed?.let { AppStart.textView(it, activity.getString(R.string.retry)) }
        // The dialog must have a shown retry button and no RegiSuccessView anywhere under it.
        assertTrue("a failed answer shows no popup to retry", retry?.isShown == true && AppStart.descendants(failed!!).none { it is RegiSuccessView })
        // The server is back before the retry, so the resent request succeeds.
        StubServer.setOutOfService(false)
        AppStart.click(retry)
        // Waits until the dialog on screen holds a RegiSuccessView; the failure popup alone does
        // not end this wait.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.showingDialog()?.window?.decorView?.let { d -> AppStart.descendants(d).any { it is RegiSuccessView } } == true }
        val success = AppStart.showingDialog()?.window?.decorView
        assertTrue("no success layer after the register button", success != null && AppStart.descendants(success).any { it is RegiSuccessView })
        AppStart.click(AppStart.textView(success!!, activity.getString(R.string.ok)))
        // The OK must take ProdReviewFragment off the screen within ten seconds.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { AppStart.shown<ProdReviewFragment>(activity) == null }
        assertNull("the write screen stays after the success layer's OK", AppStart.shown<ProdReviewFragment>(activity))

        // Opens the item page at the review basic info section, where reviewSummary looks for the
        // summary row.
        val detail = ItemPage.open(activity, "1000000000009", ProdStickyConstants.TYPE_REVIEW_BASIC_INFO)
        reviewSummary(detail).itemView.performClick()
        // Waits for the review list whose texts include the text just registered.
        val reviews = AppStart.waitFor<ProdReviewCollectionFragment>(activity) { text in AppStart.texts(it.requireView()) }
        assertNotNull("the registered review is not in the item's reviews", reviews)
        // The writer's id shows in its masked form, the first letters then asterisks.
        assertTrue("the review's writer: ${AppStart.texts(reviews!!.requireView())}", "cof***" in AppStart.texts(reviews.requireView()))
    }

    @Test
    fun editedReviewShowsInTheItemsReviews() {
        StubServer.setSignedIn(true)
        val activity = AppStart.startFromDeepLink(
            "http://frontapi.shop.example:18080/myssg/activityMng/myPdtEvalMod.ssg?postngClsCd=10&postngId=R001&ordNo=20261201A001&ordItemSeq=1&itemId=1000000000006&uitemId=00000"
        )
        val screen = AppStart.waitFor<ProdReviewFragment>(activity) { AppStart.textView(it.requireView(), "Cold Brew Coffee 500ml x 6") != null }!!
        AppStart.closeTutorial(activity)
        val list = AppStart.lists(screen.requireView()).first()
        val text = "Smooth and not bitter at all. Now I buy two boxes at a time."
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.single { it.javaClass.simpleName == "ReviewTextVHolder" }
            .itemView.findViewById<EditText>(R.id.vEditText).setText(text)
        // The media row is at the list's end, reached by scrolling.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val media = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewUploadMediaVHolder>().single().binding.rvUploadMedia
        (0 until media.childCount).map { media.getChildViewHolder(media.getChildAt(it)) }.filterIsInstance<PreviewImageVHolder>().first().binding.vDelete.performClick()
        // Lets the media row lay out again after the photo is deleted, before the edit is sent.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        val edit = screen.requireView().findViewById<View>(R.id.vRegiBtn)
        // The edit is sent with the same button the register page uses, once it is activated.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { edit.isActivated }
        edit.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.showingDialog()?.window?.decorView?.let { d -> AppStart.descendants(d).any { it is RegiSuccessView } } == true }
        val success = AppStart.showingDialog()?.window?.decorView
        assertTrue("no success layer after the edit button", success != null && AppStart.descendants(success).any { it is RegiSuccessView })
        AppStart.click(AppStart.textView(success!!, activity.getString(R.string.ok)))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { AppStart.shown<ProdReviewFragment>(activity) == null }
        assertNull("the edit screen stays after the success layer's OK", AppStart.shown<ProdReviewFragment>(activity))

        reviewSummary(ItemPage.open(activity, "1000000000006", ProdStickyConstants.TYPE_REVIEW_BASIC_INFO)).itemView.performClick()
        val reviews = AppStart.waitFor<ProdReviewCollectionFragment>(activity) { text in AppStart.texts(it.requireView()) }
        assertNotNull("the edited text is not in the item's reviews", reviews)
        assertTrue("the review's old text stays", AppStart.textView(reviews!!.requireView(), "Smooth and not bitter at all. I keep a bottle in the fridge.") == null)
        // Climbs the parents of the edited text's view until it reaches the review's row, the view
        // whose parent is a RecyclerView, then takes that row's thumbnail list.
        val photos = AppStart.textView(reviews.requireView(), text)!!.let { row -> generateSequence(row as View) { it.parent as? View }.first { it.parent is RecyclerView } }
            .findViewById<RecyclerView>(R.id.rvThumbnail)
        // One photo is left of the two after the first one was deleted.
        assertEquals("the photo taken off in the edit stays with the review", 1, photos.adapter?.itemCount)
    }

    @Test
    fun editedFirstPhotoKeepsItsPlaceAmongThePhotos() {
        // The helper is used on its own, with no screen, so only its two lists are checked.
        val helper = MediaInputHelper()
        val first = Uri.parse("content://media/external/images/media/1")
        val edited = Uri.parse("file:///cache/edited_1.jpg")
        // First dispatch: two plain photos, with 0 and -1 passed as the last arguments in both
        // calls.
        helper.dispatchUploads(arrayListOf(MediaUriHolder.SingleUriItem(first), MediaUriHolder.SingleUriItem(Uri.parse("content://media/external/images/media/2"))), 0, -1)
        // Second dispatch: a DualUriItem pairing the first photo's uri with its edited file, the
        // form an edited photo takes.
        helper.dispatchUploads(arrayListOf(MediaUriHolder.DualUriItem(first, edited)), 0, -1)
        // Compares the uris of both lists in order, so an edited photo placed at the end of one
        // list but kept in place in the other fails.
        assertEquals("the photos sent and their captions are in different orders",
            helper.mediaUiDatas.map { (it.item as BaseMediaItem).uri }, helper.photoItems.map { it.uri })
    }

    @Test
    fun emptiedRecomAttrListShowsNoRows() {
        // A bare activity built through create, start and resume, so the adapter runs with no app
        // screen around it.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // null is passed to the adapter as it stands.
        val adapter = ReviewPersonalAdapter(null).also { list.adapter = it }
        // Two attributes give two rows, checked after the list lays out.
        adapter.setPersonal(ReviewRecomAttrState().apply { attrLists = arrayListOf(ReviewRecomAttrList(recomAttrNm = "Light"), ReviewRecomAttrList(recomAttrNm = "Sturdy")) }, 0)
        AppStart.idle(Duration.ofMillis(100))
        assertEquals(2, list.childCount)

        // A recycled attribute row given a group with no attributes
        adapter.setPersonal(ReviewRecomAttrState(), 0)
        // The idle lets the list apply the change and lay out again before its children are
        // counted.
        AppStart.idle(Duration.ofMillis(100))
        // Zero children means rows bound to the first group are not left on screen.
        assertEquals("the emptied group still shows its old attributes", 0, list.childCount)
    }

    /** Scrolls the item page's list down until the review summary row is laid out. */
    private fun reviewSummary(detail: ProdDetailFragment): ReviewViewHolder2 {
        // Takes the list with the most adapter items as the item page's main list; !! fails if the
        // page has no list.
        val list = AppStart.lists(detail.requireView()).maxByOrNull { it.adapter?.itemCount ?: 0 }!!
        // Scrolls one position at a time so every position gets laid out in turn, and returns the
        // first review summary holder seen.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ReviewViewHolder2>().firstOrNull()?.let { return it }
        }
        // Reached once every position has been laid out with no review summary holder among the
        // children.
        error("no review summary on the item page")
    }

    /** Taps a star of the star row (the last by default), which opens the full write rows. */
    private fun tapLastStar(activity: FragmentActivity, stars: View, starId: Int = R.id.iv_star_5) {
        // starId picks which star is tapped; the star is looked up inside the given star row.
        val star = stars.findViewById<View>(starId)
        // The star's top-left corner on screen, from which the centre below is taken.
        val at = IntArray(2).also { star.getLocationOnScreen(it) }
        // The centre point: for a star at (600, 900) that is 48 by 48, the tap lands at (624,
        // 924).
        val (x, y) = at[0] + star.width / 2f to at[1] + star.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up share one time and point, and both go to the star row rather than to the
        // star, so the row's own touch handling decides which star is hit.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
        // Gives the row up to three seconds to swap in the full write rows before the caller reads
        // them.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
    }
}
