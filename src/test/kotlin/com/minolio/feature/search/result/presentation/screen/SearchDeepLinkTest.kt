/*
 * Starts the app from a search link whose query is kettle and runs it until some search result
 * shows a text ending in the kettle product's name. It then checks that exactly one such text is
 * shown and that the single result's parent fragment holds "kettle" in its query box. The h2000dp
 * qualifier makes the screen tall.
 */
package com.minolio.feature.search.result.presentation.screen

import android.widget.EditText
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** An outside link to a search page (search.ssg?query=...) opens the native search result of its query (urlFuncSearchList). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class SearchDeepLinkTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun searchLinkShowsTheResultOfItsQuery() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/search.ssg?query=kettle")
        // Both are lambdas so that every poll re-reads the current fragments and their texts.
        val results = { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SearchResultFragment>() }
        val products = { results().flatMap { r -> r.view?.let { AppStart.plainTexts(it) }.orEmpty() }.filter { it.endsWith(KETTLE) } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { products().isNotEmpty() }

        assertEquals(1, products().size)
        // single() also requires that exactly one search result fragment exists.
        assertEquals("kettle", results().single().requireParentFragment().requireView().findViewById<EditText>(R.id.etSearchQuery).text.toString())
    }

    private companion object {
        const val KETTLE = "Pour-over Coffee Kettle"
    }
}
