package com.minolio.itemcompare.select.presentation

import android.view.View
import androidx.fragment.app.Fragment
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.nontemplate.history.HistoryFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.nio.file.Files
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.FragmentStackManager2
import unnamed.LoginChecker

/**
 * The item compare, which the recently viewed list offers a signed-in employee: its selection lists
 * the viewed items, each with its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class ItemCompareSelectTest {

    @get:Rule
    val stubServer = StubServerRule(AppStart.copyOfStubData().also { data ->
        val member = data.resolve("member.json")
        Files.writeString(member, Files.readString(member).replace("\"mbrTypeCd\": \"10\"", "\"mbrTypeCd\": \"$EMPLOYEE\""))
    })

    @Before
    fun letTheMemberSignIn() = StubServer.setSignedIn(true)

    @After
    fun endSignIns() = StubServer.setSignedIn(false)

    @Test
    fun theHistorysCompareButtonListsTheViewedItems() {
        AppStart.connectToTheInternet()
        val activity = AppStart.startFromLauncher()
        FragmentStackManager2.showLoginScreen(activity)
        var form: Fragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }
            form != null
        }
        AppStart.submitLoginForm(form?.requireView() ?: error("the login form is not shown"))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() && AppStart.shown<LoginWrapperFragment>(activity) == null }

        activity.findViewById<View>(R.id.icHistory).performClick()
        var compare: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            compare = AppStart.shown<HistoryFragment>(activity)?.view?.findViewById<View>(R.id.btnItemCompare)?.takeIf { it.isShown }
            compare != null
        }
        (compare ?: error("the history offers no item compare")).performClick()
        var rows: List<String> = emptyList()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            rows = AppStart.shown<ItemCompareSelectFragment>(activity)?.view?.let { AppStart.texts(it.findViewById(R.id.rvProducts)) }.orEmpty()
            rows.isNotEmpty()
        }
        assertEquals(
            listOf(
                "27,200", "SSG Cookwell Pour-over Coffee Kettle", "12,900", "SSG Morning Farm Organic Red Apples 1.5kg",
                "8,900", "SSG Bean Brothers Earl Grey Tea 50 bags",
            ),
            rows,
        )
    }

    private companion object {
        /** The member type code of an employee. */
        const val EMPLOYEE = "25"
    }
}
