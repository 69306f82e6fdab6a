/*
 * Drives the app's admin menu under Robolectric and checks what each menu item's screen shows or
 * opens. Before each test, forced debug is kept and the app is started at the mall main screen. A
 * test then reaches its screen through AdminMenu.openItem or openUiTest, and waits for the
 * fragment that follows with resumed, which polls the activity's fragments until one of the asked
 * type is resumed. Compose-based link lists are read as semantics nodes gathered by nodes and
 * tapped through tapNode, with laidOut forcing layout because no frames are drawn. After each
 * test, reset drops the admin state so that the next test's application starts without forced
 * debug or menu authorisation.
 */
package com.taltarex

import android.content.ClipboardManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.admin.AdminSettingFragment
import com.admin.feature.checker.CheckerAdminDebugFragment
import com.admin.feature.component.button.ButtonComponentFullcaseFragment
import com.admin.feature.component.button.ButtonComponentTestFragment
import com.admin.feature.component.checkbox.CheckBoxComponentTestFragment
import com.admin.feature.component.chip.ChipComponentFullcaseFragment
import com.admin.feature.component.chip.ChipComponentTestFragment
import com.admin.feature.component.icon.IconComponentTestFragment
import com.admin.feature.component.inputchip.InputChipComponentFullcaseFragment
import com.admin.feature.component.inputchip.InputChipComponentTestFragment
import com.admin.feature.component.label.LabelComponentFullcaseFragment
import com.admin.feature.component.label.LabelComponentTestFragment
import com.admin.feature.component.notification.NotificationComponentTestFragment
import com.admin.feature.component.radio.RadioButtonComponentTestFragment
import com.admin.feature.component.toast.ToastComponentTestFragment
import com.admin.feature.component.token.ComponentTokenTestFragment
import com.admin.feature.front.FrontTestUrlFragment
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment
import com.google.gson.JsonParser
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.feature.product.detail.presentation.test.fragment.ProdTestCaseFragment
import com.minolio.feature.product.unit.test.ProductUnitTestFragment
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.test.module.SearchModuleTestFragment
import com.tool.component.ButtonComponent
import com.web.presentation.BottomSheetWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import unnamed.FragmentTagUtils
import unnamed.MallManager

/**
 * The admin menu's screens beyond the button component: the UI test's other components (the token
 * screen lists the drawable tokens, the toast screen previews and shows the typed message, and the
 * full-case button lists the chosen type's cases; a button component aligns its text by the
 * gravity its layout gives), the product unit test (the chosen mall's units,
 * the first one's picture across it, and their options), the product detail test list (its months'
 * cases; a tapped item id opens the item), the module search test data, the common-info copy sheet,
 * the URL landing's typed address, the test HTML page in a bottom sheet, the store and shared test
 * link lists (each tapped link opens), once its switch is on, the start's checks (the app start's
 * ckwhere) and the old settings screen's go button, which opens the plan shop of the typed id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AdminMenuScreensTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startWithForcedDebug() {
        // Must run before startAtMallMain: when no application exists yet, keepForcedDebug writes
        // the admin preferences file that the starting application reads, which it cannot do once
        // the app is already up.
        AdminMenu.keepForcedDebug()
        // The admin toolbar that AdminMenu.open long-presses is looked up on this activity's main
        // screen.
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        // AdminMenu keeps forced debug and the menu's authorisation time across applications, so
        // without this step they would carry into the next test's application.
        AdminMenu.reset()
    }

    @Test
    fun theUiTestOpensEachOtherComponentScreen() {
        // Maps each sheet label to the fragment class it should open; every label must also be in
        // UI_TESTS, because openUiTest scrolls to the label's index there.
        val screens = mapOf(
            "Label Component" to LabelComponentTestFragment::class.java,
            "Icon Component" to IconComponentTestFragment::class.java,
            "CheckBox Component" to CheckBoxComponentTestFragment::class.java,
            "RadioButton Component" to RadioButtonComponentTestFragment::class.java,
            "Chip Component" to ChipComponentTestFragment::class.java,
            "Input Chip Component" to InputChipComponentTestFragment::class.java,
            "Notification Component" to NotificationComponentTestFragment::class.java,
        )
        for ((name, screen) in screens) {
            val shown = openUiTest(name, screen)
            assertTrue("$name: its screen is not on show", shown.requireView().isShown)
            // The title bar is expected to span the full width of the screen's root view.
            assertEquals("$name: the title bar's width", shown.requireView().width, shown.requireView().findViewById<View>(R.id.vTitleBar).width)
            // Back leaves the component screen, so the next openItem finds the admin menu still
            // shown or opens it again; the call is deprecated, hence the suppression.
            @Suppress("DEPRECATION") activity.onBackPressed()
            // Lets the back navigation's fragment transaction finish before the next openUiTest
            // looks for the sheet.
            AppStart.idle(Duration.ofMillis(500))
        }
    }

    @Test
    fun theFullCaseButtonListsTheChosenTypesCases() {
        // The first class is the component screen that the UI test sheet opens; the second is the
        // full-case screen that its bcFullcase button opens.
        val screens = mapOf(
            "Label Component" to (LabelComponentTestFragment::class.java to LabelComponentFullcaseFragment::class.java),
            "Button Component" to (ButtonComponentTestFragment::class.java to ButtonComponentFullcaseFragment::class.java),
            "Chip Component" to (ChipComponentTestFragment::class.java to ChipComponentFullcaseFragment::class.java),
            "Input Chip Component" to (InputChipComponentTestFragment::class.java to InputChipComponentFullcaseFragment::class.java),
        )
        for ((name, pair) in screens) {
            val screen = openUiTest(name, pair.first).requireView()
            screen.findViewById<View>(R.id.bcFullcase).performClick()
            val full = resumed(pair.second)?.requireView() ?: error("$name: its full case screen is not shown")
            // Rows of the full-case screen are told apart by " : " in their text; for a row "X :
            // Y" to pass, "X" must also be among the component screen's texts.
            val cases = AppStart.texts(full).filter { " : " in it }
            // The isNotEmpty check is needed because all() on an empty list is true and would let
            // a blank full-case screen pass.
            assertTrue("$name: ${AppStart.texts(full)}", cases.isNotEmpty() && cases.all { it.substringBefore(" : ") in AppStart.texts(screen) })
            // Two backs: the first leaves the full-case screen, the second leaves the component
            // screen.
            repeat(2) {
                @Suppress("DEPRECATION") activity.onBackPressed()
                AppStart.idle(Duration.ofMillis(500))
            }
        }
    }

    @Test
    fun aRecreatedFullCaseScreenListsTheSameCases() {
        val screens = mapOf(
            "Label Component" to (LabelComponentTestFragment::class.java to LabelComponentFullcaseFragment::class.java),
            "Button Component" to (ButtonComponentTestFragment::class.java to ButtonComponentFullcaseFragment::class.java),
            "Chip Component" to (ChipComponentTestFragment::class.java to ChipComponentFullcaseFragment::class.java),
            "Input Chip Component" to (InputChipComponentTestFragment::class.java to InputChipComponentFullcaseFragment::class.java),
        )
        for ((name, pair) in screens) {
            openUiTest(name, pair.first).requireView().findViewById<View>(R.id.bcFullcase).performClick()
            val full = resumed(pair.second) ?: error("$name: its full case screen is not shown")
            // Both the original and the rebuilt instance are in the same container from here until
            // the removal below.
            val again = recreated(full)
            // A lambda, so that each poll reads the rows again rather than reading them once.
            val cases = { fragment: Fragment -> AppStart.texts(fragment.requireView()).filter { " : " in it } }
            // The rebuilt screen may fill its list after it is added, so the comparison waits up
            // to five seconds for its case rows to appear.
            AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { cases(again).isNotEmpty() }
            assertEquals(name, cases(full), cases(again))
            // Removes the rebuilt copy, so that the two back presses below leave the original
            // full-case screen and then the component screen, as in the test above.
            again.parentFragmentManager.beginTransaction().remove(again).commitNow()
            repeat(2) {
                @Suppress("DEPRECATION") activity.onBackPressed()
                AppStart.idle(Duration.ofMillis(500))
            }
        }
    }

    @Test
    fun aButtonComponentAlignsItsTextByItsLayoutsGravity() {
        // The attribute set gives lc_gravity the raw value "0" without a layout file; the
        // component is expected to turn that value into left, vertically centred text.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.lc_gravity, "0").build()
        // The cast fails unless the component's vComponent view is a TextView.
        val text = ButtonComponent(activity, attrs).vComponent as TextView
        assertEquals(Gravity.LEFT or Gravity.CENTER_VERTICAL, text.gravity)
    }

    @Test
    fun theTestHtmlPageOpensInABottomSheet() {
        // Both strings must equal the labels the admin menu shows, because openItem matches the
        // category and the row by their exact text.
        val sheet = AdminMenu.openItem(activity, "웹뷰", "앱개발 테스트 목적 Html 페이지")
        AppStart.click(AppStart.textView(sheet, "바텀시트 웹뷰"))
        val container = resumed(BottomSheetWebContainerFragment::class.java)?.requireView() ?: error("the bottom sheet web view is not shown")
        // The page is a bundled asset, so the test checks the web view's URL rather than the
        // page's content.
        assertEquals("file:///android_asset/web/sample.html", AppStart.webView(container)?.url)
    }

    @Test
    fun theTokenScreenListsTheDrawableTokens() {
        val screen = openUiTest("Token", ComponentTokenTestFragment::class.java).requireView()
        // The expected names come from the same drawableToken.json asset, read as a JSON array of
        // strings.
        val names = JsonParser.parseString(activity.assets.open("drawableToken.json").reader().readText()).asJsonArray.map { it.asString }
        // The header carries the token count in parentheses; with 42 names in the asset, it must
        // read the label followed by "(42)".
        assertTrue(AppStart.texts(screen).toString(), "아이콘 (${names.size})" in AppStart.texts(screen))
        val rows = AppStart.texts(screen.findViewById(R.id.rvToken))
        // The RecyclerView binds only the rows that fit on screen, so only that many leading names
        // are compared, in order; with 10 rows bound, the check is names.take(10) == rows.
        assertEquals(names.take(rows.size), rows)
    }

    @Test
    fun theToastScreenPreviewsAndShowsTheTypedMessage() {
        val screen = openUiTest("Toast Component", ToastComponentTestFragment::class.java).requireView()
        // setText alone must update the preview, with no button pressed, because the next line
        // reads vToast at once.
        screen.findViewById<EditText>(R.id.etInput).setText("배송 안내")
        assertEquals("배송 안내", screen.findViewById<View>(R.id.vToast).findViewById<TextView>(R.id.tvMessage).text.toString())
        screen.findViewById<View>(R.id.bcGo).performClick()
        AppStart.idle(Duration.ofMillis(300))
        // The list must hold exactly the one toast that bcGo shows, which also means no other
        // toast appeared in this test.
        assertEquals(listOf("배송 안내"), AppStart.toastTexts())
    }

    @Test
    fun theProductUnitTestShowsTheChosenMallsUnitsAndTheirOptions() {
        val sheet = AdminMenu.openItem(activity, "상품유닛 테스트", "상품유닛 UI 테스트")
        AppStart.click(AppStart.textView(sheet, "Mall B 유닛"))
        val screen = resumed(ProductUnitTestFragment::class.java)?.requireView() ?: error("the product unit test screen is not shown")
        assertTrue(AppStart.texts(screen).toString(), "누리 상품유닛 테스트" in AppStart.texts(screen))
        assertTrue(AppStart.texts(screen.findViewById(R.id.rvResult)).toString(), AppStart.texts(screen.findViewById(R.id.rvResult)).isNotEmpty())
        // Takes the first pvRepMedia view found among the result list's descendants.
        val media = AppStart.descendants(screen.findViewById(R.id.rvResult)).first { it.id == R.id.pvRepMedia }
        // The thumbnail is expected to fill the width of its media view.
        assertEquals("the first unit's picture width", media.width, media.findViewById<View>(R.id.imageThumbnail).width)
        // Opens an option group, which switches vsOptions away from its list; btnBack below must
        // switch it back to child 0.
        AppStart.click(AppStart.textView(screen, "상단 영역"))
        AppStart.idle(Duration.ofMillis(500))
        assertEquals("상단 영역", screen.findViewById<TextView>(R.id.tvOptionNm).text.toString())
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen.findViewById(R.id.cgTopBenefit)).containsAll(listOf("체크박스", "랭킹")))
        // Uses tap, not performClick, because the chips act only on a touch.
        tap(AppStart.textView(screen.findViewById(R.id.cgTopBenefit), "랭킹") ?: error("no ranking chip"))
        // "01" is the rank text that the ranking option is expected to add to a unit in the
        // results.
        assertTrue("no rank on the unit", "01" in AppStart.texts(screen.findViewById(R.id.rvResult)))
        screen.findViewById<View>(R.id.btnBack).performClick()
        AppStart.idle(Duration.ofMillis(500))
        assertEquals("the options list is not back", 0, screen.findViewById<ViewSwitcher>(R.id.vsOptions).displayedChild)
    }

    @Test
    fun theProductDetailTestListOpensItsItems() {
        AdminMenu.openItem(activity, "상품상세 테스트", "상품상세 유형별 테스트 모음")
        val screen = resumed(ProdTestCaseFragment::class.java)?.requireView() ?: error("the product detail test list is not shown")
        assertTrue(AppStart.texts(screen).toString(), "상품상세 월별 테스트 케이스" in AppStart.texts(screen))
        // The months of the stand-in's monthly cases; the first one opens with its items.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "1000000000007" in AppStart.texts(screen) }
        val texts = AppStart.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("2026-12", "2026-11", "1000000000001", "1000000000012")))
        // Tapping a case id opens that item's detail page, and the price is awaited because the
        // page loads its data after the fragment resumes.
        AppStart.click(AppStart.textView(screen, "1000000000007"))
        val detail = resumed(ProdDetailFragment::class.java)?.requireView() ?: error("the tapped case's item page is not shown")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "8,900" in AppStart.texts(detail) }
        assertTrue(AppStart.texts(detail).toString(), "8,900" in AppStart.texts(detail))
    }

    @Test
    fun theModuleSearchTestDataOpensTheSearchHome() {
        AdminMenu.openItem(activity, "검색 정보", "모듈 검색 테스트 데이터 생성")
        val screen = resumed(SearchModuleTestFragment::class.java)?.requireView() ?: error("the module search test screen is not shown")
        // The generated test data is shown as text that names module types, such as SEARCH_BAR.
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).any { "SEARCH_BAR" in it })
        screen.findViewById<View>(R.id.cbSearch).performClick()
        // The predicate makes the search home count only once it is resumed, not merely added.
        assertNotNull("the search home is not shown", AppStart.waitFor<SearchHomeFragment>(activity, Duration.ofSeconds(20)) { it.isResumed })
    }

    @Test
    fun theCommonInfoCopiesTheCookieInfoItShows() {
        val sheet = AdminMenu.openItem(activity, "기타", "앱 공통 정보 확인 및 복사")
        // The sheet's first list must hold exactly these four entries, in this order.
        assertEquals(listOf("Push Token", "공통 쿠키 정보", "Push Token for Test", "CKWHERE"), AppStart.texts(AppStart.lists(sheet).first()))
        AppStart.click(AppStart.textView(sheet, "공통 쿠키 정보"))
        AppStart.idle(Duration.ofMillis(500))
        val dialog = AppStart.showingDialog()?.window?.decorView ?: error("no cookie info dialog")
        // Tapping the cookie entry also copies its text to the clipboard; if no clip is there,
        // Kotlin's toString on null yields "null", so the startsWith check fails rather than the
        // line throwing.
        val copied = activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(copied, copied.startsWith("MOBIL_APP_NO = "))
        // The copied text, trimmed, must be one of the texts in the dialog that shows it.
        assertTrue(AppStart.texts(dialog).toString(), copied.trim() in AppStart.texts(dialog))
    }

    @Test
    fun theUrlLandingOpensTheTypedAddress() {
        AdminMenu.openItem(activity, "API 요청 URL", "URL 랜딩")
        val dialog = AppStart.showingDialog()?.window?.decorView ?: error("no URL input dialog")
        // An item URL on the same host and port as BASE; the app is expected to route it to the
        // native item page.
        dialog.findViewById<EditText>(R.id.etInput).setText("http://frontapi.shop.example:18080/item/itemView.ssg?itemId=1000000000001")
        AppStart.click(AppStart.textView(dialog, activity.getString(R.string.call_url)))
        val detail = resumed(ProdDetailFragment::class.java)?.requireView() ?: error("the typed item page is not shown")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "12,900" in AppStart.texts(detail) }
        assertTrue(AppStart.texts(detail).toString(), "12,900" in AppStart.texts(detail))
    }

    @Test
    fun doneOnAnEmptyUrlLandingReplacesItsDialog() {
        AdminMenu.openItem(activity, "API 요청 URL", "URL 랜딩")
        val dialog = AppStart.showingDialog() ?: error("no URL input dialog")
        // Done is sent straight to the field with nothing typed, so the dialog takes its
        // empty-input path.
        dialog.window!!.decorView.findViewById<EditText>(R.id.etInput).onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.idle(Duration.ofMillis(500))
        // The first dialog must close, and exactly one dialog, the one that replaces it, must be
        // left showing.
        assertTrue("the empty input's dialog is still open", !dialog.isShowing)
        assertEquals(1, AppStart.showingDialogs().size)
    }

    @Test
    fun theActiveCheckerShowsTheStartsChecks() {
        val item = "앱 구동 시 기본 설정 값 체크"
        val menu = AdminMenu.openItem(activity, "로깅", item)
        // The row is looked up again for each click, since row scrolls it into view and returns
        // the view bound at that moment; the switch turns the checker on before btnDetail opens
        // its report.
        AdminMenu.row(menu, item).findViewById<View>(R.id.swToggle).performClick()
        AdminMenu.row(menu, item).findViewById<View>(R.id.btnDetail).performClick()
        val checker = resumed(CheckerAdminDebugFragment::class.java)?.requireView() ?: error("the checker is not shown")
        val text = checker.findViewById<TextView>(R.id.tvDetailText).text.toString()
        // The report must begin with its header and mark the app start's ckwhere check with "[O]".
        assertTrue(text, text.startsWith("***** Checker List *****") && "AppStart ckwhere --> [O]" in text)
    }

    @Test
    fun theStoreTestLinksOpenTheTappedLink() {
        AdminMenu.openItem(activity, "모듈 테스트", "매장 테스트 링크")
        val screen = resumed(FrontTestUrlFragment::class.java)?.requireView() ?: error("the store test links are not shown")
        // This list is drawn with Compose, so each poll first asks for a layout pass and then
        // looks for the group's node among the semantics nodes.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { laidOut(screen); node(screen, "Category") != null }
        // Tapping the group expands it to show its links.
        tapNode(node(screen, "Category") ?: error("no group: ${nodeTexts(screen)}"))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { laidOut(screen); node(screen, "Coffee & Tea") != null }
        // The expanded group shows both link titles and their addresses on BASE.
        assertTrue(nodeTexts(screen).toString(), nodeTexts(screen).containsAll(listOf("Coffee & Tea", "Fashion", "$BASE/disp/category.ssg?ctgId=1002")))
        tapNode(node(screen, "Coffee & Tea")!!)
        val category = resumed(CategoryModuleFragment::class.java)?.requireView() ?: error("the tapped category is not shown")
        // The category page loads its products after it resumes, so the product name is awaited
        // before the assertion.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.plainTexts(category).any { it.endsWith("Colombia Single Origin Coffee Beans") } }
        assertTrue(AppStart.plainTexts(category).toString(), AppStart.plainTexts(category).any { it.endsWith("Colombia Single Origin Coffee Beans") })
    }

    @Test
    fun theSharedTestLinksOpenTheTappedLink() {
        AdminMenu.openItem(activity, "API 요청 URL", "공유 테스트 링크")
        val screen = resumed(UrlTestCaseFragment::class.java)?.requireView() ?: error("the shared test links are not shown")
        // This list is made of views, so AppStart.textView finds its entries without going through
        // semantics nodes.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.textView(screen, "Item") != null }
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).containsAll(listOf("Item", "Category")))
        AppStart.click(AppStart.textView(screen, "Item"))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.textView(screen, "Item page") != null }
        assertTrue(AppStart.texts(screen).toString(), "$BASE/item/itemView.ssg?itemId=1000000000001" in AppStart.texts(screen))
        AppStart.click(AppStart.textView(screen, "Item page"))
        val detail = resumed(ProdDetailFragment::class.java)?.requireView() ?: error("the tapped item page is not shown")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "12,900" in AppStart.texts(detail) }
        assertTrue(AppStart.texts(detail).toString(), "12,900" in AppStart.texts(detail))
    }

    @Test
    fun theSettingsGoButtonOpensThePlanShopOfTheTypedId() {
        // Shown directly, not through the admin menu, with an arguments bundle built for the top
        // display mall.
        FragmentTagUtils.addScreen(activity, AdminSettingFragment().apply { arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()) })
        val screen = resumed(AdminSettingFragment::class.java) ?: error("the settings screen is not shown")
        val settings = screen.requireView()
        // A long press offers the go button's targets; the plan shop (기획전) is the second.
        settings.findViewById<View>(R.id.btnGo).performLongClick()
        AppStart.idle(Duration.ofMillis(500))
        // single() requires exactly one ListView in the newest dialog, which is the target chooser
        // that the long press opens.
        val chooser = AppStart.descendants(AppStart.showingDialogs().last().window!!.decorView).filterIsInstance<ListView>().single()
        // Position 1 and id 1 pick the second entry; the view that is passed is the one that shows
        // that target's label.
        chooser.performItemClick(AppStart.textView(chooser, "기획전"), 1, 1)
        // The id is typed only after the target is picked; btnGo then opens the page for this id.
        settings.findViewById<EditText>(R.id.edtProdId).setText("1200000001")
        settings.findViewById<View>(R.id.btnGo).performClick()
        val planShop = resumed(PlanShopDetailFragment::class.java)?.requireView() ?: error("the plan shop page is not shown")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Morning Coffee Week" in AppStart.texts(planShop) }
        assertTrue(AppStart.texts(planShop).toString(), "Morning Coffee Week" in AppStart.texts(planShop))
    }

    /** Picks [name] in the UI test's choice sheet; answers its screen once shown. */
    private fun <T : Fragment> openUiTest(name: String, screen: Class<T>): T {
        // Goes through the admin menu every time; openItem opens the menu only when it is not
        // already shown.
        val sheet = AdminMenu.openItem(activity, "화면 정보", "UI 테스트")
        // The list position is the label's index in UI_TESTS; for example, "Token" is at index 6,
        // so the sheet scrolls to row 6 before looking for its text.
        AppStart.lists(sheet).first().scrollToPosition(UI_TESTS.indexOf(name))
        AppStart.idle(Duration.ofMillis(300))
        AppStart.click(AppStart.textView(sheet, name) ?: error("$name is not in the sheet: ${AppStart.texts(sheet)}"))
        return resumed(screen) ?: error("$name: its screen is not shown")
    }

    /** A finger's tap: the chips act only on a pressed (touched) change, not on performClick. */
    private fun tap(view: View) {
        // A down event followed by an up event at (1, 1), in the view's own coordinates, makes one
        // full press and release.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        AppStart.idle(Duration.ofMillis(500))
    }

    /** The Compose semantics nodes on [view]'s screen. */
    private fun nodes(view: View): List<SemanticsNode> = AppStart.descendants(view).filter { it.isShown }.filterIsInstance<ViewRootForTest>()
        .flatMap { root -> listOf(root.semanticsOwner.unmergedRootSemanticsNode).let { it + it.flatMap { node -> AppStart.deeper(node) } } }

    /**
     * Flattens the texts of every node into one list, which the tests use for containment checks
     * and failure messages.
     */
    private fun nodeTexts(view: View): List<String> = nodes(view).flatMap { AppStart.textOf(it) }

    /** The Compose node that shows just [text]. */
    private fun node(view: View, text: String): SemanticsNode? = nodes(view).firstOrNull { AppStart.textOf(it) == listOf(text) }

    /**
     * Asks [view]'s Compose roots for a layout pass: Compose lays out the nodes it adds after the
     * first layout (here the list, once the screen's enter animation ends) when it draws, and the
     * host draws no frames.
     */
    private fun laidOut(view: View) {
        // Calls requestLayout on every Compose root view under view, so that the next idle pass
        // lays out nodes added since the last layout.
        AppStart.descendants(view).filterIsInstance<ViewRootForTest>().forEach { (it as View).requestLayout() }
    }

    /** Taps [node] through its nearest clickable ancestor. */
    private fun tapNode(node: SemanticsNode) {
        // Walks up from the node through its parents to the first node with an OnClick action and
        // invokes it; first() throws if no ancestor has one.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the navigation started by the click run before the caller looks for its result.
        AppStart.idle(Duration.ofMillis(500))
    }

    /** [fragment] as the system rebuilds it after a process restore, shown in the same container. */
    private fun recreated(fragment: Fragment): Fragment {
        // The new instance comes from AppStart.rebuilt, which works from the given fragment.
        val again = AppStart.rebuilt(fragment)
        // Added under fragment.id, the original's container id; commitNow runs the transaction at
        // once, so the copy's view exists when the method returns.
        fragment.parentFragmentManager.beginTransaction().add(fragment.id, again).commitNow()
        return again
    }

    /** The resumed screen of [type], once the app shows it (within five seconds). */
    private fun <T : Fragment> resumed(type: Class<T>): T? {
        var found: T? = null
        // Polls for up to 20 seconds and returns null if no match appears in that time; every
        // caller turns null into an error with its own message.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Among the resumed instances of the type, lastOrNull takes the last one in the order
            // AppStart.fragments gives.
            found = AppStart.fragments(activity.supportFragmentManager).filterIsInstance(type).lastOrNull { it.isResumed }
            found != null
        }
        return found
    }

    /**
     * Holds the base address that the link tests check and the sheet order that openUiTest scrolls
     * by.
     */
    private companion object {
        /** The app's base URL, the stand-in's address, on which the test links' data lies. */
        const val BASE = "http://frontapi.shop.example:18080"

        /** The UI test's choices, in the sheet's order. */
        val UI_TESTS = listOf(
            "Label Component", "Button Component", "Icon Component", "CheckBox Component", "RadioButton Component",
            "Toast Component", "Token", "Chip Component", "Input Chip Component", "Notification Component",
        )
    }
}
