package kr.co.minolio

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import stubs.server.StubServer
import unnamed.LoginChecker
import unnamed.ProdStickyConstants

/** The steps on the item page (ProdDetailFragment), opened through the link router, that its job tests share. */
object ItemPage {
    private const val BASE = "http://frontapi.shop.example:18080"

    /** Opens the page of [itemId]; answers it once its view is [ready]. */
    fun openItem(activity: FragmentActivity, itemId: String, ready: (View) -> Boolean): ProdDetailFragment {
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=$itemId", HashMap()))
        var shown: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            shown = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            shown?.view?.let(ready) == true
        }
        return checkNotNull(shown) { "the item page is not shown" }
    }

    /** Opens the page of [itemId]; answers it once its list holds a row of [viewType] (a ProdStickyConstants type, filled by its own request). */
    fun open(activity: FragmentActivity, itemId: String, viewType: Int): ProdDetailFragment =
        openItem(activity, itemId) { view -> AppStart.lists(view).any { hasRow(it, viewType) } }

    private fun hasRow(list: RecyclerView, viewType: Int): Boolean =
        list.adapter?.let { rows -> (0 until rows.itemCount).any { rows.getItemViewType(it) == viewType } } == true

    /** Scrolls the item page's list, row by row, until the view shows. */
    fun scrollTo(detail: ProdDetailFragment, idName: String): View {
        val activity = detail.requireActivity()
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val list = AppStart.lists(detail.requireView()).first { (it.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            detail.requireView().findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(100))
        }
        return detail.requireView().findViewById<View>(id)?.takeIf { it.isShown } ?: error("$idName is not shown")
    }

    /** Online and with the stand-in server answering as for a member, [tap] opens the login form, which is then filled in. */
    fun logInAfter(activity: FragmentActivity, tap: () -> Unit) {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        tap()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.shown<SsgIdFragment>(activity) != null }
        val form = AppStart.shown<SsgIdFragment>(activity)?.requireView() ?: error("the login form is not shown")
        AppStart.submitLoginForm(form)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            LoginChecker.isLogin() && AppStart.shown<LoginWrapperFragment>(activity) == null
        }
        // An item page reloads for the member: it shows its intro row alone until the new answer comes.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            AppStart.shown<ProdDetailFragment>(activity)?.view?.let { view -> AppStart.lists(view).none { hasRow(it, ProdStickyConstants.TYPE_INTRO) } } != false
        }
        assertTrue("the sign-in failed", LoginChecker.isLogin())
    }
}
