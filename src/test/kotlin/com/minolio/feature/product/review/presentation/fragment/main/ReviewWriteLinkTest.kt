package com.minolio.feature.product.review.presentation.fragment.main

import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A link to the review write page (the register page's address, as the admin test menu builds it) opens the app's own
 * review write screen through the link list (urlFuncMyPdtCommReg), not a web page.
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
        assertNotNull("the review write screen is not shown", AppStart.waitFor<ProdReviewFragment>(activity))
    }
}
