package com.minolio.feature.product.detail.presentation.optionbar

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarLayout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.layer.CalendarSelectLayer
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.tool.edittext.SsgEditText
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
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
import unnamed.OptionGroupUiData

/**
 * The option bar of an item with options (the coffee beans: 250g, 500g, and 1kg sold out), opened
 * from the item page's buy button: the options chosen in its list, with their quantities, are what
 * the cart button sends; a sold-out option can't be chosen, and buying at once (the button titled as the item's
 * btn2ndText) sends a guest to sign in; the open layer covers the bar's first row of buttons.
 * Closed, the bar's buttons keep to the bottom of the page, below the item's name, side by side;
 * the coffee beans can be sent as a gift, so the bar shows the gift button with its title. The
 * calendar layer of a date option opens at the bottom of the page. An option box's name heads its
 * list, and a tap on it folds the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class ProdOptionBarTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun chosenOptionGoesToTheCart() {
        val bar = openOptionBar()
        clickText(bar, "250g")
        assertTrue("chosen: ${chosen(bar)}", "Option:250g" in chosen(bar))
        click(bar, "btnCartDepth2")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { linesOfItem() == 2 }
        assertTrue("cart: ${AppStart.cartLines()}", linesOfItem() == 2)
    }

    @Test
    fun soldOutOptionIsNotChosen() {
        val bar = openOptionBar()
        clickText(bar, "1kg (Sold out)")
        assertTrue("chosen: ${chosen(bar)}", chosen(bar).isEmpty())
    }

    @Test
    fun quantityRaisedTwiceIsWhatTheCartGets() {
        val bar = openOptionBar()
        clickText(bar, "250g")
        click(bar, "up")
        click(bar, "up")
        assertTrue("chosen: ${chosen(bar)}", chosen(bar).containsAll(listOf("3", "45,900")))
        click(bar, "btnCartDepth2")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { linesOfItem() == 2 }
        assertTrue("cart: ${AppStart.cartLines()}", "\"itemId\":\"$ITEM\",\"siteNo\":\"6005\",\"itemOrdQty\":3" in AppStart.cartLines())
    }

    @Test
    fun quantityDoesNotGoBelowOne() {
        val bar = openOptionBar()
        clickText(bar, "250g")
        click(bar, "down")
        assertTrue("chosen: ${chosen(bar)}", chosen(bar).containsAll(listOf("1", "15,300")))
    }

    @Test
    fun buyNowSendsAGuestToSignIn() {
        val bar = openOptionBar()
        clickText(bar, "250g")
        assertTrue("the buy button's title: ${AppStart.texts(bar.findViewById(R.id.btnBuyDepth2))}", AppStart.texts(bar.findViewById(R.id.btnBuyDepth2)) == listOf("Buy now"))
        val optBar = AppStart.descendants(bar).filterIsInstance<ProdOptBarLayout>().first()
        val (layer, row) = listOf(R.id.swipeContainer, R.id.btn_depth1).map { optBar.findViewById<View>(it) }
        assertTrue("the open layer ends at ${top(layer) + layer.height}, over the first row's ${top(row) + row.height}", top(layer) + layer.height >= top(row) + row.height)
        click(bar, "btnBuyDepth2")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { signInShown() }
        assertTrue("fragments: ${AppStart.fragments(activity.supportFragmentManager).map { it.javaClass.simpleName }}", signInShown())
        assertTrue("cart: ${AppStart.cartLines()}", linesOfItem() == 1)
    }

    @Test
    fun closedBarStaysBelowThePage() {
        val page = ItemPage.openItem(activity, ITEM) { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }.requireView()
        val name = AppStart.textView(page, "Colombia Single Origin Coffee Beans")!!
        val buttons = page.findViewById<View>(activity.resources.getIdentifier("btn_depth1", "id", activity.packageName))
        val bottom = top(buttons) + buttons.height
        assertTrue("buttons ${top(buttons)}..$bottom, page ends ${top(page) + page.height}", bottom == top(page) + page.height)
        assertTrue("buttons ${top(buttons)}, name ends ${top(name) + name.height}", top(buttons) >= top(name) + name.height)
    }

    @Test
    fun closedBarButtonsStandInARow() {
        val page = ItemPage.openItem(activity, ITEM) { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }.requireView()
        val bar = page.findViewById<View>(activity.resources.getIdentifier("btn_depth1", "id", activity.packageName))
        val shown = listOf("btnClip", "btnGift", "btnCart", "btnAlarm", "btnBuy")
            .map { bar.findViewById<View>(activity.resources.getIdentifier(it, "id", activity.packageName)) }.filter { it.isShown }
        assertTrue("sizes: ${shown.map { "${it.width}x${it.height}" }}", shown.size >= 2 && shown.all { it.width > 0 && it.height > 0 })
        val lefts = shown.map { IntArray(2).also { a -> it.getLocationOnScreen(a) }[0] }
        assertTrue("lefts: $lefts", lefts == lefts.sorted() && lefts.distinct().size == shown.size)
    }

    @Test
    fun giftButtonShowsTheTitleTheBarGivesIt() {
        val page = ItemPage.openItem(activity, ITEM) { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }.requireView()
        val buttons = AppStart.descendants(page).filterIsInstance<PDOptBarBtnDepth1Layout>().first()
        assertTrue("the gift button is not shown", buttons.binding.btnGift.isShown)
        assertEquals(activity.getString(R.string.optionbar_btn_gift), buttons.binding.tvGiftTitle.text.toString())
    }

    @Test
    fun calendarLayerOpensAtTheBottomOfThePage() {
        val page = ItemPage.openItem(activity, ITEM) { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }.requireView()
        // As the bar's drop-down box asks for it when a date option group is tapped (the stand-in serves none).
        AppStart.descendants(page).filterIsInstance<ProdOptBarLayout>().first().showCalendarLayer(OptionGroupUiData(0, "Date", arrayListOf()), 0, null)
        AppStart.idle(Duration.ofMillis(500))
        val sheet = AppStart.descendants(page).filterIsInstance<CalendarSelectLayer>().first().binding.rootLayout
        assertTrue("sheet ${top(sheet)}..${top(sheet) + sheet.height}, page ends ${top(page) + page.height}", sheet.isShown && top(sheet) + sheet.height == top(page) + page.height)
    }

    @Test
    fun optionBoxNameHeadsItsListAndATapFoldsIt() {
        val bar = openOptionBar()
        val name = AppStart.textView(bar, "Option")!!
        assertTrue("name at ${top(name)}, first option at ${top(AppStart.textView(bar, "250g")!!)}", top(name) < top(AppStart.textView(bar, "250g")!!))
        clickText(bar, "Option")
        assertTrue("the options still show", AppStart.textView(bar, "250g")?.isShown != true)
    }

    @Test
    fun backOnAnInputBoxWithoutKeyboardGoesOn() {
        // The option bar's input boxes are SsgEditText; with no keyboard shown, back is theirs to pass on.
        assertFalse(SsgEditText(activity).dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun signInShown(): Boolean =
        AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.simpleName == "LoginFragment" }

    /** The texts of the chosen-options list (name, quantity, price of each row). */
    private fun chosen(root: View): List<String> {
        val id = activity.resources.getIdentifier("rv_opt_selected", "id", activity.packageName)
        return AppStart.texts(root.findViewById(id))
    }

    /** Opens the item's page, waits for it, and presses its buy button, which opens the option bar. */
    private fun openOptionBar(): View {
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=$ITEM", HashMap()))
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) } == true
        }
        val root = detail!!.requireView().rootView
        click(root, "btnBuy")
        return root
    }

    private fun click(root: View, idName: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val button = root.findViewById<View>(id)
        assertTrue("$idName is not shown", button != null && button.isShown)
        button.performClick()
        AppStart.idle(Duration.ofMillis(500))
    }

    /** Clicks the nearest clickable view holding the shown text, as a tap on it would. */
    private fun clickText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("nothing clickable shows '$text'", view != null)
        view!!.performClick()
        AppStart.idle(Duration.ofMillis(500))
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The cart's lines of the coffee beans: the stand-in's cart holds one (500g) from the start. */
    private fun linesOfItem(): Int = Regex("\"itemId\":\"$ITEM\"").findAll(AppStart.cartLines()).count()

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val ITEM = "1000000000005"
    }
}
