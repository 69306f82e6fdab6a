package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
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
import unnamed.ProdStickyConstants
import unnamed.QnaViewHolder

/**
 * The product detail's Q&A: the first page of the item's questions from the stand-in, and, as it
 * holds more than five, the "show all" button that opens the item's full Q&A list (its ask buttons above; a tap on a
 * question opens its answer below it, each with its label). A signed-in member's own question opened shows its delete button,
 * whose confirmed delete takes it off the item's questions; its modify button on an answered question offers to make it
 * secret, and once it is, the question shows with the lock.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class ProductQnATest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun questionsShowAndShowAllOpensTheList() {
        val qna = qnaRow(ItemPage.open(activity, "1000000000001", ProdStickyConstants.TYPE_QNA_POST))
        assertTrue("no Q&A shown", qna != null)
        val texts = AppStart.texts(qna!!.itemView)
        assertTrue("Q&A: $texts", texts.any { it.contains("Is it organic certified?") } && texts.none { it.contains("Do you ship on weekends?") })

        qna.itemView.findViewById<View>(R.id.bcMore).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdQnACollectionFragment>().singleOrNull()?.view?.let { it.isShown && "Do you ship on weekends?" in AppStart.texts(it) } == true }
        val list = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdQnACollectionFragment>().singleOrNull()
        assertTrue("the Q&A list is not shown", list?.view?.isShown == true)
        val listTexts = AppStart.texts(list!!.requireView())
        assertTrue("Q&A list: $listTexts", "Do you ship on weekends?" in listTexts)
        assertTrue("no ask buttons: $listTexts", listTexts.containsAll(listOf(activity.getString(R.string.pd_qna_ask), activity.getString(R.string.pd_qna_email_ask))))
        val rows = AppStart.lists(list.requireView()).first()
        val line = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.vTopLine) }.first { it.isShown }
        assertTrue("the divider is not a line above its question", line.top == 0 && line.width > 0)

        AppStart.lists(list.requireView()).first().getChildAt(1).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { "Yes, every box is certified organic." in AppStart.texts(list.requireView()) }
        val opened = AppStart.texts(list.requireView())
        assertTrue("opened Q&A: $opened", "Yes, every box is certified organic." in opened && "How many apples are in a box?" in opened)
        assertTrue("the opened Q&A's labels: $opened", opened.containsAll(listOf(activity.getString(R.string.question), activity.getString(R.string.qna_answer))))
    }

    @Test
    fun membersQuestionIsDeleted() {
        StubServer.setSignedIn(true)
        val detail = ItemPage.open(activity, "1000000000010", ProdStickyConstants.TYPE_QNA_POST)
        val qna = checkNotNull(qnaRow(detail)) { "no Q&A shown" }
        openQuestion(qna, "Is the handle dishwasher safe?").findViewById<View>(R.id.bcDelete).performClick()
        confirm(R.string.ok)
        val gone = { AppStart.texts(detail.requireView()).let { "Is the handle dishwasher safe?" !in it && "Does it need a special sharpener?" in it } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { gone() }
        assertTrue("the deleted question stays: ${AppStart.texts(detail.requireView())}", gone())
    }

    @Test
    fun membersAnsweredQuestionIsMadeSecret() {
        StubServer.setSignedIn(true)
        val detail = ItemPage.open(activity, "1000000000010", ProdStickyConstants.TYPE_QNA_POST)
        val qna = checkNotNull(qnaRow(detail)) { "no Q&A shown" }
        val title = "Does it need a special sharpener?"
        openQuestion(qna, title).findViewById<View>(R.id.bcModify).performClick()
        confirm(R.string.set)
        val locked = { AppStart.textView(detail.requireView(), title)?.compoundDrawables?.get(0) != null }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { locked() }
        assertTrue("the question made secret shows no lock", locked())
    }

    /** Taps the question titled [title] in the Q&A row and answers the row that opens below it, with its buttons. */
    private fun openQuestion(qna: QnaViewHolder, title: String): View {
        AppStart.click(AppStart.textView(qna.itemView, title))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { qna.itemView.findViewById<View>(R.id.bcDelete)?.isShown == true }
        val buttons = qna.itemView.findViewById<View>(R.id.bcDelete)
        assertTrue("the member's question shows no modify and delete buttons", buttons?.isShown == true)
        return buttons.parent as View
    }

    /** Taps the dialog's button [label]. */
    private fun confirm(label: Int) {
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { AppStart.showingDialog() != null }
        val dialog = checkNotNull(AppStart.showingDialog()?.window?.decorView) { "no dialog to confirm" }
        AppStart.click(checkNotNull(AppStart.textView(dialog, activity.getString(label))) { "no button in ${AppStart.texts(dialog)}" })
    }

    /** Scrolls the detail's list down until the Q&A row is laid out. */
    private fun qnaRow(detail: ProdDetailFragment): QnaViewHolder? {
        val list = AppStart.lists(detail.requireView()).maxByOrNull { it.adapter?.itemCount ?: 0 } ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<QnaViewHolder>().firstOrNull()?.let { return it }
        }
        return null
    }
}
